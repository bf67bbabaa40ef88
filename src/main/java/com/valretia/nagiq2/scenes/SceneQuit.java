/*
 * Shows a quit-confirmation screen. The constructor lays out the stage, then attaches the confirm
 * and cancel listeners to the yes and no buttons, looked up by actor name. show gives input to the
 * stage, onRefresh fills every label and button with localized text, and render draws the stage
 * each frame.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.scenes.IKIStageScreen;
import com.valretia.core.widgets.PlainTextButton;

/**
 * The scene that asks the player to confirm quitting.
 */
public class SceneQuit extends IKIStageScreen {

  /**
   * The constructor for the scene.
   * 
   * @param game The game object.
   */
  public SceneQuit(SceneApplicationListener game) {
    super(game);
    // The layout object is not kept; it only fills the stage, and it must run before the findActor
    // lookups below, which would otherwise return null.
    new QuitLayout(this.game.managers, stage);
    Group root = stage.getRoot();
    Actor quitButton = root.findActor( "txtbtnYes" );
    quitButton.addListener( new QuitConfirmListener(this) );
    Actor noButton = root.findActor( "txtbtnNo" );
    noButton.addListener( new QuitCancelListener( this ) );
  }

  @Override
  public void show() {
    super.show();
    // trappingQuit mirrors whether this screen is hidden: false on show, true on hide.
    context.trappingQuit = false;
    // Routing input to the stage is what lets the button listeners receive touches.
    Gdx.input.setInputProcessor( stage );
  }
  
  @Override
  public void hide(){
    super.hide();
    context.trappingQuit = true;
  }
  
  @Override
  public void render( float deltaTime ) {    
    Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );
    // The delta comes from Gdx, not the parameter, and is capped, so a 0.5 s stall advances
    // actions only 0.033 s.
    stage.act( Math.min( Gdx.graphics.getDeltaTime(), 1/30f ) );
    stage.draw();
  }

  @Override
  public final void refresh() {
    super.refresh();
  }
  
  @Override
  public final void onRefresh() {
    super.onRefresh();
    
    Actor actor = stage.getRoot().findActor( "lblWindowTitle" );
    // The asserts run only with -ea; without it a missing actor fails at setText.
    assert ( null != actor );
    Label label = ( Label ) actor;
    label.setText( Messages.getMessage("SceneQuit.0" ) );

    actor = stage.getRoot().findActor( "txtbtnNo" );
    assert ( null != actor );
    PlainTextButton button = ( PlainTextButton ) actor;
    button.setText( Messages.getMessage("SceneQuit.1" ) );      

    actor = stage.getRoot().findActor( "txtbtnYes" );
    assert ( null != actor );
    button = ( PlainTextButton ) actor;
    button.setText( Messages.getMessage("SceneQuit.2" ) );

    actor = stage.getRoot().findActor( "lblConfirm" );
    assert ( null != actor );
    label = ( Label ) actor;
    label.setText( Messages.getMessage("SceneQuit.3" ) );      
  }
  
}
