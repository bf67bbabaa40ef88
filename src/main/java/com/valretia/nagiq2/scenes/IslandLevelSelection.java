package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;

import java.util.ArrayList;

/**
 * Level selection panel for one island, built by cloning the configured panel and its button
 * templates.
 */
public class IslandLevelSelection {
    final SceneMap map;

    final MapIsland island;

    private final com.valretia.core.widgets.PlainTextButton backButton;

    /**
     * Level buttons
     */
    final ArrayList buttons;

    /**
     * Current level buttons
     */
    final ArrayList currentButtons;

    /**
     * Locked level images
     */
    final ArrayList lockIcons;

    final MapLevelSelectionViewConfiguration configuration;

    final com.valretia.core.widgets.CatchAllGroup panel;

    /**
     * Title label
     */
    final Label headerLabel;

    final Actor conqueredTemplate;

    final Actor notConqueredTemplate;

    final Actor lockTemplate;

    public IslandLevelSelection(SceneMap map, MapIsland island) {
        this.map = map;
        this.island = island;
        this.configuration = island.levelConfig;

        com.valretia.core.widgets.CatchAllGroup panelActor = (com.valretia.core.widgets.CatchAllGroup) map.getStage().getRoot()
                .findActor(this.configuration.groupName);

        assert panelActor != null;

        // Work on a clone so the stage's original panel is left untouched; the clone is what gets
        // shown and hidden.
        this.panel = (com.valretia.core.widgets.CatchAllGroup) map.cloneActor(panelActor);

        // add to screen
        map.getStage().addActor(this.panel);

        // Make panel childs invisible
        for (Actor child : this.panel.getChildren()) {
            // Every child starts hidden; only the title, background, back button and the per-level
            // clones made below are shown again.
            child.setVisible(false);
        }

        // title
        this.headerLabel =
                (Label) this.panel.findActor(this.configuration.titleLabel);

        assert this.headerLabel != null;

        // The title spans the full panel width with centred text (alignment 1).
        this.headerLabel.setAlignment(Align.center);
        this.headerLabel.setX(0);
        this.headerLabel.setWidth(this.panel.getWidth());
        this.headerLabel.setVisible(true);

        // template actors to be cloned for the level buttons
        this.conqueredTemplate =
                this.panel.findActor(this.configuration.conqueredButton);

        assert this.conqueredTemplate != null;

        this.notConqueredTemplate =
                this.panel.findActor(this.configuration.notConqueredButton);

        assert this.notConqueredTemplate != null;

        this.lockTemplate =
                this.panel.findActor(this.configuration.lockImage);

        assert this.lockTemplate != null;

        // Templates stay at the first grid slot (115, 310), hidden, and serve only as sources for
        // clones.
        this.conqueredTemplate.setPosition(115, 310);
        this.notConqueredTemplate.setPosition(115, 310);
        this.lockTemplate.setPosition(115, 310);

        this.panel.findActor(this.configuration.backgroundImage)
                .setVisible(true);

        // back button
        com.valretia.core.widgets.PlainTextButton backButton =
                (com.valretia.core.widgets.PlainTextButton) this.panel.findActor("txtbtnLevelSelectGoBack");

        this.backButton = backButton;
        backButton.addListener(new BackClickListener(this));
        backButton.setVisible(true);

        // LEVEL BUTTONS
        IslandButtonListener buttonListener = new IslandButtonListener(this);

        // allocate
        this.buttons = new ArrayList(island.levelCount);
        this.currentButtons = new ArrayList(island.levelCount);
        this.lockIcons = new ArrayList(island.levelCount);

        // Each level gets three actors in the same slot; updateLevelStates shows exactly one of
        // them.
        for (int i = 0; i < island.levelCount; i++) {
            // type: CLONED FROM LEVEL BUTTON

            // clone templates
            com.valretia.core.widgets.PlainTextButton normal =
                    (com.valretia.core.widgets.PlainTextButton) map.cloneActor(this.conqueredTemplate);
            com.valretia.core.widgets.PlainTextButton current =
                    (com.valretia.core.widgets.PlainTextButton) map.cloneActor(this.notConqueredTemplate);
            Image lock = (Image) map.cloneActor(this.lockTemplate);

            // ADD TO PANEL CHILDS
            this.panel.addActor(normal);
            this.panel.addActor(current);
            this.panel.addActor(lock);

            // ADD TO LISTS
            this.buttons.add(normal);
            this.currentButtons.add(current);
            this.lockIcons.add(lock);

            // normal PROPERTIES
            normal.setText(String.valueOf(i + 1));
            // Grid in 90 px steps, left to right then downward: with 4 columns, index 5 sits at
            // (205, 220). columns must not be zero.
            normal.setPosition(
                    115 + i % this.configuration.columns * 90.0F,
                    310 - i / this.configuration.columns * 90.0F);
            // One listener instance is shared by every normal and current button.
            normal.addListener(buttonListener);

            // current PROPERTIES
            // make the same label and position than previous
            current.setText(normal.getText().toString());
            current.setPosition(normal.getX(), normal.getY());
            current.addListener(buttonListener);

            // lock PROPERTIES
            lock.setPosition(normal.getX(), normal.getY());
        }

        // POST-CONFIG
        this.panel.packChildren();
        // The panel starts hidden and centred on the map; show makes it visible.
        this.panel.setVisible(false);
        this.panel.setX(SceneMap.centerX(this.panel));
        this.panel.setY(SceneMap.centerY(this.panel));
    }

