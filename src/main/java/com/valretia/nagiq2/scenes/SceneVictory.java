/*
 * Tallies a reward on a victory screen with rolling score counters, coins flying into a vault, a
 * light effect and, with a bonus, a seal. The constructor looks up layout actors by name, builds
 * four counters, clones extra coin images and pairs each coin type with a CoinAnimation; refresh
 * computes the scores, credits them to the game state and starts the counter rolls and all
 * animations. render applies a brief random camera shake while shaking is set, then acts and draws
 * the stage and the background layout. gotoNextLevel picks BOARD, ENDING or MAP from the stored
 * level and sublevel.
 */
package com.valretia.nagiq2.scenes;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.color;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.hide;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.show;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.data.GameState;
import com.valretia.core.data.Level;
import com.valretia.core.data.RainbowMusic;
import com.valretia.core.data.RainbowSound;
import com.valretia.core.data.Scene;
import com.valretia.core.scenes.IKIStageScreen;
import com.valretia.core.widgets.PlainTextButton;
import com.valretia.core.widgets.NumberCounter;
import com.valretia.nagiq2.PathMoveAction;

import java.util.EnumMap;

public class SceneVictory extends IKIStageScreen
{
	/**
	 * The first three counters share one digit region and the same constructor arguments; the
	 * total uses the second digit region with different ones.
	 */
	final NumberCounter completionScoreCounter;
	final NumberCounter performanceScoreCounter;
	final NumberCounter awardsScoreCounter;
	final NumberCounter totalScoreCounter;
	final VictoryScreenLayout background;
	final Image sealImage;
	final PlainTextButton exitButton;

	/**
	 * shakeX and shakeY hold the camera offset currently applied, so render and stopShake can
	 * subtract it before applying a new one or clearing it.
	 */
	boolean shaking = false;
	private float shakeTime = 0;
	private float shakeX = 0;
	private float shakeY = 0;

	final EnumMap<SceneVictoryCoinType, CoinAnimation> coinsByType = new EnumMap<SceneVictoryCoinType, CoinAnimation>(SceneVictoryCoinType.class);
	final GiftSparkles lightEffect;

	/**
	 * The seal's layout position, captured before refresh moves it to 1300,500, so its animation
	 * can bring it back here.
	 */
	private final float sealHomeX, sealHomeY;
	private boolean hasBonus = false;

