/*
 * Builds a board screen on the Stage passed in and keeps frame animations that run on top of it.
 * The constructor fetches four texture atlases and one skin from the game managers. It then
 * creates every image, label, button and grouped window, gives each a name and adds it to the
 * stage, and the order of those additions sets the draw order. Only the animations are kept in
 * fields; every other actor is reachable only through its name on the stage. Call the constructor
 * before update(), which advances five of the animations each frame and uses hitTimer and hitColor
 * to blink the pirate animation while its key is the HIT state.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.valretia.core.data.Atlas;
import com.valretia.core.entities.RainbowAnimation;
import com.valretia.core.managers.GameManagers;
import com.valretia.core.skins.RainbowStyle;
import com.valretia.core.widgets.CatchAllGroup;
import com.valretia.core.widgets.AtlasButton;
import com.valretia.core.widgets.PlainTextButton;
import com.valretia.nagiq2.FrameAnimation;

/**
 * Keeps no field for any image, label, button or group it creates, so other code must find them on
 * the stage by the name given to each with setName, for example through the stage root's
 * findActor. Renaming a string passed to setName therefore breaks any lookup that uses the old
 * name.
 */
public class BoardLayout {

	/**
	 * Receives every actor the constructor creates, so it must be non-null before the first block
	 * runs; it is assigned on the constructor's first line for that reason.
	 */
	private Stage stage;
	/**
	 * Supplies every label and text-button style by name through skin.get, which throws if no
	 * style of that type is registered under the name, so a missing style stops construction at
	 * that block.
	 */
	private Skin skin;
	
	/**
	 * boardAtlas supplies most regions and every animation, common2Atlas supplies one window
	 * background and common6Atlas supplies two images. In this class skinsAtlas is read only
	 * inside assert statements, which check regions before the matching skin style is fetched.
	 */
	private TextureAtlas boardAtlas, skinsAtlas, common2Atlas,
		common6Atlas;

	// Frame animations; each frame carries its own x/y offset
	public com.valretia.core.entities.RainbowAnimation
		openGiftAnimation,
		pirateAnimation,
		fistRightAnimation,
		fistLeftAnimation,
		fistBotAnimation,
		fistTopAnimation,
		fishUnlockAnimation,
		skullAnimation,
		chompMonsterAnimation,
		giftAnimation,
		avatarSwitchAnimation,
		avatarAnimation,
		mustacheAnimation,
		goldenAnimation,
		popAnimation;
		
	/**
	 * Counts up by deltaTime * 10 while the pirate animation is in the HIT state and drops back to
	 * 0 on each colour flip. Nothing resets it when the pirate leaves that state, so the next hit
	 * starts from whatever value was left.
	 */
	public float hitTimer = 0;
	/**
	 * Holds the tint that update() applies during a hit and flips between the Color.PINK and
	 * Color.WHITE constants. The flip compares references, so if other code assigns any other
	 * Color object, the next flip sets PINK.
	 */
	public Color hitColor = Color.PINK;
	
