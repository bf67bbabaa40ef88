/*
 * Screen that only leads back to the board: each render clears the frame and, while BOARDRESET is
 * the current scene, asks the scene manager to change to BOARD.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.data.Scene;
import com.valretia.core.scenes.IKIStageScreen;

public class SceneBoardReset extends IKIStageScreen {
	public SceneBoardReset(SceneApplicationListener game) {
		super(game);
	}


	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// With any other current scene, render does nothing except clear the frame.
		if (this.context.sceneManager.getCurrentScene() == Scene.BOARDRESET) {
			Gdx.app.log("SceneBoardReset", "We'll go to SceneBoard again.");
			this.context.sceneManager.changeScene(Scene.BOARD);
		}
	}



	@Override
	public final void refresh() {
		super.refresh();

	}

}