	public SceneVictory(SceneApplicationListener game)
	{
		super(game);

		background = new VictoryScreenLayout(game.managers, stage);
		exitButton = (PlainTextButton)stage.getRoot().findActor("txtbtnExit");
		exitButton.addListener(new VictoryClickListener(this));
		stage.getRoot().findActor("imgWindow").translate(0, 5);
		sealImage = (Image)stage.getRoot().findActor("imgSello");
		sealImage.setVisible(false);
		sealHomeX = sealImage.getX();
		sealHomeY = sealImage.getY();

		// These images only provide texture regions for the counters, so they stay hidden.
		final Image digitsColumn = (Image)stage.getRoot().findActor("imgDigitsColumn");
		digitsColumn.setVisible(false);
		final Image digitsColumn2 = (Image)stage.getRoot().findActor("imgDigitsColumn2");
		digitsColumn2.setVisible(false);

		final Actor completionTitle = stage.getRoot().findActor("lblCompletionTitle");
		final Actor performanceTitle = stage.getRoot().findActor("lblPerformanceTitle");
		// Swaps the completion and performance title positions; the counters below read the
		// swapped y values, so each counter stays beside its own label.
		float completionX = completionTitle.getX();
		float completionY = completionTitle.getY();
		completionTitle.setPosition(performanceTitle.getX(), performanceTitle.getY());
		performanceTitle.setPosition(completionX, completionY);

		// The drawables must be TextureRegionDrawables holding AtlasRegions, or these casts throw
		// ClassCastException.
		AtlasRegion digitsRegion = (AtlasRegion)((TextureRegionDrawable)digitsColumn.getDrawable()).getRegion();
		final AtlasRegion digitsRegion2 = (AtlasRegion)((TextureRegionDrawable)digitsColumn2.getDrawable()).getRegion();
		performanceScoreCounter = new NumberCounter(digitsRegion, -3, 5, 1);
		performanceScoreCounter.setName("ncPerformanceScore");
		performanceScoreCounter.setPosition(570, stage.getRoot().findActor("lblPerformanceTitle").getY() - 4);
		stage.addActor(performanceScoreCounter);

		completionScoreCounter = new NumberCounter(digitsRegion, -3, 5, 1);
		completionScoreCounter.setName("ncCompletionScore");
		completionScoreCounter.setPosition(570, stage.getRoot().findActor("lblCompletionTitle").getY() - 4);
		stage.addActor(completionScoreCounter);

		awardsScoreCounter = new NumberCounter(digitsRegion, -3, 5, 1);
		awardsScoreCounter.setName("ncAwardsScore");
		awardsScoreCounter.setPosition(570, stage.getRoot().findActor("lblBonusTitle").getY() - 4);
		stage.addActor(awardsScoreCounter);

		totalScoreCounter = new NumberCounter(digitsRegion2, 4, 5, 10);
		totalScoreCounter.setName("ncTotalScore");
		totalScoreCounter.setPosition(570, stage.getRoot().findActor("lblTotalTitle").getY() - 1);
		stage.addActor(totalScoreCounter);
		Image vaultFrontImage = (Image)stage.getRoot().findActor("imgFrenteCofre");
		// Coin clones added below come after the vault front among the root's children, so they
		// draw over it.
		vaultFrontImage.toFront();

		// For each type from JUU to SANJUU, copies the actor of a random type from ICHI to KYUU
		// (MathUtils.random(int) is inclusive, so ordinals 0 to 8). It names the copy after the
		// current type's image name and adds it.
		for(int i = SceneVictoryCoinType.JUU.ordinal() ; i <= SceneVictoryCoinType.SANJUU.ordinal() ; i++)
		{
			// The loop runs for ordinals 9 to 29, making 21 clones; e.g. with i 9 and a random 3,
			// a copy of imgMonedaCuatro is renamed imgMonedaDiez.
			final Image coinImage = (Image)cloneActor(stage.getRoot().findActor(SceneVictoryCoinType.values()[MathUtils.random(SceneVictoryCoinType.KYUU.ordinal())].imageName));
			coinImage.setName(SceneVictoryCoinType.values()[i].imageName);
			stage.addActor(coinImage);
		}

		for(SceneVictoryCoinType coinType : SceneVictoryCoinType.values())
		{
			// Every type gets motion points from the same four positions: two at the total
			// counter's height, 70 apart, and two inside the vault front at offsets (25,52) and
			// (145,82).
			final VictoryMotion coinSpawn = new VictoryMotion(this,
			totalScoreCounter.getX(), totalScoreCounter.getY(),
			totalScoreCounter.getX() + 70, totalScoreCounter.getY(),
			vaultFrontImage.getX() + 25, vaultFrontImage.getY() + 52,
			vaultFrontImage.getX() + 145, vaultFrontImage.getY() + 82);
			coinsByType.put(coinType, new CoinAnimation(this, this, coinType, coinSpawn));
			coinsByType.get(coinType).coinImage.setVisible(false);
		}

		lightEffect = new GiftSparkles(this, this, "imgLight");
	}

	/**
	 * Subtracts the offset render last applied, returning the camera to its unshaken place, then
	 * clears the shake state.
	 */
	final void stopShake()
	{
		stage.getCamera().translate(-shakeX, -shakeY, 0);
		shakeX = shakeY = shakeTime = 0;
		shaking = false;
	}

