/*
 * Builds a player-selection screen on the given stage, all inside the constructor. It loads three
 * texture atlases and one skin, then creates images, labels, text buttons, a text field, a list
 * inside a scroll pane and an atlas button, each at fixed coordinates. Actors reach the stage in
 * this order: a background image, the new-player dialog group, the player-list group, a key button
 * and then its background image. Scene2d draws later actors over earlier ones, so this order sets
 * the stacking. Each actor gets a name through setName, which lets other code look it up with
 * findActor.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.valretia.core.data.Atlas;
import com.valretia.core.managers.GameManagers;
import com.valretia.core.skins.RainbowStyle;
import com.valretia.core.widgets.AtlasButton;
import com.valretia.core.widgets.CatchAllGroup;
import com.valretia.core.widgets.PlainTextButton;

public class PlayersLayout {

    /**
     * Stage that receives every widget the constructor creates, either directly or inside one of
     * the two groups.
     */
    private Stage stage;

    public PlayersLayout(final GameManagers game, Stage stage) {
        // Store a reference to the stage
        this.stage = stage;

        // Prepare atlas
        playersAtlas = game.assets.loadAtlas(Atlas.PLAYERS);
        skinsAtlas = game.assets.loadAtlas(Atlas.SKINS);
        commonAtlas = game.assets.loadAtlas(Atlas.COMMON5);

        // Prepare skin
        skin = game.skins.getSkin(RainbowStyle.RAINBOW);

        // Instantiate widgets
        assert null != commonAtlas.findRegion("layer2");
        // findRegion returns null for a missing region, and the assert above checks for that only
        // when the JVM runs with assertions enabled.
        Image imgBg = new Image(commonAtlas.findRegion("layer2"));
        imgBg.setName("imgBg");
        // This image is placed at the stage origin and added straight to the stage rather than to
        // a group, so it is drawn first, beneath both groups.
        imgBg.setPosition(0.0f, 0.0f);
        stage.addActor(imgBg);

        // Instantiate widgets
        assert null != playersAtlas.findRegion("layer3");
        Image imgWindowBg = new Image(playersAtlas.findRegion("layer3"));
        imgWindowBg.setName("imgWindowBg");
        // This image is not added to the stage here; it becomes the first child of groupNewPlayer
        // below, so it is drawn under the dialog's other widgets.
        imgWindowBg.setPosition(182.0f, 246.0f);
        // Instantiate widgets
        Label lblWindowTitle = new Label("Player", skin.get("styleplayerslblWindowTitle",
                Label.LabelStyle.class));
        lblWindowTitle.setName("lblWindowTitle");
        lblWindowTitle.setAlignment(Align.center);
        // pack sizes the label to its text, so the center alignment has no spare width to work
        // with; setPosition then places the lower-left corner of that packed box.
        lblWindowTitle.pack();
        lblWindowTitle.setPosition(426.0f, 559.0f);
        // Instantiate widgets
        assert null != skinsAtlas.findRegion("players-roundedrectangle5copy");
        // These asserts only check that the named regions exist in skinsAtlas; the button's look
        // comes from the TextButtonStyle fetched from the skin, not from these lookups.
        assert null != skinsAtlas.findRegion("players-roundedrectangle5copy3");
        PlainTextButton txtbtnCancelNewPlayer = new PlainTextButton("txtbtnCancelNewPlayer",
                skin.get("styleplayerstxtbtnCancelNewPlayer", TextButtonStyle.class));
        txtbtnCancelNewPlayer.setName("txtbtnCancelNewPlayer");
        txtbtnCancelNewPlayer.setPosition(559.0f, 296.0f);
        txtbtnCancelNewPlayer.setWidth(222);
        txtbtnCancelNewPlayer.setHeight(58);
        txtbtnCancelNewPlayer.setText("Cancel");
        // Instantiate widgets
        assert null != skinsAtlas.findRegion("players-roundedrectangle5");
        assert null != skinsAtlas.findRegion("players-roundedrectangle5copy2");
        PlainTextButton txtbtnOkNewPlayer = new PlainTextButton("txtbtnOkNewPlayer",
                skin.get("styleplayerstxtbtnOkNewPlayer", TextButtonStyle.class));
        txtbtnOkNewPlayer.setName("txtbtnOkNewPlayer");
        // OK sits to the left of Cancel, both 222 wide at y 296: OK spans x 246 to 468 and Cancel
        // spans 559 to 781, which leaves a 91-unit gap.
        txtbtnOkNewPlayer.setPosition(246.0f, 296.0f);
        txtbtnOkNewPlayer.setWidth(222);
        txtbtnOkNewPlayer.setHeight(58);
        txtbtnOkNewPlayer.setText("OK");
        // Instantiate widgets
        Label lblEntername = new Label("Please enter your name", skin.get("styleplayerslblEntername",
                Label.LabelStyle.class));
        lblEntername.setName("lblEntername");
        lblEntername.setAlignment(Align.center);
        lblEntername.pack();
        lblEntername.setPosition(359.0f, 472.0f);
        // Instantiate widgets
        assert null != skinsAtlas.findRegion("players-shape15copy5");
        // The field starts filled with a default name as real text, not as a hint, so getText
        // returns this string unless the user edits it.
        TextField edtPlayerName = new TextField("The Guru of Word Games",
                skin.get("styleplayersedtPlayerName", TextField.TextFieldStyle.class));
        edtPlayerName.setName("edtPlayerName");
        edtPlayerName.setX(245.0f);
        edtPlayerName.setY(399.0f);
        edtPlayerName.setWidth(540.0f);
        edtPlayerName.setHeight(55.0f);

        // Add widgets to stage
        CatchAllGroup groupNewPlayer = new CatchAllGroup();
        groupNewPlayer.setName("groupNewPlayer");
        groupNewPlayer.addActor(imgWindowBg);
        groupNewPlayer.addActor(lblWindowTitle);
        groupNewPlayer.addActor(txtbtnCancelNewPlayer);
        groupNewPlayer.addActor(txtbtnOkNewPlayer);
        groupNewPlayer.addActor(lblEntername);
        groupNewPlayer.addActor(edtPlayerName);
        // Added after imgBg, so the dialog is drawn over the background.
        stage.addActor(groupNewPlayer);

        // Instantiate widgets
        assert null != playersAtlas.findRegion("ventana");
        Image imgPlayerListBg = new Image(playersAtlas.findRegion("ventana"));
        imgPlayerListBg.setName("imgPlayerListBg");
        imgPlayerListBg.setPosition(140.0f, 129.0f);
        // Instantiate widgets
        Label lblWhoareyou = new Label("Who are you?", skin.get("styleplayerslblEntername",
                Label.LabelStyle.class));
        lblWhoareyou.setName("lblWhoareyou");
        lblWhoareyou.setAlignment(Align.center);
        lblWhoareyou.pack();
        lblWhoareyou.setPosition(417.0f, 567.0f);
        // Instantiate widgets
        Label lblPlayers = new Label("Players", skin.get("styleplayerslblWindowTitle",
                Label.LabelStyle.class));
        lblPlayers.setName("lblPlayers");
        lblPlayers.setAlignment(Align.center);
        lblPlayers.pack();
        lblPlayers.setPosition(405.0f, 636.0f);
        // Instantiate widgets
        assert null != skinsAtlas.findRegion("players-botonnewplayerinactivo");
        assert null != skinsAtlas.findRegion("players-botonnewplayeractivo");
        PlainTextButton txtbtnCreatePlayer = new PlainTextButton("txtbtnCreatePlayer",
                skin.get("styleplayerstxtbtnCreatePlayer", TextButtonStyle.class));
        txtbtnCreatePlayer.setName("txtbtnCreatePlayer");
        txtbtnCreatePlayer.setPosition(244.0f, 33.0f);
        txtbtnCreatePlayer.setWidth(222);
        txtbtnCreatePlayer.setHeight(58);
        txtbtnCreatePlayer.setText("New Player");
        // Instantiate widgets
        assert null != skinsAtlas.findRegion("players-botoncancelinactivo");
        assert null != skinsAtlas.findRegion("players-botoncancelactivo");
        PlainTextButton txtbtnCancel = new PlainTextButton("txtbtnCancel",
                skin.get("styleplayerstxtbtnCancel", TextButtonStyle.class));
        txtbtnCancel.setName("txtbtnCancel");
        txtbtnCancel.setPosition(557.0f, 33.0f);
        txtbtnCancel.setWidth(222);
        txtbtnCancel.setHeight(58);
        txtbtnCancel.setText("Cancel");
        // Instantiate widgets
        List lstPlayers = new List(new String[] {},
                skin.get("styleplayerslstPlayers", List.ListStyle.class));
        lstPlayers.setName("lstPlayers");
        assert null != skinsAtlas.findRegion("players-scrollbg");
        ScrollPane scrollPlayers = new ScrollPane(lstPlayers, skin
                .get("styleplayersscrollPlayers", ScrollPane.ScrollPaneStyle.class));
        scrollPlayers.setName("scrollPlayers");
        // Keeps the scroll bars visible at all times instead of fading them out when scrolling
        // stops.
        scrollPlayers.setFadeScrollBars(false);
        scrollPlayers.setX(215.0f);
        scrollPlayers.setY(318.0f);
        scrollPlayers.setWidth(51.0f);
        scrollPlayers.setHeight(46.0f);
        // Instantiate widgets
        assert null != playersAtlas.findRegion("botoneliminarinactivo");
        assert null != playersAtlas.findRegion("botoneliminaractivo");
        AtlasButton btnDeletePlayer = new AtlasButton("btnDeletePlayer", "botoneliminarinactivo",
                "botoneliminaractivo", playersAtlas);
        btnDeletePlayer.setName("btnDeletePlayer");
        btnDeletePlayer.setPosition(747.0f, 500.0f);
        // pack runs after setPosition, so it changes only the button's size to its preferred size
        // and leaves the (747, 500) position as it is.
        btnDeletePlayer.pack();

        // Add widgets to stage
        CatchAllGroup groupPlayers = new CatchAllGroup();
        groupPlayers.setName("groupPlayers");
        groupPlayers.addActor(imgPlayerListBg);
        groupPlayers.addActor(lblWhoareyou);
        groupPlayers.addActor(lblPlayers);
        groupPlayers.addActor(txtbtnCreatePlayer);
        groupPlayers.addActor(txtbtnCancel);
        groupPlayers.addActor(lstPlayers);
        groupPlayers.addActor(scrollPlayers);
        groupPlayers.addActor(btnDeletePlayer);
        stage.addActor(groupPlayers);
        // Instantiate widgets
        assert null != skinsAtlas.findRegion("players-btnkeyinactivo");
        assert null != skinsAtlas.findRegion("players-btnkeyactivo");
        PlainTextButton txtbtnKey = new PlainTextButton("txtbtnKey",
                skin.get("styleplayerstxtbtnKey", TextButtonStyle.class));
        txtbtnKey.setName("txtbtnKey");
        txtbtnKey.setPosition(874.0f, 43.0f);
        txtbtnKey.setWidth(63);
        txtbtnKey.setHeight(64);
        // A 63 by 64 key button labelled with a single letter, added directly to the stage rather
        // than to a group.
        txtbtnKey.setText("A");

        // Add widgets to stage
        stage.addActor(txtbtnKey);

        // Instantiate widgets
        assert null != playersAtlas.findRegion("ventanateclas");
        Image imgKeyBg = new Image(playersAtlas.findRegion("ventanateclas"));
        imgKeyBg.setName("imgKeyBg");
        // imgKeyBg is added last, so it is drawn above every earlier actor, txtbtnKey included.
        imgKeyBg.setPosition(184.0f, 0.0f);

        // Add widgets to stage
        stage.addActor(imgKeyBg);
    }

    /**
     * Atlas holding this screen's own regions: layer3, ventana, the two delete-button states and
     * ventanateclas.
     */
    private TextureAtlas playersAtlas;

    /**
     * In this constructor this atlas is used only by the asserts that check region names.
     */
    private TextureAtlas skinsAtlas;

    /**
     * Atlas supplying layer2, the background drawn at the stage origin.
     */
    private TextureAtlas commonAtlas;

    /**
     * Skin holding every named widget style looked up in the constructor; Skin.get throws for an
     * unknown name rather than returning null.
     */
    private Skin skin;

}
