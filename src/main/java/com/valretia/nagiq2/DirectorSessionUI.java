/*
 * Keeps one static map from each session button kind to its actor, shared by every caller of the
 * enum. Actors are registered first. enableActors and disableActors then switch a set of them
 * between touchable with a white tint and untouchable with a gray tint.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.EnumMap;
import java.util.EnumSet;

public enum DirectorSessionUI
{
	PLAY,
	RETRY,
	NEWDECK,
	EXIT;

	static EnumMap actors = new EnumMap(DirectorSessionUI.class);

	public static void registerActor(DirectorSessionUI uiArg, Actor actorArg)
	{
		assert actorArg != null;
		// Registering the same key again replaces the earlier actor.
		DirectorSessionUI.actors.put(uiArg, actorArg);
	}

	public static void clearActors()
	{
		DirectorSessionUI.actors.clear();
	}

	public static void enableActors(EnumSet<DirectorSessionUI> uiSetArg)
	{
		for(DirectorSessionUI shared$directorUITemp : uiSetArg)
		{
			// With assertions off, an unregistered key gives null from the map, and the next call
			// throws NullPointerException.
			assert DirectorSessionUI.actors.containsKey(shared$directorUITemp);
			((Actor)DirectorSessionUI.actors.get(shared$directorUITemp)).setTouchable(Touchable.enabled);
			((Actor)DirectorSessionUI.actors.get(shared$directorUITemp)).setColor(Color.WHITE);
		}
	}

	public static void disableActors(EnumSet<DirectorSessionUI> uiSetArg)
	{
		for(DirectorSessionUI shared$directorUITemp : uiSetArg)
		{
			assert DirectorSessionUI.actors.containsKey(shared$directorUITemp);
			((Actor)DirectorSessionUI.actors.get(shared$directorUITemp)).setTouchable(Touchable.disabled);
			((Actor)DirectorSessionUI.actors.get(shared$directorUITemp)).setColor(Color.GRAY);
		}
	}
}