	/**
	 * For each of the 30 types, picks random spawn and target points within its motion ranges and
	 * queues actions on the coin, glow and spark images, then plays the coin sound once.
	 */
	private void startCoinAnimations()
	{
		for(SceneVictoryCoinType coinType : SceneVictoryCoinType.values())
		{
			final CoinAnimation coin = coinsByType.get(coinType);
			coin.coinImage.setVisible(false);
			coin.collected = false;

			if (coin.collected)
			{
				continue;
			}

			assert !coin.collected;
			coin.collected = true;

			final Image coinImage = coin.coinImage;

			final float xStart			= MathUtils.random(coin.motion.spawnMinX, coin.motion.spawnMaxX);
			final float yStart			= MathUtils.random(coin.motion.spawnMinY, coin.motion.spawnMaxY);
			final float targetX			= MathUtils.random(coin.motion.targetMinX, coin.motion.targetMaxX);
			final float targetY			= MathUtils.random(coin.motion.targetMinY, coin.motion.targetMaxY);


			coinImage.setPosition(xStart, yStart);
			// The three curves share the same target and start near the coin; e.g. spawn (600,100)
			// and target (100,200) give mid bounds from (580,100) to (100,240) and end bounds from
			// (660,100) to (100,240).
			coin.setStartBounds(coinImage.getX(), coinImage.getY(), targetX, targetY);
			coin.setMidBounds(coinImage.getX() - 20, coinImage.getY(), targetX, targetY + 40);
			coin.setEndBounds(coinImage.getX() + 60, coinImage.getY(), targetX, targetY + 40);

			final SceneVictoryCoinType coinTypeClosure = coin.coinType;
			// Clearing first keeps a repeated refresh from stacking new actions on unfinished
			// ones.
			coinImage.clearActions();
			coin.glowImage.clearActions();
			coin.sparkImage.clearActions();

			// After a random 0 to 2 s the coin shows, follows its start curve for 0.7 s with
			// pow2In easing, then VictoryCoinRunnable runs for this type.
			coinImage.addAction
			(
				Actions.sequence
                (
                    Actions.delay(MathUtils.random(2f)),
                    Actions.show(),
                    PathMoveAction.ofCurve(coin.startBounds, .7F, Interpolation.pow2In),
                    Actions.run(new VictoryCoinRunnable(this, coinTypeClosure))
				)
			);

			coin.glowImage.setPosition(xStart, yStart);
			coin.glowImage.toFront();
			// Glow and spark each draw their own random delay, so they need not start with the
			// coin; each begins fully transparent, fades in over 0.3 s while following its 1 s
			// curve, then hides.
			coin.glowImage.addAction(sequence(Actions.hide(),
			delay(MathUtils.random(2f)),
			color(new Color(1, 1, 1, 0)),
			Actions.show(),
			parallel(PathMoveAction.ofCurve(coin.midBounds, 1, Interpolation.pow2In),
			fadeIn(0.3F)),
			Actions.hide()
			));

			coin.sparkImage.setPosition(xStart, yStart);
			coin.sparkImage.toFront();
			coin.sparkImage.addAction(sequence(Actions.hide(),
			delay(MathUtils.random(2f)),
			color(new Color(1, 1, 1, 0)),
			Actions.show(),
			parallel(PathMoveAction.ofCurve(coin.endBounds, 1, Interpolation.pow2In),
			fadeIn(0.3F)),
			Actions.hide()
			));
		}

		context.soundEffects.play(RainbowSound.VictoryCoins);
	}

	@Override
	public void render(float delta)
	{
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if(shaking)
		{
			// Shake time accrues real frame time; each frame the old offset is removed and a new
			// random one within -10 to 10 per axis applied, until more than 0.25 s has passed.
			shakeTime += Gdx.graphics.getDeltaTime();
			stage.getCamera().translate(-shakeX, -shakeY, 0);
			shakeX = MathUtils.random(-10f, 10f);
			shakeY = MathUtils.random(-10f, 10f);
			stage.getCamera().translate(shakeX, shakeY, 0);

			if(shakeTime > 0.25F)
			{
				stopShake();
			}
		}

		stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		stage.draw();

		// Render background
		background.render(delta);
	}

