/*
 * Records one board level: its scene, a non-negative index and sublevel, and the BoardType found
 * by using the index as a position in BoardType's declaration order.
 */
package com.valretia.nagiq2;

import com.valretia.nagiq2.scenes.SceneBoard;

public class BoardLevel {
	final SceneBoard board;
	final int index;
	final int sublevel;
	final BoardType type;

	public BoardLevel(final SceneBoard board, final int index, final int sublevel) {
		assert index >= 0;
		assert sublevel >= 0;
		this.board = board;
		this.index = index;
		this.sublevel = sublevel;
		assert index < BoardType.values().length;
		// Index 0 gives the first declared BoardType, 1 the second, and so on.
		this.type = BoardType.values()[index];
	}

	public final BoardType getType() {
		return this.type;
	}

	public final int getIndex() {
		return this.index;
	}

	public final int getSublevel() {
		return this.sublevel;
	}
}
