/*
 * Builds the map view of one trophy from actors already on the stage. The icon, shadow and
 * highlight circle are cloned; the base, frame and hint label are used as found. refresh reads the
 * game state and shows either the shadow and frame (trophy counted) or the icon and base (not
 * counted), then places the name label under the icon. highlight spins and fades the circle just
 * beneath the frame. A single HoverVisibilityListener is attached to both the base and the frame.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A widget for showing a trophy on the map.
 */
public class MapTrophyWidget {
    final SceneMap map;

    final MapTrophy trophy;

    /**
     * Clone of the actor named by trophy.backgroundImage; refresh shows it only while the trophy
     * is not counted.
     */
    final Image trophyIcon;

    /**
     * Clone of the actor named by trophy.highlightImage; refresh shows it only while the trophy is
     * counted.
     */
    final Image iconShadow;

    /**
     * Used directly, not cloned. Re-adding it to the stage moves it from its current parent to the
     * top of the root.
     */
    final Image trophyBase;

    final Image frameImage;

    final Label nameLabel;

    /**
     * A circle used for showing a highlight animation of the trophy.
     */
    final Image highlightCircle;

    public MapTrophyWidget(SceneMap map, MapTrophy trophy) {
        this.map = map;
        this.trophy = trophy;

        // get widgets from the stage
        trophyIcon = (Image) map.cloneActor(
                map.getStage().getRoot().findActor(trophy.backgroundImage));
        this.iconShadow =
                (Image) map.cloneActor(
                        map.getStage().getRoot().findActor(trophy.highlightImage));
        this.trophyBase = (Image) map.getStage().getRoot().findActor(trophy.baseImage);
        this.frameImage =
                (Image) map.getStage().getRoot().findActor(trophy.frameImage);
        // Starts out visible; refresh later sets its visibility from the trophy state.
        this.frameImage.setVisible(true);

        // position icon and shadow
        trophyIcon.setX(
                trophyBase.getX()
                        + ((trophyBase.getWidth() - trophyIcon.getWidth()) / 2));
        // The icon was just centred horizontally over the base. For example, base x 100, base
        // width 120 and icon width 80 give icon x 120, which puts the shadow at (116, iconY - 4).
        iconShadow.setPosition(
                trophyIcon.getX() - 4,
                trophyIcon.getY() - 4);
        iconShadow.setVisible(true);

        // add actors to scene
        map.getStage().addActor(trophyIcon);
        // The order of the addActor calls sets the draw order: icon lowest, then base, then
        // shadow, with the frame on top.
        map.getStage().addActor(trophyBase);
        map.getStage().addActor(iconShadow);
        map.getStage().addActor(frameImage);

        // prepare highlight image
        this.highlightCircle =
                (Image) map.cloneActor(
                        map.getStage().getRoot().findActor("imgHlcircle"));
        this.highlightCircle.setVisible(false);
        map.getStage().addActor(this.highlightCircle);

        // A fixed 150x150 size with a centred origin makes the rotation spin in place. The circle
        // is then centred on the icon: an icon at (120, 300) sized 80x80 puts the circle at (85,
        // 265).
        this.highlightCircle.setWidth(150);
        this.highlightCircle.setHeight(150);
        this.highlightCircle.setOrigin(
                this.highlightCircle.getWidth() / 2,
                this.highlightCircle.getHeight() / 2);
        this.highlightCircle.setPosition(
                trophyIcon.getX() - this.highlightCircle.getOriginX() + trophyIcon.getWidth() / 2,
                trophyIcon.getY() - this.highlightCircle.getOriginY()
                        + trophyIcon.getHeight() / 2);

        // prepare name label
        this.nameLabel =
                (Label) map.getStage().getRoot().findActor(trophy.hintLabel);
        assert this.nameLabel != null;
        this.nameLabel.setVisible(false);

        // One listener instance serves both the base and the frame.
        HoverVisibilityListener listener = new HoverVisibilityListener(this);

        // add listener to image base
        this.trophyBase.addListener(listener);
        // add listener to image front
        this.frameImage.addListener(listener);
    }

    /**
     * Highlight this trophy with highlight circle effect.
     */
    public final void highlight() {
        Image circle = this.highlightCircle;
        Image frame = this.frameImage;

        // Expects the frame to be showing, which refresh arranges only when the trophy is counted.
        assert frame.isVisible();

        // The circle is moved to the front first and the frame second, so the frame is drawn over
        // the circle.
        circle.toFront();
        frame.toFront();

        // Rotation and alpha are reset here because rotateBy is relative and an earlier fadeOut
        // leaves alpha at 0, so each call starts from the same state.
        circle.setRotation(0);
        circle.getColor().a = 1;
        circle.setVisible(true);
        // The circle turns 280 degrees over 1 s while fading over 0.8 s with exp10In, which keeps
        // it bright until late. hide runs once both parallel actions finish, after 1 s.
        circle.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.rotateBy(280, 1),
                        Actions.fadeOut(0.8F, Interpolation.exp10In)),
                Actions.hide()));
    }

    /**
     * Update the trophy images according to whether the current game state has the trophy.
     */
    public final void refresh() {
        // show/hide base frame according to trophy state
        MapTrophy trophy = this.trophy;
        com.valretia.core.data.GameState state = this.map.getGame().managers.dataStore.getGameState();

        assert state != null;

        // This one flag drives all four visibility settings below.
        boolean owned = state.isTrophyCounted(trophy.trophy);

        this.iconShadow.setVisible(owned);
        this.frameImage.setVisible(owned);
        this.trophyIcon.setVisible(!this.iconShadow.isVisible());
        // The icon and base take the opposite state of the shadow and frame, so only one pair
        // shows. The label is then centred under the icon using its preferred width, plus 10 px to
        // the right: icon x 120, icon width 80 and label width 60 give label x 140.
        this.trophyBase.setVisible(!this.frameImage.isVisible());

        // position the name label
        this.nameLabel.setPosition(
                this.trophyIcon.getX() + (this.trophyIcon.getWidth() - this.nameLabel.getPrefWidth()) / 2 + 10,
                this.trophyIcon.getY() - 40);
    }

}
