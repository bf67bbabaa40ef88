/*
 * Pool whose new entries are INVINCIBLE effects, created on demand by the owning particle manager.
 */
package com.valretia.core.managers;

import com.badlogic.gdx.utils.Pool;

final class InvinciblePool extends Pool<PooledEffect>{
	
	final GameParticleManager owner;
	
	InvinciblePool(GameParticleManager owner) { this.owner = owner; }
	
	@Override
	protected PooledEffect newObject() {
		return owner.createEffect(GameParticleManager.Type.INVINCIBLE);
	}

}
