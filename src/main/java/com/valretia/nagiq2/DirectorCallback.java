package com.valretia.nagiq2;

import com.valretia.core.util.ObjectConsumer;

final class DirectorCallback implements ObjectConsumer {

    final Director director;

    DirectorCallback(Director director2) {
        this.director = director2;
    }

    @Override
    public final void accept(Object obj) {
        // The callback argument is ignored; the call only forwards to Director.onTrophyDialogClosed.
        Director.onTrophyDialogClosed(this.director);
    }
}
