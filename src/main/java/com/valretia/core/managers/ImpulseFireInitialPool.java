/*
 * Pool that supplies IMPULSEFIREINITIAL effects, asking the owning particle manager to create one
 * whenever it runs empty.
 */
package com.valretia.core.managers;

import com.badlogic.gdx.utils.Pool;

final class ImpulseFireInitialPool extends Pool<PooledEffect>{
	
	final GameParticleManager owner;
	
	ImpulseFireInitialPool(GameParticleManager owner) { this.owner = owner; }
	
	@Override
	protected PooledEffect newObject() {
		return owner.createEffect(GameParticleManager.Type.IMPULSEFIREINITIAL);
	}

}
