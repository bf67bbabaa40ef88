package com.valretia.nagiq2;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public final class FrameAnimation 
{
    public final float frameDuration;		// Length of time between frames
    public final float totalDuration;       // Frame duration times frame count
    final TextureRegion[] keyFrames;	// Maps frames to indexes
    
    // Mode code: 0 and 1 are non-looping, 2 and 3 looping
    private int state;

    public FrameAnimation(float frameDuration, Array arr) {
            this.frameDuration = frameDuration;
            // For example, 8 frames at 0.1 s give 0.8 s.
            this.totalDuration = frameDuration * arr.size;
            // Frames are copied into a separate array, so later changes to arr do not alter the
            // frames.
            this.keyFrames = new TextureRegion[arr.size];
            int n = arr.size;
            for (int i = 0; i < n; i++) {
                    keyFrames[i] = (TextureRegion) arr.get(i);
            }
            this.state = 0;
    }

    /**
     * Returns the frame at the given index and updates the looping mode
     * 
     * @param stateTime frame index
     * @param loop
     * @return
     */
    public final TextureRegion getKeyFrame(int stateTime, boolean loop) 
    {
    	// Update state
    	if(loop && (this.state == 0 || this.state == 1))
    	{
    		this.state = (this.state == 0 ? 2 : 3);
    	}
    	else if(!loop && this.state != 0 && this.state != 1)
    	{
    		this.state = (this.state == 3 ? 1 : 0);
    	}
    	
    	// The frame returned depends only on stateTime, which must be in 0 to frame count - 1;
    	// otherwise the array access throws.
    	return keyFrames[stateTime];
    }
}
