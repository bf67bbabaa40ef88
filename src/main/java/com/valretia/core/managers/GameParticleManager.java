/*
 * Creates particle effects for seven kinds of game event and keeps a pool for each kind so effects
 * can be reused. When a pool runs empty it asks createEffect for a new object. createEffect loads
 * the particle file for that type and takes its images from the main atlas. clearPools drops every
 * pooled and active effect.
 */
package com.valretia.core.managers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.data.Atlas;

public class GameParticleManager {

	public enum Type {

		STARCOLLISION,
		CHESTOPEN,
		IMPULSEFIRE,
		IMPULSEFIREINITIAL,
		INVINCIBLE,
		COINGLITTER,
		BOMB;
	}

	/**
	 * Emptied by clearPools together with the pools.
	 */
	private Array<PooledEffect> activeEffects = new Array<PooledEffect>();
	
	Pool<PooledEffect> starCollisionPool = new StarCollisionPool(this);
	Pool<PooledEffect> chestOpenPool = new ChestOpenPool(this);
	Pool<PooledEffect> impulseFirePool = new ImpulseFirePool(this);
	Pool<PooledEffect> impulseFireInitialPool = new ImpulseFireInitialPool(this);
	Pool<PooledEffect> invinciblePool = new InvinciblePool(this);
	Pool<PooledEffect> coinGlitterPool = new CoinGlitterPool(this);
	Pool<PooledEffect> bombPool = new BombPool(this);
	
	protected GameManagers gameCore;
	
	public GameParticleManager(SceneApplicationListener hub) {
		this.gameCore = hub.managers;		
	}
	
	/** Create a particle effect of given type, loaded from its particle file with the main atlas */
	public final PooledEffect createEffect(Type type) {
			
		PooledEffect result = new PooledEffect(this);
		// New effects start non-looping with a count of zero. active is already true from the
		// constructor.
		result.type = type;
		result.looping = false;
		result.count = 0;
	
			
		ParticleEffect effect = null;
		
		// getAtlas reads from the asset manager, which throws if the main atlas has not finished
		// loading. So pools can only grow once the atlas is loaded.
		TextureAtlas world = gameCore.assets.getAtlas(Atlas.MAIN);
		assert (world != null);
	
		// Each case builds a new ParticleEffect from a file under data/particles. The image names
		// inside that file are looked up in the main atlas.
		switch (type) {
		
			case STARCOLLISION:
					
				effect = new ParticleEffect();
				effect.load(Gdx.files.internal("data/particles/stars"), world);
				break;
			
			case CHESTOPEN:
				
				effect = new ParticleEffect();
				effect.load(Gdx.files.internal("data/particles/chestopen3"), world);			
				break;
			
			case IMPULSEFIRE:
				
				effect = new ParticleEffect();
				effect.load(Gdx.files.internal("data/particles/ballrocket-fire"), world);			
				break;
				
			case IMPULSEFIREINITIAL:
				
				effect = new ParticleEffect();
				effect.load(Gdx.files.internal("data/particles/ballrocket"), world);			
				break;
				
			case INVINCIBLE:
				
				effect = new ParticleEffect();
				effect.load(Gdx.files.internal("data/particles/invincible"), world);			
				break;
				
			case COINGLITTER:
				
				effect = new ParticleEffect();
				effect.load(Gdx.files.internal("data/particles/coins"), world);			
				break;
				
			case BOMB:
				
				effect = new ParticleEffect();
				effect.load(Gdx.files.internal("data/particles/explosion-texturized"), world);			
				break;
			
			default:				
		}
		
		assert (effect != null);
		result.effect = effect;
		
		return result;
	}
	
	/** Clear stored pools */
	public final void clearPools() {
		
		starCollisionPool.clear();
		chestOpenPool.clear();
		impulseFirePool.clear();
		impulseFireInitialPool.clear();
		invinciblePool.clear();
		coinGlitterPool.clear();
		bombPool.clear();
		
		activeEffects.clear();
	}
}
