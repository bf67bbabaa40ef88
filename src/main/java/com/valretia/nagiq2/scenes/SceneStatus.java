package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.data.CoreGame;
import com.valretia.core.data.GameState;
import com.valretia.core.scenes.IKIStageScreen;
import com.valretia.core.widgets.PlainTextButton;
import com.valretia.core.widgets.ScaledDrawableActor;
import com.valretia.core.widgets.CatchAllGroup;

import java.util.ArrayList;

/**
 * The status screen of the game. 
 */
public class SceneStatus extends IKIStageScreen {

  /**
   * The number of rows visible in the status board.
   */
  private final int rowCount = 10;
  
  /**
   * The array of labels that will be shown in the table rows.
   */
  private StatusLabels rows[];  
  
  /**
   * The bit of text that indicates the player's current ranking position.
   */
  private Label playerRankLabel;
  
  /**
   * The player's name.
   */
  private Label playerNameLabel;
  
  /**
   * The player's score.
   */
  private Label scoreLabel;
  
  /**
   * The progress bar fill.
   */
  private ScaledDrawableActor progressFill;
  
  /**
   * The actual percentage value displayed over the progress bar.
   */
  private Label progressPctLabel;
  
  /**
   * The status label.
   */
  private Label statusLabel;
  
   /**
   * The constructor of the screen.
   * 
   * @param game The game object.
   */
  public SceneStatus( SceneApplicationListener game ) {
    super(game);
    // StatusLayout fills the stage; every lookup below depends on it running first.
    new StatusLayout(this.game.managers, stage);
    Group root = stage.getRoot();
    Actor button = root.findActor( "txtbtnGoBack" );
    button.addListener( new StatusBackListener(this ) );
    // Nudge the labels into place.
    Actor a;
    Label l; 
    playerRankLabel = ( Label ) root.findActor("lblPlayerRank");
    playerNameLabel = ( Label ) root.findActor("lblPlayerName");
    scoreLabel = ( Label ) root.findActor("lblPlayerScore");
    l = ( Label ) root.findActor("lblPlayer");
    // Fixed pixel nudges (3 or 5 down) to line the labels up.
    l.setY( l.getY() - 5.0f );
    l = ( Label ) root.findActor("lblScore");
    l.setY( l.getY() - 3.0f );
    
    l = ( Label ) root.findActor("lblRank");
    l.setY( l.getY() - 3.0f );
    l = ( Label ) root.findActor("lblProgress");
    l.setY( l.getY() - 3.0f );
    l = ( Label ) root.findActor("lblPostResults");
    l.setY( l.getY() - 3.0f );
    l = ( Label ) root.findActor("lblGlobalRanking");
    l.setY( l.getY() - 5.0f );
    playerRankLabel.setY( playerRankLabel.getY() - 3.0f );
    playerNameLabel.setY( playerNameLabel.getY() - 5.0f );
    root.findActor( "groupPostResults" ).setVisible( false );

    // Replace the progress fill image with a progress bar widget.
    CatchAllGroup progressGroup = ( CatchAllGroup ) root.findActor( "groupProgressBar" );
    Image image = ( Image ) progressGroup.findActor( "imgPlayerProgressFill" );
    progressPctLabel = ( Label ) progressGroup.findActor( "lblPlayerProgressPct" );
    // The layout's fill image is hidden and wrapped by ScaledDrawableActor, which is inserted before
    // the percentage label so it draws beneath the text.
    image.setVisible( false );
    progressFill = new ScaledDrawableActor( image );
    progressGroup.addActorBefore( progressPctLabel, progressFill );    
    progressPctLabel.setY( progressPctLabel.getY() - 2.0f );
    
    // Put each row into the correct position and place its values into the correct
    // labels/positions.
    a = root.findActor( "lblTablePlayerName" ); 
    // The layout's table labels serve only as templates for position; the rows below are separate
    // labels.
    a.setVisible( false ); 
    a = root.findActor( "lblTableRank" );
    a.setVisible( false );
    a = root.findActor( "lblTableScore" );
    a.setVisible( false );
    a = root.findActor( "lblTableRank" );
    // Moving the rank template down before the loop shifts every row by the same 5.
    a.setY( a.getY() - 5.0f ); 
    rows = new StatusLabels[rowCount];
    for ( int i = 0; i < rowCount; ++ i ) {
      StatusLabels row = new StatusLabels(this);
      
      float y, x, offset;
      a = root.findActor( "lblTableRank" );
      x = a.getX();
      // Rows step 44.6 down from the template: row 0 at its y, row 9 at y − 401.4.
      y = a.getY() - ( i * 44.6f );
      // Name and score move by the same offset as rank, so each row keeps its own column spacing.
      offset = row.rank.getX() - x;
      row.rank.setPosition( x, y );
      row.playerName.setPosition( row.playerName.getX() - offset, y );
      row.score.setPosition( row.score.getX() - offset, y );
      row.playerName.setY( row.playerName.getY() + 3.0f );
      row.score.setY( row.score.getY() + 5.0f );
      // Rows stay hidden until updateRows gives them data.
      row.setLabelsVisible( false );
      rows[i] = row;
    }
    
    statusLabel = (Label) stage.getRoot().findActor("lblStatus");
    statusLabel.setY( 675.0f );
  }

