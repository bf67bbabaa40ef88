package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.data.GameState;
import com.valretia.core.data.LanguagesPhrase;
import com.valretia.core.data.RainbowMusic;
import com.valretia.core.data.Scene;
import com.valretia.core.data.TrophyFlags;
import com.valretia.core.managers.GameManagers;
import com.valretia.core.scenes.IKIStageScreen;
import com.valretia.core.skins.RainbowStyle;
import com.valretia.core.widgets.FilledRect;
import com.valretia.core.widgets.CatchAllGroup;
import com.valretia.core.widgets.PlainTextButton;

import java.util.EnumMap;

/**
 * Escena del mapa del mundo.
 */
public class SceneMap extends IKIStageScreen {

	/** Escucha a la escena. */
	final MessageCloseCallback sceneListener = new MessageCloseCallback(this);

	/** Gestores del juego. */
	final GameManagers managers = context;

    /** Etiqueta con la cabecera. */
    final Label headerLabel;

	/** Ventana de diálogo. */
	final MessageWindow messageWindow;

	/** Widgets de cada isla del mapa. */
	final EnumMap<MapIsland, MapIslandView> islandButtons;

    /** Widgets de cada trofeo del mapa. */
    final EnumMap<MapTrophy, MapTrophyWidget> trophyWidgets;

	/**
	 * Crea la escena.
	 * @param game estado global del juego.
	 */
	public SceneMap(SceneApplicationListener game) {
		super(game);

        /* Crea el escenario. */
        new MapLayout(this.game.managers, stage);

		// These names must exist in the stage built by MapLayout. findActor returns null for a
		// missing name, and addListener would then throw.
		stage.getRoot().findActor("txtbtnMainMenu").addListener(new MapClickListener(this));
		stage.getRoot().findActor("txtbtnStatus").addListener(new StatusButtonListener(this));
		stage.getRoot().findActor("txtbtnQuit").addListener(new QuitButtonListener(this));

             /* Ocultar barra. */
        stage.getRoot().findActor("groupTreasureBar").setVisible(false);

        /* Oculta la capa de menú de selección de nivel. */
        CatchAllGroup groupLevelSelection = (CatchAllGroup)stage.getRoot().findActor("groupLevelSelection");
        groupLevelSelection.packChildren();
        groupLevelSelection.setVisible(false);

		stage.getRoot().findActor("imgHlcircle").setVisible(false);

        /* Cambiando el color de los fondos. */
        Skin skin = managers.skins.getSkin(RainbowStyle.RAINBOW);
        assert skin != null;
        assert skin.getDrawable("options-barramusic") != null;
        // This makes a yellow-tinted drawable from the skin's "options-barramusic" region.
        Drawable baseDrawable = skin.newDrawable("options-barramusic", Color.YELLOW);
        Label lbl = (Label)stage.getRoot().findActor("lblMessageText");
        // The style is copied so the yellow background changes only the cloned trophy labels, not
        // lblMessageText itself. All the clones share this one copy.
        Label.LabelStyle lblstyle = new Label.LabelStyle(lbl.getStyle());
        lblstyle.background = baseDrawable;
		assert lbl != null;

		/* Etiquetas del mapa de la aventura. */
		for (MapTrophy mt : MapTrophy.values()) {
			String labelName = mt.hintLabel;
			Label newLbl = (Label)cloneActor(lbl);
			// Each clone is named by labelName so onRefresh can find it with findActor. It
			// starts hidden.
			newLbl.setName(labelName);
			newLbl.setVisible(false);
			newLbl.setStyle(lblstyle);
			newLbl.setFontScale(0.8f);
			stage.addActor(newLbl);
		}

		/* Referencia a la etiqueta de la cabecera. */
		this.headerLabel = (Label)stage.getRoot().findActor("lblMapHeader");
                 
		/* Renglón centrado. */
		this.headerLabel.setWidth(Gdx.graphics.getWidth());
		// The label spans the full screen width from x 0, and alignment 1 (center) centres the
		// text on the screen.
		this.headerLabel.setX(0);
		this.headerLabel.setAlignment(Align.center);

        /* Capa semitransparente para la ventana de diálogo. */
        FilledRect overlay = new FilledRect(getGame().managers.shapeRenderer, new Color(0.5f, 0.5f, 0.5f, 0.5f));
        overlay.setVisible(false);
        // The overlay is added after the trophy labels, so it draws above them when it is shown.
        // It is passed to MessageWindow below.
        getStage().addActor(overlay);

		/* Ventana de diálogo. */
        CatchAllGroup groupMessageWindow = (CatchAllGroup)stage.getRoot().findActor("groupMessageWindow");
        groupMessageWindow.setVisible(false);
		this.messageWindow = new MessageWindow(this, groupMessageWindow,
            (Label)groupMessageWindow.findActor("lblMessageText"),
            (PlainTextButton)groupMessageWindow.findActor("txtbtnOK"), null, overlay);

		/* Arma el mapa. Los botones. */
		this.islandButtons = new EnumMap<MapIsland, MapIslandView>(MapIsland.class);

		for (MapIsland island : MapIsland.values()) {
			this.islandButtons.put(island, new MapIslandView(this, island));
		}

		/* Arma el mapa de trofeos. */
		this.trophyWidgets = new EnumMap<MapTrophy, MapTrophyWidget>(MapTrophy.class);

		for (MapTrophy trophy : MapTrophy.values()) {
			this.trophyWidgets.put(trophy, new MapTrophyWidget(this, trophy));
		}
	}

