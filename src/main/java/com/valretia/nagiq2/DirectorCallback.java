package com.valretia.nagiq2;

import com.valretia.core.util.ObjectConsumer;

final class DirectorCallback implements ObjectConsumer {

    final Director director;

    DirectorCallback(Director director) {
        this.director = director;
    }

    @Override
    public final void accept(Object obj) {
        // The callback argument is ignored; the call only forwards to Director.onTrophyDialogClosed.
        Director.onTrophyDialogClosed(this.director);
    }
}
