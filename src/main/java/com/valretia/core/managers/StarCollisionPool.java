package com.valretia.core.managers;

import com.badlogic.gdx.utils.Pool;

/** Pools particle effects in the game
 *
 */
final class StarCollisionPool extends Pool {
	
	final GameParticleManager particles; // The manager that creates particle effects

	/** Constructor. Prepares the pool for particle effects
	 * @param particleManager The managers that creates particle effects
	 */
	StarCollisionPool(GameParticleManager particleManager) {
		particles = particleManager;
	}

	@Override
	protected final Object newObject() {
		// Every object this pool creates is a STARCOLLISION effect made by the owning manager.
		return particles.createEffect(GameParticleManager.Type.STARCOLLISION);
	}
}
