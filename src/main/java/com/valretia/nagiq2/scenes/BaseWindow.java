/*
 * Base actor for windows on a stage screen that keeps references to the screen, its game and the
 * game's managers. When a button is chosen, setResult passes the button's index to a consumer
 * registered with setListener.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.valretia.core.scenes.IKIStageScreen;

public abstract class BaseWindow extends Actor
{
    protected final IKIStageScreen screen;
    protected final com.valretia.core.SceneApplicationListener game;
    protected final com.valretia.core.managers.GameManagers managers;
    /**
     * Stays null until setListener is called, and setResult needs it to be set.
     */
    protected com.valretia.core.util.ObjectConsumer listener;
    // Index of the button last chosen.
    protected int result;

    public BaseWindow(IKIStageScreen screen)
    {
        this.screen = screen;
        this.game = screen.getGame();
        this.managers = screen.getGame().managers;
        this.listener = null;
    }

    public void setListener(com.valretia.core.util.ObjectConsumer listener)
    {
        this.listener = listener;
    }

    /**
     * Records the chosen button and hands its index to the listener as an Integer.
     */
    public final void setResult(int index)
    {
        this.result = index;
        this.listener.accept(this.result);
    }

    /**
     * Button kinds with fixed English captions that are not looked up through Messages.
     */
    public enum Buttons
    {
        CONTINUE("Next"),
        OK("OK"),
        YES("Yes"),
        NO("No");

        String caption;

        private Buttons (String caption)
        {
            this.caption = caption;
        }
    }
}