	/**
	 * Abre la ventana para el mensaje
	 * @param display texto del mensaje
	 */
	public final void showMessage(String display) {
		// refresh() may have left an IslandChoiceCallback on the window, so the scene listener is set
		// again on every call.
		this.messageWindow.setListener(this.sceneListener);
		this.messageWindow.setMessage(display);
		this.messageWindow.show(true);
	}

	/**
	 * Selecciona el nivel
	 * @param island isla del nivel
	 * @param levelSelected número del nivel, empezando en 1
	 */
	public final void selectLevel(MapIsland island, String levelSelected) {
		// levelSelected is the 1-based level text, so "3" selects index 2. Text that is not a
		// number throws NumberFormatException, and "0" becomes -1, which is passed on unchecked.
		int levelIndex = Integer.parseInt(levelSelected) - 1;
		GameState state = this.managers.dataStore.getGameState();

		assert state != null;
		state.setLevel(island.ordinal(), levelIndex);
		// scene is set before save(), so the stored state already points at the board with
		// this island and level when the scene changes.
		state.scene = Scene.BOARD;

		/* Guarda el estado. */
		this.managers.dataStore.save();

		/* Cambia de escena. */
		this.managers.sceneManager.changeScene(Scene.BOARD);
	}

	/**
	 * The step is capped at 1/30 s, so a 0.2 s frame advances actions by only about 0.033 s.
	 */
	@Override
	public void render(float delta) {

		/* Limpia el fondo. */
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		/* Encargado de hacer el ciclo de acción. */
		stage.act(Math.min(Gdx.graphics.getDeltaTime(), (1 / 30f)));

		/* Encargado de renderizar la pantalla. */
		stage.draw();
	}

	@Override
	public final void refresh() {
		super.refresh();

		GameState state = this.managers.dataStore.getGameState();

		assert state != null;

		// Marking the map as the next scene means the state saved at the end of refresh reopens on
		// the map.
		state.scene = Scene.MAP;

		/* Verifica que la escena sea la primera vez que la visita. */
		if (state.isFreshStart()) {
            // The welcome only shows on a first visit with traces off, and it is marked seen as
            // soon as the window opens. The other branch only updates the ARG island.
            if (!state.isTracesEnabled()) {
                        /* Mostrar mensaje de bienvenida del juego. */
                final String welcomeOffer = LanguagesPhrase.localize(this.managers.language, LanguagesPhrase.MAP_WELCOME, state.name);
                        /* Muestra el mensaje al usuario. */
                this.messageWindow.setListener(new IslandChoiceCallback(this));
                this.messageWindow.setMessage(welcomeOffer);
                this.messageWindow.show(true);
                        /* Marca el inicio. */
                state.enableTraces();
            }
            else {
				/* Actualiza la isla principal. */
				MapIslandView ib = this.islandButtons.get(MapIsland.ARG);

				ib.playOpenAnimation();
            }
		}

		/* Actualiza el mensaje. */
		assert managers.dataStore.getGameState() != null;
        this.headerLabel.setText(LanguagesPhrase.localize(managers.language,
			LanguagesPhrase.MAP_HEADER, managers.dataStore.getGameState().name));

		/* Actualiza características visuales del mapa. */
		for (MapIsland island : MapIsland.values()) {
			MapIslandView islandButton = this.islandButtons.get(island);

			islandButton.hideLevelSelection();
			islandButton.refresh();
		}

		/* Actualiza características visuales de los trofeos. */
		for (MapTrophy trophy : MapTrophy.values()) {
			this.trophyWidgets.get(trophy).refresh();
		}

		/* Las cosas a resaltar. */
		TrophyFlags flags = state.getTrophies();
		// Highlights are read from the flags before resetTrophies() clears and saves them, so a
		// highlight shows only on the first refresh after it was earned.
		for (MapTrophy trophy : MapTrophy.values()) {
			// Flags are indexed by the ordinal of each MapTrophy's trophy, so that ordinal must be
			// within flags.flags.length.
			if (flags.flags[trophy.trophy.ordinal()]) {
				MapTrophyWidget mtw = this.trophyWidgets.get(trophy);
				mtw.highlight();
			}
		}

		/* Resetea los trofeos. */
		state.resetTrophies();

		/* Guarda el estado. */
		this.managers.dataStore.save();
	}

