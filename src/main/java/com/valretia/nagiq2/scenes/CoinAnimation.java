/*
 * Holds the state of one coin's animation in the victory scene. The constructor finds the coin's
 * image on the screen stage by the coin type's image name. It also adds two fresh clones of the
 * stage actor named imgLight to the victory scene's stage. Three eight-slot bound arrays are
 * filled by their setters, the motion object is kept as given, and collected starts false.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.core.scenes.IKIStageScreen;
import com.valretia.nagiq2.scenes.SceneVictory.SceneVictoryCoinType;

final class CoinAnimation {

	final SceneVictory victory;
	final SceneVictoryCoinType coinType;
	
	final Image coinImage;
	final Image glowImage;
	final Image sparkImage;
	
	/**
	 * Each array has eight slots: 0 to 3 take a setter's from and to coordinates, and 4 to 7 hold
	 * fixed values. Start gets 650, 420, 700, 100, while mid and end put 160 in slot 7.
	 */
	float[] startBounds;
	float[] midBounds;
	float[] endBounds;
	
	final VictoryMotion motion;
	
	boolean collected;
	
	CoinAnimation(SceneVictory victory, IKIStageScreen screen, SceneVictoryCoinType coin, VictoryMotion motion) {
		this.victory = victory;
		this.startBounds = new float[8];
		this.midBounds = new float[8];
		this.endBounds = new float[8];
		
		this.coinType = coin;
		this.coinImage = (Image) screen.getStage().getRoot().findActor(coin.imageName);
		// This is only checked when assertions are on; otherwise a missing actor leaves coinImage
		// null.
		assert coinImage != null;
		
		this.motion = motion;
		
		this.collected = false;
		
		Image actor;
		actor = (Image) screen.getStage().getRoot().findActor("imgLight");
		glowImage = (Image) screen.cloneActor(actor);
		victory.stage.addActor(glowImage);
		
		sparkImage = (Image) screen.cloneActor(actor);
		victory.stage.addActor(sparkImage);
	}
	
	public final void setStartBounds(float fromX, float fromY, float toX, float toY) {
		startBounds[0] = fromX;
		startBounds[1] = fromY;
		startBounds[2] = toX;
		startBounds[3] = toY;
		startBounds[4] = 650f;
		startBounds[5] = 420f;
		startBounds[6] = 350f * 2f;
		startBounds[7] = 50f * 2f;
	}
	
	public final void setMidBounds(float fromX, float fromY, float toX, float toY) {
		midBounds[0] = fromX;
		midBounds[1] = fromY;
		midBounds[2] = toX;
		midBounds[3] = toY;
		midBounds[4] = 650f;
		midBounds[5] = 420f;
		midBounds[6] = 350f * 2f;
		midBounds[7] = 80f * 2f;
	}
	
	public final void setEndBounds(float fromX, float fromY, float toX, float toY) {
		endBounds[0] = fromX;
		endBounds[1] = fromY;
		endBounds[2] = toX;
		endBounds[3] = toY;
		endBounds[4] = 650f;
		endBounds[5] = 420f;
		endBounds[6] = 350f * 2f;
		endBounds[7] = 80f * 2f;
	}
}
