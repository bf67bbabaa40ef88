package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.valretia.core.scenes.IKIStageScreen;

/**
 * Base for windows shown on a stage screen. The game and its managers are taken from the screen
 * once, at construction.
 */
public abstract class BaseWindow extends Actor
{
    protected final IKIStageScreen screen;
    protected final com.valretia.core.IKIGame game;
    protected final com.valretia.core.managers.Managers managers;
    protected com.valretia.core.listeners.WindowListener listener;

    public BaseWindow(IKIStageScreen screen)
    {
        this.screen = screen;
        this.game = screen.getGame();
        this.managers = screen.getGame().managers;
        // No listener until setListener is called, so subclasses must handle null.
        this.listener = null;
    }

    public void setListener(com.valretia.core.listeners.WindowListener listener)
    {
        this.listener = listener;
    }
}