	@Override
	public final void onRefresh() {
		super.onRefresh();

		/*
		 * Internacionalización.
		 */
		String[] msg = new String[] {
			Messages.getMessage("SceneMap.0"),
			Messages.getMessage("SceneMap.1"),
			Messages.getMessage("SceneMap.2"),
			Messages.getMessage("SceneMap.3"),
			Messages.getMessage("SceneMap.4"),
			Messages.getMessage("SceneMap.5"),
			Messages.getMessage("SceneMap.6"),
			Messages.getMessage("SceneMap.7"),
		};

        int i = 0;

		for (MapTrophy trophy : MapTrophy.values()) {
			String labelName = trophy.hintLabel;

			assert stage.getRoot().findActor(labelName) != null;

			Label lbl = (Label)stage.getRoot().findActor(labelName);
			// msg holds eight texts, used in MapTrophy declaration order. The enum order must
			// match keys SceneMap.0 to SceneMap.7, and more than eight values would run past the
			// array.
			lbl.setText(msg[i++]);
			// This resizes the label to fit the text it was just given.
			lbl.setWidth(lbl.getPrefWidth());
		}

		assert stage.getRoot().findActor("txtbtnMainMenu") != null;
		PlainTextButton back = (PlainTextButton)stage.getRoot().findActor("txtbtnMainMenu");
		back.setText(Messages.getMessage("SceneMap.8"));

		assert stage.getRoot().findActor("txtbtnStatus") != null;
		back = (PlainTextButton)stage.getRoot().findActor("txtbtnStatus");
		back.setText(Messages.getMessage("SceneMap.9"));

		assert stage.getRoot().findActor("txtbtnQuit") != null;
		back = (PlainTextButton)stage.getRoot().findActor("txtbtnQuit");
		back.setText(Messages.getMessage("SceneMap.10"));

		/* Titúlo del mapa. */
		assert stage.getRoot().findActor("lblMapHeader") != null;
		Label lbl = (Label)stage.getRoot().findActor("lblMapHeader");
		lbl.setText("XKLIBUR’S TREASURES");

		assert stage.getRoot().findActor("txtbtnOK") != null;
		back = (PlainTextButton)stage.getRoot().findActor("txtbtnOK");
		back.setText(Messages.getMessage("SceneMap.11"));

		assert stage.getRoot().findActor("lblMessageText") != null;
		lbl = (Label)stage.getRoot().findActor("lblMessageText");
		lbl.setText("Hola");
                                 
		assert stage.getRoot().findActor("txtbtnLevelSelectGoBack") != null;
		back = (PlainTextButton)stage.getRoot().findActor("txtbtnLevelSelectGoBack");
		back.setText(Messages.getMessage("SceneMap.12"));

		assert stage.getRoot().findActor("txtbtnPlayableConquered") != null;
		back = (PlainTextButton)stage.getRoot().findActor("txtbtnPlayableConquered");
		back.setText("1");

		assert stage.getRoot().findActor("txtbtnPlayableNotConquered") != null;
		back = (PlainTextButton)stage.getRoot().findActor("txtbtnPlayableNotConquered");
		back.setText("1");

		assert stage.getRoot().findActor("lblLevelSelectFrozenIsland") != null;
		lbl = (Label)stage.getRoot().findActor("lblLevelSelectFrozenIsland");
		lbl.setText(Messages.getMessage("SceneMap.13"));

		assert stage.getRoot().findActor("lblLevelSelectMustacheIsland") != null;
		lbl = (Label)stage.getRoot().findActor("lblLevelSelectMustacheIsland");
		lbl.setText(Messages.getMessage("SceneMap.14"));

		assert stage.getRoot().findActor("lblLevelSelectScaryIsland") != null;
		lbl = (Label)stage.getRoot().findActor("lblLevelSelectScaryIsland");
		lbl.setText(Messages.getMessage("SceneMap.15"));

		assert stage.getRoot().findActor("lblLevelSelectSkullIsland") != null;
		lbl = (Label)stage.getRoot().findActor("lblLevelSelectSkullIsland");
		lbl.setText(Messages.getMessage("SceneMap.16"));

		assert stage.getRoot().findActor("lblLevelSelectArg") != null;
		lbl = (Label)stage.getRoot().findActor("lblLevelSelectArg");
		lbl.setText(Messages.getMessage("SceneMap.17"));

		/* Evaluar al jugador. */
		for (MapIsland island : MapIsland.values()) {
			MapIslandView ib = this.islandButtons.get(island);
			ib.updateTexts();
		}
	}

	/**
	 * The stage becomes the input processor here, so the map buttons only receive clicks once the
	 * scene is shown.
	 */
	@Override
	public void show() {
		/* Cambiar la música. */
		this.managers.audioController.play(RainbowMusic.MAP);
		/* Recibe la entrada del usuario. */
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void hide() {
		super.hide();
	}

	/** Vuelve al menú principal. */
	static void openMainMenu(SceneMap map) {
		map.managers.sceneManager.changeScene(Scene.MAINMENU);
	}

	/** Abre la escena de estado. */
	static void openStatus(SceneMap map) {
		map.managers.sceneManager.changeScene(Scene.STATUS);
	}

	/** Abre la escena de salida. */
	static void openQuit(SceneMap map) {
		map.managers.sceneManager.pushScene(Scene.QUIT);
	}
}
