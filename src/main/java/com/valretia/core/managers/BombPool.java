/*
 * Pool that builds a new BOMB effect through its owning particle manager whenever it runs empty.
 */
package com.valretia.core.managers;

import com.badlogic.gdx.utils.Pool;

final class BombPool extends Pool<PooledEffect> {
	
	final GameParticleManager owner;
	
	BombPool(GameParticleManager owner) { this.owner = owner; }
	
	@Override
	protected PooledEffect newObject() {
		return owner.createEffect(GameParticleManager.Type.BOMB);
	}
}