	@Override
	public final void refresh()
	{
		super.refresh();

		shaking = false;
		shakeTime = 0;
		shakeX = 0;
		shakeY = 0;

		final GameState gd = context.dataStore.getGameState();
		assert null != gd;

        // Reward points feed performance, coins feed completion and gems feed the bonus.
        int performanceScore = gd.getReward().points;
        int completionScore = gd.getReward().coins;

        // A zero completion score becomes 10, so completion is positive from here and hasBonus
        // depends only on bonus or performance being positive.
        if(0 == completionScore)
            completionScore += 10;

        int bonusScore = gd.getReward().gems;
        int totalScore = performanceScore + completionScore + bonusScore;

        // E.g. points 50, coins 0, gems 0 give completion 10, hasBonus true, bonus 200, total 260,
        // and 250 credited.
        hasBonus = (completionScore > 0 && (bonusScore > 0 || performanceScore > 0));

        if(hasBonus)
        {
            bonusScore += 200;
            totalScore += 200;
        }

        // Only performance and bonus, including the 200, are credited to the game state;
        // completion is not.
        gd.addPoints(performanceScore + bonusScore);

        // Each counter restarts from reset and rolls only when its value is positive.
        completionScoreCounter.reset();
        if(completionScore > 0)
            completionScoreCounter.roll(completionScore, NumberCounter.RollType.ROLL_INCREASE);
        performanceScoreCounter.reset();
        if(performanceScore > 0)
            performanceScoreCounter.roll(performanceScore, NumberCounter.RollType.ROLL_INCREASE, 1f, 1f);
        awardsScoreCounter.reset();
        if(bonusScore > 0)
            awardsScoreCounter.roll(bonusScore, NumberCounter.RollType.ROLL_INCREASE, 1f, 2f);
        totalScoreCounter.reset();
        if(totalScore > 0)
            totalScoreCounter.roll(totalScore, NumberCounter.RollType.ROLL_INCREASE, 4f, 0f);

        getGame().managers.sceneManager.stopShake();
        startCoinAnimations();

        lightEffect.animate();

        // The seal is hidden and its actions cleared on every refresh, so without a bonus it stays
        // hidden.
        sealImage.setVisible(false);
        sealImage.clearActions();

        if(hasBonus)
        {
            sealImage.toFront();
            // Starts at 1300,500 scaled to 0.2, shows after 2 s, then moves home with circleIn
            // easing while scaling to 1 over 0.7 s, after which VictorySealRunnable runs.
            sealImage.setPosition(1300,500);
            sealImage.addAction(Actions.sequence(
                Actions.scaleTo(.2F,.2F),
                Actions.delay(2f),
                Actions.show(),
                Actions.parallel(Actions.moveTo(sealHomeX, sealHomeY, .7F, Interpolation.circleIn), Actions.scaleTo(1,1, .7F)),
                Actions.run(new VictorySealRunnable(this))
            ));
        }
	}

	@Override
	public void show()
	{
		context.audioController.play(RainbowMusic.VICTORY);
		Gdx.input.setInputProcessor(stage);

		// System.gc only asks the JVM for a collection; it may do nothing.
		Gdx.app.log("SCENE-VICTORY", "Requesting GC");
		System.gc();
	}

