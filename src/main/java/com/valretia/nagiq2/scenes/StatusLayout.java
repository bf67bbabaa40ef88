/*
 * Builds a fixed status screen straight onto a stage supplied by the caller. It adds a background,
 * a window panel, a go-back button, a progress bar group, player name, score and rank labels, a
 * global ranking row, and a group of social posting buttons. All of this happens in the
 * constructor, which pulls three atlases and one skin from the game's managers, so those must
 * already be loaded. Every actor gets a name and no actor reference is kept in a field, so later
 * code can reach them only through the stage, for example with findActor.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.valretia.core.data.Atlas;
import com.valretia.core.skins.RainbowStyle;

public class StatusLayout
{
	/**
	 * Stage passed in by the caller; this class adds actors to it but never creates it.
	 */
	private Stage stage;
	/**
	 * Skin and atlases are fetched once in the constructor, and nothing in the class reads them
	 * afterwards.
	 */
	private Skin skin;
	private TextureAtlas baseAtlas;
	private TextureAtlas buttonAtlas;
	private TextureAtlas backgroundAtlas;
	
	/**
	 * skin.get throws if a named style is missing from the rainbow skin, so every style name used
	 * below must exist there.
	 */
	public StatusLayout(com.valretia.core.managers.GameManagers game, Stage parentStage)
	{
		this.stage = parentStage;
		
		baseAtlas = game.assets.getAtlas(Atlas.STATUS);
		buttonAtlas = game.assets.getAtlas(Atlas.SKINS);
		backgroundAtlas = game.assets.getAtlas(Atlas.COMMON5);
		skin = game.skins.getSkin(RainbowStyle.RAINBOW);
				
		////////////////////////////////        Background      /////////////////////
		//Background image by layer
		assert null != backgroundAtlas.findRegion("layer2");//Verify asset 
		Image imgBg=new Image(backgroundAtlas.findRegion("layer2"));
		imgBg.setName("imgBg");
		imgBg.setPosition(0,0);
		// Added first, so it is drawn beneath everything added later, because a stage draws its
		// children in insertion order.
		stage.addActor(imgBg);
		
		assert null != baseAtlas.findRegion("baseplayer");//Verify asset 
		Image imgVentana=new Image(baseAtlas.findRegion("baseplayer"));
		imgVentana.setName("imgVentana");
		imgVentana.setPosition(82,108);
		stage.addActor(imgVentana);
		
		assert null != buttonAtlas.findRegion("status-botoninactivo");//Verify asset 
		assert null != buttonAtlas.findRegion("status-botonactivo");//Verify asset 
		// The two asserted regions aren't passed to this button; its look comes from the skin
		// style named stylestatustxtbtnGoBack.
		com.valretia.core.widgets.PlainTextButton txtbtnGoBack = new com.valretia.core.widgets.PlainTextButton("txtbtnGoBack", skin.get("stylestatustxtbtnGoBack", TextButtonStyle.class));
		txtbtnGoBack.setName("txtbtnGoBack");
		txtbtnGoBack.setPosition(382,22);
		// The explicit 222 by 58 size is set after positioning, and (382,22) remains the
		// bottom-left corner.
		txtbtnGoBack.setWidth(222);
		txtbtnGoBack.setHeight(58);
		txtbtnGoBack.setText("Go Back");
		stage.addActor(txtbtnGoBack);

		assert null != baseAtlas.findRegion("basebarraprogress");//Verify asset 
		Image imgPlayerProgressBg=new Image(baseAtlas.findRegion("basebarraprogress"));
		imgPlayerProgressBg.setName("imgPlayerProgressBg");
		imgPlayerProgressBg.setPosition(113,303);
		assert null != baseAtlas.findRegion("rellenobarraprogress");//Verify asset 
		Image imgPlayerProgressFill=new Image(baseAtlas.findRegion("rellenobarraprogress"));
		imgPlayerProgressFill.setName("imgPlayerProgressFill");
		imgPlayerProgressFill.setPosition(126,313);
		Label lblPlayerProgressPct = new Label("50%", skin.get("stylestatuslblPlayerProgressPct", LabelStyle.class));
		lblPlayerProgressPct.setName("lblPlayerProgressPct");
		// An alignment of 1 is the library's centre value. pack then sizes the label to its
		// initial text before setPosition places its bottom-left corner, and every label below
		// follows the same order.
		lblPlayerProgressPct.setAlignment(1);
		lblPlayerProgressPct.pack();
		lblPlayerProgressPct.setPosition(297,318);
		// The group sits at the origin, so its children's positions act as stage coordinates.
		// Grouping lets the bar's background, fill and percentage be moved or hidden as one.
		com.valretia.core.widgets.CatchAllGroup groupProgressBar = new com.valretia.core.widgets.CatchAllGroup();
		groupProgressBar.setName("groupProgressBar");
		// The background is added before the fill and the label so that both draw on top of it.
		groupProgressBar.addActor(imgPlayerProgressBg);
	       groupProgressBar.addActor(imgPlayerProgressFill);
	       groupProgressBar.addActor(lblPlayerProgressPct);
		stage.addActor(groupProgressBar);
		
		// Name, score and the table's name and score labels all reuse the progress-percentage
		// style. Rank values share stylestatuslblPlayerRank, and most headings share
		// stylestatuslblRank.
		Label lblPlayerName = new Label("NEWPLAYER", skin.get("stylestatuslblPlayerProgressPct", LabelStyle.class));
		lblPlayerName.setName("lblPlayerName");
		lblPlayerName.setAlignment(1);
		lblPlayerName.pack();
		lblPlayerName.setPosition(269,557);
		stage.addActor(lblPlayerName);
		Label lblPlayerScore = new Label("120040596", skin.get("stylestatuslblPlayerProgressPct", LabelStyle.class));
		lblPlayerScore.setName("lblPlayerScore");
		lblPlayerScore.setAlignment(1);
		lblPlayerScore.pack();
		lblPlayerScore.setPosition(175,439);
		stage.addActor(lblPlayerScore);
		Label lblPlayerRank = new Label("1", skin.get("stylestatuslblPlayerRank", LabelStyle.class));
		lblPlayerRank.setName("lblPlayerRank");
		lblPlayerRank.setAlignment(1);
		lblPlayerRank.pack();
		lblPlayerRank.setPosition(434,438);
		stage.addActor(lblPlayerRank);
		Label lblRank = new Label("Rank", skin.get("stylestatuslblRank", LabelStyle.class));
		lblRank.setName("lblRank");
		lblRank.setAlignment(1);
		lblRank.pack();
		lblRank.setPosition(400,485);
		stage.addActor(lblRank);
		Label lblScore = new Label("Score", skin.get("stylestatuslblRank", LabelStyle.class));
		lblScore.setName("lblScore");
		lblScore.setAlignment(1);
		lblScore.pack();
		lblScore.setPosition(178,485);
		stage.addActor(lblScore);
		Label lblPlayer = new Label("Player", skin.get("stylestatuslblRank", LabelStyle.class));
		lblPlayer.setName("lblPlayer");
		lblPlayer.setAlignment(1);
		lblPlayer.pack();
		lblPlayer.setPosition(253,605);
		stage.addActor(lblPlayer);
		Label lblProgress = new Label("Progress", skin.get("stylestatuslblRank", LabelStyle.class));
		lblProgress.setName("lblProgress");
		lblProgress.setAlignment(1);
		lblProgress.pack();
		lblProgress.setPosition(227,370);
		stage.addActor(lblProgress);
		
		// Labels for the global ranking table sit in a second column, from x 558 to 807, and start
		// with the same text as the player labels on the left.
		Label lblTableScore = new Label("120040596", skin.get("stylestatuslblPlayerProgressPct", LabelStyle.class));
		lblTableScore.setName("lblTableScore");
		lblTableScore.setAlignment(1);
		lblTableScore.pack();
		lblTableScore.setPosition(807,549);
		stage.addActor(lblTableScore);
		Label lblTablePlayerName = new Label("NEWPLAYER", skin.get("stylestatuslblPlayerProgressPct", LabelStyle.class));
		lblTablePlayerName.setName("lblTablePlayerName");
		lblTablePlayerName.setAlignment(1);
		lblTablePlayerName.pack();
		lblTablePlayerName.setPosition(606,553);
		stage.addActor(lblTablePlayerName);
		Label lblTableRank = new Label("1", skin.get("stylestatuslblPlayerRank", LabelStyle.class));
		lblTableRank.setName("lblTableRank");
		lblTableRank.setAlignment(1);
		lblTableRank.pack();
		lblTableRank.setPosition(558,549);
		stage.addActor(lblTableRank);
		Label lblGlobalRanking = new Label("Global  Ranking", skin.get("stylestatuslblRank", LabelStyle.class));
		lblGlobalRanking.setName("lblGlobalRanking");
		lblGlobalRanking.setAlignment(1);
		lblGlobalRanking.pack();
		lblGlobalRanking.setPosition(603,605);
		stage.addActor(lblGlobalRanking);
		Label lblStatus = new Label("Status", skin.get("stylestatuslblStatus", LabelStyle.class));
		lblStatus.setName("lblStatus");
		lblStatus.setAlignment(1);
		lblStatus.pack();
		lblStatus.setPosition(432,679);
		stage.addActor(lblStatus);
		
		assert null != baseAtlas.findRegion("botontwitterinactivo");//Verify asset 
		assert null != baseAtlas.findRegion("botontwitteractivo");//Verify asset 
		// Each AtlasButton gets an inactive and an active region name plus the atlas holding both,
		// which is why both names are asserted just before.
		com.valretia.core.widgets.AtlasButton btnTwitter = new com.valretia.core.widgets.AtlasButton("btnTwitter", "botontwitterinactivo", "botontwitteractivo", baseAtlas);
		btnTwitter.setName("btnTwitter");
		btnTwitter.setPosition(167,140);
		btnTwitter.pack();		
		assert null != baseAtlas.findRegion("botonfacebookinactivo");//Verify asset 
		assert null != baseAtlas.findRegion("botonfacebookactivo");//Verify asset 
		com.valretia.core.widgets.AtlasButton btnFacebook = new com.valretia.core.widgets.AtlasButton("btnFacebook", "botonfacebookinactivo", "botonfacebookactivo", baseAtlas);
		btnFacebook.setName("btnFacebook");
		btnFacebook.setPosition(269,140);
		btnFacebook.pack();		
		assert null != baseAtlas.findRegion("btongplusinactivo");//Verify asset 
		assert null != baseAtlas.findRegion("botongplusactivo");//Verify asset 
		com.valretia.core.widgets.AtlasButton btnGooglePlus = new com.valretia.core.widgets.AtlasButton("btnGooglePlus", "btongplusinactivo", "botongplusactivo", baseAtlas);
		btnGooglePlus.setName("btnGooglePlus");
		btnGooglePlus.setPosition(371,138);
		btnGooglePlus.pack();		
		Label lblPostResults = new Label("Post your results", skin.get("stylestatuslblRank", LabelStyle.class));
		lblPostResults.setName("lblPostResults");
		lblPostResults.setAlignment(1);
		lblPostResults.pack();
		lblPostResults.setPosition(162,234);
		// Groups the three social buttons with their heading so they can be shown, hidden or moved
		// together, like the progress bar group.
		com.valretia.core.widgets.CatchAllGroup groupPostResults = new com.valretia.core.widgets.CatchAllGroup();
		groupPostResults.setName("groupPostResults");
		groupPostResults.addActor(btnTwitter);
	       groupPostResults.addActor(btnFacebook);
	       groupPostResults.addActor(btnGooglePlus);
	       groupPostResults.addActor(lblPostResults);
		stage.addActor(groupPostResults);
	}
	
}
