/*
 * Draws and tracks one square of a letter board as a scene2d Actor: its tile, edge borders, letter
 * label and a set of overlay animations (pop, chomping and exploding monster, a skull knocked away
 * by a fist, a falling then bouncing gift box, and highlight outlines). Board code drives it
 * through state calls such as reveal or revealEmpty, startReveal, completeReveal, finishReveal,
 * clear, press, hover, hitBy, select and setGift. Each frame, draw reads the resulting flags to
 * choose the tile and advances the animations by the frame delta. Tile and border regions are
 * static and set by loadRegions, so every cell shares them. The gift animation and highlight tile
 * are also static; the first constructor after loadRegions builds them. An eight-bit neighbor set
 * drives both neighbor lookup and which borders are drawn.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.core.data.Atlas;
import com.valretia.core.entities.RainbowAnimation;

import java.util.BitSet;

public class Cell extends Actor {
    final Director director;
    final Label letterLabel;
    /**
     * Tint restored by clear and resetState; draw passes the actor color to the batch before
     * drawing the tile.
     */
    final Color defaultColor = Color.WHITE;

    /**
     * Board coordinates, used by getNeighbor to compute adjacent cells and by hitBy to pick the
     * skull's flight direction.
     */
    final int row;
    final int column;

    final TextureAtlas atlas;
    final TextureAtlas.AtlasRegion baseRegion;
    /**
     * Drawn as the tile while the cell is selected but not yet loaded, revealing or revealed.
     */
    final TextureAtlas.AtlasRegion mustacheRegion;  // The monster figure shown when the cell is selected - not to be used for pops

    /*
     * Monster animation attributes
     */
    private RainbowAnimation monsterAnimation = null;
    private FrameAnimation skullFrames;
    private RainbowAnimation skullAnimation = null;
    enum AnimMonsterState {
        BASIC,
        EXPLODE
    }
    /**
     * True from explodeMonster until the explode sequence reports finished inside draw.
     */
    private boolean monsterExploding = false;

    final FrameAnimation popFrames;
    final RainbowAnimation popAnimation;    // The little pop that appears when opened
    final FrameAnimation goldenFrames;
    final RainbowAnimation goldenAnimation;
    final FrameAnimation mustacheFrames;
    final RainbowAnimation mustacheAnimation;
    /**
     * Set by showPop and cleared in draw once the chosen pop animation finishes.
     */
    private boolean popping = false;

    /*
     * Skull animation attributes
     */
    enum AnimSkullState {
        BASIC,
        HIT
    }

    /*
     * Border regions
     */
    static TextureAtlas.AtlasRegion highlightTop;
    static TextureAtlas.AtlasRegion highlightLeft;
    static TextureAtlas.AtlasRegion highlightTopLeft;
    static TextureAtlas.AtlasRegion highlightTopRight;
    static TextureAtlas.AtlasRegion highlightBottomLeft;
    static TextureAtlas.AtlasRegion highlightBottomRight;

    public static TextureAtlas.AtlasRegion baseTile;
    public static TextureAtlas.AtlasRegion conqueredTile;
    public static TextureAtlas.AtlasRegion disconnectedTile;
    public static TextureAtlas.AtlasRegion connectedTile;
    public static TextureAtlas.AtlasRegion borderH;
    public static TextureAtlas.AtlasRegion borderBottom;
    public static TextureAtlas.AtlasRegion borderV;
    public static TextureAtlas.AtlasRegion borderVRight;
    public static TextureAtlas.AtlasRegion cornerBottomLeft;
    public static TextureAtlas.AtlasRegion cornerBottomRight;

    public static TextureAtlas.AtlasRegion topLeft;
    public static TextureAtlas.AtlasRegion topRight;

    /**
     * Vertical gap below the cell where the bottom border is drawn; loadRegions resets it along
     * with borderOffsetX, the gap to the left of the cell for the left border.
     */
    public static int borderOffsetY = 23;
    public static int borderOffsetX = 25;

    /**
     * loaded means a letter (or empty text) has been placed by reveal/revealEmpty; revealing and
     * revealed follow it through startReveal and completeReveal, and draw picks the tile from
     * these three flags.
     */
    private boolean loaded = false;
    private boolean revealing = false;
    private boolean revealed = false;
    private boolean flagged = false;
    private boolean blocked = false;
    /**
     * Tile backing the shown letter; null for empty reveals and after showPop or clear, which is
     * how clear decides whether to restore the tile or report an empty reveal.
     */
    private LetterTile letter = null;

    /*
     * Monster states
     */
    private boolean pressed = false;
    /**
     * hovered controls whether the skull is drawn; hitBy clears it so the skull is then drawn only
     * while it flies off.
     */
    private boolean hovered = false;
    private boolean selected = false;

    /*
     * Hands
     */
    private RainbowAnimation hitRightAnimation = null;
    /**
     * Fist animations, one per hit direction, built lazily by setHovered and replayed in draw
     * while hitDirection is not NONE.
     */
    private RainbowAnimation hitLeftAnimation = null;
    private RainbowAnimation hitTopAnimation = null;
    private RainbowAnimation hitBottomAnimation = null;

    private float matrixScale = 1f;
    /**
     * Item carried by the gift; stays NONE until setGift and is not reset by unsetGift.
     */
    private ItemType giftType = ItemType.NONE;
    /**
     * When true, draw shows highlightTile in place of any other tile, and a landed gift bounces
     * even if the cell is not loaded.
     */
    private boolean highlighted = false;
    /**
     * Shared across cells; loaded by the first constructor after loadRegions resets it to null.
     */
    public static TextureAtlas.AtlasRegion highlightTile = null;
    /**
     * Selects one of six outline patterns drawn over the cell (0 or any other value draws none);
     * clearActions resets it to 0.
     */
    public int borderHighlight = 0;
    /**
     * Set by deselect on a selected cell so the next showPop plays the mustache animation; cleared
     * by select or when that pop finishes.
     */
    boolean mustacheShown = false;

    /**
     * Flag used to draw the board border at the cell's edges
     */
    private boolean bordered = false;
    private boolean hasGift = false;
    /**
     * Marks a revealEmpty; clear relies on it (asserted) when no letter tile is attached and then
     * reports the empty reveal to the director.
     */
    private boolean emptyReveal = false;
    /**
     * Bits 0 to 7 flag which of the eight surrounding cells exist, in the order used by
     * getNeighbor; draw reads bits 1, 3, 4 and 6 to decide which border edges to draw.
     */
    public BitSet neighbors;

    /*
     * Hits the hand generates
     */
    enum SkullHitDesplacement {
        NONE,
        LEFT,
        RIGHT,
        BOTTOM,
        TOP
    }
    /**
     * Direction the skull is travelling after a hit; draw moves the skull each frame and sets this
     * back to NONE once it passes a screen limit.
     */
    SkullHitDesplacement hitDirection = SkullHitDesplacement.NONE;

    /*
     * Gift
     */
    enum AnimGiftBoxState {
        FALLING,
        LANDED
    }
    /**
     * Bounce phase of a landed gift: while true, giftBounce grows by giftSpeed until giftY passes
     * giftLimitY, then the limit and the sign of giftSpeed flip.
     */
    private boolean giftDescending = true;
    /**
     * Static, so one gift animation and its current frame are shared by every cell; setGift or
     * reveal on any cell changes the key and frame the others draw.
     */
    static FrameAnimation giftFrames = null;
    static RainbowAnimation giftAnimation = null;
    /**
     * Distance the gift has fallen, from 0 to 200 pixels at 90 pixels per second, so a fall lasts
     * about 2.2 seconds.
     */
    private float giftFallY = 0f;
    private float giftBounce = 0f;
    private float giftLimitY = 0;
    /**
     * Height above the cell bottom that bounds the upper end of the landed bounce; giftSpeed is
     * the bounce rate in pixels per second, and its sign flips at each end.
     */
    private float giftOffsetY = 30f;
    private float giftSpeed = 110f;

    /**
     * Last position of the bouncing gift, computed in draw; drawGift reuses it to draw the gift
     * again.
     */
    float giftX = 0;
    float giftY = 0;
    /**
     * Skull position while flying after a hit; when not flying, draw resets it to follow the cell.
     */
    float skullX;
    float skullY;



    /**
     * Builds per-cell pop animations and a letter label cloned from the stage actor named
     * "lblBoardLetter"; static resources from loadRegions must already be set before draw runs.
     */
    public Cell(Director director, float screenX, float screenY, int row, int column) {
        this.director = director;

        // The label must exist before setPosition below, because the overridden setPosition moves
        // the label as well.
        letterLabel = (Label) director.sceneBoard.cloneActor(director.sceneBoard.getStage().getRoot().findActor("lblBoardLetter"));
        // 52 matches the cell size used in every drawing offset, so the centered text sits in the
        // middle of the tile.
        letterLabel.setWidth(52);
        letterLabel.setAlignment(1, 1);  // centered
        letterLabel.setText("");
        letterLabel.setTouchable(Touchable.disabled);

        setPosition(screenX, screenY);
        this.row = row;
        this.column = column;
        setColor(defaultColor);

        // All regions come from the board atlas held by the game's asset manager.
        atlas = director.sceneBoard.getGame().managers.assets.getAtlas(Atlas.BOARD);

        baseRegion = atlas.findRegion("basetablero");
        mustacheRegion = atlas.findRegion("mustachemonster");

        // Pop
        popFrames = new FrameAnimation(0.04f, atlas.findRegions("animPop"));
        // Pops play once; showPop restarts them and draw stops drawing when they finish.
        popAnimation = new RainbowAnimation(popFrames);
        popAnimation.setLoop(false);

        // Golden pop
        goldenFrames = new FrameAnimation(0.04f, atlas.findRegions("animPop_golden"));
        goldenAnimation = new RainbowAnimation(goldenFrames);
        goldenAnimation.setLoop(false);

        // Mustache monster
        mustacheFrames = new FrameAnimation(0.07f, atlas.findRegions("animPop_mustache"));
        mustacheAnimation = new RainbowAnimation(mustacheFrames);
        mustacheAnimation.setLoop(false);
        // Per-frame offsets for the mustache frames; draw subtracts 70 from each to place the
        // frame against the cell.
        mustacheAnimation.setXFrames(new float[] {66f, 47f, 50f, 34f, 20f, 4f, 0f, 4f, 39f, 67f});
        mustacheAnimation.setYFrames(new float[] {68f, 67f, 55f, 36f, 8f, 8f, 4f, 0f, 65f, 69f});

        // Built only by the first cell after loadRegions nulls it, then shared by all cells.
        if(giftFrames == null) {
            giftFrames = new FrameAnimation(0.1f, atlas.findRegions("animAnimRegalo"));
            giftAnimation = new RainbowAnimation(giftFrames);

            giftAnimation.setXFrames(new float[] {2f, 0f, 2f, 3f, 2f, 2f, 3f, 2f, 2f, 2f, 3f, 3f, 1f, 27f, 24f, 21f, 22f, 19f, 27f});
            giftAnimation.setYFrames(new float[] {28f, 28f, 28f, 28f, 28f, 28f, 28f, 28f, 28f, 28f, 28f, 28f, 13f, 12f, 6f, 11f, 8f, 0f, 11f});

            giftAnimation.setLoop(true);
            // FALLING shows frame 0 only while the box drops; LANDED plays frames 5 to 18, and
            // draw or reveal switch to it.
            giftAnimation.addKey(AnimGiftBoxState.FALLING.ordinal());
            giftAnimation.addFrames(AnimGiftBoxState.FALLING.ordinal(), 0, 0);

            giftAnimation.addKey(AnimGiftBoxState.LANDED.ordinal());
            giftAnimation.addFrames(AnimGiftBoxState.LANDED.ordinal(), 5, 18);

            giftAnimation.selectKey(AnimGiftBoxState.FALLING.ordinal());
        }
        // A new cell starts its gift drop from the top of the 200-pixel fall.
        giftFallY = 0f;
        
        if(highlightTile == null)
            highlightTile = atlas.findRegion("tilelorin");
    }

    /**
     * Chooses the shared tile and border regions for a board style: styles 2 and 4 use the "_azul"
     * border set with their own base tile, and 0, 1, 3 and any other value use the plain set. It
     * also nulls the shared gift animation and highlight tile so the next constructor reloads
     * them, so it has to run before cells are built.
     */
    public static void loadRegions(Director director, int selectedTile) {
        assert director != null;

        TextureAtlas atlas = director.sceneBoard.getGame().managers.assets.getAtlas(Atlas.BOARD);

        // Highlight outline pieces are the same for every style.
        highlightTop = atlas.findRegion("bordesuperiorresaltadointerno");
        highlightLeft = atlas.findRegion("bordelateralizquierdoresaltadointerno");
        highlightTopLeft = atlas.findRegion("esquinasuperiorizquierdaresaltadainterno");
        highlightTopRight = atlas.findRegion("esquinasuperiorderecharesaltadainterno");
        highlightBottomLeft = atlas.findRegion("esquinainferiorizquierdaresaltadainterno");
        highlightBottomRight = atlas.findRegion("esquinainferiorderecharesaltadainterno");

        switch (selectedTile) {
            case 0:
                baseTile = atlas.findRegion("basetablero");
                conqueredTile = atlas.findRegion("fichatableroconquista");
                disconnectedTile = atlas.findRegion("fichatablerodesconectada");
                connectedTile = atlas.findRegion("fichatableroconectada");

                borderH = atlas.findRegion("border_h");
                borderBottom = atlas.findRegion("border_h");
                borderV = atlas.findRegion("border_v");
                borderVRight = atlas.findRegion("border_v");

                cornerBottomLeft = atlas.findRegion("bot_left");
                cornerBottomRight = atlas.findRegion("bot_right");
                topLeft = atlas.findRegion("top_left");
                topRight = atlas.findRegion("top_right");

                borderOffsetY = 23;
                borderOffsetX = 25;
                break;
            case 1:
                baseTile = atlas.findRegion("basetablero");
                conqueredTile = atlas.findRegion("fichatableroconquista");
                disconnectedTile = atlas.findRegion("fichatablerodesconectada");
                connectedTile = atlas.findRegion("fichatableroconectada");

                borderH = atlas.findRegion("border_h");
                borderBottom = atlas.findRegion("border_h");
                borderV = atlas.findRegion("border_v");
                borderVRight = atlas.findRegion("border_v");

                cornerBottomLeft = atlas.findRegion("bot_left");
                cornerBottomRight = atlas.findRegion("bot_right");
                topLeft = atlas.findRegion("top_left");
                topRight = atlas.findRegion("top_right");

                borderOffsetY = 23;
                borderOffsetX = 25;
                break;
            case 2:
                baseTile = atlas.findRegion("basetableroazul");
                conqueredTile = atlas.findRegion("fichatableroconquista");
                disconnectedTile = atlas.findRegion("fichatablerodesconectada");
                connectedTile = atlas.findRegion("fichatableroconectada");

                borderH = atlas.findRegion("border_h_azul");
                borderBottom = atlas.findRegion("border_hbot_azul");
                borderV = atlas.findRegion("border_v_azul");
                borderVRight = atlas.findRegion("border_vright_azul");

                cornerBottomLeft = atlas.findRegion("bot_left_azul");
                cornerBottomRight = atlas.findRegion("bot_right_azul");
                topLeft = atlas.findRegion("top_left_azul");
                topRight = atlas.findRegion("top_right_azul");

                borderOffsetY = 23;
                borderOffsetX = 25;
                break;
            case 3:
                baseTile = atlas.findRegion("basetablero");
                conqueredTile = atlas.findRegion("fichatableroconquista");
                disconnectedTile = atlas.findRegion("fichatablerodesconectada");
                connectedTile = atlas.findRegion("fichatableroconectada");

                borderH = atlas.findRegion("border_h");
                borderBottom = atlas.findRegion("border_h");
                borderV = atlas.findRegion("border_v");
                borderVRight = atlas.findRegion("border_v");

                cornerBottomLeft = atlas.findRegion("bot_left");
                cornerBottomRight = atlas.findRegion("bot_right");
                topLeft = atlas.findRegion("top_left");
                topRight = atlas.findRegion("top_right");

                borderOffsetY = 23;
                borderOffsetX = 25;
                break;
            case 4:
                // Hielo
                baseTile = atlas.findRegion("basetablerohielo");
                conqueredTile = atlas.findRegion("fichatableroconquista");
                disconnectedTile = atlas.findRegion("fichatablerodesconectada");
                connectedTile = atlas.findRegion("fichatableroconectada");

                borderH = atlas.findRegion("border_h_azul");
                borderBottom = atlas.findRegion("border_hbot_azul");
                borderV = atlas.findRegion("border_v_azul");
                borderVRight = atlas.findRegion("border_vright_azul");

                cornerBottomLeft = atlas.findRegion("bot_left_azul");
                cornerBottomRight = atlas.findRegion("bot_right_azul");
                topLeft = atlas.findRegion("top_left_azul");
                topRight = atlas.findRegion("top_right_azul");

                borderOffsetY = 23;
                borderOffsetX = 25;
                break;
            default:
                baseTile = atlas.findRegion("basetablero");
                conqueredTile = atlas.findRegion("fichatableroconquista");
                disconnectedTile = atlas.findRegion("fichatablerodesconectada");
                connectedTile = atlas.findRegion("fichatableroconectada");

                borderH = atlas.findRegion("border_h");
                borderBottom = atlas.findRegion("border_h");
                borderV = atlas.findRegion("border_v");
                borderVRight = atlas.findRegion("border_v");

                cornerBottomLeft = atlas.findRegion("bot_left");
                cornerBottomRight = atlas.findRegion("bot_right");
                topLeft = atlas.findRegion("top_left");
                topRight = atlas.findRegion("top_right");

                borderOffsetY = 23;
                borderOffsetX = 25;

                break;
        }

        // Until another Cell is constructed, giftAnimation stays null, and setGift, reveal with a
        // gift, or drawing a gift would dereference it.
        giftFrames = null;
        giftAnimation = null;
        highlightTile = null;
    }

    public final int getRow() {
        return row;
    }

    public final int getColumn() {
        return column;
    }

    public final void setNeighbors(BitSet neighbors) {
        this.neighbors = neighbors;
    }

    /**
     * Returns the adjacent cell for an index 0 to 7, or null when no neighbor set was given or
     * that bit is clear. Example: index 5 on cell (3,4) gives row 4, column 3, which is looked up
     * on director.board.
     */
    public final Cell getNeighbor(int neighbor) {
        if(neighbors == null) {
            return null;
        }

        if(!neighbors.get(neighbor)) {
            return null;
        }

        // Neighbor indices 0-7 run row by row around the cell, skipping the cell itself
        int row = this.row;
        // Local copies shadow the fields so the offsets below leave this cell's own coordinates
        // unchanged.
        int column = this.column;
        if(neighbor == 0) {
            row--;
            column--;
        } else if(1 == neighbor) {
            row--;
        } else if(2 == neighbor) {
            row--;
            column++;
        } else if(3 == neighbor) {
            column--;
        } else if(4 == neighbor) {
            column++;
        } else if(5 == neighbor) {
            row++;
            column--;
        } else if(6 == neighbor) {
            row++;
        } else if(7 == neighbor) {
            row++;
            column++;
        }

        return director.board.getCell(row, column);
    }

    /**
     * Places a letter once; later calls are ignored until clear resets loaded. Strings longer than
     * one character use a 0.6 font scale so they fit in the 52-pixel label. If the cell holds a
     * gift, the gift jumps to the last LANDED frame and its bounce limit is set 30 pixels above
     * the cell.
     */
    public final void reveal(String letterStr, LetterTile letter) {
        if(loaded)
            return;

        loaded = true;
        letterLabel.setText(letterStr.toUpperCase());

        if(letterStr.length() == 1) {
            letterLabel.setFontScale(1f);
        } else {
            letterLabel.setFontScale(0.6f);
        }

        this.letter = letter;
        if(hasGift) {
            giftLimitY = getY() + giftOffsetY;
            giftAnimation.selectKey(AnimGiftBoxState.LANDED.ordinal());
            giftAnimation.setLoop(false);
            giftAnimation.setFrame(giftAnimation.getFrameCount() - 1);
        }

    }

    /**
     * Same as reveal but without a letter tile, marking emptyReveal so clear later notifies the
     * director instead of restoring a tile.
     */
    public final void revealEmpty(String letterStr) {
        if(loaded)
            return;

        loaded = true;
        letterLabel.setText(letterStr.toUpperCase());
        this.letter = null;
        emptyReveal = true;

        if(hasGift) {
            giftLimitY = getY() + giftOffsetY;
            giftAnimation.selectKey(AnimGiftBoxState.LANDED.ordinal());
            giftAnimation.setLoop(false);
            giftAnimation.setFrame(giftAnimation.getFrameCount() - 1);
        }
    }

    public final LetterTile getLetter() {
        return letter;
    }

    /**
     * flagged is only written here and by resetState and clear; no shown code reads it.
     */
    public final void markFound() {
        this.flagged = true;
    }

    /**
     * The color is reset only for a cell that has not been loaded or started revealing, so tints
     * on revealed cells are kept.
     */
    public final void resetState() {
        this.flagged = false;

        if(!revealed && !revealing && !loaded) {
            setColor(defaultColor);
        }
    }

    public final void press() {
        setPressed(true);
    }

    /**
     * The monster animation is built on the first call and kept. Any call, including
     * setPressed(false), rewinds it to the looping BASIC key, which explodeMonster later replaces.
     */
    public final void setPressed(boolean pressed) {
        this.pressed = pressed;

        if(monsterAnimation == null) {
            FrameAnimation frames = new FrameAnimation(0.1f, atlas.findRegions("animAnimChompMonster"));
            monsterAnimation = new RainbowAnimation(frames);
            monsterAnimation.setXFrames(new float[] {51f, 51f, 51f, 52f, 52f, 74f, 74f, 51f, 43f, 31f, 27f, 2f, 0f, -14f, 34f});
            monsterAnimation.setYFrames(new float[] {0f, 0f, 0f, 0f, 0f, 233f, 233f, 220f, 203f, 191f, 190f, 163f, 149f, 132f, 223f});

            monsterAnimation.setLoop(true);
            monsterAnimation.addKey(AnimMonsterState.BASIC.ordinal());
            monsterAnimation.addFrames(AnimMonsterState.BASIC.ordinal(), 0, 4);

            monsterAnimation.addKey(AnimMonsterState.EXPLODE.ordinal());
            // EXPLODE starts with frames 5 to 6 under the REPEATYOYO action with argument 6, then
            // plays frames 6 to 14.
            monsterAnimation.addAnimation(AnimMonsterState.EXPLODE.ordinal(), 5, 6, RainbowAnimation.Action.REPEATYOYO, 6);
            monsterAnimation.addFrames(AnimMonsterState.EXPLODE.ordinal(), 6, 14);
        }

        // toFront below moves this actor to the top of its parent's children so the overlay draws
        // over neighboring cells.
        monsterAnimation.selectKey(AnimMonsterState.BASIC.ordinal());

        // Update z-order
        toFront();
    }

    public final boolean isPressed() {
        return pressed;
    }

    public final void hover() {
        setHovered(true);
    }

    /**
     * Also lazily builds the skull and the four fist animations, so any call, including
     * setHovered(false) from hitBy, guarantees they exist before draw or hitBy use them.
     */
    private void setHovered(boolean hovered) {
        this.hovered = hovered;

        /*
         * Load skull if necessary
         */
        if(skullAnimation == null) {
            skullFrames = new FrameAnimation(0.09f, atlas.findRegions("animAnimSkull"));
            skullAnimation = new RainbowAnimation(skullFrames, false);
            skullAnimation.setXFrames(new float[] {7f, 7f, 7f, 5f, 5f, 5f, 5f, 5f, 0f});
            skullAnimation.setYFrames(new float[] {3f, 1f, 3f, 2f, 0f, 2f, 2f, 2f, 2f});
            skullAnimation.setLoop(true);
            skullAnimation.addKey(AnimSkullState.BASIC.ordinal());
            skullAnimation.addFrames(AnimSkullState.BASIC.ordinal(), 0, 4);

            skullAnimation.addKey(AnimSkullState.HIT.ordinal());
            skullAnimation.addFrames(AnimSkullState.HIT.ordinal(), 5, 8);
        }

        // Re-selecting BASIC puts the skull back to its idle frames; hitBy must select HIT after
        // this call.
        skullAnimation.selectKey(AnimSkullState.BASIC.ordinal());

        if(hitRightAnimation == null) {
            FrameAnimation frames = new FrameAnimation(0.07f, atlas.findRegions("animAnimFistRight"));
            hitRightAnimation = new RainbowAnimation(frames);
            hitRightAnimation.setXFrames(new float[]{57f, 55f, 34f, 33f, 0f, 40f, 40f, 76f, 78f, 102f, 110f, 118f, 118f, 118f});
            hitRightAnimation.setYFrames(new float[] {45f, 40f, 28f, 20f, 0f, 26f, 16f, 26f, 44f, 36f, 34f, 26f, 10f, 66f});
            hitRightAnimation.setLoop(false);
        }

        if(hitLeftAnimation == null) {
            FrameAnimation frames = new FrameAnimation(0.07f, atlas.findRegions("animAnimFistLeft"));
            hitLeftAnimation = new RainbowAnimation(frames);
            hitLeftAnimation.setXFrames(new float[]{72f, 69f, 54f, 37f, 17f, 54f, 54f, 74f, 39f, 52f, 25f, 34f, 23f, 11f, 0f, 40f});
            hitLeftAnimation.setYFrames(new float[] {37f, 22f, 17f, 9f, 7f, 17f, 17f, 42f, 37f, 40f, 32f, 25f, 23f, 16f, 0f, 55f});
            hitLeftAnimation.setLoop(false);
        }

        if(hitTopAnimation == null) {
            FrameAnimation frames = new FrameAnimation(0.07f, atlas.findRegions("animAnimFistTop"));
            hitTopAnimation = new RainbowAnimation(frames);
            hitTopAnimation.setXFrames(new float[]{40f, 25f, 20f, 10f, 8f, 20f, 20f, 42f, 37f, 40f, 32f, 25f, 23f, 16f, 0f, 56f});
            hitTopAnimation.setYFrames(new float[] {38f, 38f, 19f, 17f, 1f, 22f, 22f, 0f, 58f, 59f, 61f, 83f, 90f, 97f, 97f, 97f});
            hitTopAnimation.setLoop(false);
        }

        if(hitBottomAnimation == null) {
            FrameAnimation frames = new FrameAnimation(0.07f, atlas.findRegions("animAnimFistBot"));
            hitBottomAnimation = new RainbowAnimation(frames);
            hitBottomAnimation.setXFrames(new float[]{45f, 41f, 27f, 19f, 0f, 31f, 31f, 51f, 43f, 35f, 33f, 25f, 9f, 64f});
            hitBottomAnimation.setYFrames(new float[] {74f, 72f, 62f, 39f, 17f, 55f, 31f, 0f, 26f, 36f, 24f, 12f, 0f, 42f});
            hitBottomAnimation.setLoop(false);
        }

        // Update z-order
        toFront();
    }

    public final boolean isHovered() {
        return hovered;
    }

    /**
     * Knocks the skull away from the hitting cell: a hitter in the same row at a lower column
     * sends it RIGHT, a higher column LEFT; otherwise a lower row sends it BOTTOM and a higher row
     * TOP. The skull starts from the cell origin and draw moves it until it passes a screen limit.
     */
    public final void hitBy(Cell cell) {
        setHovered(false);
        toFront();

        // Skull flies away from the hitting cell
        if(cell.row == row) {
            hitDirection = cell.column < column ? SkullHitDesplacement.RIGHT : SkullHitDesplacement.LEFT;
        } else {
            hitDirection = cell.row < row ? SkullHitDesplacement.BOTTOM : SkullHitDesplacement.TOP;
        }

        // The HIT frames play once instead of looping.
        skullAnimation.selectKey(AnimSkullState.HIT.ordinal());
        skullAnimation.setLoop(false);

        skullX = getX();
        skullY = getY();
    }

    /**
     * Clears mustacheShown so a pop right after a fresh select uses the plain or golden animation.
     */
    public final void select() {
        selected = true;
        mustacheShown = false;
    }

    /**
     * Only a cell that was selected gets the mustache pop.
     */
    public final void deselect() {
        if(selected)
            mustacheShown = true;

        selected = false;
    }

    public final boolean isSelected() {
        return selected;
    }

    /**
     * Requires a prior reveal or revealEmpty (asserted); repeated calls do nothing.
     */
    public final void startReveal() {
        assert loaded;

        if(revealing)
            return;

        revealing = true;
    }

    /**
     * Ends the revealing phase; loaded stays true, so draw keeps the disconnected tile unless the
     * cell was also marked revealed.
     */
    public final void finishReveal() {
        revealing = false;
        loaded = true;
    }

    public final boolean isRevealing() {
        return revealing;
    }

    /**
     * Must be called while revealing (asserted). Sets revealed once, which makes draw use the
     * connected tile and the golden pop, and drops the empty-reveal mark.
     */
    public final void completeReveal() {
        assert revealing;

        if(revealed)
            return;

        revealed = true;
        emptyReveal = false;
    }

    public final boolean isRevealed() {
        return revealed;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    /**
     * With a letter tile, that tile is made visible again; without one, the cell must come from
     * revealEmpty (asserted) and the director is told. After showPop the letter is already null,
     * so a cleared popped cell takes the second branch. Then text, loaded and tint are reset so
     * reveal can run again.
     */
    public final void clear() {
        if(letter != null) {
            letter.setVisible(true);
        } else {
            assert emptyReveal;
            emptyReveal = false;
            director.onEmptyReveal();
        }

        flagged = loaded = false;
        letterLabel.setText("");
        letter = null;
        setColor(defaultColor);
    }

    public final String getText() {
        return letterLabel.getText().toString();
    }

    public final void setText(String text) {
        letterLabel.setText(text);
    }

    /**
     * A cell counts as blocked when its text is empty, it is hidden, pressed or hovered; only a
     * visible, idle cell with text is unblocked.
     */
    public final boolean isBlocked() {
        if(!getText().equals("") && isVisible() && !pressed && !hovered)
            return false;

        return true;
    }

    public final boolean isFree() {
        // Stricter than isBlocked: the cell must be visible and blank, with no press, hover,
        // selection, highlight or gift.
        if(!getText().equals("") || !isVisible() || pressed || hovered || selected || highlighted || hasGift)
            return false;

        return true;
    }

    public final void markBordered() {
        bordered = true;
    }

    public final boolean isBordered() {
        return bordered;
    }

    public final ItemType getItemType() {
        return giftType;
    }

    /**
     * Needs setPressed to have built the monster animation (asserted), and draw asserts the cell
     * is no longer pressed while exploding, so setPressed(false) must come first.
     */
    public final void explodeMonster() {
        // Update z-order
        toFront();

        monsterExploding = true;
        assert monsterAnimation != null;
        monsterAnimation.setLoop(false);
        monsterAnimation.selectKey(AnimMonsterState.EXPLODE.ordinal());
    }

    /**
     * Detaches the letter and rewinds all three pop animations; draw chooses among them from
     * revealed and mustacheShown at draw time.
     */
    public final void showPop() {
        letter = null;
        popAnimation.restart();
        mustacheAnimation.restart();
        goldenAnimation.restart();

        // Update z-order
        toFront();

        popping = true;
    }

    /**
     * Coordinates are local to the cell. When touchable is requested, a cell whose touchable state
     * is not enabled is never returned.
     */
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && getTouchable() != Touchable.enabled) return null;
        return x >= 0 && x < getWidth() && y >= 0 && y < getHeight() ? this : null;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // The actor's own color tints the tile; later layers reset the batch to white.
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a);

        float x = getX();
        float y = getY();

        final float scaleX = getScaleX();
        final float scaleY = getScaleY();
        final float rotation = getRotation();

        // Tile precedence: revealed, then revealing or loaded, then selected, with highlighted
        // overriding all of them; a plain cell uses baseTile.
        TextureAtlas.AtlasRegion tile = baseTile;

        if(revealed) {
            tile = connectedTile;
            // Resets the actor color, so the next frame tints a revealed tile white whatever tint
            // was set before.
            setColor(Color.WHITE);
        } else if(revealing) {
            tile = disconnectedTile;
        } else if(loaded) {
            tile = disconnectedTile;
        } else if(selected) {
            tile = mustacheRegion;
        }

        if(highlighted) {
            tile = highlightTile;
        }

        // Every tile other than baseTile is drawn one pixel up and right, and the shift is undone
        // afterwards so later layers use the cell origin.
        if(tile != baseTile) {
            x += 1;
            y += 1;
        }

        // The simple draw path is used when there is no scaling or rotation; otherwise origin,
        // size, scale and rotation are applied.
        if (scaleX == 1 && scaleY == 1 && rotation == 0)
            batch.draw(tile, x, y);
        else
            batch.draw(tile, x, y, getOriginX(), getOriginY(), getWidth(), getHeight(), scaleX, scaleY, rotation);

        // Reset position
        if(tile != baseTile) {
            x -= 1;
            y -= 1;
        }

        // Pop selection: revealed cells play the golden pop, cells with mustacheShown play the
        // mustache pop, and all others play the plain pop.
        if(popping) {
            RainbowAnimation theAnimation = popAnimation;
            float popOffX = 0f;
            float popOffY = 0f;

            if(revealed) {
                theAnimation = goldenAnimation;
            } else if(mustacheShown) {
                batch.setColor(Color.WHITE);
                theAnimation = mustacheAnimation;
                popOffX = mustacheAnimation.getFrameX() - 70;
                popOffY = mustacheAnimation.getFrameY() - 70;
            }

            TextureRegion popFrame = theAnimation.getFrameRegion();
            // The golden frame is centered on the 52-pixel cell: a 72-pixel-wide frame gets offset
            // -(72-52)/2 = -10.
            if(revealed) {
                popOffX = -(popFrame.getRegionWidth() - 52f) / 2;
                popOffY = -(popFrame.getRegionHeight() - 52f) / 2;
            }
            batch.draw(popFrame, popOffX + x, popOffY + y);
            // The frame is drawn before advancing, so the first drawn frame is the one restart
            // left current.
            theAnimation.advance(Gdx.graphics.getDeltaTime());

            // Finishing the pop also consumes mustacheShown so the next pop falls back to plain or
            // golden.
            if(theAnimation.isFinished()) {
                popping = false;
                if(mustacheShown) {
                    mustacheShown = false;
                }
            }

            batch.setColor(Color.WHITE);
        }

        batch.setColor(Color.WHITE);
        // Borders are drawn only on cells marked by markBordered, and only on sides whose neighbor
        // bit is clear, so together they outline the board's outer edge.
        if(bordered && neighbors != null) {
            // Bits 1, 3, 4 and 6 are the cells directly above, left, right and below in
            // getNeighbor's numbering.
            boolean N = neighbors.get(1);
            boolean W = neighbors.get(3);
            boolean E = neighbors.get(4);
            boolean Sc = neighbors.get(6);

            // Bottom and left borders sit outside the cell by borderOffsetY and borderOffsetX; top
            // and right borders start at the far 52-pixel edge.
            if(!Sc) {
                batch.draw(borderBottom, x, y - borderOffsetY);
            }
            if(!N) {
                batch.draw(borderH, x, y + 52f);
            }

            if(!W) {
                batch.draw(borderV, x - borderOffsetX, y);
            }
            if(!E) {
                batch.draw(borderVRight, x + 52f, y);
            }
        }

        /**
         * Explode monster
         */
        if(monsterExploding) {
            // The explode sequence runs after press has ended, with the EXPLODE key selected by
            // explodeMonster.
            assert !pressed;
            assert monsterAnimation.getKey() == AnimMonsterState.EXPLODE.ordinal();
            toFront();

            // The last frame is not drawn again once finished, and the flag is cleared so this
            // block stops.
            if (monsterAnimation.isFinished()) {
                monsterExploding = false;
            } else {
                monsterAnimation.advance(Gdx.graphics.getDeltaTime());
                batch.draw(monsterAnimation.getFrameRegion(), -70f + x + monsterAnimation.getFrameX(), -230f + y + monsterAnimation.getFrameY());
            }
        }

        /**
         * Pressed monster
         */
        if(pressed) {
            // The chomping monster loops its BASIC frames for as long as the cell stays pressed.
            assert monsterAnimation != null;
            toFront();
            monsterAnimation.advance(Gdx.graphics.getDeltaTime());
            // Frame offsets from setXFrames and setYFrames place each frame relative to the cell,
            // shifted 46 pixels left and 6 up.
            batch.draw(monsterAnimation.getFrameRegion(), -46f + x + monsterAnimation.getFrameX(), 6f + y + monsterAnimation.getFrameY());
        }

        /*
         * Skull
         */
        if(hovered || hitDirection != SkullHitDesplacement.NONE) {
            // The skull is drawn while hovered and also while flying after a hit, even though
            // hitBy cleared hovered.
            assert skullAnimation != null;
            toFront();
            
            // Update frame
            float deltaTime = Math.min(Gdx.graphics.getDeltaTime(), 0.10f);

            // Flight speed is 450 pixels per second, with the step capped at 0.1 seconds, so a
            // long frame moves at most 45 pixels. At 60 frames per second each step is about 7.5
            // pixels. Once past -70 on the left or bottom, 1024 on the right or 850 at the top,
            // the flight ends.
            switch (hitDirection) {
                case LEFT:
                    if(skullX > -70f) {
                        skullX -= deltaTime * 450;
                    } else {
                        hitDirection = SkullHitDesplacement.NONE;
                    }
                    break;
                case RIGHT:
                    if(skullX < 1024) {
                        skullX += deltaTime * 450;
                    } else {
                        hitDirection = SkullHitDesplacement.NONE;
                    }
                    break;
                case TOP:
                    if(skullY < 850) {
                        skullY += deltaTime * 450;
                    } else {
                        hitDirection = SkullHitDesplacement.NONE;
                    }
                    break;
                case BOTTOM:
                    if(skullY > -70f) {
                        skullY -= deltaTime * 450;
                    } else {
                        hitDirection = SkullHitDesplacement.NONE;
                    }
                    break;
                // With no flight, the skull follows the cell, 3 pixels to the right.
                case NONE:
                default:
                    skullX = x + 3f;
                    skullY = y;
            }

            skullAnimation.advance(Gdx.graphics.getDeltaTime());
            batch.draw(skullAnimation.getFrameRegion(), skullX, skullY);

            // The fist for the current direction is drawn over the skull; after the flight ends
            // hitDirection is NONE, so the fist is no longer drawn.
            switch (hitDirection) {
                case LEFT:
                    hitLeftAnimation.advance(Gdx.graphics.getDeltaTime());
                    toFront();
                    batch.draw(hitLeftAnimation.getFrameRegion(), -80f + x + hitLeftAnimation.getFrameX(), -60f + y + hitLeftAnimation.getFrameY());
                    break;
                case RIGHT:
                    hitRightAnimation.advance(Gdx.graphics.getDeltaTime());
                    toFront();
                    batch.draw(hitRightAnimation.getFrameRegion(), -80f + x + hitRightAnimation.getFrameX(), -60f + y + hitRightAnimation.getFrameY());
                    break;
                case TOP:
                    hitTopAnimation.advance(Gdx.graphics.getDeltaTime());
                    batch.draw(hitTopAnimation.getFrameRegion(), -50f + x + hitTopAnimation.getFrameX(), -120f + y + hitTopAnimation.getFrameY());
                    break;
                case BOTTOM:
                    hitBottomAnimation.advance(Gdx.graphics.getDeltaTime());
                    batch.draw(hitBottomAnimation.getFrameRegion(), -70f + x + hitBottomAnimation.getFrameX(), -70f + y + hitBottomAnimation.getFrameY());
                    break;
                case NONE:
                default:
                    break;
            }
        }

        /**
         * Draw the letter
         */
        batch.setColor(Color.WHITE);
        // The letter is drawn over the tile and overlays but under highlight outlines and the
        // gift.
        letterLabel.draw(batch, parentAlpha);

        /*
         * Draw the highlighted borders
         */

        switch(borderHighlight) {
            // 1: strips along the bottom and top edges; the top strip starts 3 pixels below the
            // top edge (52 - 3).
            case 1:
                batch.draw(highlightTop, x, y);
                batch.draw(highlightTop, x, y + 52f - 3f);
                break;
            // 2: left end of a run: top and bottom strips shifted 3 pixels right, a left strip,
            // and the two left corners.
            case 2:
                /**
                 * Top
                 */
                batch.draw(highlightTop, x + 3f, y);
                batch.draw(highlightTop, x + 3f, y + 52f - 3f);

                /**
                 * Left
                 */
                batch.draw(highlightLeft, x, y);
                batch.draw(highlightTopLeft, x, y + 52f - 3f);
                batch.draw(highlightBottomLeft, x, y);

                break;
            // 3: right end of a run: strips shifted 3 pixels left, a right strip, and the two
            // right corners, which sit 4 pixels in from the edge.
            case 3:
                /**
                 * Top
                 */
                batch.draw(highlightTop, x - 3f, y);
                batch.draw(highlightTop, x - 3f, y + 52f - 3f);

                /**
                 * Right
                 */
                batch.draw(highlightLeft, x + 52f - 3f, y);
                batch.draw(highlightTopRight, x + 52f - 4f, y + 52f - 3f);
                batch.draw(highlightBottomRight, x + 52f - 4f, y);
                break;
            // 4: left and right strips only.
            case 4:
                batch.draw(highlightLeft, x, y);
                batch.draw(highlightLeft, x + 52f - 3f, y);
                break;
            // 5: top end of a run: both side strips, a top strip and both top corners.
            case 5:
                batch.draw(highlightLeft, x, y);
                batch.draw(highlightLeft, x + 52f - 3f, y);

                batch.draw(highlightTop, x, y + 52f - 3f);
                batch.draw(highlightTopLeft, x, y + 52f - 3f);
                batch.draw(highlightTopRight, x + 52f - 4f, y + 52f - 3f);
                break;
            // 6: bottom end of a run: both side strips, a bottom strip and both bottom corners.
            case 6:
                batch.draw(highlightLeft, x, y);
                batch.draw(highlightLeft, x + 52f - 3f, y);

                batch.draw(highlightTop, x, y);
                batch.draw(highlightBottomLeft, x, y);
                batch.draw(highlightBottomRight, x + 52f - 4f, y);
                break;
            case 0:
            default:
                break;
        }
        
        // The gift shares one static animation, so the key and frame checked here can have been
        // changed by another cell.
        if(hasGift) {
            // Update z-order
            toFront();

            // Update frame
            float deltaTime = Math.min(Gdx.graphics.getDeltaTime(), 0.10f);
            // A landed gift bounces only once the cell is loaded or highlighted; before that it
            // keeps playing the LANDED frames in place.
            if(giftAnimation.getKey() == AnimGiftBoxState.LANDED.ordinal() && (loaded || highlighted)) {
                giftX = -38f + x + (giftAnimation.getFrameX());
                giftY = y + (giftAnimation.getFrameY()) - 25f + giftBounce;

                batch.draw(giftAnimation.getFrameRegion(), giftX, giftY);
                // The bounce adds giftSpeed times the capped delta; at 110 pixels per second and a
                // 0.1-second cap, each step is at most 11 pixels.
                giftBounce += giftSpeed * deltaTime;
                // The bounce reverses when giftY passes the current limit. The limit alternates
                // between 30 pixels above the cell bottom and the cell bottom, and giftSpeed
                // changes sign each time.
                if(giftDescending) {
                    if(giftY > giftLimitY) {
                        giftDescending = false;
                        giftLimitY = getY();
                        giftSpeed *= -1f;
                    }
                } else {
                    if(giftY < giftLimitY) {
                        giftDescending = true;
                        giftLimitY = getY() + giftOffsetY;
                        giftSpeed *= -1f;
                    }
                }
            } else {
                giftAnimation.advance(deltaTime);

                // While falling, the box is drawn 200 - giftFallY pixels above its landing spot.
                // Example: after one second, giftFallY is 90, so the box is 110 pixels up.
                if(giftAnimation.getKey() == AnimGiftBoxState.FALLING.ordinal()) {
                    if(giftFallY < 200f) {
                        batch.draw(giftAnimation.getFrameRegion(), -38f + x + (giftAnimation.getFrameX()), y + (200f - giftFallY) + (giftAnimation.getFrameY()) - 25f);
                        giftFallY += 90f * deltaTime;
                        // Returning early is safe only because this is the last step of draw;
                        // anything added below would be skipped while the gift falls.
                        return;
                    }

                    // After the 200-pixel fall, LANDED plays once and is drawn at its resting spot
                    // below.
                    giftAnimation.selectKey(AnimGiftBoxState.LANDED.ordinal());
                    giftAnimation.setLoop(false);
                }


                batch.draw(giftAnimation.getFrameRegion(), -38f + x + (giftAnimation.getFrameX()), y + (giftAnimation.getFrameY()) - 25f);
            }
        }
    }

    /**
     * Draws the shared gift frame at the position last computed by draw's bounce branch; before
     * that branch has run, giftX and giftY are still 0.
     */
    public final void drawGift(SpriteBatch batch) {
        batch.draw(giftAnimation.getFrameRegion(), giftX, giftY);
    }

    /**
     * The position overrides keep the letter label on the cell, 3 pixels above its bottom edge.
     */
    @Override
    public void setX(float x) {
        super.setX(x);
        letterLabel.setX(x);
    }

    @Override
    public void setY(float y) {
        super.setY(y);
        letterLabel.setY(y + 3f);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        letterLabel.setPosition(x, y+ 3f);
    }

    /**
     * Marks the cell as holding a gift and restarts the shared animation at the looping FALLING
     * key. giftFallY is reset so the drop starts 200 pixels above the cell.
     */
    public final void setGift(ItemType giftType) {
        assert giftType != null;
        hasGift = true;
        this.giftType = giftType;

        giftAnimation.selectKey(AnimGiftBoxState.FALLING.ordinal());
        giftAnimation.restart();
        giftAnimation.setLoop(true);

        // Update z-order
        toFront();

        giftFallY = 0f;
    }

    /**
     * Only stops the gift being drawn; giftType and the shared animation state are left as they
     * are.
     */
    public final void unsetGift() {
        hasGift = false;
    }

    public final boolean isGift() {
        return hasGift;
    }

    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public final boolean isHighlighted() {
        return highlighted;
    }

    /**
     * Clearing actions also removes any highlight outline pattern.
     */
    @Override
    public void clearActions() {
        super.clearActions();
        borderHighlight = 0;
    }
}
