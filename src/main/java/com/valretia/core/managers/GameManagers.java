/*
 * Holds the game's shared services and platform state, and creates them in initialize, which must
 * run first because the other methods use the managers it builds. fitViewport sizes a stage for
 * desktop fullscreen or for windowed and mobile play. The volume and suspend methods go through
 * the sound and music managers and copy choices into the active profile when one exists.
 * switchUser activates a profile and opens its saved scene. dispose releases the services and
 * saves data before they are gone.
 */
package com.valretia.core.managers;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.base.GameStateHandler;
import com.valretia.core.data.Languages;
import com.valretia.core.data.RainbowSound;
import com.valretia.core.data.Scene;
import com.valretia.core.entities.Position;
import com.valretia.core.entities.PositionTweenAccessor;
import com.valretia.core.profiles.UserProfiles;
import com.valretia.core.scenes.SceneManager;
import com.valretia.core.scenes.SceneTransition;
import com.valretia.core.skins.SkinManager;
import com.valretia.core.store.DataStore;

import java.io.File;

public class GameManagers {
	
	/** Flag to indicate the current running platform is mobile (Android/iOS) */ 
	public boolean isMobile = false;
	
	public boolean signal = false;
	public boolean trappingQuit = false;
	public boolean stack = false;
	public boolean resumed = false;
	public boolean initialized = false;
	public boolean presentationDone = false;
	public boolean useOnScreenKeyboard = false;
	
	/**
	 * These only matter after a suspend, because resumeSounds returns early when nothing was
	 * suspended.
	 */
	float savedAudioVolume = 1.0f;
	float savedEffectsVolume = 1.0f;
	
	final float gutterWidth = 40f;
	final float gutterHeight = 30f;
	
	/** Virtual screen size used for the windowed viewport */
	final float virtualWidth = 1024f;
	final float virtualHeight = 768f;
	
	public final float zoomStep = 0.0390625f;
	/**
	 * The default zoom limit is exactly one zoom step.
	 */
	public final float defaultZoomLimit = zoomStep;
	
	/** Global sound effects. */
	public SoundManager soundEffects;
	
	public MusicManager audioController;
	
	
	/** Localization */
	public Languages language = Languages.ENGLISH;	
	
	/** Batches */
	public SkinManager skins;
	public SpriteBatch spriteBatch;
	public SpriteBatch overlayBatch;
	public ShapeRenderer shapeRenderer;
	
	/** Assets manager*/
	public AtlasManager assets;
	
	/** Scene manager */
	public SceneManager sceneManager;
	
	public DataStore dataStore;
	
	public GameParticleManager particleManager;
	
	public UserProfiles profiles;
	
	/** Resumes a saved game on its board */
	public GameStateHandler stateHandler;
	
	/** Transition scene, set by the scene manager */
	public SceneTransition sceneTransitions;
	
	
	/**
	 * Guards suspend and resume so that repeated calls do nothing. Without it, a second suspend
	 * would save the volumes that were already set to zero, and resume would then restore silence.
	 * switchUser also clears it.
	 */
	boolean soundsSuspended = false;
	
