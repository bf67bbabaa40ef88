/*
 * Builds a fixed map screen by creating scene2d actors and adding them to a caller-supplied Stage,
 * all inside the constructor. It first loads four texture atlases and one skin through the
 * GameManagers instance. It then adds, in this order, a background, three bottom text buttons,
 * five island buttons, lock and name images, a treasure bar group, a header label, a
 * message-window group, a level-selection group and a last image. Children of each group are built
 * first and attached before the group itself goes onto the stage, so stage order decides which
 * layer draws above another.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.valretia.core.data.Atlas;
import com.valretia.core.managers.GameManagers;
import com.valretia.core.skins.RainbowStyle;
import com.valretia.core.widgets.CatchAllGroup;
import com.valretia.core.widgets.RegionButton;
import com.valretia.core.widgets.PlainTextButton;

/**
 * Holds references to the stage and the loaded assets after construction; all layout work happens
 * in the constructor, so creating an instance is what fills the stage.
 */
public class MapLayout {
    
    /**
     * The same Stage passed to the constructor, which keeps every actor added below.
     */
    private Stage stage;
    private Skin skin;
    
    /**
     * Atlases are fetched once in the constructor and kept for the object's lifetime; each region
     * lookup below reads from one of these four.
     */
    private TextureAtlas mapAtlas;
    private TextureAtlas skinsAtlas;
    private TextureAtlas common2Atlas;
    private TextureAtlas common4Atlas;
    
