/*
 * Pool whose new entries are COINGLITTER effects, created on demand by the owning particle
 * manager.
 */
package com.valretia.core.managers;

import com.badlogic.gdx.utils.Pool;

final class CoinGlitterPool extends Pool<PooledEffect>{
	
	final GameParticleManager owner;
	
	CoinGlitterPool(GameParticleManager owner) { this.owner = owner; }
	
	@Override
	protected PooledEffect newObject() {
		return owner.createEffect(GameParticleManager.Type.COINGLITTER);
	}

}
