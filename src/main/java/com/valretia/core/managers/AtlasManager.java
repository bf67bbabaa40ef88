package com.valretia.core.managers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.valretia.core.data.Atlas;

/**
 * Tracks which atlas paths were queued, so each loads once, and measures progress for the latest
 * batch.
 */
public class AtlasManager {

	private AssetManager assetManager;	
	Array<String> loadedAtlases;
	
	/** Loading progress */
	int maxAssets = 1;
	int loadedAssets = 0;

	public AtlasManager() {	
		assetManager = new AssetManager();
		loadedAtlases = new Array<String>();		
	}
	
	public final void queueAtlas(Atlas asset) {
		
		/** Empty path means no atlas. Bypass */
		if(asset.path.equals("")) return;		
		// A path already queued is ignored, so the AssetManager does not get it twice.
		if(loadedAtlases.contains(asset.path, false)) return;
		
		loadedAtlases.add(asset.path);		
		assetManager.load(asset.path,TextureAtlas.class);
		// One update starts loading. The rest completes through updateAssets or finishLoading.
		assetManager.update();
		
		// These set the progress baseline. For example, with 3 loaded and 2 queued, one more load
		// gives (4 - 3) / 2 = 0.5.
		maxAssets = assetManager.getQueuedAssets();
		loadedAssets = assetManager.getLoadedAssets();		
		Gdx.app.log("ASSETS", "maxAssets: " + maxAssets);		
	}
	
	/** Queues the atlas and waits until it is loaded; returns it, or null for an empty path */
	public final TextureAtlas loadAtlas(Atlas asset) {
		
		if(asset.path.equals("")) return null;
		queueAtlas(asset);
		while(!isLoaded(asset))
			assetManager.update();
		return getAtlas(asset);
	}
	
	public final void disposeAtlas(Atlas asset) {
		
		if(!loadedAtlases.contains(asset.path, false)) return;
		
		Gdx.app.log("ASSETS", "Disposing atlas " + asset);		
		assetManager.unload(asset.path);		
	
		Gdx.app.log("ASSETS","Assets diagnostics: " + assetManager.getDiagnostics());
		
		// Removing the path lets loadAtlas queue this atlas again later.
		loadedAtlases.removeValue(asset.path, false);		
		assetManager.update();		
		
		maxAssets = assetManager.getQueuedAssets();
		loadedAssets = assetManager.getLoadedAssets();
	}
	
	
	/** Check if given atlas is fully loaded */
	public final boolean isLoaded(Atlas asset) {
		
		/** Empty path means no atlas. Bypass */
		if(asset.path.equals("")) return true;
		
		return assetManager.isLoaded(asset.path, TextureAtlas.class);
	}
		
	/** Calculate loading progress for a ProgressBar widget */
	public final float getLoadProgress() {
		
		// ignore assets that were already loaded when the last load was queued
		int newlyLoaded = assetManager.getLoadedAssets() - loadedAssets;
		
		return Math.min(newlyLoaded * 1f / maxAssets, 1f);
	}
	
	public final boolean updateAssets() {
		
		return assetManager.update();		
	}
		
	public final void dispose() {
		
		assetManager.clear();	
		assetManager.dispose();
		loadedAtlases.clear();
	}
	
	
	/** Return the loaded atlas for given key */
	public final TextureAtlas getAtlas(Atlas key) {
		
		String path = key.path;		
		Gdx.app.log("ASSETS", "getAtlas() will look for "+path);
			
		// get fails for an atlas that is not loaded, so callers must load it first.
		assert(assetManager.get(path, TextureAtlas.class) != null);
		
		return assetManager.get(path, TextureAtlas.class);
	}
	
	
	/** Finish loading all pending assets */
	public final void finishLoading() {
		
		assetManager.finishLoading();		
	}
}