  /**
   * Updates the contents of the rows in the status window.
   */
  private void updateRows() {
    int i;

    // Turn all the labels off.
    for ( StatusLabels row: rows  ) {        
      // Hide every row first so rows beyond the leaderboard's size stay hidden.
      row.setLabelsVisible( false );
    }

    ArrayList<GameState> all;

    all = CoreGame.highScores.getRanked();

    // Update the status fields with the player's data.
    i =  0;
    for ( StatusLabels row: rows  ) {        
      // Fewer than rowCount entries leaves the rest hidden; more than rowCount shows only the
      // first ten.
      if ( all.size() <= i ) break;
      GameState player = all.get(i);
      final String playerName = player.name;
      final int score = player.getPoints();
      // Rank is the 1-based list position, so it is only correct after refresh() sorts the
      // leaderboard.
      final int rank = ( i + 1 );

      row.rank.setText( String.valueOf( rank ) );
      row.playerName.setText( playerName );
      // Scores are zero-padded to nine digits, e.g. 1234 shows as "000001234".
      row.score.setText( String.format( "%09d", score ) );

      row.setLabelsVisible( true );
      ++ i;
    }
  }
  
  @Override
  public void render( float deltaTime ) {
    Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );
    stage.act( Math.min( Gdx.graphics.getDeltaTime(), 1/30f ) );
    stage.draw();
  }

  @Override
  public final void refresh() {
    super.refresh();
    
    // Sort before indexOf and updateRows so the player's rank and the table agree.
    CoreGame.highScores.refreshTiers();
    
    // Show the player's rank/rank context.
    GameState player = context.dataStore.getGameState();    
    // rank is 1-based; a value beyond the board's size is shown as "> size", e.g. "> 10".
    int rank = CoreGame.highScores.rankOf( player ); ++ rank;
    if ( rank <= CoreGame.highScores.getCapacity() ) {
      playerRankLabel.setText( String.valueOf( rank ) );
    } else {
      playerRankLabel.setText( "> " + String.valueOf( CoreGame.highScores.getCapacity() ) );
    }

    // Set up the player's name and score.
    playerNameLabel.setText( player.name );
    scoreLabel.setText( String.format( "%09d", player.getPoints() ) );
    
    // Set the position of the progress bar as well as the current percentage.
    final float progress = player.getProgress();
    progressFill.setProgress( progress );
    // The percentage is truncated and capped at 100: 0.456 gives "45%", 1.2 gives "100%".
    progressPctLabel.setText( String.format( "%d%%", ( int ) Math.min( 100, progress * 100.0f ) ) );
    
    // Update labels for each row.
    updateRows();
  }  

  @Override
  public final void onRefresh() {
    super.onRefresh();

    Actor actor;  
    
    actor = stage.getRoot().findActor( "groupPostResults" );
    assert ( null != actor );
    CatchAllGroup group = ( CatchAllGroup ) actor;
    actor = group.findActor( "lblPostResults" );
    assert ( null != actor );
    Label label = ( Label ) actor;
    label.setText( Messages.getMessage("SceneStatus.0" ) );

    actor = stage.getRoot().findActor( "txtbtnGoBack" );
    assert ( null != actor );
    PlainTextButton button = ( PlainTextButton ) actor;
    button.setText( Messages.getMessage("SceneStatus.1" ) );

    actor = stage.getRoot().findActor( "lblPlayerProgressPct" );
    assert ( null != actor );
    label = ( Label ) actor;
    // Fixed sample texts; refresh() sets these same labels from the current player.
    label.setText( "50%" ); 
    actor = stage.getRoot().findActor( "lblPlayerName" );
    assert ( null != actor );
    label = ( Label ) actor;
    label.setText( "PLAYER01" );     
    actor = stage.getRoot().findActor( "lblPlayerScore" );
    assert ( null != actor );
    label = ( Label ) actor;
    label.setText( "120040596" );     
    actor = stage.getRoot().findActor( "lblPlayerRank" );
    assert ( null != actor );
    label = ( Label ) actor;
    label.setText( "1" ); 
    
    actor = stage.getRoot().findActor( "lblRank" );
    assert ( null != actor );
    label = ( Label ) actor;
    label.setText( Messages.getMessage("SceneStatus.2" ) );

    actor = stage.getRoot().findActor( "lblScore" );
    assert ( null != actor );
    label = ( Label ) actor;
    label.setText( Messages.getMessage("SceneStatus.3" ) );

    actor = stage.getRoot().findActor( "lblPlayer" );
    assert ( null != actor );
    label = ( Label ) actor;
    label.setText( Messages.getMessage("SceneStatus.4" ) );

    actor = stage.getRoot().findActor( "lblProgress" );
    assert ( null != actor );
    label = ( Label ) actor;
    label.setText( Messages.getMessage("SceneStatus.5" ) );

    actor = stage.getRoot().findActor( "lblTableScore" );
    assert ( null != actor );
    label = ( Label ) actor;
    // These template labels are hidden in the constructor; their text still sets their size.
    label.setText( "120040596" );
    actor = stage.getRoot().findActor( "lblTablePlayerName" );
    assert ( null != actor );
    label = ( Label ) actor;
    label.setText( "PLAYER01" );       
    actor = stage.getRoot().findActor( "lblTableRank" );
    assert ( null != actor );
    label = ( Label ) actor;
    label.setText( "1" ); 

    actor = stage.getRoot().findActor( "lblGlobalRanking" );
    assert ( null != actor );
    label = ( Label ) actor;
    label.setText( Messages.getMessage("SceneStatus.6" ) );

    actor = stage.getRoot().findActor( "lblStatus" );
    assert ( null != actor );
    label = ( Label ) actor;
    label.setText( Messages.getMessage("SceneStatus.7" ) );
    
    assert ( null != statusLabel );
    // Width is set to the preferred width before centring (1 = centre).
    statusLabel.setWidth( statusLabel.getPrefWidth() );
    statusLabel.setAlignment( 1, 1 );    
  }
  
  @Override
  public void show() {
    super.show();
    // Route input to this stage so the back button responds.
    Gdx.input.setInputProcessor(stage);
  }

  @Override
  public void hide() {
    super.hide();
  }
}
