/*
 * Sets a cell's letter, then flashes the board's shared pirate image and plays the pirate throw
 * sound.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valretia.core.data.RainbowSound;

final class ThrowLetterTask implements Runnable {
    final Cell cell;
    final String text;
    final BasicBoard board;
    ThrowLetterTask(BasicBoard board, Cell cell, String text) {
        this.board = board;
        this.cell = cell;
        this.text = text;
    }

    @Override
    public final void run() {
        cell.letterLabel.setText(text);
        board.pirateImage.setScale(0.5f);
        // Scaling happens around this origin, which is 7 to the right of the image centre and 10
        // below it.
        board.pirateImage.setOrigin((board.pirateImage.getWidth() / 2.0f) + 7.0f, (board.pirateImage.getHeight() / 2.0f) - 10.0f);
        board.pirateImage.setVisible(false);
        // Alpha is restored to 1 because an earlier run faded the image to 0. The image then shows
        // and, at the same time, fades out over 0.25 s before hiding while scaling from 0.5 to 1.5
        // over 0.15 s.
        board.pirateImage.addAction(Actions.sequence(
            Actions.alpha(1.0f),
            Actions.show(),
            Actions.parallel(
                Actions.sequence(
                    Actions.fadeOut(0.25f),
                    Actions.hide()),
                Actions.scaleTo(1.5f, 1.5f, 0.15f))));

        board.soundPlayer.play(RainbowSound.ThrowLetterPirate);
    }
}
