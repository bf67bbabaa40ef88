/*
 * Text button without a checked look whose hover shows the pressed look; it changes the caller's
 * style object itself.
 */
package com.valretia.core.widgets;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public final class PlainTextButton extends TextButton {

    public PlainTextButton(String text, TextButtonStyle style) {
        super(text, style);

        style.checked = null;
        getStyle().over = this.getStyle().down;
    }
}