    /**
     * Refresh the state of level buttons from the current game state.
     */
    public final void updateLevelStates() {
        com.valretia.core.data.GameState gameState = this.map.getGame().managers.dataStore.getGameState();
        assert gameState != null;

        // With a reached value of 3, indices 0 and 1 show the played button, index 2 the current
        // one, and the rest a lock. A value of 0 locks every level.
        int maxLevelEnabled = gameState.getLevelProgress(this.island.ordinal());

        // check level buttons
        for (int i = 0; i < this.island.levelCount; i++) {
            // - a tile whose index is lower than the reached level was played,
            // - the tile with the index of the reached level is the current one,
            // - a tile whose index is higher is not yet available.

            // enabling: if level was already played
            ((Actor) this.buttons.get(i))
                    .setVisible(i < maxLevelEnabled - 1);

            // enabling: if current level is the last reached
            ((Actor) this.currentButtons.get(i))
                    .setVisible(i == maxLevelEnabled - 1);

            // enabling: if level is not yet reached
            ((Actor) this.lockIcons.get(i))
                    .setVisible(i > maxLevelEnabled - 1);
        }

    }

    /**
     * Show the level selection panel
     */
    public final void show() {
        // Raised to the front so it draws over the map before it becomes visible.
        this.panel.toFront();

        // make panel catch the events
        this.panel.setCatchAllHits(true);
        this.panel.setVisible(true);
    }

    /**
     * Hide the level selection panel.
     */
    public final void hide() {
        this.panel.setVisible(false);
    }

    /**
     * Update the texts according to current game language
     */
    public final void updateTexts() {
        MapIsland arg = this.island;
        Label headerLabel;

        // Islands without a case keep their current title; the back button text is set for every
        // island.
        switch (arg) {
            default:
                break;

            case ARG:
                headerLabel = this.headerLabel;
                String mes = Messages.getMessage("SceneMap.17");
                headerLabel.setText(mes);
                break;

            case SKULL:
                headerLabel = this.headerLabel;
                mes = Messages.getMessage("SceneMap.16");
                headerLabel.setText(mes);
                break;

            case SCARY:
                headerLabel = this.headerLabel;
                mes = Messages.getMessage("SceneMap.15");
                headerLabel.setText(mes);
                break;

            case MUSTACHE:
                headerLabel = this.headerLabel;
                mes = Messages.getMessage("SceneMap.14");
                headerLabel.setText(mes);
                break;

            case FROZEN:
                headerLabel = this.headerLabel;
                mes = Messages.getMessage("SceneMap.13");
                headerLabel.setText(mes);
                break;
        }

        this.backButton.setText(Messages.getMessage("SceneMap.12"));
    }

    /**
     * Starts the given level on this selection's island through the map.
     */
    static void selectLevel(IslandLevelSelection selection, String level) {
        selection.map.selectLevel(selection.island, level);
    }

}
