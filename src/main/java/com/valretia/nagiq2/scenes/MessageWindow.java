/*
 * Drives a dialog built from an existing panel group that holds a message label and one or two
 * buttons, with an optional dimmer behind it. The constructor saves each button's first listener,
 * and setListener rebuilds the button listeners from that saved one plus a window listener.
 * setButtons chooses which buttons show, using captions that updateLanguage sets on every show.
 * The show, shake, slide and hide methods then only toggle visibility and queue scene2d actions on
 * the panel.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.core.data.Languages;
import com.valretia.core.scenes.IKIStageScreen;

import java.util.EnumSet;

public class MessageWindow
        extends BaseWindow {
    protected final com.valretia.core.widgets.CatchAllGroup panel;
    protected final com.badlogic.gdx.scenes.scene2d.ui.Label messageLabel;
    protected final com.valretia.core.widgets.PlainTextButton firstButton;
    protected final com.valretia.core.widgets.PlainTextButton secondButton;
    final EventListener firstListener;
    final EventListener secondListener;
    protected final com.valretia.core.widgets.FilledRect dimmer;
    protected final com.badlogic.gdx.graphics.Color dimColor = new com.badlogic.gdx.graphics.Color(0.0F, 0.0F, 0.0F, 0.5F);
    protected final com.valretia.core.util.ObjectConsumer defaultListener = new MessageWindowNoOpCallback(this);
    /**
     * Holds the last chosen button set so updateLanguage can apply it again with new captions; it
     * starts as OK alone.
     */
    private EnumSet buttons;
    private Languages language;

    public MessageWindow(IKIStageScreen paramScreen, com.valretia.core.widgets.CatchAllGroup paramPanel, com.badlogic.gdx.scenes.scene2d.ui.Label paramLabel, com.valretia.core.widgets.PlainTextButton paramButton1, com.valretia.core.widgets.PlainTextButton paramButton2, com.valretia.core.widgets.FilledRect paramDimmer) {
        super(paramScreen);

        assert (paramPanel != null);
        assert (paramLabel != null);
        assert (paramButton1 != null);
        panel = paramPanel;
        messageLabel = paramLabel;
        firstButton = paramButton1;
        secondButton = paramButton2;
        dimmer = paramDimmer;
        // Each given button must already hold at least one listener, because index 0 is read here.
        // setListener puts that saved listener back first each time it runs.
        firstListener = firstButton.getListeners().get(0);
        secondListener = (secondButton != null ? secondButton.getListeners().get(0) : null);

        assert (paramLabel.getParent() == panel);
        assert (firstButton.getParent() == panel);

        // The label wraps at a width of 430 and moves 20 left and 20 up from its layout position.
        // In libGDX Align values, 10 is top plus left for the text block and 8 is left for each
        // line.
        messageLabel.setWrap(true);
        messageLabel.setWidth(430.0F);
        messageLabel.translate(-20.0F, 20.0F);
        messageLabel.setAlignment(10, 8);

        setListener(defaultListener);

        panel.packChildren();
        panel.setVisible(false);

        language = game.managers.language;
        buttons = EnumSet.of(Buttons.OK);
    }

    public MessageWindow(IKIStageScreen paramScreen, com.valretia.core.widgets.CatchAllGroup paramPanel, Label paramLabel, com.valretia.core.widgets.PlainTextButton paramButton) {
        this(paramScreen, paramPanel, paramLabel, paramButton, null, null);
    }

    @Override
    public final void setListener(com.valretia.core.util.ObjectConsumer paramListener) {
        if (paramListener == null) {
            // A null listener falls back to defaultListener, so the window always has a callback.
            paramListener = defaultListener;
        }
        super.setListener(paramListener);
        // Clearing the listeners before adding them again keeps repeated setListener calls from
        // stacking window listeners on a button.
        firstButton.clearListeners();
        firstButton.addListener(firstListener);
        firstButton.addListener(new MessageFirstButtonListener(this));
        if (secondButton != null) {
            secondButton.clearListeners();
            secondButton.addListener(secondListener);
            secondButton.addListener(new MessageSecondButtonListener(this));
        }
    }

    public final void setButtons(EnumSet buttonSet) {
        buttons = buttonSet;

        // Each button is first hidden and centered. With a 500-wide panel and a 200-wide button, x
        // = (500 - 200) / 2 = 150.
        if (firstButton != null) {
            firstButton.setVisible(false);
            firstButton.setX((panel.getWidth() - firstButton.getWidth()) / 2.0F);
        }
        if (secondButton != null) {
            secondButton.setVisible(false);
            secondButton.setX((panel.getWidth() - secondButton.getWidth()) / 2.0F);
        }

        // An empty set leaves both buttons hidden.
        if (buttonSet.isEmpty()) {
            return;
        }
        // CONTINUE, OK and YES all share the first button. When several are present the later
        // check wins, so YES beats OK and OK beats CONTINUE.
        if (buttonSet.contains(Buttons.CONTINUE)) {
            firstButton.setVisible(true);
            firstButton.setText(Buttons.CONTINUE.caption);
        }
        if (buttonSet.contains(Buttons.OK)) {
            firstButton.setVisible(true);
            firstButton.setText(Buttons.OK.caption);
        }
        if (buttonSet.contains(Buttons.YES)) {
            firstButton.setVisible(true);
            firstButton.setText(Buttons.YES.caption);
        }
        if (buttonSet.contains(Buttons.NO)) {
            assert (secondButton != null);
            secondButton.setVisible(true);
            secondButton.setText(Buttons.NO.caption);
        }
        // With both YES and NO, the buttons sit 10 to either side of the panel's middle. For a
        // 500-wide panel and 200-wide buttons, the first x is 250 - 200 - 10 = 40 and the second x
        // is 260.
        if ((buttonSet.contains(Buttons.YES)) && (buttonSet.contains(Buttons.NO))) {
            assert (firstButton != null);
            assert (secondButton != null);
            firstButton.setX(panel.getWidth() / 2.0F - firstButton.getWidth() - 10.0F);
            secondButton.setX(panel.getWidth() / 2.0F + 10.0F);
        }
    }

    public final void updateLanguage() {
        language = game.managers.language;

        // Captions are stored on the shared Buttons constants, so this changes them for every
        // window. Any language other than SPANISH gets the English captions.
        if (game.managers.language == Languages.SPANISH) {
            Buttons.CONTINUE.caption = "Siguiente";
            Buttons.OK.caption = "OK";
            Buttons.YES.caption = "Sí";
            Buttons.NO.caption = "No";
        } else {
            Buttons.CONTINUE.caption = "Next";
            Buttons.OK.caption = "OK";
            Buttons.YES.caption = "Yes";
            Buttons.NO.caption = "No";
        }

        setButtons(buttons);
    }

    public final void show(boolean catchAllHits) {
        updateLanguage();
        if (dimmer != null) {
            // The dimmer comes to the front before the panel does, so the panel's own toFront then
            // puts the panel above the dimmer.
            dimmer.toFront();
            dimmer.setColor(dimColor);
            dimmer.setVisible(true);
        }
        panel.setScale(1.0F);
        panel.toFront();
        panel.setCatchAllHits(catchAllHits);
        panel.setVisible(true);
    }

    public final void shake() {
        show(true);
        // Two rounds of 5 up and then 5 down, at 0.1 s each, take 0.4 s in total and end where the
        // panel began.
        panel.addAction(Actions.repeat(2, Actions.sequence(Actions.moveBy(0.0F, 5.0F, 0.1F), Actions.moveBy(0.0F, -5.0F, 0.1F))));
    }

    public final void slideTo(float y) {
        show(true);
        // The move forces x to 0 and lasts 0.3 s. In parallel, SlideSoundRunnable runs after 0.1
        // s.
        panel.addAction(Actions.parallel(Actions.moveTo(0.0F, y, 0.3F, Interpolation.linear), Actions.sequence(Actions.delay(0.1F), Actions.run(new SlideSoundRunnable(this)))));
    }

    public final void slideIn() {
        show(true);
        // The panel starts centered horizontally, one panel height below y 0. It then rises to the
        // center over 1 s with swingOut, which overshoots before it settles.
        panel.setPosition(IKIStageScreen.centerX(panel), -panel.getHeight());
        panel.addAction(Actions.parallel(Actions.moveTo(IKIStageScreen.centerX(panel), IKIStageScreen.centerY(panel), 1.0F, Interpolation.swingOut), Actions.sequence(Actions.delay(0.1F), Actions.run(new SlideInSoundRunnable(this)))));
    }

    public final void close() {
        panel.setVisible(false);
        // close always records result 0 without calling the listener. hide leaves result untouched.
        result = 0;
        if (dimmer != null) {
            dimmer.setVisible(false);
        }
    }

    public final void hide() {
        panel.setVisible(false);
        if (dimmer != null) {
            dimmer.setVisible(false);
        }
    }

    public final boolean isShowing() {
        return panel.isVisible();
    }

    public final void center() {
        // This uses the Gdx.graphics size in pixels, not the stage size. The overridden
        // setPosition moves the panel as well.
        setPosition((com.badlogic.gdx.Gdx.graphics.getWidth() - panel.getWidth()) / 2.0F, (com.badlogic.gdx.Gdx.graphics.getHeight() - panel.getHeight()) / 2.0F);
    }

    /**
     * One-time setup after construction: puts the window on the screen's stage and moves it to the
     * panel's current position, so getY() is the panel's resting y.
     */
    public final void prepare() {
        screen.getStage().addActor(this);
        setPosition(panel.getX(), panel.getY());
    }

    public final void setMessage(String message) {
        messageLabel.setText(message);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        panel.setPosition(x, y);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
