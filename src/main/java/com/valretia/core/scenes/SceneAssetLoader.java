package com.valretia.core.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.data.Atlas;
import com.valretia.core.data.Scene;
import com.valretia.core.managers.GameManagers;
import com.valretia.core.widgets.ScaledDrawableActor;
import com.valretia.nagiq2.scenes.AssetLoaderLayout;
import com.valretia.nagiq2.scenes.Messages;

/** Handles the visualization of load assets' progress.<br />
 * 
 */
public class SceneAssetLoader extends IKIStageScreen {

	protected final GameManagers managers; // Access to all the game's resources
	protected final SpriteBatch batch; // Spritebatch to render the animation
	protected final AssetLoaderLayout loaderAnimation; // Animates the ship getting power

	// Loader elements properties:
	private final TextureRegion backgroundRegion; // Background region
	private final TextureRegion barRegion; // Bar region
	private final int barWidth; // Bar width
	private final ScaledDrawableActor progressBar; // Progress bar overlay

	public SceneAssetLoader(SceneApplicationListener game) {
		super(game);
		// Assets used:
		managers = game.managers;
		batch = stage.getSpriteBatch();
		// Create animation
		loaderAnimation = new AssetLoaderLayout(game.managers, stage);

		// Obtains the 2 parts of the progress bar:
		assert(managers.assets.isLoaded(Atlas.ASSETLOADER));
		// The ASSETLOADER atlas must be loaded before construction and contain the regions
		// "fondobarra" and "barra".
		final TextureAtlas atlas = managers.assets.getAtlas(Atlas.ASSETLOADER);
		backgroundRegion = atlas.findRegion("fondobarra");
		barRegion = atlas.findRegion("barra");
		barWidth = barRegion.getRegionWidth();

		// Progress bar (background + overlay)
		Actor imgDrawable = stage.getRoot().findActor("imgProgressBar");
		imgDrawable.setVisible(true);
		Image imgOverlay = (Image) stage.getRoot().findActor("imgProgressBarOverlay");
		progressBar = new ScaledDrawableActor(imgOverlay);
		stage.addActor(progressBar);
		// The overlay image is hidden and shown through the ScaledDrawableActor instead; toFront
		// keeps the bar above the background.
		imgOverlay.setVisible(false);
		progressBar.setVisible(true);
		progressBar.setProgress(0.0f);
		progressBar.toFront();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Renders the stage, as well as the progress bar:
		stage.act(Math.min(Gdx.graphics.getDeltaTime(), 60 / 1800f));
		stage.draw();

		// Render animated elements
		loaderAnimation.render(delta);

		// Update progress
		progressBar.setProgress(managers.assets.getLoadProgress());

		// Load finished?
		if(managers.assets.updateAssets() && managers.sceneManager.getCurrentScene() == Scene.ASSETLOADER) {
			// Checked every frame; the current-scene test stops this hand-off once the scene
			// manager reports another scene.
			Gdx.app.log("SceneAssetLoader", "Assets loaded, exit this loader scene!");
			managers.sceneManager.loadingFinished(this);
		}
	}
	
	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public final void refresh() {
		super.refresh();
	}
	
	@Override
	public final void onRefresh() {
		super.onRefresh();
		// Localize:
		assert(null != stage.getRoot().findActor("lblLoading"));
		((Label) stage.getRoot().findActor("lblLoading")).setText(Messages.getMessage("SceneAssetLoader.0"));				
	}
}