	@Override
	public void hide()
	{
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void dispose()
	{
		super.dispose();
	}

	@Override
	public final void onRefresh()
	{
        super.onRefresh();

        // Sets each title from a Messages key; the asserts only run with assertions enabled, and
        // otherwise a missing actor throws NullPointerException at setText.
        assert null != stage.getRoot().findActor("lblPerformanceTitle");
        ((Label)stage.getRoot().findActor("lblPerformanceTitle")).setText(Messages.getMessage("SceneVictory.0"));
        ((Label)stage.getRoot().findActor("lblPerformanceTitle")).setAlignment(Align.left);

        assert null != stage.getRoot().findActor("lblCompletionTitle");
        ((Label)stage.getRoot().findActor("lblCompletionTitle")).setText(Messages.getMessage("SceneVictory.1"));
        ((Label)stage.getRoot().findActor("lblCompletionTitle")).setAlignment(Align.left);

        assert null != stage.getRoot().findActor("lblBonusTitle");
        ((Label)stage.getRoot().findActor("lblBonusTitle")).setText(Messages.getMessage("SceneVictory.2"));
        ((Label)stage.getRoot().findActor("lblBonusTitle")).setAlignment(Align.left);

        assert null != stage.getRoot().findActor("lblTotalTitle");
        ((Label)stage.getRoot().findActor("lblTotalTitle")).setText(Messages.getMessage("SceneVictory.3"));
        ((Label)stage.getRoot().findActor("lblTotalTitle")).setAlignment(Align.left);

        assert null != stage.getRoot().findActor("txtbtnExit");
        ((PlainTextButton)stage.getRoot().findActor("txtbtnExit")).setText(Messages.getMessage("SceneVictory.4"));

        assert null != stage.getRoot().findActor("lblVictoryTitle");
        ((Label)stage.getRoot().findActor("lblVictoryTitle")).setText(Messages.getMessage("SceneVictory.5"));
	}

	void gotoNextLevel()
	{
		// Removes the camera offset before leaving the scene.
		if(shaking)
		{
			stopShake();
		}

		final GameState gd = context.dataStore.getGameState();
		assert null != gd;

		final int level = gd.getLevel();
		final int sublevel = gd.getSublevel();

		// level must be a valid Level index; while sublevel is below that level's maxCount another
		// board follows, e.g. sublevel 1 of a level with maxCount 3 goes to BOARD.
		if(sublevel < Level.values()[level].maxCount)
		{
			Gdx.app.log("SceneBoard", "gotoNextLevel(), level: " + level + ", sublevel: " + sublevel);
			context.sceneManager.changeScene(Scene.BOARD);
			return;
		}

		// Past this point sublevel is at least maxCount, so the game state moves to the next level
		// at sublevel 0, and only a finished level 4 leads to ENDING rather than MAP.
		gd.setLevel(level + 1, 0);

		if(4 == level && sublevel >= Level.values()[4].maxCount)
		{
			context.sceneManager.changeScene(Scene.ENDING);
			return;
		}

		context.sceneManager.changeScene(Scene.MAP);
	}

	void releaseCoin(SceneVictoryCoinType coinType)
	{
		coinsByType.get(coinType).collected = false;
	}

	void startShake()
	{
		// render starts the shake on its next frame and ends it after 0.25 s.
		shaking = true;
	}

	/**
	 * Thirty coin types, each holding the name its image actor is looked up by; the constructor
	 * uses ordinals 0 to 8 as clone sources and 9 to 29 as clone names.
	 */
	enum SceneVictoryCoinType
	{

	    //@formatter:off
	    ICHI("imgMonedaUno"),
	    NI("imgMonedaDos"),
	    SAN("imgMonedaTres"),
	    YON("imgMonedaCuatro"),
	    GO("imgMonedaCinco"),
	    ROKU("imgMonedaSeis"),
	    SHICHI("imgMonedaSiete"),
	    HACHI("imgMonedaOcho"),
	    KYUU("imgMonedaNueve"),
	    JUU("imgMonedaDiez"),
	    
	    JUUICHI("imgMonedaOnce"),
	    JUUNI("imgMonedaDoce"),
	    JUUSAN("imgMonedaTrece"),
	    JUUYON("imgMonedaCatorce"),
	    JUUGO("imgMonedaQuince"),
	    JUUROKU("imgMonedaDieciseis"),
	    JUUSHICHI("imgMonedaDiecisiete"),
	    JUUHACHI("imgMonedaDieciocho"),
	    JUUKYUU("imgMonedaDiecinueve"),
	    NIJUU("imgMonedaVeinte"),
	    NIJUUICHI("imgMonedaVeintiuno"),
		
	    NIJUUNI("imgMonedaVeintidos"),
	    NIJUUSAN("imgMonedaVeintitres"),
	    NIJUUYON("imgMonedaVeinticuatro"),
	    NIJUUGO("imgMonedaVeinticinco"),
	    NIJUUROKU("imgMonedaVeintiseis"),
	    NIJUUSHICHI("imgMonedaVeintisiete"),
	    NIJUUHACHI("imgMonedaVentiocho"),
	    NIJUUKYUU("imgMonedaVeintinueve"),
	    SANJUU("imgMonedaTreinta")
	    ;    //@formatter:on

	    final String imageName;

	    SceneVictoryCoinType(String imageName)
	    {
	        this.imageName = imageName;
	    }
	}
}
