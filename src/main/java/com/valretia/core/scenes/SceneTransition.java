package com.valretia.core.scenes;

import com.valretia.core.SceneApplicationListener;

/** Scene used between two scenes. It needs no atlas.
 *
 */
public class SceneTransition extends IKIStageScreen {

	public SceneTransition(SceneApplicationListener game) {
		super(game);
	}

	/** Called once the starting assets are loaded. Scenes change without a transition effect, so
	 * there is nothing to start.
	 */
	public final void start() {
	}
}
