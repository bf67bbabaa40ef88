/*
 * Follows the LWJGL window's focus every frame, suspending sounds when the window loses focus and
 * resuming them when it regains it, after checking at startup that the display was created.
 */
package com.valretia.core;

import com.badlogic.gdx.Gdx;
import com.valretia.core.data.CoreGame;

import org.lwjgl.opengl.Display;

public final class DesktopGame extends CoreGame
{
	boolean hadFocus = false;

	@Override
	public final void create()
	{
		super.create();

		// Seeding from the current focus state means the first render only reacts to a real change
		// in focus.
		hadFocus = Display.isActive();

		// Check if game window was created successfully.
		if ( !Display.isCreated() )
		{
			Gdx.app.log("IKIDesktopGame", "Display creation error. Aborting execution." );
			Gdx.app.exit();
		}
	}

	
	@Override
	public final void render()
	{
		super.render();
		// hadFocus makes each transition fire once; without it sounds would be suspended again on
		// every frame while the window is unfocused.
		if ( Display.isActive() == false && hadFocus == true )
		{
			managers.suspendSounds();
			hadFocus = false;
			Gdx.app.log( "RainbowGameDesktop", "Focus lost, pausing sound" );
		}

		if ( Display.isActive() == true && hadFocus == false )
		{
			managers.resumeSounds();
			hadFocus = true;
			Gdx.app.log( "RainbowGameDesktop", "Focus gained, resuming audio" );
		}
	}
}