	/**
	 * Each block below builds one actor, names it, places it and adds it to the stage. The stage
	 * draws actors in the order they were added, so moving a block changes which actors overlap
	 * which. Positions are in stage coordinates with y growing upward, and setPosition places an
	 * actor's bottom-left corner.
	 */
	public BoardLayout(GameManagers game, Stage setStage) {
		stage = setStage;
		// All four atlases and the skin are fetched once here and reused by every block, so the
		// managers must be able to supply them before this constructor runs.
		boardAtlas= game.assets.getAtlas(Atlas.BOARD);
		skinsAtlas= game.assets.getAtlas(Atlas.SKINS);
		common2Atlas= game.assets.getAtlas(Atlas.COMMON2);
		common6Atlas= game.assets.getAtlas(Atlas.COMMON6);
		skin = game.skins.getSkin(RainbowStyle.RAINBOW);

		{
			// Assertions run only when the JVM starts with -ea. When they are enabled each region
			// is looked up twice, once by the assert and once for the Image. When they are
			// disabled, a missing region is not reported here.
			assert null != findRegion(boardAtlas, "colorlookup1");
			// Image sizes itself from the region, so no width or height is set; the other four
			// backgrounds use the same pattern.
			Image imgBg1 = new Image(findRegion(boardAtlas, "colorlookup1"));
			imgBg1.setName("imgBg1");
			// All five background images sit at (0, 138). Each one added later is drawn over the
			// earlier ones wherever it is opaque.
			imgBg1.setPosition(0, 138);
			stage.addActor(imgBg1);
		}

		{
			assert null != findRegion(boardAtlas, "fondoislados");
			Image imgBg2 = new Image(findRegion(boardAtlas, "fondoislados"));
			imgBg2.setName("imgBg2");
			imgBg2.setPosition(0, 138);
			stage.addActor(imgBg2);
		}

		{
			assert null != findRegion(boardAtlas, "colorlookup2");
			Image imgBg3 = new Image(findRegion(boardAtlas, "colorlookup2"));
			imgBg3.setName("imgBg3");
			imgBg3.setPosition(0, 138);
			stage.addActor(imgBg3);
		}

		{
			assert null != findRegion(boardAtlas, "fondo4");
			Image imgBg4 = new Image(findRegion(boardAtlas, "fondo4"));
			imgBg4.setName("imgBg4");
			imgBg4.setPosition(0, 138);
			stage.addActor(imgBg4);
		}

		{
			assert null != findRegion(boardAtlas, "fondoislacinco");
			Image imgBg5 = new Image(findRegion(boardAtlas, "fondoislacinco"));
			imgBg5.setName("imgBg5");
			imgBg5.setPosition(0, 138);
			stage.addActor(imgBg5);
		}

		{
			assert null != findRegion(boardAtlas, "base");
			// The base image sits at the origin and is added after the five backgrounds, so it is
			// drawn over them where they overlap.
			Image imgUiBg = new Image(findRegion(boardAtlas, "base"));
			imgUiBg.setName("imgUiBg");
			imgUiBg.setPosition(0, 0);
			stage.addActor(imgUiBg);
		}

		{
			assert null != findRegion(boardAtlas, "uibg2");
			Image imgUiBg2 = new Image(findRegion(boardAtlas, "uibg2"));
			imgUiBg2.setName("imgUiBg2");
			// uibg2 at y = 635 and uibg3 at y = 588 share x = 830 and stack 47 px apart on the
			// right-hand panel.
			imgUiBg2.setPosition(830, 635);
			stage.addActor(imgUiBg2);
		}

		{
			assert null != findRegion(boardAtlas, "uibg3");
			Image imgUiBg3 = new Image(findRegion(boardAtlas, "uibg3"));
			imgUiBg3.setName("imgUiBg3");
			imgUiBg3.setPosition(830, 588);
			stage.addActor(imgUiBg3);
		}

		{
			// Both regions that the AtlasButton below is built from are checked before it is
			// constructed.
			assert null != findRegion(boardAtlas, "botonplayinactivo");
			assert null != findRegion(boardAtlas, "botonplayactivo");
			// Built from a name, two boardAtlas region names and the atlas itself. Its size comes
			// from pack() after positioning, which does not move the bottom-left corner set just
			// before.
			AtlasButton btnPlay = new AtlasButton("btnPlay", "botonplayinactivo", "botonplayactivo", boardAtlas);
			btnPlay.setName("btnPlay");
			btnPlay.setPosition(863, 8);
			btnPlay.pack();
			stage.addActor(btnPlay);
		}

		{
			// These two asserts check skinsAtlas regions, while the button itself takes its look
			// only from the skin style fetched on the next line.
			assert null != findRegion(skinsAtlas, "board-botoncancelinactivocopy");
			assert null != findRegion(skinsAtlas, "board-botoncancelactivo");
			// The style name follows the pattern "styleboard" plus the actor name, and it must
			// exist in the skin as a TextButtonStyle.
			PlainTextButton txtbtnCancel = new PlainTextButton("txtbtnCancel", skin.get("styleboardtxtbtnCancel", TextButtonStyle.class));
			txtbtnCancel.setName("txtbtnCancel");
			txtbtnCancel.setPosition(843, 145);
			// The size is set explicitly instead of by pack, so the button keeps 168 x 58 whatever
			// its text. Cancel, Reset and Exit sit at y = 145, 211 and 277, which are 66 apart,
			// leaving an 8 px gap between each 58 px-tall button.
			txtbtnCancel.setWidth(168);
			txtbtnCancel.setHeight(58);
			// The text is set after sizing, and the explicit width and height stay in force.
			txtbtnCancel.setText("Cancel");
			stage.addActor(txtbtnCancel);
		}

		{
			assert null != findRegion(skinsAtlas, "board-botonresetinactivocopy");
			assert null != findRegion(skinsAtlas, "board-botonresetactivo");
			PlainTextButton txtbtnReset = new PlainTextButton("txtbtnReset", skin.get("styleboardtxtbtnReset", TextButtonStyle.class));
			txtbtnReset.setName("txtbtnReset");
			txtbtnReset.setPosition(843, 211);
			txtbtnReset.setWidth(168);
			txtbtnReset.setHeight(58);
			txtbtnReset.setText("Reset");
			stage.addActor(txtbtnReset);
		}

		{
			assert null != findRegion(skinsAtlas, "board-botonexitinactivocopy");
			assert null != findRegion(skinsAtlas, "board-botonexitactivo");
			PlainTextButton txtbtnExit = new PlainTextButton("txtbtnExit", skin.get("styleboardtxtbtnExit", TextButtonStyle.class));
			txtbtnExit.setName("txtbtnExit");
			txtbtnExit.setPosition(843, 277);
			txtbtnExit.setWidth(168);
			txtbtnExit.setHeight(58);
			txtbtnExit.setText("Exit");
			stage.addActor(txtbtnExit);
		}

		{
			// pack() sizes the label to its initial text "16", and the label keeps that width
			// until it is packed again. Align.center then centres any later text within that
			// width, so the position given here is the left edge of that box, not the text's
			// centre.
			Label lblUiPlayerRanking = new Label("16", skin.get("styleboardlblUiPlayerRanking", Label.LabelStyle.class));
			lblUiPlayerRanking.setName("lblUiPlayerRanking");
			lblUiPlayerRanking.setAlignment(Align.center);
			lblUiPlayerRanking.pack();
			lblUiPlayerRanking.setPosition(920, 527);
			stage.addActor(lblUiPlayerRanking);
		}

		{
			// Uses the ranking style, and its nine-character initial text makes it wider than the
			// ranking label, which is why its x of 886 is left of the 920 used there.
			Label lblUiPlayerScore = new Label("120040596", skin.get("styleboardlblUiPlayerRanking", Label.LabelStyle.class));
			lblUiPlayerScore.setName("lblUiPlayerScore");
			lblUiPlayerScore.setAlignment(Align.center);
			lblUiPlayerScore.pack();
			lblUiPlayerScore.setPosition(886, 611);
			stage.addActor(lblUiPlayerScore);
		}

		{
			// Shares the ranking style as well; the labels at y = 527, 611 and 693 are the values
			// under the three captions at y = 558, 642 and 726.
			Label lblUiPlayerLevel = new Label("1", skin.get("styleboardlblUiPlayerRanking", Label.LabelStyle.class));
			lblUiPlayerLevel.setName("lblUiPlayerLevel");
			lblUiPlayerLevel.setAlignment(Align.center);
			lblUiPlayerLevel.pack();
			lblUiPlayerLevel.setPosition(925, 693);
			stage.addActor(lblUiPlayerLevel);
		}

		{
			// The three caption labels share one style, and each sits about 31 to 33 px above its
			// value label.
			Label lblUiRanking = new Label("LORIN", skin.get("styleboardlblUiRanking", Label.LabelStyle.class));
			lblUiRanking.setName("lblUiRanking");
			lblUiRanking.setAlignment(Align.center);
			lblUiRanking.pack();
			lblUiRanking.setPosition(882, 558);
			stage.addActor(lblUiRanking);
		}

		{
			Label lblUiScore = new Label("Score", skin.get("styleboardlblUiRanking", Label.LabelStyle.class));
			lblUiScore.setName("lblUiScore");
			lblUiScore.setAlignment(Align.center);
			lblUiScore.pack();
			lblUiScore.setPosition(879, 642);
			stage.addActor(lblUiScore);
		}

		{
			Label lblUiLevel = new Label("LeVel", skin.get("styleboardlblUiRanking", Label.LabelStyle.class));
			lblUiLevel.setName("lblUiLevel");
			lblUiLevel.setAlignment(Align.center);
			lblUiLevel.pack();
			lblUiLevel.setPosition(883, 726);
			stage.addActor(lblUiLevel);
		}

		{
			// The inactive tile at (23, 5), the active tile at (31, 11) and the letter at (36, 18)
			// are added in that order. Each is drawn over the last, with offsets of (8, 6) and
			// then (5, 7).
			assert null != findRegion(boardAtlas, "fichaonactiva");
			Image imgTileInactive = new Image(findRegion(boardAtlas, "fichaonactiva"));
			imgTileInactive.setName("imgTileInactive");
			imgTileInactive.setPosition(23, 5);
			stage.addActor(imgTileInactive);
		}

		{
			assert null != findRegion(boardAtlas, "fichaactiva");
			Image imgTileActive = new Image(findRegion(boardAtlas, "fichaactiva"));
			imgTileActive.setName("imgTileActive");
			imgTileActive.setPosition(31, 11);
			stage.addActor(imgTileActive);
		}

		{
			Label lblTileLetter = new Label("A", skin.get("styleboardlblTileLetter", Label.LabelStyle.class));
			lblTileLetter.setName("lblTileLetter");
			lblTileLetter.setAlignment(Align.center);
			lblTileLetter.pack();
			lblTileLetter.setPosition(36, 18);
			stage.addActor(lblTileLetter);
		}

		{
			// Placed at (402, 105) near the bottom of the board area with its initial word "ATOM".
			// Packing fixes its width to that word.
			Label lblWellFormedWords = new Label("ATOM", skin.get("styleboardlblWellFormedWords", Label.LabelStyle.class));
			lblWellFormedWords.setName("lblWellFormedWords");
			lblWellFormedWords.setAlignment(Align.center);
			lblWellFormedWords.pack();
			lblWellFormedWords.setPosition(402, 105);
			stage.addActor(lblWellFormedWords);
		}

		{
			// The points label, cursor image and board letter form a group at the upper right of
			// the board area, near x = 742 to 771.
			Label lblPoints = new Label("50", skin.get("styleboardlblPoints", Label.LabelStyle.class));
			lblPoints.setName("lblPoints");
			lblPoints.setAlignment(Align.center);
			lblPoints.pack();
			lblPoints.setPosition(742, 531);
			stage.addActor(lblPoints);
		}

		{
			assert null != findRegion(boardAtlas, "cursor");
			Image imgCursor = new Image(findRegion(boardAtlas, "cursor"));
			imgCursor.setName("imgCursor");
			imgCursor.setPosition(758, 620);
			stage.addActor(imgCursor);
		}

		{
			// Uses its own style "styleboardlblBoardLetter", which is separate from the tile
			// letter's style even though both start with the text "A".
			Label lblBoardLetter = new Label("A", skin.get("styleboardlblBoardLetter", Label.LabelStyle.class));
			lblBoardLetter.setName("lblBoardLetter");
			lblBoardLetter.setAlignment(Align.center);
			lblBoardLetter.pack();
			lblBoardLetter.setPosition(771, 706);
			stage.addActor(lblBoardLetter);
		}

		{
			assert null != findRegion(boardAtlas, "fichatableroconquista");
			// The conquered, connected, unconnected and mustache images share y = 416 at x = 339,
			// 289, 389 and 489. Each is 50 px from the next, with x = 439 left empty.
			Image imgBoardConquered = new Image(findRegion(boardAtlas, "fichatableroconquista"));
			imgBoardConquered.setName("imgBoardConquered");
			imgBoardConquered.setPosition(339, 416);
			stage.addActor(imgBoardConquered);
		}

		{
			assert null != findRegion(boardAtlas, "basetablero");
			// The three board base images share x = 326 and sit at y = 330, 273 and 219. They are
			// added after the cell images above, so they are drawn over those where they overlap.
			Image imgBoardNormal = new Image(findRegion(boardAtlas, "basetablero"));
			imgBoardNormal.setName("imgBoardNormal");
			imgBoardNormal.setPosition(326, 330);
			stage.addActor(imgBoardNormal);
		}

		{
			assert null != findRegion(boardAtlas, "basetableroazul");
			Image imgBoardAzul = new Image(findRegion(boardAtlas, "basetableroazul"));
			imgBoardAzul.setName("imgBoardAzul");
			imgBoardAzul.setPosition(326, 273);
			stage.addActor(imgBoardAzul);
		}

		{
			assert null != findRegion(boardAtlas, "basetablerohielo");
			Image imgBoardHielo = new Image(findRegion(boardAtlas, "basetablerohielo"));
			imgBoardHielo.setName("imgBoardHielo");
			imgBoardHielo.setPosition(326, 219);
			stage.addActor(imgBoardHielo);
		}

		{
			assert null != findRegion(boardAtlas, "fichatableroconectada");
			Image imgBoardConnected = new Image(findRegion(boardAtlas, "fichatableroconectada"));
			imgBoardConnected.setName("imgBoardConnected");
			imgBoardConnected.setPosition(289, 416);
			stage.addActor(imgBoardConnected);
		}

		{
			assert null != findRegion(boardAtlas, "fichatablerodesconectada");
			Image imgBoardUnconnected = new Image(findRegion(boardAtlas, "fichatablerodesconectada"));
			imgBoardUnconnected.setName("imgBoardUnconnected");
			imgBoardUnconnected.setPosition(389, 416);
			stage.addActor(imgBoardUnconnected);
		}

		{
			assert null != findRegion(boardAtlas, "mustachemonster");
			Image imgBoardMustacheMonster =
				new Image(findRegion(boardAtlas, "mustachemonster"));
			imgBoardMustacheMonster.setName("imgBoardMustacheMonster");
			imgBoardMustacheMonster.setPosition(489, 416);
			stage.addActor(imgBoardMustacheMonster);
		}

		{
			assert null != findRegion(boardAtlas, "firepop");
			Image imgFirepop = new Image(findRegion(boardAtlas, "firepop"));
			imgFirepop.setName("imgFirepop");
			imgFirepop.setPosition(518, 333);
			stage.addActor(imgFirepop);
		}

		{
			// The assert uses findRegion, which returns the first region with this name. The
			// FrameAnimation is built from findRegions, which returns every region with the name
			// in index order.
			assert null != findRegion(boardAtlas, "animPop");
			FrameAnimation frames =
				new FrameAnimation(0.17f, boardAtlas.findRegions("animPop"));
			// Unlike the images, this animation is neither named nor added to the stage here, and
			// update() does not advance it.
			popAnimation = new com.valretia.core.entities.RainbowAnimation(frames, false);
			// Per the field comment each frame carries its own offset. The two arrays have five
			// entries each, and frame one is offset by (11, 6).
			popAnimation.setXFrames(new float[]{11, 3, 8, 4, 0});
			popAnimation.setYFrames(new float[]{6, 1, 5, 1, 0});
		}

		{
			// Uses the same timing value, 0.17f, as the plain pop animation. Its offset arrays
			// have seven entries each and end at (0, 0).
			assert null != findRegion(boardAtlas, "animPop_golden");
			FrameAnimation frames = new FrameAnimation(0.17f, boardAtlas.findRegions("animPop_golden"));
			goldenAnimation = new com.valretia.core.entities.RainbowAnimation(frames, false);
			goldenAnimation.setXFrames(new float[]{31, 18, 29, 28, 11, 10, 0});
			goldenAnimation.setYFrames(new float[]{43, 37, 42, 43, 21, 12, 0});
		}

		{
			// The mustache pop has ten entries per axis. Its offsets start at (66, 68), reach (0,
			// 4) at frame seven and climb back to (67, 69).
			assert null != findRegion(boardAtlas, "animPop_mustache");
			FrameAnimation frames =
				new FrameAnimation(0.17f, boardAtlas.findRegions("animPop_mustache"));
			mustacheAnimation = new com.valretia.core.entities.RainbowAnimation(frames, false);
			mustacheAnimation.setXFrames(new float[]{66, 47, 50, 34, 20, 4, 0, 4, 39, 67});
			mustacheAnimation.setYFrames(new float[]{68, 67, 55, 36, 8, 8, 4, 0, 65, 69});
		}

		{
			assert null != findRegion(boardAtlas, "top_right");
			// The four corner images frame a cell. The right corners sit 77 px right of the left
			// ones (138 - 61) and the top corners 75 px above the bottom ones (273 - 198).
			Image imgCellTopRight = new Image(findRegion(boardAtlas, "top_right"));
			imgCellTopRight.setName("imgCellTopRight");
			imgCellTopRight.setPosition(138, 273);
			stage.addActor(imgCellTopRight);
		}

		{
			assert null != findRegion(boardAtlas, "top_left");
			Image imgCellTopLeft = new Image(findRegion(boardAtlas, "top_left"));
			imgCellTopLeft.setName("imgCellTopLeft");
			imgCellTopLeft.setPosition(61, 273);
			stage.addActor(imgCellTopLeft);
		}

		{
			assert null != findRegion(boardAtlas, "bot_right");
			Image imgCellBotRight = new Image(findRegion(boardAtlas, "bot_right"));
			imgCellBotRight.setName("imgCellBotRight");
			imgCellBotRight.setPosition(138, 198);
			stage.addActor(imgCellBotRight);
		}

		{
			assert null != findRegion(boardAtlas, "bot_left");
			Image imgCellBotLeft = new Image(findRegion(boardAtlas, "bot_left"));
			imgCellBotLeft.setName("imgCellBotLeft");
			imgCellBotLeft.setPosition(61, 198);
			stage.addActor(imgCellBotLeft);
		}

		{
			// The vertical borders start at y = 219, above the bottom corners at 198. The
			// horizontal borders start at x = 86, right of the left corners at 61.
			assert null != findRegion(boardAtlas, "border_vright");
			Image imgCellBorderVRight = new Image(findRegion(boardAtlas, "border_vright"));
			imgCellBorderVRight.setName("imgCellBorderVRight");
			imgCellBorderVRight.setPosition(138, 219);
			stage.addActor(imgCellBorderVRight);
		}

		{
			assert null != findRegion(boardAtlas, "border_v");
			Image imgCellBorderV = new Image(findRegion(boardAtlas, "border_v"));
			imgCellBorderV.setName("imgCellBorderV");
			imgCellBorderV.setPosition(61, 219);
			stage.addActor(imgCellBorderV);
		}

		{
			// The horizontal borders sit at the bottom corner row (198) and the top corner row
			// (273).
			assert null != findRegion(boardAtlas, "border_hbot");
			Image imgCellBorderHBot = new Image(findRegion(boardAtlas, "border_hbot"));
			imgCellBorderHBot.setName("imgCellBorderHBot");
			imgCellBorderHBot.setPosition(86, 198);
			stage.addActor(imgCellBorderHBot);
		}

		{
			assert null != findRegion(boardAtlas, "border_h");
			Image imgCellBorderH = new Image(findRegion(boardAtlas, "border_h"));
			imgCellBorderH.setName("imgCellBorderH");
			imgCellBorderH.setPosition(86, 273);
			stage.addActor(imgCellBorderH);
		}

		{
			// The azul frame keeps the same 77 px horizontal and 75 px vertical spacing as the
			// plain frame, with its corners at x = 560 and 637 and y = 434 and 509.
			assert null != findRegion(boardAtlas, "top_right_azul");
			Image imgCellTopRightAzul = new Image(findRegion(boardAtlas, "top_right_azul"));
			imgCellTopRightAzul.setName("imgCellTopRightAzul");
			imgCellTopRightAzul.setPosition(637, 509);
			stage.addActor(imgCellTopRightAzul);
		}

		{
			assert null != findRegion(boardAtlas, "top_left_azul");
			Image imgCellTopLeftAzul = new Image(findRegion(boardAtlas, "top_left_azul"));
			imgCellTopLeftAzul.setName("imgCellTopLeftAzul");
			imgCellTopLeftAzul.setPosition(560, 509);
			stage.addActor(imgCellTopLeftAzul);
		}

		{
			assert null != findRegion(boardAtlas, "bot_right_azul");
			Image imgCellBotRightAzul = new Image(findRegion(boardAtlas, "bot_right_azul"));
			imgCellBotRightAzul.setName("imgCellBotRightAzul");
			imgCellBotRightAzul.setPosition(637, 434);
			stage.addActor(imgCellBotRightAzul);
		}

		{
			assert null != findRegion(boardAtlas, "bot_left_azul");
			Image imgCellBotLeftAzul = new Image(findRegion(boardAtlas, "bot_left_azul"));
			imgCellBotLeftAzul.setName("imgCellBotLeftAzul");
			imgCellBotLeftAzul.setPosition(560, 434);
			stage.addActor(imgCellBotLeftAzul);
		}

		{
			// The azul vertical borders start at y = 457, which is 23 px above the azul bottom
			// corners at 434. The plain frame's gap is 21 px (219 - 198).
			assert null != findRegion(boardAtlas, "border_vright_azul");
			Image imgCellBorderVRightAzul = new Image(findRegion(boardAtlas, "border_vright_azul"));
			imgCellBorderVRightAzul.setName("imgCellBorderVRightAzul");
			imgCellBorderVRightAzul.setPosition(637, 457);
			stage.addActor(imgCellBorderVRightAzul);
		}

		{
			assert null != findRegion(boardAtlas, "border_v_azul");
			Image imgCellBorderVAzul = new Image(findRegion(boardAtlas, "border_v_azul"));
			imgCellBorderVAzul.setName("imgCellBorderVAzul");
			imgCellBorderVAzul.setPosition(560, 457);
			stage.addActor(imgCellBorderVAzul);
		}

		{
			assert null != findRegion(boardAtlas, "border_hbot_azul");
			Image imgCellBorderHBotAzul = new Image(findRegion(boardAtlas, "border_hbot_azul"));
			imgCellBorderHBotAzul.setName("imgCellBorderHBotAzul");
			imgCellBorderHBotAzul.setPosition(585, 434);
			stage.addActor(imgCellBorderHBotAzul);
		}

		{
			assert null != findRegion(boardAtlas, "border_h_azul");
			Image imgCellBorderHAzul = new Image(findRegion(boardAtlas, "border_h_azul"));
			imgCellBorderHAzul.setName("imgCellBorderHAzul");
			imgCellBorderHAzul.setPosition(585, 509);
			stage.addActor(imgCellBorderHAzul);
		}

		{
			// The outer left border at x = 322 and the inner one at x = 318 both start at y = 330.
			// The inner one is added later, so it is drawn on top.
			assert null != findRegion(boardAtlas, "bordelateralizquierdoresaltado");
			Image imgBordeLateralIzquierdoResaltado =
				new Image(findRegion(boardAtlas, "bordelateralizquierdoresaltado"));
			imgBordeLateralIzquierdoResaltado.setName("imgBordeLateralIzquierdoResaltado");
			imgBordeLateralIzquierdoResaltado.setPosition(322, 330);
			stage.addActor(imgBordeLateralIzquierdoResaltado);
		}

		{
			assert null != findRegion(boardAtlas, "bordesuperiorresaltado");
			Image imgBordeSuperiorResaltado =
				new Image(findRegion(boardAtlas, "bordesuperiorresaltado"));
			imgBordeSuperiorResaltado.setName("imgBordeSuperiorResaltado");
			imgBordeSuperiorResaltado.setPosition(326, 382);
			stage.addActor(imgBordeSuperiorResaltado);
		}

		{
			// The outer highlighted corners form a square with sides 49 px apart: x = 245 and 294,
			// and y = 209 and 258.
			assert null != findRegion(boardAtlas, "esquinainferiorizquierdaresaltada");
			Image imgEsquinaInferiorIzquierdaResaltada =
				new Image(findRegion(boardAtlas, "esquinainferiorizquierdaresaltada"));
			imgEsquinaInferiorIzquierdaResaltada.setName("imgEsquinaInferiorIzquierdaResaltada");
			imgEsquinaInferiorIzquierdaResaltada.setPosition(245, 209);
			stage.addActor(imgEsquinaInferiorIzquierdaResaltada);
		}

		{
			assert null != findRegion(boardAtlas, "esquinainferiorderecharesaltada");
			Image imgEsquinaInferiorDerechaResaltada =
				new Image(findRegion(boardAtlas, "esquinainferiorderecharesaltada"));
			imgEsquinaInferiorDerechaResaltada.setName("imgEsquinaInferiorDerechaResaltada");
			imgEsquinaInferiorDerechaResaltada.setPosition(294, 209);
			stage.addActor(imgEsquinaInferiorDerechaResaltada);
		}

		{
			assert null != findRegion(boardAtlas, "esquinasuperiorderecharesaltada");
			Image imgEsquinaSuperiorDerechaResaltada =
				new Image(findRegion(boardAtlas, "esquinasuperiorderecharesaltada"));
			imgEsquinaSuperiorDerechaResaltada.setName("imgEsquinaSuperiorDerechaResaltada");
			imgEsquinaSuperiorDerechaResaltada.setPosition(294, 258);
			stage.addActor(imgEsquinaSuperiorDerechaResaltada);
		}

		{
			assert null != findRegion(boardAtlas, "esquinasuperiorizquierdaresaltada");
			Image imgEsquinaSuperiorIzquierdaResaltada =
				new Image(findRegion(boardAtlas, "esquinasuperiorizquierdaresaltada"));
			imgEsquinaSuperiorIzquierdaResaltada.setName("imgEsquinaSuperiorIzquierdaResaltada");
			imgEsquinaSuperiorIzquierdaResaltada.setPosition(245, 258);
			stage.addActor(imgEsquinaSuperiorIzquierdaResaltada);
		}

		{
			// The inner highlighted set repeats the 49 px corner spacing at x = 324 and 373 and y
			// = 219 and 268, which is a different place from the outer set.
			assert null != findRegion(boardAtlas, "bordelateralizquierdoresaltadointerno");
			Image imgBordeLateralIzquierdoResaltadoInterno =
				new Image(findRegion(boardAtlas, "bordelateralizquierdoresaltadointerno"));
			imgBordeLateralIzquierdoResaltadoInterno.setName("imgBordeLateralIzquierdoResaltadoInterno");
			imgBordeLateralIzquierdoResaltadoInterno.setPosition(318, 330);
			stage.addActor(imgBordeLateralIzquierdoResaltadoInterno);
		}

		{
			assert null != findRegion(boardAtlas, "bordesuperiorresaltadointerno");
			Image imgBordeSuperiorResaltadoInterno =
				new Image(findRegion(boardAtlas, "bordesuperiorresaltadointerno"));
			imgBordeSuperiorResaltadoInterno.setName("imgBordeSuperiorResaltadoInterno");
			imgBordeSuperiorResaltadoInterno.setPosition(326, 386);
			stage.addActor(imgBordeSuperiorResaltadoInterno);
		}

		{
			assert null != findRegion(boardAtlas, "esquinainferiorizquierdaresaltadainterno");
			Image imgEsquinaInferiorIzquierdaResaltadaInterno =
				new Image(findRegion(boardAtlas, "esquinainferiorizquierdaresaltadainterno"));
			imgEsquinaInferiorIzquierdaResaltadaInterno.setName("imgEsquinaInferiorIzquierdaResaltadaInterno");
			imgEsquinaInferiorIzquierdaResaltadaInterno.setPosition(324, 219);
			stage.addActor(imgEsquinaInferiorIzquierdaResaltadaInterno);
		}

		{
			assert null != findRegion(boardAtlas, "esquinainferiorderecharesaltadainterno");
			Image imgEsquinaInferiorDerechaResaltadaInterno =
				new Image(findRegion(boardAtlas, "esquinainferiorderecharesaltadainterno"));
			imgEsquinaInferiorDerechaResaltadaInterno.setName("imgEsquinaInferiorDerechaResaltadaInterno");
			imgEsquinaInferiorDerechaResaltadaInterno.setPosition(373, 219);
			stage.addActor(imgEsquinaInferiorDerechaResaltadaInterno);
		}

		{
			assert null != findRegion(boardAtlas, "esquinasuperiorderecharesaltadainterno");
			Image imgEsquinaSuperiorDerechaResaltadaInterno =
				new Image(findRegion(boardAtlas, "esquinasuperiorderecharesaltadainterno"));
			imgEsquinaSuperiorDerechaResaltadaInterno.setName("imgEsquinaSuperiorDerechaResaltadaInterno");
			imgEsquinaSuperiorDerechaResaltadaInterno.setPosition(373, 268);
			stage.addActor(imgEsquinaSuperiorDerechaResaltadaInterno);
		}

		{
			assert null != findRegion(boardAtlas, "esquinasuperiorizquierdaresaltadainterno");
			Image imgEsquinaSuperiorIzquierdaResaltadaInterno =
				new Image(findRegion(boardAtlas, "esquinasuperiorizquierdaresaltadainterno"));
			imgEsquinaSuperiorIzquierdaResaltadaInterno.setName("imgEsquinaSuperiorIzquierdaResaltadaInterno");
			imgEsquinaSuperiorIzquierdaResaltadaInterno.setPosition(324, 268);
			stage.addActor(imgEsquinaSuperiorIzquierdaResaltadaInterno);
		}

		{
			// Its thirteen x and thirteen y offsets are all zero, so every frame is drawn at the
			// animation's own position, which is set near the end of the constructor.
			assert null != findRegion(boardAtlas, "animAnimNagiAvatar");
			FrameAnimation frames = new FrameAnimation(0.06f, boardAtlas.findRegions("animAnimNagiAvatar"));
			avatarAnimation = new com.valretia.core.entities.RainbowAnimation(frames, false);
			avatarAnimation.setXFrames(new float[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
			avatarAnimation.setYFrames(new float[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		}

		// Treasure window parts, added to their group below
		assert null != findRegion(boardAtlas, "ventanatesoro");
		// The treasure window actors are created without being added to the stage. They reach the
		// stage only through their group below, and adding one to the stage first would only have
		// it moved into the group when the group adds it.
		Image imgWindowBg = new Image(findRegion(boardAtlas, "ventanatesoro"));
		imgWindowBg.setName("imgWindowBg");
		imgWindowBg.setPosition(123, 190);

		// The nine treasure images that follow are all children of the same group, and their
		// positions are relative to that group.
		assert null != findRegion(boardAtlas, "layer13copy25");
		Image imgWindowImageIglu =
			new Image(findRegion(boardAtlas, "layer13copy25"));
		imgWindowImageIglu.setName("imgWindowImageIglu");
		imgWindowImageIglu.setPosition(325, 219);

		assert null != findRegion(boardAtlas, "monedas");
		Image imgWindowImageMonedas = new Image(findRegion(boardAtlas, "monedas"));
		imgWindowImageMonedas.setName("imgWindowImageMonedas");
		imgWindowImageMonedas.setPosition(212, 204);

		assert null != findRegion(boardAtlas, "corona");
		Image imgWindowImageCorona = new Image(findRegion(boardAtlas, "corona"));
		imgWindowImageCorona.setName("imgWindowImageCorona");
		imgWindowImageCorona.setPosition(379, 224);

		assert null != findRegion(boardAtlas, "mustachetrofeocopy");
		Image imgWindowImageMustache = new Image(findRegion(boardAtlas, "mustachetrofeocopy"));
		imgWindowImageMustache.setName("imgWindowImageMustache");
		imgWindowImageMustache.setPosition(262, 216);

		assert null != findRegion(boardAtlas, "diamantemoradocopy");
		Image imgWindowImageDiamante = new Image(findRegion(boardAtlas, "diamantemoradocopy"));
		imgWindowImageDiamante.setName("imgWindowImageDiamante");
		imgWindowImageDiamante.setPosition(377, 214);

		assert null != findRegion(boardAtlas, "layer13copy20");
		Image imgWindowImageConcha = new Image(findRegion(boardAtlas, "layer13copy20"));
		imgWindowImageConcha.setName("imgWindowImageConcha");
		imgWindowImageConcha.setPosition(378, 214);

		assert null != findRegion(boardAtlas, "ellipse2copy3");
		Image imgWindowImageCalavera = new Image(findRegion(boardAtlas, "ellipse2copy3"));
		imgWindowImageCalavera.setName("imgWindowImageCalavera");
		imgWindowImageCalavera.setPosition(390, 212);

		assert null != findRegion(boardAtlas, "esmeralda");
		Image imgWindowImageEsmeralda = new Image(findRegion(boardAtlas, "esmeralda"));
		imgWindowImageEsmeralda.setName("imgWindowImageEsmeralda");
		imgWindowImageEsmeralda.setPosition(401, 219);

		// All eight window titles share the style "styleboardlblWindowTitleIglu". Each is packed
		// to its own text, so their widths differ, and their x positions (361 to 424) and y values
		// of 496 or 504 differ too.
		Label lblWindowTitleIglu = new Label("Golden Igloo", skin.get("styleboardlblWindowTitleIglu", Label.LabelStyle.class));
		lblWindowTitleIglu.setName("lblWindowTitleIglu");
		lblWindowTitleIglu.setAlignment(Align.center);
		lblWindowTitleIglu.pack();
		lblWindowTitleIglu.setPosition(421, 496);

		Label lblWindowTitleMonedas = new Label("Pirate Coins", skin.get("styleboardlblWindowTitleIglu", Label.LabelStyle.class));
		lblWindowTitleMonedas.setName("lblWindowTitleMonedas");
		lblWindowTitleMonedas.setAlignment(Align.center);
		lblWindowTitleMonedas.pack();
		lblWindowTitleMonedas.setPosition(424, 504);

		// "Mysterious Diamond" is the longest title and also the one placed furthest left, at x =
		// 361.
		Label lblWindowTitleDiamante =
			new Label("Mysterious Diamond", skin.get("styleboardlblWindowTitleIglu", Label.LabelStyle.class));
		lblWindowTitleDiamante.setName("lblWindowTitleDiamante");
		lblWindowTitleDiamante.setAlignment(Align.center);
		lblWindowTitleDiamante.pack();
		lblWindowTitleDiamante.setPosition(361, 496);

		Label lblWindowTitleCorona = new Label("Wisdom Crown", skin.get("styleboardlblWindowTitleIglu", Label.LabelStyle.class));
		lblWindowTitleCorona.setName("lblWindowTitleCorona");
		lblWindowTitleCorona.setAlignment(Align.center);
		lblWindowTitleCorona.pack();
		lblWindowTitleCorona.setPosition(400, 504);

		Label lblWindowTitleConcha = new Label("Fantastic Pearl", skin.get("styleboardlblWindowTitleIglu", Label.LabelStyle.class));
		lblWindowTitleConcha.setName("lblWindowTitleConcha");
		lblWindowTitleConcha.setAlignment(Align.center);
		lblWindowTitleConcha.pack();
		lblWindowTitleConcha.setPosition(405, 504);

		Label lblWindowTitleCalavera = new Label("Golden Skull", skin.get("styleboardlblWindowTitleIglu", Label.LabelStyle.class));
		lblWindowTitleCalavera.setName("lblWindowTitleCalavera");
		lblWindowTitleCalavera.setAlignment(Align.center);
		lblWindowTitleCalavera.pack();
		lblWindowTitleCalavera.setPosition(419, 504);

		Label lblWindowTitleMustache =
			new Label("Golden Mustache", skin.get("styleboardlblWindowTitleIglu", Label.LabelStyle.class));
		lblWindowTitleMustache.setName("lblWindowTitleMustache");
		lblWindowTitleMustache.setAlignment(Align.center);
		lblWindowTitleMustache.pack();
		lblWindowTitleMustache.setPosition(389, 504);

		Label lblWindowTitleEsmeralda =
			new Label("Magical Jewel", skin.get("styleboardlblWindowTitleIglu", Label.LabelStyle.class));
		lblWindowTitleEsmeralda.setName("lblWindowTitleEsmeralda");
		lblWindowTitleEsmeralda.setAlignment(Align.center);
		lblWindowTitleEsmeralda.pack();
		lblWindowTitleEsmeralda.setPosition(409, 496);

		// The caption style is shared later by the message-window text and the small tutorial
		// text.
		Label lblTreasureCaption = new Label("Hola", skin.get("styleboardlblTreasureCaption", Label.LabelStyle.class));
		lblTreasureCaption.setName("lblTreasureCaption");
		lblTreasureCaption.setAlignment(Align.center);
		lblTreasureCaption.pack();
		lblTreasureCaption.setPosition(183, 312);

		assert null != findRegion(skinsAtlas, "board-botoncontinueinactivotrophy");
		assert null != findRegion(skinsAtlas, "board-botoncontinueactivotrophy");
		// The close button is 137 x 42, smaller than the 168 x 58 board buttons. Its two
		// skinsAtlas regions are checked before its style is fetched.
		PlainTextButton txtbtnTrophyWindowClose =
			new PlainTextButton("txtbtnTrophyWindowClose", skin.get("styleboardtxtbtnTrophyWindowClose", TextButtonStyle.class));
		txtbtnTrophyWindowClose.setName("txtbtnTrophyWindowClose");
		txtbtnTrophyWindowClose.setPosition(450, 212);
		txtbtnTrophyWindowClose.setWidth(137);
		txtbtnTrophyWindowClose.setHeight(42);
		// The text begins with a tab character, and the same string is used for the tutorial
		// Continue button.
		txtbtnTrophyWindowClose.setText("\tContinue");

		{
			// Children are added in this order, so the background is drawn first and the close
			// button last, above everything else in the group. The group contains nineteen
			// children: nine images, eight titles, one caption and one button.
			CatchAllGroup groupTreasureWindow = new CatchAllGroup();
			groupTreasureWindow.setName("groupTreasureWindow");
			{
				Actor item;
				item = imgWindowBg;
				groupTreasureWindow.addActor(item);
				item = imgWindowImageIglu;
				groupTreasureWindow.addActor(item);
				item = imgWindowImageMonedas;
				groupTreasureWindow.addActor(item);
				item = imgWindowImageCorona;
				groupTreasureWindow.addActor(item);
				item = imgWindowImageMustache;
				groupTreasureWindow.addActor(item);
				item = imgWindowImageDiamante;
				groupTreasureWindow.addActor(item);
				item = imgWindowImageConcha;
				groupTreasureWindow.addActor(item);
				item = imgWindowImageCalavera;
				groupTreasureWindow.addActor(item);
				item = imgWindowImageEsmeralda;
				groupTreasureWindow.addActor(item);
				item = lblWindowTitleIglu;
				groupTreasureWindow.addActor(item);
				item = lblWindowTitleMonedas;
				groupTreasureWindow.addActor(item);
				item = lblWindowTitleDiamante;
				groupTreasureWindow.addActor(item);
				item = lblWindowTitleCorona;
				groupTreasureWindow.addActor(item);
				item = lblWindowTitleConcha;
				groupTreasureWindow.addActor(item);
				item = lblWindowTitleCalavera;
				groupTreasureWindow.addActor(item);
				item = lblWindowTitleMustache;
				groupTreasureWindow.addActor(item);
				item = lblWindowTitleEsmeralda;
				groupTreasureWindow.addActor(item);
				item = lblTreasureCaption;
				groupTreasureWindow.addActor(item);
				item = txtbtnTrophyWindowClose;
				groupTreasureWindow.addActor(item);
			}
			// The whole treasure window is added after every board actor created so far and so is
			// drawn above them. The three labels added next are drawn above the window.
			stage.addActor(groupTreasureWindow);
		}

		{
			// The three "cleared" and "unlocked" labels share the style "styleboardlblLevelClear",
			// but each is placed separately because each is packed to its own text.
			Label lblLevelClear = new Label("LEVEL CLEARED!", skin.get("styleboardlblLevelClear", Label.LabelStyle.class));
			lblLevelClear.setName("lblLevelClear");
			lblLevelClear.setAlignment(Align.center);
			lblLevelClear.pack();
			lblLevelClear.setPosition(257, 476);
			stage.addActor(lblLevelClear);
		}

		{
			Label lblLetterCleared =
				new Label("ALL LETTERS CLEARED!", skin.get("styleboardlblLevelClear", Label.LabelStyle.class));
			lblLetterCleared.setName("lblLetterCleared");
			lblLetterCleared.setAlignment(Align.center);
			lblLetterCleared.pack();
			lblLetterCleared.setPosition(160, 23);
			stage.addActor(lblLetterCleared);
		}

		{
			Label lblUnlockedLetter =
				new Label("UNLOCKED LETTER!", skin.get("styleboardlblLevelClear", Label.LabelStyle.class));
			lblUnlockedLetter.setName("lblUnlockedLetter");
			lblUnlockedLetter.setAlignment(Align.center);
			lblUnlockedLetter.pack();
			lblUnlockedLetter.setPosition(215, 441);
			stage.addActor(lblUnlockedLetter);
		}

		// Message window parts, added to their group below
		assert null != findRegion(common2Atlas, "ventana");
		// This is the only region taken from common2Atlas.
		Image imgMessageWindowBg = new Image(findRegion(common2Atlas, "ventana"));
		imgMessageWindowBg.setName("imgMessageWindowBg");
		imgMessageWindowBg.setPosition(254, 156);

		assert null != findRegion(skinsAtlas, "board-botoninactivo");
		assert null != findRegion(skinsAtlas, "board-botonactivo");
		// The OK button takes the 168 x 58 size of the board buttons rather than the 137 x 42 of
		// the window Continue buttons.
		PlainTextButton txtbtnOK = new PlainTextButton("txtbtnOK", skin.get("styleboardtxtbtnOK", TextButtonStyle.class));
		txtbtnOK.setName("txtbtnOK");
		txtbtnOK.setPosition(443, 209);
		txtbtnOK.setWidth(168);
		txtbtnOK.setHeight(58);
		txtbtnOK.setText("OK");

		// The message text starts as "Hola" and is packed to that word's width. Later, longer text
		// is centred within that narrow box unless the label is packed again.
		Label lblMessageText = new Label("Hola", skin.get("styleboardlblTreasureCaption", Label.LabelStyle.class));
		lblMessageText.setName("lblMessageText");
		lblMessageText.setAlignment(Align.center);
		lblMessageText.pack();
		lblMessageText.setPosition(340, 440);

		{
			// The message group holds the background, then the button, then the text, so the text
			// is drawn over the button where they overlap.
			CatchAllGroup groupMessageWindow = new CatchAllGroup();
			groupMessageWindow.setName("groupMessageWindow");
			{
				Actor item;
				item = imgMessageWindowBg;
				groupMessageWindow.addActor(item);
				item = txtbtnOK;
				groupMessageWindow.addActor(item);
				item = lblMessageText;
				groupMessageWindow.addActor(item);
			}
			stage.addActor(groupMessageWindow);
		}

		// Small tutorial window parts, added to their group below
		assert null != findRegion(boardAtlas, "ventanatutorial");
		// The small tutorial window background sits at (0, 135), 3 px below the board backgrounds
		// at y = 138.
		Image imgTutorialSmallBg = new Image(findRegion(boardAtlas, "ventanatutorial"));
		imgTutorialSmallBg.setName("imgTutorialSmallBg");
		imgTutorialSmallBg.setPosition(0, 135);

		Label lblMessageTextTutorial = new Label("Hola", skin.get("styleboardlblTreasureCaption", Label.LabelStyle.class));
		lblMessageTextTutorial.setName("lblMessageTextTutorial");
		lblMessageTextTutorial.setAlignment(Align.center);
		lblMessageTextTutorial.pack();
		lblMessageTextTutorial.setPosition(183, 255);

		assert null != findRegion(skinsAtlas, "board-botoncontinueinactivotutorial");
		assert null != findRegion(skinsAtlas, "board-botoncontinueactivotutorial");
		// Uses its own style, "styleboardtxtbtnTutorialSmallContinue", and checks its own pair of
		// skinsAtlas regions, even though its size and text match the treasure close button.
		PlainTextButton txtbtnTutorialSmallContinue =
			new PlainTextButton("txtbtnTutorialSmallContinue", skin.get("styleboardtxtbtnTutorialSmallContinue", TextButtonStyle.class));
		txtbtnTutorialSmallContinue.setName("txtbtnTutorialSmallContinue");
		txtbtnTutorialSmallContinue.setPosition(361, 149);
		txtbtnTutorialSmallContinue.setWidth(137);
		txtbtnTutorialSmallContinue.setHeight(42);
		txtbtnTutorialSmallContinue.setText("\tContinue");

		{
			// The group is added after the message window, so the tutorial window is drawn above
			// it when both are visible.
			CatchAllGroup groupTutorialSmall = new CatchAllGroup();
			groupTutorialSmall.setName("groupTutorialSmall");
			{
				Actor item;
				item = imgTutorialSmallBg;
				groupTutorialSmall.addActor(item);
				item = lblMessageTextTutorial;
				groupTutorialSmall.addActor(item);
				item = txtbtnTutorialSmallContinue;
				groupTutorialSmall.addActor(item);
			}
			stage.addActor(groupTutorialSmall);
		}

		{
			// This is one of the two regions taken from common6Atlas.
			assert null != findRegion(common6Atlas, "lucecita");
			Image imgLight = new Image(findRegion(common6Atlas, "lucecita"));
			imgLight.setName("imgLight");
			imgLight.setPosition(838, 153);
			stage.addActor(imgLight);
		}

		{
			assert null != findRegion(boardAtlas, "animAnimNagiAvatarSwitch");
			// The timing value 0.03f is the smallest in the class. Its eighteen x offsets are all
			// zero, and the y offsets run 12, 7, 0 and then stay at 16 for the other fifteen
			// frames.
			FrameAnimation frames =
				new FrameAnimation(0.03f, boardAtlas.findRegions("animAnimNagiAvatarSwitch"));
			avatarSwitchAnimation = new com.valretia.core.entities.RainbowAnimation(frames, false);
			avatarSwitchAnimation.setXFrames(new float[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
			avatarSwitchAnimation.setYFrames(new float[]{12, 7, 0, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16});
		}

		{
			// imgLorin and imgLorin2 share the position (842, 518), so imgLorin2, added second, is
			// drawn over imgLorin.
			assert null != findRegion(boardAtlas, "lorin");
			Image imgLorin = new Image(findRegion(boardAtlas, "lorin"));
			imgLorin.setName("imgLorin");
			imgLorin.setPosition(842, 518);
			stage.addActor(imgLorin);
		}

		{
			assert null != findRegion(boardAtlas, "lorin2");
			Image imgLorin2 = new Image(findRegion(boardAtlas, "lorin2"));
			imgLorin2.setName("imgLorin2");
			imgLorin2.setPosition(842, 518);
			stage.addActor(imgLorin2);
		}

		{
			// The dialog window is added after both Lorin images, so it is drawn over them where
			// they overlap.
			assert null != findRegion(boardAtlas, "avatardialogwindow");
			Image imgAvatarDialogWindow = new Image(findRegion(boardAtlas, "avatardialogwindow"));
			imgAvatarDialogWindow.setName("imgAvatarDialogWindow");
			imgAvatarDialogWindow.setPosition(788, 475);
			stage.addActor(imgAvatarDialogWindow);
		}

		{
			assert null != findRegion(boardAtlas, "animAnimRegalo");
			// The gift animation holds y at 28 for the first twelve of its nineteen frames, then
			// drops to between 13 and 0 while x jumps from about 2 to between 19 and 27.
			FrameAnimation frames = new FrameAnimation(0.17f, boardAtlas.findRegions("animAnimRegalo"));
			giftAnimation = new com.valretia.core.entities.RainbowAnimation(frames, false);
			giftAnimation.setXFrames(new float[]{2, 0, 2, 3, 2, 2, 3, 2, 2, 2, 3, 3, 1, 27, 24, 21, 22, 19, 27});
			giftAnimation.setYFrames(new float[]{28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 13, 12, 6, 11, 8, 0, 11});
		}

		{
			assert null != findRegion(boardAtlas, "animAnimChompMonster");
			// Among the fifteen chomp offsets, frame fourteen has x = -14, which draws that frame
			// left of the animation's position. The y offsets jump from 0 to 229 at frame six.
			FrameAnimation frames =
				new FrameAnimation(0.17f, boardAtlas.findRegions("animAnimChompMonster"));
			chompMonsterAnimation = new com.valretia.core.entities.RainbowAnimation(frames, false);
			chompMonsterAnimation.setXFrames(new float[]{51, 51, 51, 52, 52, 74, 74, 51, 43, 31, 27, 2, 0, -14, 34});
			chompMonsterAnimation.setYFrames(new float[]{0, 0, 0, 0, 0, 229, 229, 220, 203, 191, 190, 163, 149, 132, 223});
		}

		{
			// The skull animation has nine entries per axis and stays within 7 px of its position
			// on both axes.
			assert null != findRegion(boardAtlas, "animAnimSkull");
			FrameAnimation frames = new FrameAnimation(0.17f, boardAtlas.findRegions("animAnimSkull"));
			skullAnimation = new com.valretia.core.entities.RainbowAnimation(frames, false);
			skullAnimation.setXFrames(new float[]{7, 7, 7, 5, 5, 5, 5, 5, 0});
			skullAnimation.setYFrames(new float[]{3, 1, 3, 2, 0, 2, 2, 2, 2});
		}

		{
			assert null != findRegion(boardAtlas, "candado");
			Image imgCandado = new Image(findRegion(boardAtlas, "candado"));
			imgCandado.setName("imgCandado");
			imgCandado.setPosition(924, 670);
			stage.addActor(imgCandado);
		}

		{
			assert null != findRegion(boardAtlas, "animFishUnlockLetter");
			// The timing value here is 0.08f, and there are nineteen entries per axis. The y
			// offsets range from -60 up to 108 and end at -84, so some frames are drawn below the
			// animation's position, which is set to (0, 0) later.
			FrameAnimation frames = new FrameAnimation(0.08f, boardAtlas.findRegions("animFishUnlockLetter"));
			fishUnlockAnimation = new com.valretia.core.entities.RainbowAnimation(frames, false);
			fishUnlockAnimation.setXFrames(new float[]{133, 122, 110, 110, 110, 110, 57, 43, 126, 128, 129, 118, 101, 90, 64, 0, 32, 17, 36});
			fishUnlockAnimation.setYFrames(new float[]{-60, -55, -33, -14, 5, 24, 47, 58, 72, 89, 98, 86, 86, 108, 96, 70, 27, 0, -84});
		}

		{
			// The four fist animations all use 0.17f. The top and left ones have sixteen offsets
			// per axis and the bottom and right ones have fourteen.
			assert null != findRegion(boardAtlas, "animAnimFistTop");
			FrameAnimation frames =
				new FrameAnimation(0.17f, boardAtlas.findRegions("animAnimFistTop"));
			fistTopAnimation = new com.valretia.core.entities.RainbowAnimation(frames, false);
			fistTopAnimation.setXFrames(new float[]{40, 25, 20, 10, 8, 20, 20, 42, 37, 40, 32, 25, 23, 16, 0, 56});
			fistTopAnimation.setYFrames(new float[]{38, 38, 19, 17, 1, 22, 22, 0, 58, 59, 61, 83, 90, 97, 97, 97});
		}

		{
			assert null != findRegion(boardAtlas, "animAnimFistBot");
			FrameAnimation frames =
				new FrameAnimation(0.17f, boardAtlas.findRegions("animAnimFistBot"));
			fistBotAnimation = new com.valretia.core.entities.RainbowAnimation(frames, false);
			fistBotAnimation.setXFrames(new float[]{45, 41, 27, 19, 0, 31, 31, 51, 43, 35, 33, 25, 9, 64});
			fistBotAnimation.setYFrames(new float[]{74, 72, 62, 39, 17, 55, 31, 0, 26, 36, 24, 12, 0, 42});
		}

		{
			assert null != findRegion(boardAtlas, "animAnimFistLeft");
			FrameAnimation frames =
				new FrameAnimation(0.17f, boardAtlas.findRegions("animAnimFistLeft"));
			fistLeftAnimation = new com.valretia.core.entities.RainbowAnimation(frames, false);
			fistLeftAnimation.setXFrames(new float[]{72, 69, 54, 37, 17, 54, 54, 74, 39, 52, 25, 34, 23, 11, 0, 40});
			fistLeftAnimation.setYFrames(new float[]{37, 22, 17, 9, 7, 17, 17, 42, 37, 40, 32, 25, 23, 16, 0, 55});
		}

		{
			assert null != findRegion(boardAtlas, "animAnimFistRight");
			FrameAnimation frames =
				new FrameAnimation(0.17f, boardAtlas.findRegions("animAnimFistRight"));
			// The right fist's x offsets climb to 118 and stay there for the last three frames,
			// while its y ends at 66.
			fistRightAnimation = new com.valretia.core.entities.RainbowAnimation(frames, false);
			fistRightAnimation.setXFrames(new float[]{57, 55, 34, 33, 0, 40, 40, 76, 78, 102, 110, 118, 118, 118});
			fistRightAnimation.setYFrames(new float[]{45, 40, 28, 20, 0, 26, 16, 26, 44, 36, 34, 26, 10, 66});
		}

		{
			// Uses the ranking label style. pack() sizes the label to the full sentence on one
			// line, because wrapping is not turned on here.
			Label lblAvatarDialogText = new Label("Click on a cell of the board to place a Lorin's Letter there.", skin.get("styleboardlblUiPlayerRanking", Label.LabelStyle.class));
			lblAvatarDialogText.setName("lblAvatarDialogText");
			lblAvatarDialogText.setAlignment(Align.center);
			lblAvatarDialogText.pack();
			lblAvatarDialogText.setPosition(799, 674);
			stage.addActor(lblAvatarDialogText);
		}

		{
			// The inactive tile at (847, 400), the active tile at (845, 401) and the letter at
			// (852, 410) repeat the board tile stack on the right-hand panel, each drawn over the
			// last.
			assert null != findRegion(boardAtlas, "fichainactivaforlorin");
			Image imgTileInactiveForLorin = new Image(findRegion(boardAtlas, "fichainactivaforlorin"));
			imgTileInactiveForLorin.setName("imgTileInactiveForLorin");
			imgTileInactiveForLorin.setPosition(847, 400);
			stage.addActor(imgTileInactiveForLorin);
		}

		{
			assert null != findRegion(boardAtlas, "fichaactivaforlorin");
			Image imgTileActiveForLorin = new Image(findRegion(boardAtlas, "fichaactivaforlorin"));
			imgTileActiveForLorin.setName("imgTileActiveForLorin");
			imgTileActiveForLorin.setPosition(845, 401);
			stage.addActor(imgTileActiveForLorin);
		}

		{
			Label lblBaseLetterForLorin = new Label("A", skin.get("styleboardlblBaseLetterForLorin", Label.LabelStyle.class));
			lblBaseLetterForLorin.setName("lblBaseLetterForLorin");
			lblBaseLetterForLorin.setAlignment(Align.center);
			lblBaseLetterForLorin.pack();
			lblBaseLetterForLorin.setPosition(852, 410);
			stage.addActor(lblBaseLetterForLorin);
		}

		{
			assert null != findRegion(boardAtlas, "lorindialogcancelinactivo");
			assert null != findRegion(boardAtlas, "lorindialogcancelactivo");
			// Built like the Play button from two boardAtlas regions, both checked just above, and
			// sized by pack() after positioning.
			AtlasButton btnLorinDialogCancel = new AtlasButton("btnLorinDialogCancel", "lorindialogcancelinactivo", "lorindialogcancelactivo", boardAtlas);
			btnLorinDialogCancel.setName("btnLorinDialogCancel");
			btnLorinDialogCancel.setPosition(937, 619);
			btnLorinDialogCancel.pack();
			stage.addActor(btnLorinDialogCancel);
		}

		// Letter selection window parts, added to their group below
		assert null != findRegion(boardAtlas, "uibgforlorin");
		// The letter selection window background is created outside any block because the group
		// below adds it.
		Image imgUiBgForLorin = new Image(findRegion(boardAtlas, "uibgforlorin"));
		imgUiBgForLorin.setName("imgUiBgForLorin");
		imgUiBgForLorin.setPosition(842, 4);

		assert null != findRegion(skinsAtlas, "board-lorinletterselectionwindowcancelinactivo");
		assert null != findRegion(skinsAtlas, "board-lorinletterselectionwindowcancelactivo");
		// The Cancel button shares the 137 x 42 size of the window Continue buttons, and its text
		// is upper case.
		PlainTextButton txtbtnLorinLetterSelectionWindowCancel =
			new PlainTextButton("txtbtnLorinLetterSelectionWindowCancel", skin.get("styleboardtxtbtnLorinLetterSelectionWindowCancel", TextButtonStyle.class));
		txtbtnLorinLetterSelectionWindowCancel.setName("txtbtnLorinLetterSelectionWindowCancel");
		txtbtnLorinLetterSelectionWindowCancel.setPosition(859, 13);
		txtbtnLorinLetterSelectionWindowCancel.setWidth(137);
		txtbtnLorinLetterSelectionWindowCancel.setHeight(42);
		txtbtnLorinLetterSelectionWindowCancel.setText("CANCEL");

		{
			// The letter selection group holds two children, the background and then the Cancel
			// button, so the button is drawn over the background.
			CatchAllGroup groupLorinLetterSelectionWindow = new CatchAllGroup();
			groupLorinLetterSelectionWindow.setName("groupLorinLetterSelectionWindow");
			{
				Actor item;
				item = imgUiBgForLorin;
				groupLorinLetterSelectionWindow.addActor(item);
				item = txtbtnLorinLetterSelectionWindowCancel;
				groupLorinLetterSelectionWindow.addActor(item);
			}
			stage.addActor(groupLorinLetterSelectionWindow);
		}

		{
			// This is the second region taken from common6Atlas, placed at (593, 246) on the board
			// area.
			assert null != findRegion(common6Atlas, "monedaforlorincoins");
			Image imgMonedaForLorinCoins = new Image(findRegion(common6Atlas, "monedaforlorincoins"));
			imgMonedaForLorinCoins.setName("imgMonedaForLorinCoins");
			imgMonedaForLorinCoins.setPosition(593, 246);
			stage.addActor(imgMonedaForLorinCoins);
		}

		{
			assert null != findRegion(boardAtlas, "energybar");
			Image imgBarraEnergiaBase = new Image(findRegion(boardAtlas, "energybar"));
			imgBarraEnergiaBase.setName("imgBarraEnergiaBase");
			imgBarraEnergiaBase.setPosition(402, 419);
			stage.addActor(imgBarraEnergiaBase);
		}

		{
			// The fill image sits 2 px right of and 2 px above the bar base, at (404, 421) against
			// (402, 419), and is added after it so the fill is drawn over the base.
			assert null != findRegion(boardAtlas, "energybarfill");
			Image imgBarraEnergiaFill = new Image(findRegion(boardAtlas, "energybarfill"));
			imgBarraEnergiaFill.setName("imgBarraEnergiaFill");
			imgBarraEnergiaFill.setPosition(404, 421);
			stage.addActor(imgBarraEnergiaFill);
		}

		{
			assert null != findRegion(boardAtlas, "tilelorin");
			Image imgTileLorin = new Image(findRegion(boardAtlas, "tilelorin"));
			imgTileLorin.setName("imgTileLorin");
			imgTileLorin.setPosition(325, 19);
			stage.addActor(imgTileLorin);
		}

		{
			// At 0.07f it has thirty offsets per axis. Every y offset is zero, so the pirate moves
			// only along x, from 0 up to 334 on the last frame.
			assert null != findRegion(boardAtlas, "animPirate");
			FrameAnimation frames = new FrameAnimation(0.07f, boardAtlas.findRegions("animPirate"));
			pirateAnimation = new com.valretia.core.entities.RainbowAnimation(frames, false);
			pirateAnimation.setXFrames(new float[]{0, 74, 135, 223, 252, 274, 258, 303, 273, 254, 303, 303, 304, 285, 273, 304, 311, 311, 311, 297, 271, 289, 289, 283, 293, 253, 193, 140, 80, 334});
			pirateAnimation.setYFrames(new float[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		}

		{
			// The highlight circle at (156, 307) and the digits column at (158, 301) sit within a
			// few pixels of each other. The column is added later, so it is drawn over the circle.
			assert null != findRegion(boardAtlas, "hlcircle");
			Image imgHlcircle = new Image(findRegion(boardAtlas, "hlcircle"));
			imgHlcircle.setName("imgHlcircle");
			imgHlcircle.setPosition(156, 307);
			stage.addActor(imgHlcircle);
		}

		{
			assert null != findRegion(boardAtlas, "cocopirata");
			Image imgCocopirata = new Image(findRegion(boardAtlas, "cocopirata"));
			imgCocopirata.setName("imgCocopirata");
			imgCocopirata.setPosition(251, 628);
			stage.addActor(imgCocopirata);
		}

		{
			assert null != findRegion(boardAtlas, "palmera");
			Image imgPalmera = new Image(findRegion(boardAtlas, "palmera"));
			imgPalmera.setName("imgPalmera");
			imgPalmera.setPosition(0, 509);
			stage.addActor(imgPalmera);
		}

		{
			// Placed at (185, 608), 66 px left of and 20 px below the image at (251, 628) just
			// above.
			assert null != findRegion(boardAtlas, "efectogolpesinestrellas");
			Image imgGolpepirata = new Image(findRegion(boardAtlas, "efectogolpesinestrellas"));
			imgGolpepirata.setName("imgGolpepirata");
			imgGolpepirata.setPosition(185, 608);
			stage.addActor(imgGolpepirata);
		}

		{
			assert null != findRegion(boardAtlas, "digitscolumn");
			Image imgDigitsColumn = new Image(findRegion(boardAtlas, "digitscolumn"));
			imgDigitsColumn.setName("imgDigitsColumn");
			imgDigitsColumn.setPosition(158, 301);
			stage.addActor(imgDigitsColumn);
		}

		{
			// The open-gift animation has nine offsets per axis, ending at (19, 0). It is the only
			// animation that update() hides once it finishes.
			assert null != findRegion(boardAtlas, "animOpengift");
			FrameAnimation frames = new FrameAnimation(0.07f, boardAtlas.findRegions("animOpengift"));
			openGiftAnimation = new com.valretia.core.entities.RainbowAnimation(frames, false);
			openGiftAnimation.setXFrames(new float[]{35, 29, 22, 16, 7, 0, 0, 5, 19});
			openGiftAnimation.setYFrames(new float[]{21, 21, 21, 6, 8, 10, 10, 0, 0});
		}

		{
			// The off tile at (418, 201) sits 3 px left of and 3 px below the on tile at (421,
			// 204). It is added second, so it is drawn over the on tile.
			assert null != findRegion(boardAtlas, "tileon");
			Image imgTileOn = new Image(findRegion(boardAtlas, "tileon"));
			imgTileOn.setName("imgTileOn");
			imgTileOn.setPosition(421, 204);
			stage.addActor(imgTileOn);
		}

		{
			assert null != findRegion(boardAtlas, "tileoff");
			Image imgTileOff = new Image(findRegion(boardAtlas, "tileoff"));
			imgTileOff.setName("imgTileOff");
			imgTileOff.setPosition(418, 201);
			stage.addActor(imgTileOff);
		}

		// The five animations that update() advances are added last so they are drawn above every
		// other actor, and each is positioned after being added. The other ten animation fields
		// are never added to the stage here.
		stage.addActor(avatarAnimation);
		avatarAnimation.setPosition(863, 356);
		stage.addActor(avatarSwitchAnimation);
		avatarSwitchAnimation.setPosition(860, 327);
		stage.addActor(fishUnlockAnimation);
		fishUnlockAnimation.setPosition(0, 0);
		stage.addActor(pirateAnimation);
		pirateAnimation.setPosition(0, 0);
		stage.addActor(openGiftAnimation);
		openGiftAnimation.setPosition(0, 0);
	}

	// Advances the visible animations; the pirate blinks pink/white while hit
	public final void update(float deltaTime) {
		// The tint is applied before advance() further down, so this frame's colour is chosen from
		// the key the animation had before it advanced.
		if (pirateAnimation.isVisible()) {
			// getKey() is compared with an enum ordinal, so the key values must follow the
			// declaration order of SceneBoard.AnimPirateState, and reordering those constants
			// changes which key means HIT.
			if (pirateAnimation.getKey() == SceneBoard.AnimPirateState.HIT.ordinal()) {
				// The check runs before the increment. At 60 fps each call adds about 0.167, so
				// the first flip comes on about the fifth call and later flips about every fourth
				// call, since hitTimer restarts from 0 and gains 0.167 on the same call.
				if (hitTimer > 0.5f) {
					hitTimer = 0f;
					// The comparison is by reference with the PINK constant, so the two branches
					// alternate only while hitColor holds one of the two constants.
					if (hitColor == Color.PINK) {
						hitColor = Color.WHITE;
					} else {
						hitColor = Color.PINK;
					}
				}
				// Scaling by 10 makes the 0.5 threshold equal to about 0.05 s of real time between
				// flips.
				hitTimer += deltaTime * 10;
				// The colour is set again on every call during a hit, not only when it flips, so
				// any other tint set meanwhile is overwritten.
				pirateAnimation.setColor(hitColor);
			}
			// Outside the HIT state the pirate is reset to white on every frame, so leaving the
			// hit state while pink does not leave it tinted. hitColor itself keeps its last value.
			if (pirateAnimation.getKey() != SceneBoard.AnimPirateState.HIT.ordinal()) {
				pirateAnimation.setColor(Color.WHITE);
			}
		}
		// Each animation is advanced only while visible, so a hidden animation does not move on in
		// time until it is shown again.
		if (avatarAnimation.isVisible()) {
			avatarAnimation.advance(deltaTime);
		}
		if (avatarSwitchAnimation.isVisible()) {
			avatarSwitchAnimation.advance(deltaTime);
		}
		if (fishUnlockAnimation.isVisible()) {
			fishUnlockAnimation.advance(deltaTime);
		}
		if (pirateAnimation.isVisible()) {
			pirateAnimation.advance(deltaTime);
		}
		// Once finished, the open-gift animation is hidden and so is no longer advanced. Nothing
		// in this class makes it visible again.
		if (openGiftAnimation.isVisible()) {
			openGiftAnimation.advance(deltaTime);
			if (openGiftAnimation.isFinished()) {
				openGiftAnimation.setVisible(false);
			}
		}
	}

	/**
	 * Wraps TextureAtlas.findRegion, which searches the atlas's regions by name and returns null
	 * when none matches. The asserts rely on that null to report a missing region.
	 */
	static private TextureAtlas.AtlasRegion findRegion(TextureAtlas atlas, String region) {
		return atlas.findRegion(region);
	}
}
