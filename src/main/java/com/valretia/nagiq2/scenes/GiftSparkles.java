package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Sparkles blinking over the chest in the victory scene.
 */
final class GiftSparkles {
    /**
     * Particle area bound
     */
    final Rectangle area;

    /**
     * Image used as template for the sparkle set.
     */
    final Image template;

    /**
     * Number of sparkles
     */
    final int sparkleCount;

    /**
     * A set of sparkles cloned from the template.
     */
    final Image[] sparkles;
    final SceneVictory owner;

    /**
     * Both owner and scene are victory scenes; actors are looked up and added through scene. The
     * template stays hidden and only its clones are shown.
     */
    public GiftSparkles(SceneVictory owner, SceneVictory scene, String res) {
        this.owner = owner;
        this.sparkleCount = 20;

        // template
        this.template =
                (Image) scene.getStage().getRoot().findActor(res);
        this.template.setVisible(false);

        // get reference to chest image
        Image chestFront = (Image) scene.getStage()
                .getRoot()
                .findActor("imgFrenteCofre");
        // The chest front is raised before the sparkles are added, so each sparkle, added and
        // raised afterwards, draws over it.
        chestFront.toFront();

        // PREPARE SPARKLE STACK

        // initialize array
        this.sparkles = new Image[this.sparkleCount];
        // Twenty clones, each added to the stage and raised to the front.
        for (int i = 0; i < this.sparkleCount; i++) {
            this.sparkles[i] = (Image) scene.cloneActor(this.template);
            scene.getStage().addActor(this.sparkles[i]);
            this.sparkles[i].toFront();
        }

        // sparkle chest area
        this.area = new Rectangle(
                chestFront.getX() + 20,
                chestFront.getY() + 70,
                170,
                50);
    }

    /**
     * Animates the stack of sparkles
     */
    public final void animate() {

        // Each sparkle starts hidden, waits 2 s, turns transparent, then blinks forever; a random
        // pause of up to 0.5 s per cycle keeps them out of step.
        for (Image sparkle : this.sparkles) {
            // place in area
            placeInArea(sparkle);

            // make visible
            sparkle.setVisible(true);

            // Create randomized animation
            // Dropping earlier actions stops a previous forever loop, so calling animate again
            // does not stack animations.
            sparkle.clearActions();
            sparkle.addAction(Actions.sequence(
                    Actions.hide(),
                    // initial delay
                    Actions.delay(2),
                    // make transparent and show
                    Actions.color(new Color(1, 1, 1, 0)),
                    Actions.show(),
                    // blinking forever
                    Actions.forever(Actions.sequence(
                            // blinking rate: random
                            Actions.delay(MathUtils.random(0.5F)),
                            Actions.fadeIn(0.2F),
                            Actions.delay(0.1F),
                            Actions.fadeOut(0.2F),
                            // place again in area
                            Actions.run(new ImageActionRunnable(this,
                                    sparkle))
                    ))
            ));
        }
    }

    /**
     * Place the image at a random position inside the sparkle area.
     */
    final void placeInArea(Image image) {
        // The position is uniform over the area: with the chest at (300, 100), x falls in 320..490
        // and y in 170..220. The area bounds the sparkle's lower-left corner.
        image.setPosition(
                MathUtils.random(this.area.x,
                        this.area.x + this.area.width),
                MathUtils.random(this.area.y,
                        this.area.y + this.area.height));

    }
}
