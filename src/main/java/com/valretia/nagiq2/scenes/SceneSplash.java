package com.valretia.nagiq2.scenes;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.data.Scene;
import com.valretia.core.entities.Position;
import com.valretia.core.scenes.IKIStageScreen;

import java.io.File;
import java.util.Iterator;

/** 
 * The splash screen used when the game launches. 
 */
public class SceneSplash extends IKIStageScreen {
  
  /**
   * The Tween manager that will keep everything in neat order.
   */
  public TweenManager tweenManager = new TweenManager();
  
  /**
   * The entity tweened over each slide's duration.
   */
  private Position splashGroup = new Position();
  
  /**
   * Has the transition started?
   */
  private boolean transitionStarted = false;
  
  /**
   * The name of the folder where branding may be found.
   */
  private final String brandingDir = "branding";
  
  /**
   * The slides.
   */
  Array<SplashImage> slides = new Array<SplashImage>();
  
  /**
   * The index of the slide that is being displayed currently.
   */
  int slideIndex = -1;
  
  /**
   * The slide tween.
   */
  private Tween slideTween = null;
  
  /**
   * The constructor of the splash scene.
   * 
   * @param game The game object.
   */
  public SceneSplash(SceneApplicationListener game) {
    super(game);
    // Load the slides.
    loadSlides(); 
    // Show the next slide.
    showNextSlide();
  }
  
  /**
   * Loads the slides.
   */
  private void loadSlides() {
    // Any exception ends loading; slides added before it are kept.
    try {
      boolean done = false;
      String path;
      int i = 0;
      // Numbering must be consecutive from splash1: loading stops at the first missing index, so
      // after a gap no later file is loaded.
      while (!done) {
        i++;
        path = brandingDir + File.separator + "splash"+ String.valueOf(i) + ".jpg";
        // A .jpg wins over a .png with the same number.
        if (!Gdx.files.internal(path).exists()){
          path = brandingDir + File.separator + "splash" + String.valueOf(i) + ".png";
        }
        
        // The empty string marks "neither file exists" and ends the loop.
        path = (!Gdx.files.internal(path).exists()) ? "":path;
        
        if (path.equals("")){
            done = true;
        } else {
          Gdx.app.log("SPLASH", "Loading " + path);
          Texture texture = new Texture(Gdx.files.internal(path));
          // Linear filtering keeps the slides smooth when scaled.
          texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
          slides.add( new SplashImage(this, texture) );
        }
      }
    } catch (Exception ignored){}
  }
  
  /**
   * Starts a tween to show the next slide.
   */
  final void showNextSlide() {
    // slideIndex starts at -1, so the first call shows slide 0; after the last slide it equals
    // slides.size.
    slideIndex++;
    if (!hasMoreSlides()) return;
    // Drop the previous slide's tween before starting this one.
    tweenManager.killAll();

    splashGroup.setX(0.0f);
      slideTween = Tween.to(splashGroup, 1, slides.get(slideIndex).displayTime)
          .target(1.0f).start(tweenManager);
      // The image's own fade runs 0.15 + 2.0 + 0.15 = 2.3 s, independent of the slide duration
      // that drives the tween.
      slideTween.setCallback(new SplashEventHandler(this));
      slides.get(slideIndex).image.addAction(Actions.sequence(
          Actions.alpha(0.0f),
          Actions.show(),
          Actions.fadeIn(0.15f),
          Actions.delay(2.0f), 
          Actions.fadeOut(0.15f) 
          ));
  }
  
  /**
   * Are there more slides that we need to show?
   * 
   * @return <code>true</code> if there are more slides to go, <code>false</code>
   *          otherwise.
   */
  private boolean hasMoreSlides(){
    return (slideIndex < slides.size);
  }
  
  /** 
   * Renders this screen.
   * 
   * @param deltaTime The time since the last render call.
   */
  @Override
  public void render(float deltaTime) {
    // Once the switch to the presentation scene is made, render does nothing, so setScene is
    // called only once.
    if (transitionStarted) return;
    
    // If we've now ended, proceed to the next screen.
    boolean ended = ( ( slideTween != null ) && !( ( slideTween.getRepeatCount() >= 0 ) && ( ( slideTween.getStep() > slideTween.getRepeatCount() * 2 ) || ( slideTween.getStep() < 0 ) ) ) && !slideTween.isFinished() );
    // Switch only when no slide tween is still running and no slides remain; with no slides at
    // all, the first render switches at once.
    ended = !ended && !hasMoreSlides();
    if ( ended ) { 
      transitionStarted = true; 
      context.sceneManager.changeScene( Scene.PRESENTATION ); 
      stage.clear();
      return;
    }
    
    // Draw the stage.
    Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );
    stage.act( Math.min( Gdx.graphics.getDeltaTime(), 1/30f ) );
    stage.draw();
    
    // Update the Tween engine.
    tweenManager.update(deltaTime);
  }
  
  @Override
  public void resize(int x, int y) {
    super.resize(x, y);
  }

  @Override
  public void show() { }

  @Override
  public void hide() { 
    // Slide textures are released here, since dispose() is empty.
    Iterator<SplashImage> iterator;
    SplashImage slide;
    for (iterator = slides.iterator(); iterator.hasNext();){
      slide = iterator.next();
      if (slide.texture != null){
        Gdx.app.log("SPLASH", "Disposing texture");
        slide.texture.dispose();
      }
    }
  }
  
  @Override
  public void pause() { }

  @Override
  public void resume() { }

  @Override
  public void dispose() { }
}