	private final String folderName = ".nagiq2";
	public final String dataVersion = "10";
	public final String saveFileName = "nagiq2.iki";
	
	
	/** Init the core */
	public final void initialize(SceneApplicationListener hub) {
		
		/* Determine if the application is running on a mobile platform */
		isMobile = (Gdx.app.getType() == ApplicationType.Android || Gdx.app.getType() == ApplicationType.iOS); 
		
		/** Reset signals */
		signal = false;
		// Closing the window asks to quit until the QUIT scene shows
		trappingQuit = true;
		
		/** Register Tween accessors */	
		Tween.registerAccessor(Position.class, new PositionTweenAccessor());
				

		/** Create the main Batches */		
		spriteBatch = new SpriteBatch();
		overlayBatch = new SpriteBatch();
		shapeRenderer = new ShapeRenderer();

		
		// Turns on blending with the standard alpha function, so translucent sprites blend with
		// what is already drawn.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);	
				
		/** Allow non power of two images */
		Texture.setEnforcePotImages(false);

		
		/** Create the asset and skin managers */
		assets = new AtlasManager();
		// The assets manager exists before the particle manager, and particle effects later read
		// the main atlas through it whenever a pool needs a new effect.
		skins = new SkinManager(hub);
		
		/** Create the scene manager */
		sceneManager = new SceneManager(hub);
		
		dataStore = new DataStore(hub);
		
		/** Audio systems */		
		soundEffects = new SoundManager(isMobile);
		audioController = new MusicManager();
		
		particleManager = new GameParticleManager(hub);
		
		stateHandler = new GameStateHandler(hub);
		
		/** User profiles manager */
		profiles = new UserProfiles(hub);
		// Stored profiles are loaded before the active one is restored from them. initialized
		// becomes true only after this last step returns.
		profiles.load();
		profiles.restoreActive();	
		initialized = true;
	}
	
	
	/** Fit viewport to window */
	public final void fitViewport(Stage stage, int width, int height) {
		
		// Desktop fullscreen: stretch the virtual width or height so its aspect ratio matches the
		// monitor, then centre the original width by height area with a camera offset.
		if(!isMobile && Gdx.graphics.isFullscreen()) {
			
			float desktop_width = Gdx.graphics.getDesktopDisplayMode().width;
			float desktop_height = Gdx.graphics.getDesktopDisplayMode().height;
			
			float screenRatio = desktop_height / desktop_width;
			float viewportRatio = (float) height / (float) width;
			
			float translate_x = 0f;						
			float translate_y = 0f;			
			float virtual_width = width;
			float virtual_height = height;
			
			// Monitor wider than the viewport, for example 1920x1080 with 1024x768. scaleRatio is
			// 1080/768 = 1.40625, and the scaled width of 1440 leaves 480 monitor pixels. That is
			// 480 * 768/1080 ≈ 341.3 virtual units, so virtual_width ≈ 1365.3 (16:9) and
			// translate_x ≈ 170.7.
			if(screenRatio < viewportRatio) {
				
				float scaleRatio = desktop_height / height;
				virtual_width += (desktop_width - (width * scaleRatio)) * (virtual_height / desktop_height);				
				translate_x = (virtual_width - width) / 2f;				
			}
			else {
				
				// Monitor as tall or taller, for example 1280x1024 with 1024x768. scaleRatio is
				// 1.25, and the scaled height of 960 leaves 64 pixels. 64 * 1024/1280 = 51.2, so
				// virtual_height is 819.2 and translate_y is 25.6. When the ratios are equal,
				// nothing is added.
				float scaleRatio = desktop_width / width;
				virtual_height += (desktop_height - (height * scaleRatio)) * (virtual_width / desktop_width);    				
				translate_y = (virtual_height - height) / 2f;    			
			}
			
			// false stops the stage from adding its own aspect gutters, because the virtual size
			// already matches the monitor. The camera is centred on the enlarged area and then
			// moved back by the offset, so the original area sits in the middle.
			stage.setViewport(virtual_width, virtual_height, false);
			stage.getCamera().position.set(virtual_width / 2f, virtual_height / 2f, 0f);
			stage.getCamera().viewportWidth = Math.round(virtual_width);
			stage.getCamera().viewportHeight = Math.round(virtual_height);				
			stage.getCamera().translate(-translate_x, -translate_y, 0);								
		}
		else {
			// Windowed or mobile: a fixed 1024x768 virtual size that keeps its aspect ratio, then
			// the camera is shifted by the gutters the stage computed for that fit.
			stage.setViewport(virtualWidth, virtualHeight, true);			
			stage.getCamera().translate(-stage.getGutterWidth(), -stage.getGutterHeight(), 0);
		}		
	}
	
	
	/** On exiting */
	public final void dispose() {
		
		// Particle pools are emptied before assets.dispose below, because their effects were
		// loaded with regions of the main atlas.
		particleManager.clearPools();
		sceneManager.flush();
		// Data is saved while skins, assets, audio and profiles are all still held.
		dataStore.saveOnExit();
		
		skins.clear();		
		
		spriteBatch.dispose();		
		overlayBatch.dispose();
		shapeRenderer.dispose();
		
		assets.dispose();
		
		audioController.dispose();
		soundEffects.dispose();
		
		profiles.clear();
	}
	
	
	/** Builds the proper hub data path according to platform */
	public static String getDataPath() {
		
		String root = "";
		
		switch(Gdx.app.getType()) {
		
			case Desktop: {
				
				String userHomeFolder = System.getProperty("user.home");
		        // The name is upper-cased so the checks below ignore case. For example, Linux
		        // becomes LINUX and matches NUX. An unrecognised desktop OS falls back to the
		        // working directory.
		        String OS = System.getProperty("os.name").toUpperCase();
		        
		         if (OS.contains("WIN")) {		        	 
		        	root = System.getenv("APPDATA");
		         }		 
		         else if (OS.contains("MAC")) {		        	 
		            root = userHomeFolder + "/Library/Application Support";		            
		         }		 
		         else if (OS.contains("NUX")) {		        	 
		            root = userHomeFolder;
		         }		 
		         else {		            
		            root = System.getProperty("user.dir");
		         }
		        // appended folder is common
		        root += File.separator + ".nagiq2" + File.separator + "10" + File.separator;
		        break;
			}
				
			case Android:
			case iOS: {
				
				if(Gdx.files.isLocalStorageAvailable()) {

					root = Gdx.files.getLocalStoragePath();					
				}
				else {
					
					root = Gdx.files.getLocalStoragePath();
				}					
				break;
			}
				
			// Any other application type uses the external storage path.
			default:
				root = Gdx.files.getExternalStoragePath(); 				
		}
		
		return root;		
	}
	
	
	/** Volume setters, also stored in the active profile */
	public final void setSoundVolume(float volume) {
		
		// The manager volume changes at once. The active profile's field is only updated in
		// memory, with no save here, and is skipped when no profile is active.
		soundEffects.setVolume(volume);
		
		if(profiles.getActive() != null) {
			profiles.getActive().soundVolume = volume;
		}		
	}
	
