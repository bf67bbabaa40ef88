/*
 * Callback that ignores its argument; TrophyDialog uses it whenever show is given no callback.
 */
package com.valretia.nagiq2;

import com.valretia.core.util.ObjectConsumer;

final class NoOpCallback implements ObjectConsumer {
	final TrophyDialog owner;

	NoOpCallback(final TrophyDialog dialog) {
		super();
		this.owner = dialog;
	}

	@Override
	public final void accept(final Object o) {
	}
}
