/*
 * Bridges a GameState to the scene manager: it borrows the application's managers at construction
 * and can test for, or switch to, the state's scene.
 */
package com.valretia.core.base;

import com.valretia.core.SceneApplicationListener;
import com.valretia.core.data.GameState;
import com.valretia.core.data.Scene;
import com.valretia.core.managers.GameManagers;

public class GameStateHandler
{
	protected GameManagers managers		= null;

	public GameStateHandler(SceneApplicationListener app)
	{
		// app.managers must already be assigned, because the reference is read only once, here.
		managers = app.managers;
	}

	public static boolean isBoard(GameState gameState) { return Scene.isBoard(gameState.scene); }

	public final void showScene(GameState gameState) { managers.sceneManager.changeScene(gameState.scene); }

	public static void reset() { }
}
