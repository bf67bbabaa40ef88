/*
 * Runnable that, each time it runs, plays the full-clear sound through the sound player of the
 * director it holds.
 */
package com.valretia.nagiq2;

import com.valretia.core.data.RainbowSound;

final class FullClearSoundTask implements Runnable
{
	final Director director;
    
    FullClearSoundTask(Director director)
    {
        this.director = director;
    }
    
    @Override
    public final void run()
    {
        this.director.soundPlayer.play(RainbowSound.AwesomeFullClear);
    }
}
