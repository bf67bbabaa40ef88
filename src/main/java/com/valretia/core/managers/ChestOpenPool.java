/*
 * Pool whose new entries are CHESTOPEN effects, created on demand by the owning particle manager.
 */
package com.valretia.core.managers;

import com.badlogic.gdx.utils.Pool;

final class ChestOpenPool extends Pool<PooledEffect>{
	
	final GameParticleManager owner;
	
	ChestOpenPool(GameParticleManager owner) { this.owner = owner; }
	
	@Override
	protected PooledEffect newObject() {
		
		return owner.createEffect(GameParticleManager.Type.CHESTOPEN);
	}

}
