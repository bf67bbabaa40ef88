/*
 * Connects one map island to its stage actors. A click opens the island's level selection when its
 * unlock rule passes, and otherwise shows a message naming the island it depends on. refresh keeps
 * the lock image in step with that rule. The first time the rule passes while saved state still
 * marks the island locked, refresh records the unlock, sets the island's progress and plays an
 * opening animation. The animation hides the real button and wobbles a copy of it while a
 * highlight circle spins and fades, and the animating flag keeps the animation from starting
 * twice.
 */
package com.valretia.nagiq2.scenes;

import com.valretia.core.data.GameState;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class MapIslandView
{
    final SceneMap map;
    final MapIsland island;
    final String buttonName;
    final Actor islandButton;
    final Image islandCopy;
    private String lockedMessage;
    final Image placeholderImage;
    final Image lockImage;
    final Image highlightCircle;
    final IslandLevelSelection levelSelection;
    boolean animating = false;

    public MapIslandView(SceneMap map, MapIsland island)
    {
        this.map = map;
        this.island = island;
        this.buttonName = island.buttonName;
        // Looked up by the island's button name; the assert only runs when assertions are enabled.
        this.islandButton = map.getStage().getRoot().findActor(this.buttonName);
        assert this.islandButton != null;

        this.islandButton.addListener(new IslandClickListener(this));
        // The button must be a RegionButton. The copy reuses its up drawable and sits at the same
        // position, so the swap is not visible.
        this.islandCopy = new Image(((com.valretia.core.widgets.RegionButton)this.islandButton).getStyle().up);
        this.islandCopy.setVisible(false);
        this.islandCopy.setPosition(this.islandButton.getX(), this.islandButton.getY());
        map.getStage().addActor(this.islandCopy);
        // The locked message uses the title label of the island named by the unlock scheme, not
        // this island's own title.
        String labelName = island.unlockScheme.getRequiredIsland().levelConfig.titleLabel;

        Label label = (Label)map.getStage().getRoot().findActor(labelName);
        assert label != null;
        // For example, a label reading "Skull Island" becomes "SKULL ISLAND".
        String islandName = label.getText().toString().toUpperCase();

        this.lockedMessage = Messages.getMessage("MapIslandView.0") + islandName + ".";

        this.placeholderImage = new Image();
        // For an island with an empty lock name, the blank placeholder receives the later toFront,
        // listener and visibility calls.
        this.lockImage = island.lockImageName.equals("") ? this.placeholderImage : (Image)map.getStage().getRoot().findActor(island.lockImageName);

        this.lockImage.toFront();
        this.lockImage.addListener(new LockClickListener(this));

        // The circle is cloned from the shared "imgHlcircle" actor, so each island view gets its
        // own copy.
        this.highlightCircle = (Image)map.cloneActor(map.getStage().getRoot().findActor("imgHlcircle"));
        assert this.highlightCircle != null;

        this.highlightCircle.setVisible(false);
        map.getStage().addActor(this.highlightCircle);
        this.levelSelection = new IslandLevelSelection(map, island);
    }

    private boolean isUnlocked()
    {
        // Checked against the game on every call, so it follows progress without caching.
        return this.island.unlockScheme.isUnlocked(this.map.getGame());
    }

    public final void onClick()
    {
        if (this.isUnlocked())
        {
            this.levelSelection.show();
        }
        else
        {
            this.showLockedMessage();
        }
    }

    public final void hideLevelSelection()
    {
        this.levelSelection.hide();
    }

    final void showLockedMessage()
    {
        this.map.showMessage(this.lockedMessage);
    }

    /**
     * Runs once per view: animating is set here and nothing in this class clears it.
     */
    public final void playOpenAnimation()
    {
        if (this.animating)
        {
            return;
        }
        else
        {
            this.animating = true;
            // Raising the circle first and the copy second keeps the island drawn above the
            // circle.
            this.highlightCircle.toFront();
            this.islandCopy.toFront();
            this.islandButton.setVisible(false);

            // Both origins are moved to the centre so each actor rotates about its middle.
            float originX = this.islandCopy.getWidth() / 2.0F;
            float originY = this.islandCopy.getHeight() / 2.0F;
            this.islandCopy.setOrigin(originX, originY);
            originX = this.highlightCircle.getWidth() / 2.0F;
            originY = this.highlightCircle.getHeight() / 2.0F;
            this.highlightCircle.setOrigin(originX, originY);
            // Centre the circle on the island copy
            float x = this.islandCopy.getX() - this.highlightCircle.getOriginX() + this.islandCopy.getOriginX();
            // Example: a copy at (100, 50) sized 80 by 60 has origin (40, 30), and a 120 by 120
            // circle has origin (60, 60), so the circle goes to (80, 20) and both centres meet at
            // (140, 80).
            float y = this.islandCopy.getY() - this.highlightCircle.getOriginY() + this.islandCopy.getOriginY();
            this.highlightCircle.setPosition(x, y);
            this.highlightCircle.setRotation(0.0F);
            // Alpha is reset because the animation fades the circle out.
            this.highlightCircle.getColor().a = 1.0F;
            this.highlightCircle.setVisible(true);
            // The circle turns 280 degrees over 1 s while fading out over 0.8 s, then hides and
            // runs its finish callback.
            this.highlightCircle.addAction(Actions.sequence(Actions.parallel(Actions.rotateBy(280.0F, 1.0F), Actions.fadeOut(0.8F, Interpolation.exp10In)), Actions.hide(), Actions.run(new HighlightFinishedAction(this))));
            // The wobble rotates by -10, then +20 and -20 twice, then +10, each step taking 0.1 s,
            // which nets zero rotation. Together with the final 0.1 s delay it lasts 0.7 s before
            // the callback runs and the copy hides.
            this.islandCopy.addAction(Actions.sequence(Actions.show(), Actions.repeat(1, Actions.sequence(Actions.rotateBy(-10.0F, 0.1F), Actions.repeat(2, Actions.sequence(Actions.rotateBy(20.0F, 0.1F), Actions.rotateBy(-20.0F, 0.1F))), Actions.rotateBy(10.0F, 0.1F), Actions.delay(0.1F))), Actions.run(new IslandShakeFinishedAction(this)), Actions.hide()));
        }
    }

    public final void refresh()
    {
        // Visibility is set first because the unlock check below reads it.
        this.lockImage.setVisible(!this.isUnlocked());

        GameState state = this.map.getGame().managers.dataStore.getGameState();
        assert state != null;

        // True only when the rule now passes but saved state still says locked, so the unlock is
        // recorded and animated once.
        if (state.isIslandLocked(this.island) && !this.lockImage.isVisible())
        {
            state.unlockIsland(this.island);
            this.playOpenAnimation();
            // The island's ordinal is used as its progress index, so ARG is 0 and FROZEN is 4.
            state.updateLevelProgress(this.island.ordinal(), 0);
        }

        // Level states are updated on every refresh, not only when an island unlocks.
        this.levelSelection.updateLevelStates();
    }

    /**
     * Rebuilds the locked message from the label's current text and refreshes the level selection.
     */
    public final void updateTexts()
    {
        String labelName = this.island.unlockScheme.getRequiredIsland().levelConfig.titleLabel;

        Label label = (Label)this.map.getStage().getRoot().findActor(labelName);
        assert label != null;
        String islandName = label.getText().toString().toUpperCase();

        this.lockedMessage = Messages.getMessage("MapIslandView.0") + islandName + ".";
        this.levelSelection.updateTexts();
    }
}
