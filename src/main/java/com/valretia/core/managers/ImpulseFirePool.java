/*
 * Pool whose new entries are IMPULSEFIRE effects, created on demand by the owning particle
 * manager.
 */
package com.valretia.core.managers;

import com.badlogic.gdx.utils.Pool;

final class ImpulseFirePool extends Pool<PooledEffect>{
	
	final GameParticleManager owner;
	
	ImpulseFirePool(GameParticleManager owner) { this.owner = owner; }
	
	@Override
	protected PooledEffect newObject() {
		return owner.createEffect(GameParticleManager.Type.IMPULSEFIRE);
	}

}
