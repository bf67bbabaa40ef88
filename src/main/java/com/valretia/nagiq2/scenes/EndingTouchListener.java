/*
 * Touch handler for the ending scene that, once the last image is showing and the scene is marked
 * finished, sets the saved game's scene to the map and switches to the main menu.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valretia.core.data.GameState;
import com.valretia.core.data.Scene;

final class EndingTouchListener extends ClickListener
{
    final SceneEnding ending;

    EndingTouchListener(SceneEnding ending)
    {
        this.ending = ending;
    }

    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        // True once no image follows the current one. For example, with 3 images, index 2 gives 2
        // + 1 >= 3.
        boolean atLastImage = this.ending.currentIndex + 1 >= this.ending.images.size;

        if (atLastImage && this.ending.finished)
        {
            GameState state = this.ending.context.dataStore.getGameState();

            assert state != null;

            // Saves the map as the scene to use next, while the main menu is shown right now.
            state.scene = Scene.MAP;
            this.ending.context.sceneManager.changeScene(Scene.MAINMENU);
            return true;
        }
        else
        {
            // Returning false leaves the touch unhandled, so this listener gets no further events
            // for it.
            return false;
        }
    }
}
