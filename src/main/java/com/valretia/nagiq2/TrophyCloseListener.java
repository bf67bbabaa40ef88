package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valretia.core.util.ObjectConsumer;

final class TrophyCloseListener extends ClickListener {
    final TrophyDialog dialog;
    
    TrophyCloseListener(TrophyDialog scene2ScoreDialog) {
        this.dialog = scene2ScoreDialog;
    }

    public final void clicked(InputEvent inputEvent, float f, float f2) {
        // callback must be set before the dialog can be clicked. TrophyDialog.hide runs
        // before callback receives null.
        assert (null != dialog.callback);
        TrophyDialog.hide(dialog);
        final ObjectConsumer callback = dialog.callback;
        dialog.callback = dialog.defaultCallback;
        callback.accept(null);
        
    }
}