    /**
     * The stage should be empty or hold only actors meant to sit underneath, because everything
     * here is appended on top of whatever the stage already contains.
     */
    public MapLayout(GameManagers game, Stage stage) {
        this.stage = stage;
        
        // The atlases must load before any block below runs, since every Image and RegionButton
        // reads a region from one of them.
        mapAtlas = game.assets.loadAtlas(Atlas.MAP);
        skinsAtlas = game.assets.loadAtlas(Atlas.SKINS);
        common2Atlas = game.assets.loadAtlas(Atlas.COMMON2);
        common4Atlas = game.assets.loadAtlas(Atlas.COMMON4);
        // The skin supplies every TextButtonStyle and LabelStyle fetched by name below; Skin.get
        // throws when a name has no entry of the requested type, so a missing style stops
        // construction at that actor.
        skin = game.skins.getSkin(RainbowStyle.RAINBOW);
        
        {
            // These asserts run only when the JVM has assertions enabled with -ea. Otherwise they
            // are skipped, and a region missing from the atlas makes findRegion return null, which
            // is then passed straight to the Image constructor.
            assert (null != mapAtlas.findRegion("mapa"));
            Image imgBg = new Image(mapAtlas.findRegion("mapa"));
            imgBg.setName("imgBg");
            // Stage coordinates are y-up with the origin at the bottom-left, so (0, 0) puts the
            // background's lower-left corner at the stage corner.
            imgBg.setPosition(0, 0);
            // Added first, so every later actor draws above it.
            stage.addActor(imgBg);
        }
        
        {
            // The button style is taken from the skin by name; these asserts only confirm that the
            // skins atlas holds the two regions named for this button.
            assert (null != skinsAtlas.findRegion("map-botonmainmenuinactivo"));
            assert (null != skinsAtlas.findRegion("map-botonmainmenuactivo"));
            // The first constructor argument repeats the actor name, and setName below assigns it
            // again. Group.findActor matches on that name.
            PlainTextButton txtbtnMainMenu = new PlainTextButton("txtbtnMainMenu", skin.get("stylemaptxtbtnMainMenu", TextButtonStyle.class));
            txtbtnMainMenu.setName("txtbtnMainMenu");
            // Three buttons share one size of 222 by 58 and one baseline y of 51. Their left edges
            // sit at 122, 399 and 679, giving gaps of 399 - 344 = 55 and 679 - 621 = 58 between
            // them.
            txtbtnMainMenu.setPosition(122, 51);
            txtbtnMainMenu.setWidth(222);
            txtbtnMainMenu.setHeight(58);
            // The visible caption comes from setText, which replaces the string given to the
            // constructor.
            txtbtnMainMenu.setText("Main Menu");
            stage.addActor(txtbtnMainMenu);
        }
        
        {
            assert (null != skinsAtlas.findRegion("map-botonstatusinactivo"));
            assert (null != skinsAtlas.findRegion("map-botonstatusactivo"));
            PlainTextButton txtbtnStatus = new PlainTextButton("txtbtnStatus", skin.get("stylemaptxtbtnStatus", TextButtonStyle.class));
            txtbtnStatus.setName("txtbtnStatus");
            // Same size and baseline as the Main Menu button, so the three buttons form one row.
            txtbtnStatus.setPosition(399, 51);
            txtbtnStatus.setWidth(222);
            txtbtnStatus.setHeight(58);
            txtbtnStatus.setText("Status");
            stage.addActor(txtbtnStatus);
        }
        
        {
            assert (null != skinsAtlas.findRegion("map-botonquitinactivo"));
            assert (null != skinsAtlas.findRegion("map-botonquitactivo"));
            PlainTextButton txtbtnQuit = new PlainTextButton("txtbtnQuit", skin.get("stylemaptxtbtnQuit", TextButtonStyle.class));
            txtbtnQuit.setName("txtbtnQuit");
            txtbtnQuit.setPosition(679, 51);
            txtbtnQuit.setWidth(222);
            txtbtnQuit.setHeight(58);
            txtbtnQuit.setText("Quit");
            stage.addActor(txtbtnQuit);
        }
        
        {
            assert (null != mapAtlas.findRegion("islafrozen"));
            assert (null != mapAtlas.findRegion("islafrozenactiva"));
            // Each island button is built from two region names in mapAtlas, and both are asserted
            // above. Renaming a region in the atlas requires changing both the assert and this
            // call.
            RegionButton btnIslaFrozen = new RegionButton("btnIslaFrozen", "islafrozen", "islafrozenactiva", mapAtlas);
            btnIslaFrozen.setName("btnIslaFrozen");
            btnIslaFrozen.setPosition(681, 167);
            // Unlike the text buttons, island buttons get no explicit width or height. pack()
            // sizes each from its own preferred size, and this runs after setPosition, so the
            // lower-left corner stays fixed.
            btnIslaFrozen.pack();
            // Island buttons are added after the bottom row, so where they overlap, they draw
            // above those buttons.
            stage.addActor(btnIslaFrozen);
        }
        
        {
            assert (null != mapAtlas.findRegion("islamustache"));
            assert (null != mapAtlas.findRegion("islamustacheactiva"));
            RegionButton btnIslaMustache = new RegionButton("btnIslaMustache", "islamustache", "islamustacheactiva", mapAtlas);
            btnIslaMustache.setName("btnIslaMustache");
            btnIslaMustache.setPosition(658, 458);
            btnIslaMustache.pack();
            stage.addActor(btnIslaMustache);
        }
        
        {
            assert (null != mapAtlas.findRegion("islascary"));
            assert (null != mapAtlas.findRegion("islascaryactiva"));
            RegionButton btnIslaScary = new RegionButton("btnIslaScary", "islascary", "islascaryactiva", mapAtlas);
            btnIslaScary.setName("btnIslaScary");
            btnIslaScary.setPosition(415, 308);
            btnIslaScary.pack();
            stage.addActor(btnIslaScary);
        }
        
        {
            assert (null != mapAtlas.findRegion("islacalavera"));
            assert (null != mapAtlas.findRegion("islacalaveraactiva"));
            RegionButton btnIslaCalavera = new RegionButton("btnIslaCalavera", "islacalavera", "islacalaveraactiva", mapAtlas);
            btnIslaCalavera.setName("btnIslaCalavera");
            btnIslaCalavera.setPosition(85, 190);
            btnIslaCalavera.pack();
            stage.addActor(btnIslaCalavera);
        }
        
        {
            assert (null != mapAtlas.findRegion("islaarrrg"));
            assert (null != mapAtlas.findRegion("islaarrrgactiva"));
            RegionButton btnIslaArg = new RegionButton("btnIslaArg", "islaarrrg", "islaarrrgactiva", mapAtlas);
            btnIslaArg.setName("btnIslaArg");
            btnIslaArg.setPosition(92, 469);
            btnIslaArg.pack();
            stage.addActor(btnIslaArg);
        }
        
        {
            // Four lock images reuse the single "lockfrozen" region from common4Atlas and differ
            // only in position. One shared region means one texture area on screen in four places.
            assert (null != common4Atlas.findRegion("lockfrozen"));
            Image imgLockSkull = new Image(common4Atlas.findRegion("lockfrozen"));
            imgLockSkull.setName("imgLockSkull");
            imgLockSkull.setPosition(160, 186);
            stage.addActor(imgLockSkull);
        }
        
        {
            assert (null != common4Atlas.findRegion("lockfrozen"));
            Image imgLockScary = new Image(common4Atlas.findRegion("lockfrozen"));
            imgLockScary.setName("imgLockScary");
            imgLockScary.setPosition(498, 310);
            stage.addActor(imgLockScary);
        }
        
        {
            assert (null != common4Atlas.findRegion("lockfrozen"));
            Image imgLockMustache = new Image(common4Atlas.findRegion("lockfrozen"));
            imgLockMustache.setName("imgLockMustache");
            imgLockMustache.setPosition(780, 446);
            stage.addActor(imgLockMustache);
        }
        
        {
            assert (null != common4Atlas.findRegion("lockfrozen"));
            Image imgLockFrozen = new Image(common4Atlas.findRegion("lockfrozen"));
            imgLockFrozen.setName("imgLockFrozen");
            imgLockFrozen.setPosition(789, 166);
            stage.addActor(imgLockFrozen);
        }
        
        {
            // Name images come from mapAtlas and are added after the locks, so a name image draws
            // above any lock it overlaps.
            assert (null != mapAtlas.findRegion("mustacheisland"));
            Image imgNameMustache = new Image(mapAtlas.findRegion("mustacheisland"));
            imgNameMustache.setName("imgNameMustache");
            imgNameMustache.setPosition(691, 421);
            stage.addActor(imgNameMustache);
        }
        
        {
            assert (null != mapAtlas.findRegion("scaryisland"));
            Image imgNameScary = new Image(mapAtlas.findRegion("scaryisland"));
            imgNameScary.setName("imgNameScary");
            imgNameScary.setPosition(442, 287);
            stage.addActor(imgNameScary);
        }
        
        {
            assert (null != mapAtlas.findRegion("frozenisland"));
            Image imgNameFrozen = new Image(mapAtlas.findRegion("frozenisland"));
            imgNameFrozen.setName("imgNameFrozen");
            imgNameFrozen.setPosition(692, 137);
            stage.addActor(imgNameFrozen);
        }
        
        {
            assert (null != mapAtlas.findRegion("skullisland"));
            Image imgNameSkull = new Image(mapAtlas.findRegion("skullisland"));
            imgNameSkull.setName("imgNameSkull");
            imgNameSkull.setPosition(127, 160);
            stage.addActor(imgNameSkull);
        }
        
        {
            // The region name contains '!' and must match the atlas entry exactly, character for
            // character.
            assert (null != mapAtlas.findRegion("arrgh!island"));
            Image imgNameArg = new Image(mapAtlas.findRegion("arrgh!island"));
            imgNameArg.setName("imgNameArg");
            imgNameArg.setPosition(161, 418);
            stage.addActor(imgNameArg);
        }
        
        // Treasure bar images are declared outside their blocks and not added to the stage here.
        // They are gathered into groupTreasureBar further down and reach the stage only through
        // that group.
        Image imgTreasureBase1;
        {
            assert (null != mapAtlas.findRegion("circuloinactivo"));
            imgTreasureBase1 = new Image(mapAtlas.findRegion("circuloinactivo"));
            imgTreasureBase1.setName("imgTreasureBase1");
            imgTreasureBase1.setPosition(128, 581);
        }
        
        Image imgTreasureBase2;
        {
            assert (null != mapAtlas.findRegion("circuloinactivo"));
            imgTreasureBase2 = new Image(mapAtlas.findRegion("circuloinactivo"));
            imgTreasureBase2.setName("imgTreasureBase2");
            imgTreasureBase2.setPosition(227, 581);
        }
        
        // Sits 5 pixels left and 2 below imgTreasureBase1 (128,581 versus 123,579), so its
        // lower-left corner is offset from that base.
        Image imgTreasureHL;
        {
            assert (null != mapAtlas.findRegion("circuloactivo"));
            imgTreasureHL = new Image(mapAtlas.findRegion("circuloactivo"));
            imgTreasureHL.setName("imgTreasureHL");
            imgTreasureHL.setPosition(123, 579);
        }
        
        Image imgTreasureMustacheBase;
        {
            assert (null != mapAtlas.findRegion("mustacheinactivo"));
            imgTreasureMustacheBase = new Image(mapAtlas.findRegion("mustacheinactivo"));
            imgTreasureMustacheBase.setName("imgTreasureMustacheBase");
            imgTreasureMustacheBase.setPosition(436, 610);
        }
        
        // Each treasure comes as a pair built from two regions, and the second image is offset
        // slightly from the first. Mustache sits at 436,610 and 435,606, which is 1 pixel left and
        // 4 down.
        Image imgTreasureMustacheHL;
        {
            assert (null != mapAtlas.findRegion("mustacheactivo"));
            imgTreasureMustacheHL = new Image(mapAtlas.findRegion("mustacheactivo"));
            imgTreasureMustacheHL.setName("imgTreasureMustacheHL");
            imgTreasureMustacheHL.setPosition(435, 606);
        }
        
        Image imgTreasureMonedasBase;
        {
            assert (null != mapAtlas.findRegion("monedasinactivas"));
            imgTreasureMonedasBase = new Image(mapAtlas.findRegion("monedasinactivas"));
            imgTreasureMonedasBase.setName("imgTreasureMonedasBase");
            imgTreasureMonedasBase.setPosition(138, 603);
        }
        
        // The largest offset in the bar: 138,603 versus 137,591 puts this image 12 pixels lower
        // than its partner.
        Image imgTreasureMonedasHL;
        {
            assert (null != mapAtlas.findRegion("monedasactivas"));
            imgTreasureMonedasHL = new Image(mapAtlas.findRegion("monedasactivas"));
            imgTreasureMonedasHL.setName("imgTreasureMonedasHL");
            imgTreasureMonedasHL.setPosition(137, 591);
        }
        
        Image imgTreasureDiamanteBase;
        {
            assert (null != mapAtlas.findRegion("diamanteinactivo"));
            imgTreasureDiamanteBase = new Image(mapAtlas.findRegion("diamanteinactivo"));
            imgTreasureDiamanteBase.setName("imgTreasureDiamanteBase");
            imgTreasureDiamanteBase.setPosition(337, 594);
        }
        
        Image imgTreasureDiamanteHL;
        {
            assert (null != mapAtlas.findRegion("diamanteactivo"));
            imgTreasureDiamanteHL = new Image(mapAtlas.findRegion("diamanteactivo"));
            imgTreasureDiamanteHL.setName("imgTreasureDiamanteHL");
            imgTreasureDiamanteHL.setPosition(336, 590);
        }
        
        Image imgTreasureCalaveraBase;
        {
            assert (null != mapAtlas.findRegion("calaverainactiva"));
            imgTreasureCalaveraBase = new Image(mapAtlas.findRegion("calaverainactiva"));
            imgTreasureCalaveraBase.setName("imgTreasureCalaveraBase");
            imgTreasureCalaveraBase.setPosition(243, 598);
        }
        
        Image imgTreasureCalaveraHL;
        {
            assert (null != mapAtlas.findRegion("calaveraactiva"));
            imgTreasureCalaveraHL = new Image(mapAtlas.findRegion("calaveraactiva"));
            imgTreasureCalaveraHL.setName("imgTreasureCalaveraHL");
            imgTreasureCalaveraHL.setPosition(242, 594);
        }
        
        Image imgTreasureCoronaBase;
        {
            assert (null != mapAtlas.findRegion("coronainactiva"));
            imgTreasureCoronaBase = new Image(mapAtlas.findRegion("coronainactiva"));
            imgTreasureCoronaBase.setName("imgTreasureCoronaBase");
            imgTreasureCoronaBase.setPosition(840, 599);
        }
        
        Image imgTreasureCoronaHL;
        {
            assert (null != mapAtlas.findRegion("coronaactiva"));
            imgTreasureCoronaHL = new Image(mapAtlas.findRegion("coronaactiva"));
            imgTreasureCoronaHL.setName("imgTreasureCoronaHL");
            imgTreasureCoronaHL.setPosition(839, 595);
        }
        
        Image imgTreasureEsmeraldaBase;
        {
            assert (null != mapAtlas.findRegion("esmeraldainactiva"));
            imgTreasureEsmeraldaBase = new Image(mapAtlas.findRegion("esmeraldainactiva"));
            imgTreasureEsmeraldaBase.setName("imgTreasureEsmeraldaBase");
            imgTreasureEsmeraldaBase.setPosition(742, 598);
        }
        
        // The only pair with the same x, 742 for both, differing just by 4 pixels in y.
        Image imgTreasureEsmeraldaHL;
        {
            assert (null != mapAtlas.findRegion("esmeraldaactiva"));
            imgTreasureEsmeraldaHL = new Image(mapAtlas.findRegion("esmeraldaactiva"));
            imgTreasureEsmeraldaHL.setName("imgTreasureEsmeraldaHL");
            imgTreasureEsmeraldaHL.setPosition(742, 594);
        }
        
        Image imgTreasureConchaBase;
        {
            assert (null != mapAtlas.findRegion("conchainactiva"));
            imgTreasureConchaBase = new Image(mapAtlas.findRegion("conchainactiva"));
            imgTreasureConchaBase.setName("imgTreasureConchaBase");
            imgTreasureConchaBase.setPosition(641, 597);
        }
        
        Image imgTreasureConchaHL;
        {
            assert (null != mapAtlas.findRegion("conchaactiva"));
            imgTreasureConchaHL = new Image(mapAtlas.findRegion("conchaactiva"));
            imgTreasureConchaHL.setName("imgTreasureConchaHL");
            imgTreasureConchaHL.setPosition(640, 593);
        }
        
        Image imgTreasureIgluBase;
        {
            assert (null != mapAtlas.findRegion("igluinactivo"));
            imgTreasureIgluBase = new Image(mapAtlas.findRegion("igluinactivo"));
            imgTreasureIgluBase.setName("imgTreasureIgluBase");
            imgTreasureIgluBase.setPosition(538, 605);
        }
        
        Image imgTreasureIgluHL;
        {
            assert (null != mapAtlas.findRegion("igluactivo"));
            imgTreasureIgluHL = new Image(mapAtlas.findRegion("igluactivo"));
            imgTreasureIgluHL.setName("imgTreasureIgluHL");
            imgTreasureIgluHL.setPosition(537, 596);
        }
        
        // A new group sits at 0,0 by default and is never moved here. Child positions are relative
        // to the group, so the coordinates set on the treasure images equal stage coordinates.
        CatchAllGroup groupTreasureBar = new CatchAllGroup();
        {
            groupTreasureBar.setName("groupTreasureBar");
            // Children draw in the order they are added. Each treasure's second image is added
            // right after its first, so it draws over it wherever they overlap.
            groupTreasureBar.addActor(imgTreasureBase1);
            groupTreasureBar.addActor(imgTreasureBase2);
            groupTreasureBar.addActor(imgTreasureHL);
            groupTreasureBar.addActor(imgTreasureMustacheBase);
            groupTreasureBar.addActor(imgTreasureMustacheHL);
            groupTreasureBar.addActor(imgTreasureMonedasBase);
            groupTreasureBar.addActor(imgTreasureMonedasHL);
            groupTreasureBar.addActor(imgTreasureDiamanteBase);
            groupTreasureBar.addActor(imgTreasureDiamanteHL);
            groupTreasureBar.addActor(imgTreasureCalaveraBase);
            groupTreasureBar.addActor(imgTreasureCalaveraHL);
            groupTreasureBar.addActor(imgTreasureCoronaBase);
            groupTreasureBar.addActor(imgTreasureCoronaHL);
            groupTreasureBar.addActor(imgTreasureEsmeraldaBase);
            groupTreasureBar.addActor(imgTreasureEsmeraldaHL);
            groupTreasureBar.addActor(imgTreasureConchaBase);
            groupTreasureBar.addActor(imgTreasureConchaHL);
            groupTreasureBar.addActor(imgTreasureIgluBase);
            groupTreasureBar.addActor(imgTreasureIgluHL);
        }
        // The whole bar is added after the islands, locks and names, so it layers above them. Its
        // images sit near the top, at y values from 579 to 610.
        stage.addActor(groupTreasureBar);
        
        {
            // The header text is a literal with a typographic apostrophe, so the label style's
            // font needs a glyph for that character to draw it.
            Label lblMapHeader = new Label("XKLIBUR’S TREASURES", skin.get("stylemaplblMapHeader", LabelStyle.class));
            lblMapHeader.setName("lblMapHeader");
            // Alignment is set before pack, and pack then sizes the label to its text. The
            // alignment changes placement only if the label is later made wider than its text.
            lblMapHeader.setAlignment(Align.left); // left
            lblMapHeader.pack();
            // Position is set after pack, so the lower-left corner lands at 364,677 whatever size
            // pack produced; y 677 places it near the top, above the treasure bar.
            lblMapHeader.setPosition(364, 677);
            stage.addActor(lblMapHeader);
        }
        
        // The message window's parts are built unattached and placed into groupMessageWindow
        // below. Their coordinates, like the treasure bar's, equal stage coordinates because the
        // group stays at 0,0.
        Image imgMessageWindowBg;
        {
            assert (null != common2Atlas.findRegion("ventana"));
            imgMessageWindowBg = new Image(common2Atlas.findRegion("ventana"));
            imgMessageWindowBg.setName("imgMessageWindowBg");
            imgMessageWindowBg.setPosition(254, 156);
        }
        
        PlainTextButton txtbtnOK;
        {
            assert (null != skinsAtlas.findRegion("map-botoninactivo"));
            assert (null != skinsAtlas.findRegion("map-botonactivo"));
            // Narrower than the bottom-row buttons, 168 wide against 222, with the same height of
            // 58.
            txtbtnOK = new PlainTextButton("txtbtnOK", skin.get("stylemaptxtbtnOK", TextButtonStyle.class));
            txtbtnOK.setName("txtbtnOK");
            txtbtnOK.setPosition(443, 209);
            txtbtnOK.setWidth(168);
            txtbtnOK.setHeight(58);
            txtbtnOK.setText("OK");
        }
        
        Label lblMessageText;
        {
            // "Hola" is only the initial text, and setText can replace it. pack below measures
            // this initial string, so the label's size reflects it until resized.
            lblMessageText = new Label("Hola", skin.get("stylemaplblMessageText", LabelStyle.class));
            lblMessageText.setName("lblMessageText");
            lblMessageText.setAlignment(Align.center); // center
            lblMessageText.pack();
            // Position is applied after pack. The corner is fixed at 340,440 while the label's
            // width depends on the packed text.
            lblMessageText.setPosition(340, 440);
        }
        
        // Children are added as background, button and then text. The window image is therefore
        // drawn first, and the button and message draw over it.
        CatchAllGroup groupMessageWindow = new CatchAllGroup();
        {
            groupMessageWindow.setName("groupMessageWindow");
            groupMessageWindow.addActor(imgMessageWindowBg);
            groupMessageWindow.addActor(txtbtnOK);
            groupMessageWindow.addActor(lblMessageText);
        }
        // Nothing here hides this group, so as built it is visible. It draws over the map and the
        // treasure bar because it is added after them.
        stage.addActor(groupMessageWindow);
        
        // The level-selection parts are collected the same way into groupLevelSelection. That
        // group is added after the message window, so it layers above it.
        Image imgLevelSelectBg;
        {
            assert (null != mapAtlas.findRegion("pergamino"));
            imgLevelSelectBg = new Image(mapAtlas.findRegion("pergamino"));
            imgLevelSelectBg.setName("imgLevelSelectBg");
            imgLevelSelectBg.setPosition(183, 180);
        }
        
        PlainTextButton txtbtnLevelSelectGoBack;
        {
            assert (null != skinsAtlas.findRegion("map-botoncloseinactivo"));
            assert (null != skinsAtlas.findRegion("map-botoncloseactivo"));
            txtbtnLevelSelectGoBack = new PlainTextButton("txtbtnLevelSelectGoBack", skin.get("stylemaptxtbtnLevelSelectGoBack", TextButtonStyle.class));
            txtbtnLevelSelectGoBack.setName("txtbtnLevelSelectGoBack");
            txtbtnLevelSelectGoBack.setPosition(401, 225);
            txtbtnLevelSelectGoBack.setWidth(222);
            txtbtnLevelSelectGoBack.setHeight(58);
            // The caption "Close" set here replaces the actor name passed to the constructor,
            // which is also what the other text buttons do.
            txtbtnLevelSelectGoBack.setText("Close");
        }
        
        // imgLockLevel and txtbtnPlayableConquered share the exact position 277,486.
        // txtbtnPlayableNotConquered sits one pixel right and one down, so all three stack in
        // almost the same spot.
        Image imgLockLevel;
        {
            assert (null != mapAtlas.findRegion("locklevel"));
            imgLockLevel = new Image(mapAtlas.findRegion("locklevel"));
            imgLockLevel.setName("imgLockLevel");
            imgLockLevel.setPosition(277, 486);
        }
        
        PlainTextButton txtbtnPlayableConquered;
        {
            assert (null != skinsAtlas.findRegion("map-levelpasadoinactivo"));
            assert (null != skinsAtlas.findRegion("map-levelpasadoactivo"));
            txtbtnPlayableConquered = new PlainTextButton("txtbtnPlayableConquered", skin.get("stylemaptxtbtnPlayableConquered", TextButtonStyle.class));
            txtbtnPlayableConquered.setName("txtbtnPlayableConquered");
            txtbtnPlayableConquered.setPosition(277, 486);
            // A square 63 by 63 button, while the next one is 62 wide, which offsets its right
            // edge by one pixel together with its shifted x.
            txtbtnPlayableConquered.setWidth(63);
            txtbtnPlayableConquered.setHeight(63);
            txtbtnPlayableConquered.setText("1");
        }
        
        PlainTextButton txtbtnPlayableNotConquered;
        {
            // The two asserted region names here follow a different pattern from the other
            // buttons' pairs. They must match the atlas entries exactly as written.
            assert (null != skinsAtlas.findRegion("map-inactivosinpasar"));
            assert (null != skinsAtlas.findRegion("map-activocopy4"));
            txtbtnPlayableNotConquered = new PlainTextButton("txtbtnPlayableNotConquered", skin.get("stylemaptxtbtnPlayableNotConquered", TextButtonStyle.class));
            txtbtnPlayableNotConquered.setName("txtbtnPlayableNotConquered");
            txtbtnPlayableNotConquered.setPosition(278, 485);
            txtbtnPlayableNotConquered.setWidth(62);
            txtbtnPlayableNotConquered.setHeight(63);
            // Both playable buttons start with the caption "1" set through setText.
            txtbtnPlayableNotConquered.setText("1");
        }
        
        Label lblLevelSelectFrozenIsland;
        {
            lblLevelSelectFrozenIsland = new Label("Frozen ISLAND", skin.get("stylemaplblLevelSelectFrozenIsland", LabelStyle.class));
            lblLevelSelectFrozenIsland.setName("lblLevelSelectFrozenIsland");
            lblLevelSelectFrozenIsland.setAlignment(Align.center); // center
            lblLevelSelectFrozenIsland.pack();
            lblLevelSelectFrozenIsland.setPosition(404, 578);
        }
        
        Label lblLevelSelectMustacheIsland;
        {
            // All five island labels fetch the same style name,
            // "stylemaplblLevelSelectFrozenIsland". Changing that one skin entry restyles every
            // label here.
            lblLevelSelectMustacheIsland = new Label("Mustache ISLAND", skin.get("stylemaplblLevelSelectFrozenIsland", LabelStyle.class));
            lblLevelSelectMustacheIsland.setName("lblLevelSelectMustacheIsland");
            lblLevelSelectMustacheIsland.setAlignment(Align.center); // center
            lblLevelSelectMustacheIsland.pack();
            // The island labels share y 578 (the last uses 577) and x values between 383 and 416,
            // so they occupy nearly the same area. Where they overlap, a label added later draws
            // over an earlier one.
            lblLevelSelectMustacheIsland.setPosition(383, 578);
        }
        
        Label lblLevelSelectScaryIsland;
        {
            lblLevelSelectScaryIsland = new Label("Scary ISLAND", skin.get("stylemaplblLevelSelectFrozenIsland", LabelStyle.class));
            lblLevelSelectScaryIsland.setName("lblLevelSelectScaryIsland");
            lblLevelSelectScaryIsland.setAlignment(Align.center); // center
            lblLevelSelectScaryIsland.pack();
            lblLevelSelectScaryIsland.setPosition(413, 578);
        }
        
        Label lblLevelSelectSkullIsland;
        {
            lblLevelSelectSkullIsland = new Label("Skull ISLAND", skin.get("stylemaplblLevelSelectFrozenIsland", LabelStyle.class));
            lblLevelSelectSkullIsland.setName("lblLevelSelectSkullIsland");
            lblLevelSelectSkullIsland.setAlignment(Align.center); // center
            lblLevelSelectSkullIsland.pack();
            lblLevelSelectSkullIsland.setPosition(416, 578);
        }
        
        Label lblLevelSelectArg;
        {
            lblLevelSelectArg = new Label("ARRGH! ISLAND", skin.get("stylemaplblLevelSelectFrozenIsland", LabelStyle.class));
            lblLevelSelectArg.setName("lblLevelSelectArg");
            lblLevelSelectArg.setAlignment(Align.center); // center
            lblLevelSelectArg.pack();
            lblLevelSelectArg.setPosition(404, 577);
        }
        
        // Children are added as background, close button, lock, the two playable buttons and then
        // the labels. The labels therefore draw over the buttons, and the buttons over the
        // parchment image.
        CatchAllGroup groupLevelSelection = new CatchAllGroup();
        {
            groupLevelSelection.setName("groupLevelSelection");
            groupLevelSelection.addActor(imgLevelSelectBg);
            groupLevelSelection.addActor(txtbtnLevelSelectGoBack);
            groupLevelSelection.addActor(imgLockLevel);
            groupLevelSelection.addActor(txtbtnPlayableConquered);
            groupLevelSelection.addActor(txtbtnPlayableNotConquered);
            groupLevelSelection.addActor(lblLevelSelectFrozenIsland);
            groupLevelSelection.addActor(lblLevelSelectMustacheIsland);
            groupLevelSelection.addActor(lblLevelSelectScaryIsland);
            groupLevelSelection.addActor(lblLevelSelectSkullIsland);
            groupLevelSelection.addActor(lblLevelSelectArg);
        }
        // Added after groupMessageWindow, so where the two groups overlap, the level selection
        // draws above the message window.
        stage.addActor(groupLevelSelection);
        
        {
            // The last actor built and the only one created after all three groups.
            assert (null != mapAtlas.findRegion("hlcircle"));
            Image imgHlcircle = new Image(mapAtlas.findRegion("hlcircle"));
            imgHlcircle.setName("imgHlcircle");
            imgHlcircle.setPosition(0, 377);
            // Added last to the stage, so it draws above every other actor here, including both
            // overlay groups. Its lower-left corner is at x 0, y 377.
            stage.addActor(imgHlcircle);
        }
    }
}
