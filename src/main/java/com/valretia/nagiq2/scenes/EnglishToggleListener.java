/*
 * Click handler that, whenever the English toggle ends up checked, unchecks the Spanish toggle so
 * the two act as a pair.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class EnglishToggleListener extends ClickListener
{
    final SceneOptions options;

    EnglishToggleListener(SceneOptions options)
    {
        this.options = options;
    }

    public final void clicked(InputEvent event, float x, float y)
    {
        // Unchecking English through a click does nothing here, so both toggles can end up
        // unchecked.
        if (this.options.englishToggle.isChecked())
        {
            this.options.englishToggle.setChecked(true);
            this.options.spanishToggle.setChecked(false);
        }
    }
}