	public final void setMusicVolume(float volume) {
		
		audioController.setVolume(volume);
		
		if(profiles.getActive() != null) {
			profiles.getActive().musicVolume = volume;
		}		
	}
	
	
	/** Suspend and resume sounds */
	public final void suspendSounds() {
		
		if(soundsSuspended) return;
		
		// disable sound effects and music
		soundEffects.setEnabled(false);		
		// Each volume is saved before it is set to zero. In the reverse order the saved value
		// would be zero and resume would stay silent.
		savedEffectsVolume = soundEffects.getVolume();
		soundEffects.setVolume(0f);		
		savedAudioVolume = audioController.getVolume();
		audioController.setVolume(0f);		
		soundsSuspended = true;
	}
	
	public final void resumeSounds() {
		
		if(!soundsSuspended) return;
		
		// enable sound effects
		soundEffects.setVolume(savedEffectsVolume);			
		soundEffects.setEnabled(true);		
		audioController.setVolume(savedAudioVolume);				
		soundsSuspended = false;
	}
	
	
	/** Play test sound */
	public final void playTestSound() {
		
		soundEffects.play(RainbowSound.SoundTest);		
	}
	
	
	/** Control window and fullscreen mode here, preserving user's choice */
	public static boolean isWindowed() { return !Gdx.graphics.isFullscreen(); }
	
	public final void setWindowed() {
		
		// The choice is stored and saved even when the display mode cannot change, so the profile
		// keeps the user's preference.
		if(profiles.getActive() != null) {
			
			Gdx.app.log("GAMEHUB", "Storing windowed choice for current user");
			profiles.getActive().fullscreen = false;
			profiles.save();
		}
		
		// Returns without change when mode switching is unsupported or the window is already
		// windowed. Otherwise it keeps the current size and only turns off fullscreen.
		if(!Gdx.graphics.supportsDisplayModeChange()) return;
		
		if(!Gdx.graphics.isFullscreen()) return;		
		Gdx.graphics.setDisplayMode(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
	}
	
	public final void setFullscreen() {
		
		// Works like setWindowed with the flag reversed: it saves the choice first, then switches
		// only if supported and not already fullscreen.
		if(profiles.getActive() != null) {
			
			Gdx.app.log("GAMEHUB", "Storing fullscreen choice for current user");
			profiles.getActive().fullscreen = true;
			profiles.save();
		}		
	
		if(!Gdx.graphics.supportsDisplayModeChange()) return;
		
		if(Gdx.graphics.isFullscreen()) return;		
		Gdx.graphics.setDisplayMode(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);	
	}
	
	
	/** Finally request to quit the game */
	public final void requestClose() {
		
		Gdx.app.log("GAMEHUB", "Request to GameHub to definitively close the game. TrappingQuit: " + trappingQuit);			
		Gdx.app.exit();		
	}

	/** Switch to given profile */
	public final void switchUser(String userName) {
				
		Gdx.app.log("GAMEHUB", "We are going to play as user " + userName);
				
		// If activation leaves no active profile, the method returns without changing scene. The
		// assert fires only when assertions are enabled.
		profiles.activate(userName);
		assert(profiles.getActive() != null);
		if(profiles.getActive() == null) return;

		/** Clean variables and proceed */
		soundsSuspended = false;
				
		/** Set saved scene */
		Scene startScene = profiles.getActive().scene;
		// A profile saved with Scene.NONE starts at the scene manager's default scene.
		if(startScene == Scene.NONE) startScene = sceneManager.defaultScene();
		assert(startScene != Scene.NONE);
		
		sceneManager.changeScene(startScene);
	}
}
