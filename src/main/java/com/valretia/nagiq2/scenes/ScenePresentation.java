package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.scenes.IKIStageScreen;

/**
 * The scene used by the "Presents" (publisher logo) screen.
 */
public class ScenePresentation extends IKIStageScreen {
  /**
   * The constructor of the screen (publisher) scene.
   * 
   * @param game The game object.
   */
  public ScenePresentation(SceneApplicationListener game) {
    // Everything below looks actors up in stage, so the layout must already be in the stage when
    // super returns.
    super(game);
    
    // Get references to the various Actors that we'll animate.
    final Image imgLogo = ( Image ) stage.getRoot().findActor("imgLogoikigames");
    final Image imgBg = ( Image ) stage.getRoot().findActor("imgBg");
    presentsLabel = ( Label ) stage.getRoot().findActor("lblPresents");
    
    // Set up the alignment and size of the "Presents" label (1 = centre).
    presentsLabel.setFontScale(1.3f);
    presentsLabel.setAlignment(
            1, 
            1
            );

    // Define the animations of the logo, the background and the label.
    imgLogo.addAction( Actions.sequence( Actions.hide(), Actions.alpha(0), Actions.delay(0.3f), Actions.show(), Actions.fadeIn(0.5f), Actions.delay(1.9f), Actions.fadeOut(0.4f) ) );
    // The logo is fully gone at 0.3 + 0.5 + 1.9 + 0.4 = 3.1 s; the background starts fading at 3.0
    // s and is transparent at 3.5 s.
    imgBg.addAction( Actions.sequence( Actions.delay( 3.0f ), Actions.fadeOut(0.5f) ) );
    // The label is fully out at 1.5 + 0.3 + 1.0 + 0.5 = 3.3 s, and only then runs
    // PresentationFinishRunnable, so this chain sets when the scene ends, before the background finishes
    // fading.
    presentsLabel.addAction( Actions.sequence( Actions.hide(), Actions.alpha(0), Actions.delay(1.5f), Actions.show(), Actions.fadeIn(0.3f), Actions.delay(1.0f), Actions.fadeOut(0.5f), Actions.run( new PresentationFinishRunnable( this ) ) ) );
  }

  @Override
  public void show() {
    super.show();
    Gdx.input.setInputProcessor( stage );
  }

  @Override
  public void hide() {
    super.hide();
  }

  @Override
  public void resize(int x, int y) {
    super.resize(x, y);
  }

  private PresentationLayout presentationLayout = new PresentationLayout( game.managers, stage );

  @Override
  public void render( float deltaTime ) {
    Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );
    // Clamp the step to 1/30 s so a long frame cannot skip through the timed sequences.
    stage.act( Math.min( Gdx.graphics.getDeltaTime(), 1/30f ) );
    stage.draw();
  }

  private final Label presentsLabel;

  @Override
  public final void refresh() {
    super.refresh();
  }

  @Override
  public final void onRefresh() {
    super.onRefresh();

    // Set the content of the "Presents" label and centre it horizontally.
    presentsLabel.setText( Messages.getMessage("ScenePresentation.3") );
    // Width must be updated to the new text before it is used to centre the label.
    presentsLabel.setWidth( presentsLabel.getPrefWidth() );
    // Centre on x = 512, e.g. a 200-wide label lands at x = 412.
    presentsLabel.setX( 512.0f - presentsLabel.getWidth() / 2.0f );
  }
  
}
