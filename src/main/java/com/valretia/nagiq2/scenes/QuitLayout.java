/*
 * Builds the quit confirmation screen into a given stage. It loads three atlases and the rainbow
 * skin, then adds a background, two images, a title, No and Yes buttons and a prompt at fixed
 * positions. Each actor is named so other code can fetch it with findActor. Actors added later are
 * drawn over earlier ones, so the background must go first.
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
import com.valretia.core.widgets.PlainTextButton;

public class QuitLayout {

    private Stage stage;
    private Skin skin;
    private TextureAtlas quitAtlas;
    private TextureAtlas skinsAtlas;
    private TextureAtlas commonAtlas;
    
    public QuitLayout(GameManagers app, Stage stage) {
    	
    	this.stage = stage;
    	quitAtlas = app.assets.loadAtlas(Atlas.QUIT);
    	skinsAtlas = app.assets.loadAtlas(Atlas.SKINS);
    	commonAtlas = app.assets.loadAtlas(Atlas.COMMON5);
    	skin = app.skins.getSkin(RainbowStyle.RAINBOW);
    	Image actor;

        // These asserts only run with assertions on; without them a missing region reaches the
        // Image constructor unchecked.
        assert null != commonAtlas.findRegion("layer2");
        actor = new Image(commonAtlas.findRegion("layer2"));
    	actor.setName("imgBg");
    	actor.setPosition(0f, 0f);
    	stage.addActor(actor);

        assert null != quitAtlas.findRegion("nagi");
        actor = new Image(quitAtlas.findRegion("nagi"));
    	actor.setName("imgNagi");
    	actor.setPosition(758f, 0f);
    	stage.addActor(actor);

        assert null != quitAtlas.findRegion("layer3");
        actor = new Image(quitAtlas.findRegion("layer3"));
    	actor.setName("imgWindowBg");
    	actor.setPosition(182f, 298f);
    	stage.addActor(actor);

		// The text is fixed English here rather than taken from Messages. The label is packed
		// before it is positioned, so its size fits the text, and setPosition then places its
		// lower-left corner at (454, 556).
		Label title = new Label("Quit", skin.get("stylequitlblWindowTitle", LabelStyle.class));
		title.setName("lblWindowTitle");
		title.setAlignment(Align.center);
		title.pack();
    	title.setPosition(454f, 556f);
		stage.addActor(title);

        // These asserts only check that the skinsAtlas regions exist; the button's look comes from
        // the named skin style.
        assert null != skinsAtlas.findRegion("quit-roundedrectangle5copy");
        assert null != skinsAtlas.findRegion("quit-roundedrectangle5copy3");
        PlainTextButton txtbtnNo = new PlainTextButton("txtbtnNo", skin.get("stylequittxtbtnNo", TextButtonStyle.class));
        txtbtnNo.setName("txtbtnNo");
        txtbtnNo.setPosition(559f, 346f);
        txtbtnNo.setWidth(222f);
        txtbtnNo.setHeight(58f);
        // This replaces the constructor's placeholder text txtbtnNo. Both buttons are 222 by 58 at
        // y 346, with No at x 559 and Yes at x 246.
        txtbtnNo.setText("No");
        stage.addActor(txtbtnNo);

        assert null != skinsAtlas.findRegion("quit-roundedrectangle5");
        assert null != skinsAtlas.findRegion("quit-roundedrectangle5copy2");
        PlainTextButton txtbtnYes = new PlainTextButton("txtbtnYes", skin.get("stylequittxtbtnYes", TextButtonStyle.class));
        txtbtnYes.setName("txtbtnYes");
        txtbtnYes.setPosition(246f, 346f);
        txtbtnYes.setWidth(222f);
        txtbtnYes.setHeight(58f);
        txtbtnYes.setText("Yes");
        stage.addActor(txtbtnYes);

		// Like the title, the prompt is packed first so that its centred text fits before it is
		// placed at (296, 458).
		Label lblConfirm = new Label("Are you sure you want to quit?", skin.get("stylequitlblConfirm", LabelStyle.class));
		lblConfirm.setName("lblConfirm");
		lblConfirm.setAlignment(Align.center);
		lblConfirm.pack();
    	lblConfirm.setPosition(296f, 458f);
		stage.addActor(lblConfirm);

    }

}
