/*
 * Holds one particle effect together with its type, its looping and count state, and the manager
 * that created it. New instances start active.
 */
package com.valretia.core.managers;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public final class PooledEffect {
	
	public ParticleEffect effect;
	public GameParticleManager.Type type;
	public boolean active;
	public boolean looping;
	public int count;
	
	final GameParticleManager owner;

	public PooledEffect(GameParticleManager owner) {
		
		this.owner = owner;
		active = true;
	}
}
