/*
 * A BoardCallback that only keeps a reference to its Director.
 */
package com.valretia.nagiq2;

final class DirectorBoardCallback extends BoardCallback {
	final Director director;

	DirectorBoardCallback(final Director director) {
		super();
		this.director = director;
	}
}
