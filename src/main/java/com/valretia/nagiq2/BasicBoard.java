package com.valretia.nagiq2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.core.data.Atlas;
import com.valretia.core.data.GameState;
import com.valretia.core.data.Languages;
import com.valretia.core.data.RainbowSound;
import com.valretia.core.managers.SoundManager;
import com.valretia.nagiq2.scenes.SceneBoard.AnimNagiAvatarState;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;

/**
 * The game board actor. It holds the {@link Cell}s (and their shadow cells)
 * of the board, handles placing letters, finding words and drawing the
 * highlighted regions.
 */
public class BasicBoard extends Actor {
	protected final Director director;
	
	protected final int rows;
	protected final int columns;
	protected final int cellCount;
	
	protected final ArrayList<Cell> cells;
	protected final ArrayList<Cell> shadowCells;
	
	protected final CellColorer colorer;
	/** The level factories call the colorer by this name. */
	final CellColorer cellColorer;
	protected final BoggleSolver model;
	protected final int maxSize;
	
	protected final ArrayList<String> foundWords;
	
	protected final ArrayList<Cell> filledCells;
	protected final ArrayList<Cell> selectedCells;
	protected final ArrayList<WordEntry> matches;
	protected final ArrayList<CellGroup> regions;
	protected final Group cellGroup = new Group();
	protected final Group shadowGroup = new Group();
	
	protected TileRack rack = null;
	
	protected final TextureAtlas.AtlasRegion borderTopSelected;
	protected final TextureAtlas.AtlasRegion borderLeftSelected;
	protected final TextureAtlas.AtlasRegion cornerTopLeftSelected;
	protected final TextureAtlas.AtlasRegion cornerTopRightSelected;
	protected final TextureAtlas.AtlasRegion cornerBottomLeftSelected;
	protected final TextureAtlas.AtlasRegion cornerBottomRightSelected;
	protected final TextureAtlas.AtlasRegion tileOff;
	protected final TextureAtlas.AtlasRegion tileOn;
	
	protected final float offsetX = 23;
	protected final float offsetY = 25;
		
	protected final Image fireImage;
	protected final Image pirateImage;
	
	protected LetterTile[] rackSlots;

	final int rackSize;
	
	protected boolean interactive = true;
	protected boolean wordsEnabled = true;
	protected float originX = 0.0f;
	protected float originY = 0.0f;
	protected boolean shaking = false;
	protected boolean skipping = false;
	protected float revealTimer = 0.0f;
	protected BoardCallback callback = null;
	protected int placedCount = 0;
	protected boolean bordersVisible = true;

	protected boolean selecting = false;
	protected float delay = 0.0f;
	
	final SoundManager soundPlayer;

	private WordPositionComparator comparator = new WordPositionComparator(this);
	
	public BasicBoard(final Director director, final int rows, final int columns) {
		Cell.loadRegions(director, director.worldIndex);

		this.director = director;
		this.rows = rows;
		this.columns = columns;
		this.cellCount = this.rows * this.columns;
		this.cells = new ArrayList<Cell>(this.cellCount);
		this.shadowCells = new ArrayList<Cell>(this.cellCount);

		this.colorer = new CellColorer(director);
		this.cellColorer = this.colorer;

		this.model = director.sceneBoard.getDictionary();
		this.maxSize = Math.max(rows, columns);
		
		this.foundWords = new ArrayList<String>(30);
		
		this.filledCells = new ArrayList<Cell>(this.cellCount);
		this.selectedCells = new ArrayList<Cell>(this.cellCount);
		this.matches = new ArrayList<WordEntry>(30);
		this.regions = new ArrayList<CellGroup>(30);

		
		// One listener instance is shared by all cells.
		final CellTouchListener cellListener = new CellTouchListener(this);

        for(int i = 0; i < this.cellCount; i++) {
        	// Index to grid position, row by row: with 6 columns, i = 14 is row 2, column 2.
        	final int row = i / columns;
        	final int column = i % columns;

            // create the normal cells, add to group
    		Cell cell = new Cell(this.director, this.getX(), this.getY(), row, column); 
    		cell.setWidth(52.0f);
    		cell.setHeight(52.0f);
    		// 52 px cells; rows go down from the board's y, since y grows upward in libGDX.
    		cell.setPosition(this.getX() + (column * 52.0f), this.getY() - (row * 52.0f));
    		cell.addListener(cellListener);
    		this.cellGroup.addActor(cell);
    		this.cells.add(cell);
    		
            // create also, shadow cells for the board
            // inset, add to group
    		Cell shadow = new Cell(this.director, this.getX(), this.getY(), row, column); 
    		shadow.setWidth(52.0f);
    		shadow.setHeight(52.0f);
    		shadow.setPosition(this.getX() + (column * 52.0f), this.getY() - (row * 52.0f));
    		shadow.markBordered();
    		this.shadowGroup.addActor(shadow);
    		this.shadowCells.add(shadow);
        }
		// getShadowCell relies on both lists using the same index for a position.
		assert this.cells.size() == this.shadowCells.size();

        // setup all the cells in the rows/columns
        for(Cell cell : this.cells)
        	this.updateCellBits(cell);

        // setup all the shadow cells for the board insets
        for(Cell shadow : this.shadowCells)
        	this.updateCellBits(shadow);
                
        final CellBorderActor boardActor = new CellBorderActor(this);
        // Added after the cells, so the overlay is drawn above them.
        this.cellGroup.addActor(boardActor);

        final GameState gameState = director.sceneBoard.getGame().managers.dataStore.getGameState();
        assert null != gameState : "gameState should not be null";

        // load number of the lives and setup rack slots based on it
        this.rackSize = GameState.getMaxLives();
        this.refillRack(gameState.getLives());
        
        // load the image regions used for drawing
        final TextureAtlas atlas = director.sceneBoard.getGame().managers.assets.getAtlas(Atlas.BOARD);
        this.borderTopSelected = atlas.findRegion("bordesuperiorresaltado");
        this.borderLeftSelected = atlas.findRegion("bordelateralizquierdoresaltado");
        this.cornerBottomLeftSelected = atlas.findRegion("esquinainferiorizquierdaresaltada");
        this.cornerBottomRightSelected = atlas.findRegion("esquinainferiorderecharesaltada");
        this.cornerTopLeftSelected = atlas.findRegion("esquinasuperiorizquierdaresaltada");
        this.cornerTopRightSelected = atlas.findRegion("esquinasuperiorderecharesaltada");
        this.tileOff = atlas.findRegion("tileoff");
        this.tileOn = atlas.findRegion("tileon");

        // load in the actors used for animations and setup those
        this.fireImage = (Image) director.sceneBoard.getStage().getRoot().findActor("imgFirepop");
        this.pirateImage = (Image) director.sceneBoard.cloneActor(this.fireImage);
        this.pirateImage.setName("imgFirepopPirate");
        this.pirateImage.setVisible(false);
		director.sceneBoard.getStage().addActor(this.pirateImage);

		assert null != this.fireImage : "fireImage should not be null";
        this.fireImage.setVisible(false);

        // The shadow group is added first so shadows draw beneath the cells.
        director.sceneBoard.getStage().addActor(this.shadowGroup);
        director.sceneBoard.getStage().addActor(this.cellGroup);
        
        this.soundPlayer = director.sceneBoard.getGame().managers.soundEffects;
	}
	
	/**
	 * Adds 100 points and 100 to the time bonus of the player.
	 */
	protected final void addTime() {
        final GameState gameState = this.director.sceneBoard.getGame().managers.dataStore.getGameState();
        assert null != gameState : "gameState should not be null";
       
        gameState.addPoints(100);
		gameState.getTimeBonus().amount += 100;
	}
	
	/**
	 * Refills the rack and recreates the empty slots shown
	 * in front of it.
	 * 
	 * @param slotSize the size of the rack
	 */
	public final void refillRack(final int slotSize) {
		if(null == this.rack) {
			this.rack = new TileRack(this.director, slotSize);
		} else
			this.rack.resize(1, slotSize);

		// The rack sits right of the empty slots, 75 px per slot. Example: rackSize 7 and 5 lives
		// put the rack at x 190 and two empty slots at x 40 and 115.
		this.rack.setPosition(40 + (75 * (this.rackSize - slotSize)), 5);

		// One empty slot per missing letter; slotSize above rackSize gives a negative length and
		// the array creation throws.
		this.rackSlots = new LetterTile[this.rackSize - slotSize];
		for(int i = 0; i < this.rackSlots.length; i++) {
			this.rackSlots[i] = new LetterTile(this.director, 40 + (i * 75), 5, 0, 0);
			this.rackSlots[i].lock();
		}
	}
	
	/**
	 * Shows the first slot that is blinking.
	 */
	public final void showRack() {
		this.rack.showFirst();
	}

	/**
	 * Hides the blinking slot.
	 */
	public final void hideRack() {
		this.rack.hideFirst();
	}
	
	/**
	 * Moves Nagi to the first slot of the rack.
	 */
	public final void moveAvatarToFirst() {
		final LetterTile slot = this.rack.getTiles().get(0);
		// Earlier avatar actions are cleared so the move happens at once.
		this.director.sceneBoard.padlock.clearActions();
		this.director.sceneBoard.padlock.toFront();
		this.director.sceneBoard.padlock.addAction(Actions.sequence(
				Actions.moveTo(slot.getX(), slot.getY()), 
				Actions.alpha(1.0f),
				Actions.show()));
	}
	
	/**
	 * Blinks Nagi on and off, and then hides herself.
	 */
	public final void blinkAvatar() {
		final LetterTile slot = this.rack.getTiles().get(0);
		this.director.sceneBoard.padlock.clearActions();
		this.director.sceneBoard.padlock.toFront();
		this.director.sceneBoard.padlock.addAction(Actions.sequence(
				Actions.moveTo(slot.getX(), slot.getY()), 
				Actions.alpha(1.0f),
				Actions.show(),
				Actions.repeat(10, Actions.sequence(
        				Actions.fadeOut(0.1f), 
        				Actions.fadeIn(0.1f))), 
        		Actions.hide()));
	}
	
	/**
	 * Replaces the listeners of all cells with the given one.
	 * 
	 * @param listener
	 */
	public final void setCellListener(final InputListener listener) {
		for(Cell cell : this.cells) {
			// This also removes the CellInputListener added in the constructor.
			cell.clearListeners();
			cell.addListener(listener);
		}
	}

	/**
	 * Handles a click on a cell. It is ignored when not interactive. In selection mode only a
	 * free, unblocked, unhovered cell goes to the director, and the click is used up either way.
	 * Once the level is complete only a highlighted cell resets the board. In Spanish a
	 * single-letter cell may switch accents. Otherwise the selected rack letter is placed, a plain
	 * vowel gets its acute accent, or the cell is unselected.
	 */
	public final void onCellClicked(final Cell cell) { 
		if(!this.interactive)
			return;
		
		if(this.selecting) {
			if(!cell.isLoaded() && !cell.isPressed() && !cell.isHovered()) {
				this.selecting = false;
				this.director.selectCell(cell);
			}
			return;
		}
		
		if(this.director.hasSelectedCell()) {
			if(cell.isHighlighted()) {
				this.director.sceneBoard.hideHint();
				this.director.hideAvatarDialog();
				this.director.clearSelection();
			}
			return;
		}
        // A letter found in primaryAccents, or failing that in secondaryAccents, is replaced by
        // its mapped form and the words rechecked; nothing is placed on this click.
        if ((Languages.SPANISH == this.model.getLanguage()) && (cell.isLoaded() && (1 == cell.getText().length()))) {
        	Character newLetter = this.model.baseLetters.get(cell.getText().charAt(0));
        	if (null == newLetter)
        		newLetter = this.model.accentedLetters.get(cell.getText().charAt(0));

        	if (null != newLetter) {
        		cell.setText(String.valueOf(newLetter));
        		this.markPaths(cell);
        		this.refreshRegions();
        		return;
        	}
		}

		if(!cell.isLoaded() && !cell.isPressed() && !cell.isHovered() && (null != this.rack.getSelected())) {
			// Word count before placing; Nagi says yes only when the placement adds words.
			int prevScore = this.director.wordBoard.size();

			// swap to board
			this.fireImage.setOrigin((this.fireImage.getWidth() / 2) + 7, (this.fireImage.getHeight() / 2) - 10);
			this.fireImage.setScale(0.9f);
			this.fireImage.setPosition(cell.getX() - 26, cell.getY() - 12);
			this.fireImage.setVisible(true);
			this.fireImage.getColor().a = 1.0f;
			this.fireImage.toFront();
			cell.toFront();
			this.fireImage.addAction(Actions.sequence(Actions.fadeOut(0.20f, Interpolation.exp5Out), Actions.hide()));
			assert null != this.rack.getSelected() : "selected cannot be null";
			this.soundPlayer.play(RainbowSound.PlaceLetterOnBoard);
			// Reveal takes the selected rack slot, so it runs before removeSelected.
			cell.reveal(this.rack.getSelected().getLetter(), this.rack.getSelected());
			this.rack.removeSelected();
			this.selectedCells.add(cell);
			this.markPaths(cell);
			this.refreshRegions();
			// Only clicks count here; placeLetter does not add to this.
			++this.placedCount;
			
				if (this.director.wordBoard.size() > prevScore)
					this.director.sceneBoard.setAvatarState(AnimNagiAvatarState.YES);
				
				return;
		} else {		
			/* Conversion between accented and unaccented letters */
			final LetterTile slot = cell.getLetter();
			if ((Languages.SPANISH == this.model.getLanguage()) && 
					(cell.getText().equals("A") || 
					cell.getText().equals("E") || 
					cell.getText().equals("I") || 
					cell.getText().equals("O") || 
					cell.getText().equals("U"))) {

				assert this.selectedCells.contains(cell);

				if (cell.getText().equals("A"))
					cell.setText("Á");
				else if (cell.getText().equals("E"))
					cell.setText("É");
				else if (cell.getText().equals("I"))
					cell.setText("Í");
				else if (cell.getText().equals("O"))
					cell.setText("Ó");
				else if (cell.getText().equals("U"))
					cell.setText("Ú");
				else {
					assert(false);
					return;
				}

				this.markPaths(cell);
				this.refreshRegions();
				return;
			}

			/* Unselecting Cells */
			this.unselectCell(cell);
			if(null != slot) {
				assert null != slot : "slot cannot be null";
				this.rack.deselect();
				this.rack.setSelected(slot);
			}		
			if (this.director.sceneBoard.getAvatarState() != AnimNagiAvatarState.THINK)
				this.director.sceneBoard.setAvatarState(AnimNagiAvatarState.THINK);
		}
	}

	/**
	 * Number of cells that have been placed on the board.
	 * 
	 * @return
	 */
	public final int getPlacedCount() {
		return this.placedCount;
	}
	
	/**
	 * Attempts to find a free cell, if exists, turns it into
	 * a 'letter' gift. If not found nothing is done.
	 */
	public final void spawnLetterGift() {
		final Cell free = this.findFreeCell();
		if (null == free)
			return;
		
		free.setGift(ItemType.LORINLETTER);
	}

	/**
	 * Attempts to find a free cell, if exists, turns it into
	 * a 'coin' gift. If not found nothing is done.
	 */
	public final void spawnCoinGift() {
		final Cell free = this.findFreeCell();
		if (null == free)
			return;
		
		free.setGift(ItemType.COINS);
	}
	
	/**
	 * Enters the selection mode; the next free cell that is clicked
	 * is handed to the director.
	 */
	public final void beginSelection() {
		this.selecting = true;
	}	

	/**
	 * Leaves the selection mode.
	 */
	public final void endSelection() {
		this.selecting = false;
	}

	/**
	 * @return true when in the selecting mode
	 */
	public final boolean isSelecting() {
		return this.selecting;
	}
	
	/**
	 * Will place the letter on the board as it is selected.
	 * 
	 * @param cell
	 * @param letter
	 */
	public final void placeLetter(final Cell cell, final String letter) {
		this.fireImage.setOrigin((this.fireImage.getWidth() / 2) + 7, (this.fireImage.getHeight() / 2) - 10);
		this.fireImage.setScale(0.9f);
		this.fireImage.setPosition(cell.getX() - 26, cell.getY() - 12);
		this.fireImage.setVisible(true);
		this.fireImage.getColor().a = 1.0f;
		this.fireImage.toFront();
		cell.toFront();
		this.fireImage.addAction(Actions.sequence(Actions.fadeOut(0.20f, Interpolation.exp5Out), Actions.hide()));
		cell.revealEmpty(letter);
		this.selectedCells.add(cell);
		this.markPaths(cell);
		this.refreshRegions();
	}
	
	/**
	 * Removes a placed cell from the selection and checks the
	 * remaining selected cells again.
	 * 
	 * @param pressed
	 */
	private void unselectCell(final Cell pressed) {
		// Only loaded cells in the current selection can be unselected; anything else is ignored.
		if (!pressed.isLoaded())
			return;
		if (!this.selectedCells.contains(pressed))
			return;

		pressed.clear();
		pressed.clearActions();

		this.selectedCells.remove(pressed);
		// Removing one letter can break words through other cells, so the rest of the selection is
		// reset and its words are found again from scratch.
		for(Cell cell : this.selectedCells) {
			cell.resetState();
			cell.clearActions();
		}

		this.colorer.reset();

		this.director.clearPending();

		// update to set proper accent coloring
		this.foundWords.clear();
		for(Cell selected : this.selectedCells) {
			this.checkWordHorizontal(selected);
			this.checkWordVertical(selected);	
		}
		this.director.applyWords(this.foundWords);

		this.refreshRegions();
	}

	/**
	 * Rescans every selected cell for words, animates each path through the pressed cell one
	 * second after the previous one and hands the found cells to the director.
	 */
	private void markPaths(final Cell pressed) { 
		this.director.clearPending();
		this.foundWords.clear();
		// Paths are cleared first so only the paths found by this scan are sorted and animated.
		this.model.clearPaths();

		// update the word for multiple paths
		for(Cell cell : this.selectedCells) {
			this.checkWordHorizontal(cell);
			this.checkWordVertical(cell);
		} 

		// matches holds paths only during this call; it is cleared at the end.
		assert this.matches.isEmpty();

		// The sort order decides which path is animated first.
		Collections.sort(this.model.paths, this.comparator);

		// every path is animated one second after the previous one
		float startDelay = 0.0f;
		for(WordEntry path : this.model.paths) {
			assert path.placed;
			final int minRow = path.startRow;
			final int maxRow = path.endRow;
			final int minColumn = path.startColumn;
			final int maxColumn = path.endColumn;

			// A path with the same bounds as one already animated in this call is skipped.
			if(this.containsMatch(path))
				continue;

			// check if any path contains the pressed cell
			final int pressedLine = (path.startRow == path.endRow) ? 
					((path.startRow == pressed.row) && 
							(path.startColumn <= pressed.column) && 
							(path.endColumn >= pressed.column)) ?
									path.startRow : -1 // return the row
									:
										((path.startColumn == pressed.column) && 
												(path.startRow <= pressed.row) && 
												(path.endRow >= pressed.row)) ?
														path.startColumn : -1; // else column
			
			if(-1 == pressedLine)
				continue;
			
			final int start;
			final int end;
			final int lineIndex;
			final boolean horizontal = (minRow == maxRow);
			
			if (horizontal) {
				lineIndex = minRow;
				start = minColumn;
				end = maxColumn;
			} else {
				assert minColumn == maxColumn;
				lineIndex = minColumn;
				start = minRow;
				end = maxRow;
			}

			for(int i = start; i <= end; i++) {
				final Cell current = horizontal ? 
						this.getCell(lineIndex, i) : this.getCell(i, lineIndex);

				assert null != current;

				// Direction codes pick the highlight piece: 1, 2 and 3 for the middle, first and
				// last cell of a horizontal path, 4, 5 and 6 for the middle, top and bottom of a
				// vertical one. A one-cell horizontal path gets 2.
				int direction = 1;
				if (horizontal) {
					if(current.getColumn() == minColumn)
						direction = 2;
					else if(current.getColumn() == maxColumn)
						direction = 3;
				} else {
					direction = 4;
					if(current.getRow() == minRow)
						direction = 5;
					else if(current.getRow() == maxRow)
						direction = 6;
				}

				// Each cell lights up after its path's start delay and resets 0.6 s later, before
				// the next path starts 1 s after this one. Example: the third path lights at 2.0 s
				// and resets at 2.6 s.
				current.addAction(Actions.sequence(
						Actions.delay(startDelay), 
						Actions.run(new CellStateRunnable(this, current, direction)),
						Actions.delay(0.6f), 
						Actions.run(new ResetCellRunnable(this, current))));
			}

			startDelay += 1.0f;
			this.matches.add(path);
		}
		this.matches.clear();

		// update the total points
		this.director.applyWords(this.foundWords);

	}

	/**
	 * @param newPath
	 * @return true if an equal path has already been animated
	 */
	private boolean containsMatch(final WordEntry newPath) {
		for(WordEntry path : this.matches) {
			if(	(path.startRow == newPath.startRow) && 
					(path.startColumn == newPath.startColumn) &&
					(path.endRow == newPath.endRow) && 
					(path.endColumn == newPath.endColumn))
				return true;
		}
		return false;
	}

	private void refreshRegions() {
		this.regions.clear();
		// Starts from the groups already held by the colorer and merges in the words through each
		// selected cell, so a new word touching an existing group joins it.
		for(CellGroup g : this.colorer.groups)
			this.regions.add(g);

		// The collect calls also mark their cells as in a word, reset their state and append them
		// to filledCells.
		for(Cell selected : this.selectedCells) {
			CellGroup group;
			if(null != (group = this.collectHorizontal(selected)))
				this.mergeRegion(group);
			
			if(null != (group = this.collectVertical(selected)))
				this.mergeRegion(group);
		}
		
		// Runs after the collect calls, which reset the state of word cells.
		for(Cell cell : this.selectedCells) {
			cell.markFound();
			cell.finishReveal();
		}
	}
	
	/**
	 * If multiple words (regions) share the same letter, they should
	 * be merged into a single region.  
	 * 
	 * @param group
	 */
	private void mergeRegion(final CellGroup group) {
		final ArrayList<CellGroup> matching = new ArrayList<CellGroup>();
		// Every region sharing at least one cell with the group is folded, together with the
		// group, into one new region.
		for(CellGroup region : this.regions)
			if(0 < CellColorer.countShared(region.cells, group.cells))
				matching.add(region);
		
		if(0 == matching.size()) {
			this.regions.add(group);
			return;
		}

		final CellGroup merged = new CellGroup();
		merged.cells.addAll(group.cells);
		for(CellGroup g : matching) {
			merged.cells.addAll(g.cells);
		}
		
		this.regions.removeAll(matching);
		this.regions.add(merged);
	}
	
	protected void checkWordHorizontal(final Cell selected) {
		int startColumn = -1;
		int endColumn = -1;
		
		final StringBuilder word = new StringBuilder(this.maxSize);
		final int columnA = selected.getColumn() - 1;
		final int columnB = selected.getColumn() + 1;

		startColumn = selected.getColumn();
		endColumn = selected.getColumn();
		
		// Walks left until a locked cell or the edge; the run starts just after it, or at column
		// 0. With the selected cell in column 0 the run starts there.
		for(int j = columnA; j >= 0; j--) {
			final Cell left = this.getCell(selected.row, j);

			// no more free cells to the left, mark start and stop
			if((null == left) || left.isBlocked()) {
				startColumn = j + 1;
				break;
			} 
			
			startColumn = j;
		}

		for(int k = startColumn; k <= columnA; k++)
			word.append(this.getCell(selected.row, k).getText());

		word.append(selected.getText());
		
		// Position of the selected cell in the word string; this and the column math below hold
		// only while each cell adds exactly one character. Example: a run starting two columns to
		// the left gives selectedIndex 2.
		final int selectedIndex = word.length() - 1;
		
		for(int k = columnB; k < this.columns; k++) {
			final Cell right = this.getCell(selected.row, k);

			// no more free cells to the right, mark end
			if((null == right) || right.isBlocked()) {
				endColumn = k - 1;
				break;
			} 

			endColumn = k;
			word.append(right.getText());
		}

		assert startColumn != -1;
		assert endColumn != -1;
		
		final HintIndex results = new HintIndex();
		final ArrayList<String> words = new ArrayList<String>(20);

		// findWordsWithCells also fills words, which is added to foundWords only when a word is
		// found.
		this.model.findWordsWithCells(word.toString(), selectedIndex, results, words);

		if(!BoggleSolver.hasResult(results))
			return;
		
		assert results.startIndex <= selectedIndex;
		assert ((results.endIndex - 1) >= selectedIndex);

		this.foundWords.addAll(words);

		// Tells the model where the scanned run starts on the board.
		this.model.setPathRanges(selected.row, startColumn);
		
		final int minColumn = startColumn + results.startIndex;
		// endIndex is exclusive, so this trims the characters after the word from the end of the
		// run. Example: a run over columns 1 to 6 with startIndex 1 and endIndex 4 gives columns 2
		// to 4.
		final int maxColumn = endColumn - 
				(word.length() - (results.endIndex - 1) - 1);

		for(int x = minColumn; x <= maxColumn; x++) {
			final Cell current = this.getCell(selected.getRow(), x);
			assert current.isLoaded();
			assert !current.isBlocked();
			assert current.getText().equals(word.substring(results.startIndex + 
					(x - minColumn), results.startIndex + 
					(x - minColumn) + 1));
			
			current.markFound();
		}
	}
	
	protected void checkWordVertical(final Cell selected) {
		int startRow = -1;
		int endRow = -1;

		final StringBuilder word = new StringBuilder(this.maxSize);
		final int rowA = selected.getRow() - 1;
		final int rowB = selected.getRow() + 1;

		startRow = selected.getRow();
		endRow = selected.getRow();
		
		for(int k = rowA; k >= 0; k--) {
			final Cell up = this.getCell(k, selected.getColumn());

			// no more free cells up, mark start and stop
			if((null == up) || up.isBlocked()) {
				startRow = k + 1;
				break;
			} 

			startRow = k;
		}

		for(int p = startRow; p <= rowA; p++)
			word.append(this.getCell(p, selected.getColumn()).getText());

		word.append(selected.getText());
		
		final int selectedIndex = word.length() - 1;
		
		for(int j = rowB; j < this.rows; j++) {
			final Cell down = this.getCell(j, selected.getColumn());

			// no more free cells down, mark end
			if((null == down) || down.isBlocked()) {
				endRow = j - 1;
				break;
			} 

			endRow = j;
			word.append(down.getText());
		}

		assert startRow != -1;
		assert endRow != -1;
		
		final HintIndex results = new HintIndex();
		final ArrayList<String> words = new ArrayList<String>(20);

		this.model.findWordsWithCells(word.toString(), selectedIndex, results, words);

		if(!BoggleSolver.hasResult(results))
			return;
		
		assert results.startIndex <= selectedIndex;
		assert ((results.endIndex - 1) >= selectedIndex);

		this.foundWords.addAll(words);

		// Vertical runs use setPathRangesInColumn, with the column first.
		this.model.setPathRangesInColumn(selected.column, startRow);
		
		final int minRow = startRow + results.startIndex;
		final int maxRow = endRow - 
				(word.length() - (results.endIndex - 1) - 1);
		
		for(int y = minRow; y <= maxRow; y++) {
			final Cell current = this.getCell(y, selected.getColumn());
			assert current.isLoaded();
			assert !current.isBlocked();
			current.markFound();
		}
	}
	
	/**
	 * @param selected
	 * @return the cells of the horizontal word through the cell, or null
	 */
	protected CellGroup collectHorizontal(final Cell selected) {
		int startColumn = -1;
		int endColumn = -1;

		final StringBuilder word = new StringBuilder(this.maxSize);		
		final int columnA = selected.getColumn() - 1;
		final int columnB = selected.getColumn() + 1;

		startColumn = selected.getColumn();
		endColumn = selected.getColumn();
		
		for(int j = columnA; j >= 0; j--) {
			final Cell left = this.getCell(selected.row, j);

			// no more free cells to the left, mark start and stop
			if((null == left) || left.isBlocked()) {
				startColumn = j + 1;
				break;
			} 
			
			startColumn = j;
		}

		for(int k = startColumn; k <= columnA; k++)
			word.append(this.getCell(selected.row, k).getText());

		word.append(selected.getText());
		
		final int selectedIndex = word.length() - 1;
		
		for(int k = columnB; k < this.columns; k++) {
			final Cell right = this.getCell(selected.row, k);

			// no more free cells to the right, mark end
			if((null == right) || right.isBlocked()) {
				endColumn = k - 1;
				break;
			} 

			endColumn = k;
			word.append(right.getText());
		}

		assert startColumn != -1;
		assert endColumn != -1;
		
		final HintIndex results = new HintIndex();
		// Unlike checkWordHorizontal, this uses findWords and marks the word cells as in a word,
		// resetting their state.
		this.model.findWords(word.toString(), selectedIndex, results); 
		
		if(!BoggleSolver.hasResult(results))
			return null;
		
		assert results.startIndex <= selectedIndex;
		assert ((results.endIndex - 1) >= selectedIndex);

		final int minColumn = startColumn + results.startIndex;
		final int maxColumn = endColumn - 
				(word.length() - (results.endIndex - 1) - 1);

		final CellGroup group = new CellGroup();
		for(int x = minColumn; x <= maxColumn; x++) {
			final Cell current = this.getCell(selected.getRow(), x);
			assert current.isLoaded();
			assert !current.isBlocked();
			assert current.getText().equals(word.substring(results.startIndex + 
					(x - minColumn), results.startIndex + 
					(x - minColumn) + 1));

			group.addCell(current);
			current.startReveal();
			current.resetState();
			
			// Appended on every call; only confirmSelection clears this list.
			this.filledCells.add(current);
		}
		return(group);
	}
	
	/**
	 * @param selected
	 * @return the cells of the vertical word through the cell, or null
	 */
	protected CellGroup collectVertical(final Cell selected) {
		int startRow = -1;
		int endRow = -1;

		final StringBuilder word = new StringBuilder(this.maxSize);
		final int rowA = selected.getRow() - 1;
		final int rowB = selected.getRow() + 1;

		startRow = selected.getRow();
		endRow = selected.getRow();
		
		for(int k = rowA; k >= 0; k--) {
			final Cell up = this.getCell(k, selected.getColumn());

			// no more free cells up, mark start and stop
			if((null == up) || up.isBlocked()) {
				startRow = k + 1;
				break;
			} 

			startRow = k;
		}

		for(int p = startRow; p <= rowA; p++)
			word.append(this.getCell(p, selected.getColumn()).getText());

		word.append(selected.getText());
		
		final int selectedIndex = word.length() - 1;
		
		for(int j = rowB; j < this.rows; j++) {
			final Cell down = this.getCell(j, selected.getColumn());

			// no more free cells down, mark end
			if((null == down) || down.isBlocked()) {
				endRow = j - 1;
				break;
			} 

			endRow = j;
			word.append(down.getText());
		}

		assert startRow != -1;
		assert endRow != -1;
		
		final HintIndex results = new HintIndex();
		this.model.findWords(word.toString(), selectedIndex, results); 
		
		if(!BoggleSolver.hasResult(results))
			return null;
		
		assert results.startIndex <= selectedIndex;
		assert ((results.endIndex - 1) >= selectedIndex);

		final int minRow = startRow + results.startIndex;
		final int maxRow = endRow - 
				(word.length() - (results.endIndex - 1) - 1);
		
		final CellGroup group = new CellGroup();
		for(int y = minRow; y <= maxRow; y++) {
			final Cell current = this.getCell(y, selected.getColumn());
			assert current.isLoaded();
			assert !current.isBlocked();
			group.addCell(current);
			current.startReveal();
			current.resetState();
			
			this.filledCells.add(current);
		}
		return(group);
	}

	/**
	 * Confirms the selected cells: the found words become colored
	 * groups, bonuses and gifts are handed out and the rack moves on.
	 */
	public void confirmSelection() {
		this.colorer.reset();
		
		// Cleared only here; collectHorizontal and collectVertical append on every call, including
		// the calls from refreshRegions.
		this.filledCells.clear();
		
		for(Cell selected : this.selectedCells) {
			CellGroup group;
			if(null != (group = this.collectHorizontal(selected)))
				this.colorer.addGroup(group);
			
			if(null != (group = this.collectVertical(selected)))
				this.colorer.addGroup(group);
		}

		// show a bonus for every region holding a filled cell
		for(CellGroup group : this.regions) {
			boolean found = false;
			for(Cell filled : this.filledCells) {
				if(group.cells.contains(filled)) {
					found = true;
					break;
				}
			}

			// show visual cue
			if(found) {
				float x = 0.0f;
				float y = 0.0f;
				final int size = group.cells.size();
				for (Cell cell : group.cells) {
					assert null != cell : "cell cannot be null";
					x += cell.getX();
					y += cell.getY();
				}
				this.director.sceneBoard.showBonus(x / size, y / size, size * 10);
			}
		}

		this.director.sceneBoard.clearPending();

		// clear selections of the the already filled cells in the 
		// queue so the don't get assigned any colors
		this.selectedCells.removeAll(this.filledCells);

		for(Cell selected : this.selectedCells) {
			selected.clear();
		}
		this.selectedCells.clear();

		// finally assign any colors		
		this.colorer.assignColors();

		this.soundPlayer.play(RainbowSound.CellConquered);

		for(Cell cell : this.filledCells) {
			assert null != cell : "cell cannot be null";
			assert cell.isLoaded();
			// Coins call openCoinGift, a letter gift openLetterGift; any other type only loses the gift.
			if(cell.isGift()) {
				// The type is read before the gift is cleared.
				final ItemType type = cell.getItemType();
				cell.unsetGift();
				switch(type) {
				case COINS: this.director.openCoinGift(cell); break;
				case LORINLETTER: this.director.openLetterGift(cell); break;
				default: break;
				}
			}

			if(!cell.isRevealed())
				cell.showPop();
		}

		// Stops any highlight still running on the found paths from markPaths.
		this.clearMatchActions();

		// With groups left the rack moves on and slides in; otherwise its slots are hidden.
		if(!this.isBusy()) {
			// move to the next slots and show those
			this.rack.advance();
			this.animateRackIn();
		} else {
			// hide rack if there are not going to be any spawns
			for(LetterTile slot : this.rack.getTiles()) {
				if(slot.isVisible())
					slot.setVisible(false);
			}
		}
		
		// recalculate the update segments
		if(!this.colorer.getQueue().isEmpty()) {
			// Reveal sounds step progress evenly from 1.0: a queue of 4 cells gives 1.0, 1.25, 1.5
			// and 1.75. With an empty queue the earlier values are kept.
			this.stepSize = 1.0f / this.colorer.getQueue().size();
			this.progress = 1.0f;
			this.delayTime = 0.0f;
		}
	}

	/**
	 * Stops the actions of all cells on the found paths.
	 */
	private void clearMatchActions() {
		for(WordEntry path : this.model.paths) {
			final int minRow = path.startRow;
			final int maxRow = path.endRow;

			final int minColumn = path.startColumn;
			final int maxColumn = path.endColumn;

			final int start;
			final int end;
			final int lineIndex;
			final boolean horizontal = (minRow == maxRow);
			if (horizontal) {
				lineIndex = minRow;
				start = minColumn;
				end = maxColumn;
			} else {
				assert minColumn == maxColumn;
				lineIndex = minColumn;
				start = minRow;
				end = maxRow;
			}

			for(int i = start; i <= end; i++) {
				final Cell current = horizontal ? 
						this.getCell(lineIndex, i) : this.getCell(i, lineIndex);
						
				if (null != current)
					current.clearActions();
			}
		}
	}

	/**
	 * Resets the complete cell selection.
	 */
	public final void resetSelection() {
		this.colorer.reset();
		for(Cell selected : this.selectedCells) {
			selected.clear();
		}
		this.selectedCells.clear();
	}

	/**
	 * Moves to the next set of rack slots.
	 */
	public final void advanceRack() {
		this.rack.advance();
		this.animateRackIn();
	}
	
	/**
	 * Delays the next rack animation by 3 seconds.
	 */
	public final void playClearEffect() {
		this.delay = 3.0f;
	}
	
	private void animateRackIn() {
		int i = 0;
		float delayCnt = 0.0f;
		for(LetterTile slot : this.rack.getTiles()) {
			// Each slot's y is offset 74 px per slot index, its x 75 px per position.
			final float y = this.rack.getY() + (slot.index * 74);
			final float x = this.rack.getX() + (i * 75);
			i++;
			slot.clearActions();
			// Slots start off screen at x 2048 and slide in; each takes 0.08 s longer than the one
			// before (0.60, 0.68, 0.76 s), so they arrive in turn.
			slot.setX(2048);
			slot.toFront();
			slot.addAction(Actions.sequence(
					Actions.delay(this.delay),
					Actions.moveTo(x, y, 0.60f + delayCnt, Interpolation.circleOut)));
			delayCnt += 0.08f;
		}
			
		// The delay is used once, so playClearEffect affects only the next slide-in.
		this.delay = 0.0f;
	}

	/**
	 * Slides the rack slots in again, keeping the first one hidden.
	 */
	public final void animateRackOut() {
		int i = 0;
		float delayCnt = 0.0f;
		for(LetterTile slot : this.rack.getTiles()) {
			final float x = this.rack.getX() + (i * 75);
			final float y = this.rack.getY() + (slot.index * 74);
			i++;
			slot.clearActions();
			slot.setX(2048);
			slot.toFront();
			// i is already incremented, so this hides the first slot.
			if (1 == i)
					slot.setVisible(false);
			slot.addAction(Actions.sequence(
					Actions.delay(this.delay),
					Actions.moveTo(x, y, 0.60f + delayCnt, Interpolation.circleOut)));
			delayCnt += 0.08f;
		}
			
		this.delay = 0.0f;
	}
	
	/**
	 * Completely disable player interactivity until
	 * {@link #setInteractive(boolean)} is called.
	 */
	public final void disableInteraction() {
		this.interactive = false;
	}

	/**
	 * Enables or disables player interactivity.
	 * 
	 * @param enabled
	 */
	public final void setInteractive(boolean enabled) {
		this.interactive = enabled;
	}

	/**
	 * @return true when it is interactable, false otherwise
	 */
	public final boolean isInteractive() {
		return this.interactive;
	}
	
	/**
	 * Turn the word mechanism on and off.
	 * 
	 * @param enabled
	 */
	public final void setWordsEnabled(boolean enabled) {
		this.wordsEnabled = enabled;
		this.rack.setEnabledAll(enabled);
	}

	/**
	 * Hides the specified cell and its shadow cell and updates the
	 * surrounding cell state.
	 * 
	 * @param row
	 * @param col
	 */
	public final void clearNeighbours(int row, int col) {
		Cell cell = this.getCell(row, col);
		if(null == cell)
			return;
		
		// Hidden before the neighbours are updated, so their bits already see it gone.
		cell.setVisible(false);
		
		this.updateCellBits(this.getCell(row - 1, col - 1));
		this.updateCellBits(this.getCell(row - 1, col));
		this.updateCellBits(this.getCell(row - 1, col + 1));

		this.updateCellBits(this.getCell(row, col - 1));
		this.updateCellBits(this.getCell(row, col + 1));

		this.updateCellBits(this.getCell(row + 1, col - 1));
		this.updateCellBits(this.getCell(row + 1, col));
		this.updateCellBits(this.getCell(row + 1, col + 1));
		
		cell = this.getShadowCell(row, col);
		if(null == cell)
			return;
		
		cell.setVisible(false);
		
		this.updateCellBits(this.getShadowCell(row - 1, col - 1));
		this.updateCellBits(this.getShadowCell(row - 1, col));
		this.updateCellBits(this.getShadowCell(row - 1, col + 1));

		this.updateCellBits(this.getShadowCell(row, col - 1));
		this.updateCellBits(this.getShadowCell(row, col + 1));

		this.updateCellBits(this.getShadowCell(row + 1, col - 1));
		this.updateCellBits(this.getShadowCell(row + 1, col));
		this.updateCellBits(this.getShadowCell(row + 1, col + 1));
	}
	
	/**
	 * Stores in the cell which of its eight neighbours are visible.
	 * 
	 * @param cell
	 */
	private void updateCellBits(final Cell cell) {
		if(null == cell)
			return;

		// Bit order is 0 NW, 1 N, 2 NE, 3 W, 4 E, 5 SW, 6 S, 7 SE. Neighbours are always looked up
		// among the main cells, even for a shadow cell, so shadow bits follow main cell
		// visibility. Board edges leave their bits clear.
		final BitSet bits = new BitSet(8);	
		final int row = cell.getRow();
		final int col = cell.getColumn();
		
		// northwest
		if(null != this.getCell(row - 1, col - 1) && 
			this.getCell(row - 1, col - 1).isVisible())
			bits.set(0);
		
		// north
		if(null != this.getCell(row - 1, col) && 
				this.getCell(row - 1, col).isVisible())
			bits.set(1);

		// northeast
		if(null != this.getCell(row - 1, col + 1) && 
				this.getCell(row - 1, col + 1).isVisible())
			bits.set(2);

		// west
		if(null != this.getCell(row, col - 1) && 
				this.getCell(row, col - 1).isVisible())
			bits.set(3);
		
		// east
		if(null != this.getCell(row, col + 1) && 
				this.getCell(row, col + 1).isVisible())
			bits.set(4);

		// southwest
		if(null != this.getCell(row + 1, col - 1) && 
				this.getCell(row + 1, col - 1).isVisible())
			bits.set(5);
		
		// south
		if(null != this.getCell(row + 1, col) && 
				this.getCell(row + 1, col).isVisible())
			bits.set(6);
		
		// southeast
		if(null != this.getCell(row + 1, col + 1) && 
				this.getCell(row + 1, col + 1).isVisible()) 
			bits.set(7);
		
		cell.setNeighbors(bits);
	}
	
	final StringBuilder wordBuffer = new StringBuilder(10);
	/**
	 * Fills the word up to the number of lives with random filler
	 * letters and hands it scrambled to the rack.
	 * 
	 * @param word
	 * @param delay
	 */
	public final void showLetters(final String word, final int delay) {
        final GameState gameState = this.director.sceneBoard.getGame().managers.dataStore.getGameState();
        assert null != gameState : "gameState should not be null";
    	final int life = gameState.getLives();    	
    	
		// Lives must cover the word's length.
		assert(life >= word.length());

		this.wordBuffer.delete(0, 10);
		this.wordBuffer.append(word);

		// Pads the word to one letter per life with X or Z. Example: SOL with 5 lives gives SOL
		// plus two fillers, which are then scrambled.
		for (int i = word.length(); i < life; i++)
			this.wordBuffer.append(MathUtils.randomBoolean() ? "X" : "Z");

		// show the new slots
		if(1 == delay) {
			this.rack.setLetters(TileRack.scramble(this.wordBuffer.toString()));
			this.animateRackIn();
		} else
			this.rack.queue(TileRack.scramble(this.wordBuffer.toString()), delay);
	}

	/**
	 * @return true if the rack is empty and every selected cell
	 * belongs to a region
	 */
	public final boolean isSelectionResolved() {
		// Also true with an empty selection once the rack is all hidden.
		if (!this.rack.allHidden())
			return false;
		
		for (Cell selected : this.selectedCells) {
			boolean flag = false;
			for (CellGroup group : this.regions) {
				for (Cell cr : group.cells) {
					if (selected == cr) {
						flag = true;
						break;
					}
				}
				if (flag)
					break;
			}

			if (!flag)
				return false;
		}

		return true;
	}
	
	public boolean isWon() {
		Gdx.app.log("BasicBoard", "victoryReached(), trees: " + this.colorer.groups.size());
		// Victory needs no groups left and no cell waiting to be revealed; isBusy checks only the
		// groups.
		if ((0 == this.colorer.groups.size()) && this.colorer.getQueue().isEmpty())
			return true;
		else
			return false;
	}

	public boolean isBusy() {
		if (0 == this.colorer.groups.size()) 
			return true;
		else
			return false;
	}
	
	public final boolean hasPendingGroups() {
		if (this.colorer.groups.size() > 0) 
			return true;
		else
			return false;	
	}

	/**
	 * Sets the board callback.
	 * 
	 * @param callback
	 */
	public final void setCallback(final BoardCallback callback) {
		assert null != callback : "callback should not be null";
		this.callback = callback;
	}
	
	public final void hideBorders() {
		this.bordersVisible = false;
	}

	/** The English level factory's name for hideBorders(). */
	public final void markBordered() {
		hideBorders();
	}

	/**
	 * Puts the board's obstacle (skull, bug or mustache) on the cell.
	 * The plain board has none.
	 * 
	 * @param row
	 * @param col
	 */
	public void setBlocked(final int row, final int col) {
	}

	/**
	 * Same as {@link #setBlocked(int, int)}.
	 * 
	 * @param row
	 * @param col
	 */
	public final void blockCell(final int row, final int col) {
		this.setBlocked(row, col);
	}
	
	public final Cell getCell(final int row, final int col) { 
		// Out of range gives null; the scans and neighbour checks rely on this at the board edge.
		if((row < 0) || (col < 0) || (row >= this.rows) || (col >= this.columns))
			return null;
	
		assert((row * this.columns) + col >= 0);
		assert((row * this.columns) + col < this.cells.size());
		
		// Cells are stored row by row: on a board with 6 columns, (2, 3) is index 15.
		return this.cells.get((row * this.columns) + col);
	}
	
	private Cell getShadowCell(final int row, final int col) { 
		if((row < 0) || (col < 0) || (row >= this.rows) || (col >= this.columns))
			return null;
	
		assert((row * this.columns) + col >= 0);
		assert((row * this.columns) + col < this.shadowCells.size());
		
		return this.shadowCells.get((row * this.columns) + col);
	}

	@Override
	public void setPosition(float x, float y) {
		final float oldX = this.getX();
		final float oldY = this.getY();
		
		super.setPosition(x, y);
		
		// Cells and shadows live in their own groups on the stage, not inside the board, so they
		// are moved by the same delta. Cells come from the list rather than cellGroup, because
		// cellGroup also holds the overlay.
		for(Cell cell : this.cells) {
			if (null != cell)
				cell.setPosition(cell.getX() + (x - oldX), cell.getY() + (y - oldY));
		}
		
		// Every child of shadowGroup must be a Cell, or this cast throws.
		for(Actor shadow : this.shadowGroup.getChildren()) {
			Cell cell = (Cell) shadow;
			if (null != cell)
				cell.setPosition(cell.getX() + (x - oldX), cell.getY() + (y - oldY));
		}
	}
	
	@Override
	public void setX(float x) {
		final float oldX = this.getX();
		super.setX(x);
		for(Cell cell : this.cells) {
			if (null != cell)	
				cell.setX(cell.getX() + (x - oldX));
		}

		for(Actor shadow : this.shadowGroup.getChildren()) {
			Cell cell = (Cell) shadow;
			if (null != cell)
				cell.setX(cell.getX() + (x - oldX));
		}
	}

	@Override
	public void setY(float y) {
		final float oldY = this.getY();
		super.setY(y);
		for(Cell cell : this.cells) {
			if (null != cell)
				cell.setY(cell.getY() + (y - oldY));
		}

		for(Actor shadow : this.shadowGroup.getChildren()) {
			Cell cell = (Cell) shadow;
			if (null != cell)
				cell.setY(cell.getY() + (y - oldY));
		}
	}

	@Override
	public float getWidth() {
		// Includes the border offset on both sides.
		return (this.columns * 52.0f) + (Cell.borderOffsetX * 2);
	}

	@Override
	public float getHeight() {
		return (this.rows * 52.0f) + (Cell.borderOffsetY * 2);
	}
	
	/**
	 * @param current
	 * @param group
	 * @return true if the cell is missing or not part of the group
	 */
	private static boolean isNotInRegion(final Cell current, 
			final CellGroup group) {
		// A missing neighbour counts as outside, so cells on the board edge get a border there.
		if((null != current) && group.cells.contains(current)) 
			return false;
		else
			return true;
	}

	final String[] vowels = new String[] { "A", "E", "I", "O", "U" };
	
	/**
	 * Looks for a free cell, starting at a random one.
	 * 
	 * @return the free cell, or null if there is none
	 */
	private Cell findFreeCell() {
    	// MathUtils.random(int) includes the bound, so any row and column can start the search.
    	Cell cell = this.getCell(MathUtils.random(this.rows - 1), MathUtils.random(this.columns - 1));
    	assert null != cell;
    	
		if((null!= cell) && cell.isFree())
				return cell;
		// Scans forward from the cell after the random start, then wraps from index 0; the start
		// itself was checked above. Example: on a 5x5 board a start at 12 checks 13 to 24, then 0
		// to 11.
		final int startIndex = (cell.row * this.columns) + cell.column;
		// try from the starting point +1 
		int index = startIndex + 1;
		while(index < this.cells.size()) {
			if(this.cells.get(index).isFree())
				return this.cells.get(index);
			++index;
		}
				
		// try from the start
		index = 0;
		while(index < startIndex) {
			if(this.cells.get(index).isFree())
				return this.cells.get(index);
			++index;
		}
		
		return null;
	}
	
	/**
	 * Attempts to grab a free cell to place a single vowel
	 * on the board.
	 * 
	 * @return true if a free cell was found 
	 */
	public final boolean launchPirateLetter() {
    	final String vowel = this.vowels[MathUtils.random(this.vowels.length - 1)];
    	final Cell cell = this.findFreeCell();
		if ((null != cell) && cell.isFree()) {
			assert cell.isVisible();
			assert !cell.isPressed();
			assert !cell.isHovered();
			cell.reveal(vowel, null);
			// The vowel becomes its own one-cell group at once, before the flight animation.
			cell.startReveal();
			final CellGroup group = new CellGroup();
			group.addCell(cell);
			this.colorer.addGroup(group);
		} else
			return false;

		final Cell free = cell;
		final float endX = free.getX();
		final float endY = free.getY();

		// put the pirate image on top so it gets drawn correctly when we throw it in
		this.pirateImage.remove();
		free.getParent().addActor(this.pirateImage);
		this.pirateImage.setPosition(endX - ((this.pirateImage.getWidth() - free.getWidth()) / 2),
				endY - ((this.pirateImage.getHeight() - free.getHeight()) / 2));
		this.pirateImage.toFront();
		this.pirateImage.setVisible(false);

		free.toFront();

		// The letter starts at (190, 500), tilted -70 degrees with a blank label; it stays hidden
		// 0.87 s, flies to its cell in 0.5 s while turning 430 degrees, then snaps to the end
		// point.
		free.setPosition(190, 500);
		free.setRotation(-70);
		free.letterLabel.setText("");

		// control points of the curve the letter flies along
		final float[] points = new float[]{
				free.getX(), free.getY(), 
				endX, endY, 
				220, 600, 
				370, 1100};
		
		free.addAction(Actions.sequence(
				Actions.hide(),
				Actions.delay(0.87f),
				Actions.show(),
				Actions.parallel(
					PathMoveAction.ofCurve(points, 0.50f, null),
					Actions.rotateBy(430, 0.50f)),
				Actions.run(new ThrowLetterTask(this, free, vowel)),
				Actions.moveTo(endX, endY),
				Actions.scaleTo(0.96f, 0.96f)
				));

		return true;
	}
	
	/**
	 * Flies the cells of the current reveal group in from
	 * outside the screen.
	 */
	public final void animateRevealAll() {
		// Saved for stopShake, which puts the board back here.
		this.originX = this.getX();
		this.originY = this.getY();

		for(final Cell cell : this.colorer.getGroup().cells) {
			final float endX = cell.getX();
			final float endY = cell.getY();

			// put the fire image on top so it gets drawn correctly when we throw it in
			this.fireImage.remove();
			// The fire image moves into the cell's group each time, so it ends up with the last
			// cell.
			cell.getParent().addActor(this.fireImage);
			this.fireImage.setPosition(endX - ((this.fireImage.getWidth() - cell.getWidth()) / 2),
					endY - ((this.fireImage.getHeight() - cell.getHeight()) / 2));
			this.fireImage.toFront();

			cell.toFront();
			// Each cell starts just off the right edge at a random height and a tenth of its size,
			// then flies and grows to full size in 0.5 s before snapping to its place.
			cell.setPosition(Gdx.graphics.getWidth() + 100.0f, 
					MathUtils.random(-100.0f, Gdx.graphics.getHeight() + 100.0f));

			cell.setScale(0.1f);
			// control points of the curve, starting at the off screen position
			final float[] points = new float[]{ 
					cell.getX(), cell.getY(), 
					endX, endY, 
					500, 400, 
					400, 600,  
			};
			cell.addAction(Actions.sequence(
					Actions.parallel(
					    PathMoveAction.ofCurve(points, 0.5f, null),
						Actions.scaleTo(1.0f, 1.0f, 0.5f)),
					Actions.run(new FireFlashTask(this)),
					Actions.moveTo(endX, endY)));
		}
	}

	/**
	 * Stops the shaking and puts all cells back in place.
	 */
	public final void stopShake() {
		this.shaking = false;
		for(final Cell cell : this.colorer.getGroup().cells) {
			cell.clearActions();
			final Cell shadow = this.getShadowCell(cell.getRow(), cell.getColumn());
			// Shadow cells move only with the board, so they give each shaken or flown cell its
			// resting place; the board is then put back at its saved origin, moving cells and
			// shadows together.
			cell.setPosition(shadow.getX(), shadow.getY());
		}

		for(CellGroup group : this.colorer.groups) {
			for(Cell filled : group.cells) {
				filled.clearActions();
			}
		}
		
		this.setPosition(this.originX, this.originY);
	}
	
	/**
	 * @return the letter rack
	 */
	public final TileRack getTileRack() {
		return this.rack;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		// While shaking, the board jumps to a random offset of up to 10 px around its saved origin
		// every frame; stopShake puts it back.
		if(this.shaking)
			this.setPosition(this.originX + MathUtils.random(-10.0f, 10.0f),
					this.originY + MathUtils.random(-10.0f, 10.0f));
		
		batch.setColor(Color.WHITE);
		
		// set a new color
		for(CellGroup group : this.colorer.groups) {
		
			// fill in the region
			for(Cell cell : group.cells) {
				// Region colours are reapplied every frame, so a cell takes the colour of the last
				// group listing it.
				cell.setColor(group.color);
			}
		}

		// Selected cells inside a current region get the off tile, the others the on tile.
		for(Cell selected : this.selectedCells) {
			boolean onGroup = false;
			// cells that are part of a region get another tile
			for(CellGroup group : this.regions) {
				boolean flag = false;
				for(Cell cell : group.cells) {
					if (selected == cell) {
						batch.draw(this.tileOff, selected.getX() + 52.0f - 15, selected.getY() + 52.0f - 13);
						onGroup = true;
						flag = true;
						break;
					}
				}
				if (flag) break;
			}
 						
			if(!onGroup)		
				batch.draw(this.tileOn, selected.getX() + 52.0f - 12, selected.getY() + 52.0f - 10);
		}
		
		// borders
		for(CellGroup group : this.regions) {
			// Borders are drawn only for regions holding a selected cell.
			boolean covered = false;
			for(Cell filled : this.selectedCells) {
				if(group.cells.contains(filled)) {
					covered = true;
					break;
				}
			}

			if(covered) {
				for(final Cell current : group.cells) {
					// These neighbour indices follow the bit order of updateCellBits: 1 up, 3
					// left, 4 right, 6 down. The top border texture also serves for the bottom
					// edge and the left one for the right edge.
					final Cell up = current.getNeighbor(1);
					final Cell left = current.getNeighbor(3);
					final Cell right = current.getNeighbor(4);
					final Cell down = current.getNeighbor(6);

					final boolean topFree = isNotInRegion(up, group);
					final boolean leftFree = isNotInRegion(left, group);
					final boolean rightFree = isNotInRegion(right, group);
					final boolean bottomFree = isNotInRegion(down, group);
					
					if(bottomFree)				
						batch.draw(this.borderTopSelected, current.getX(), current.getY() - 3);

					if(topFree)
						batch.draw(this.borderTopSelected, current.getX(), current.getY() + 52.0f);

					if(leftFree) 
						batch.draw(this.borderLeftSelected, current.getX() - 3, current.getY()); 

					if(rightFree) 
						batch.draw(this.borderLeftSelected, current.getX() + 52.0f, current.getY()); 
				}
				for(final Cell current : group.cells) {
					final Cell upLeft = current.getNeighbor(0);
					final Cell up = current.getNeighbor(1);
					final Cell upRight = current.getNeighbor(2);
					final Cell left = current.getNeighbor(3);
					final Cell right = current.getNeighbor(4);
					final Cell downLeft = current.getNeighbor(5);
					final Cell down = current.getNeighbor(6);
					final Cell downRight = current.getNeighbor(7);

					final boolean upLeftFree = isNotInRegion(upLeft, group);
					final boolean upFree = isNotInRegion(up, group);
					final boolean upRightFree = isNotInRegion(upRight, group);
					final boolean leftFree = isNotInRegion(left, group);
					final boolean rightFree = isNotInRegion(right, group);
					final boolean downLeftFree = isNotInRegion(downLeft, group);
					final boolean downFree = isNotInRegion(down, group);
					final boolean downRightFree = isNotInRegion(downRight, group);

					if(downFree && downRightFree && rightFree) {
						batch.draw(this.cornerBottomRightSelected, 
								current.getX() + 52.0f - 1, current.getY() - 3);
					}
					if(downFree && downLeftFree && leftFree) {
						batch.draw(this.cornerBottomLeftSelected, 
								current.getX() - 3, current.getY() - 3);
					}

					if(upFree && upLeftFree && leftFree) {
						batch.draw(this.cornerTopLeftSelected, 
								current.getX() - 3, current.getY() + 52.0f);
					}
					if(upFree && upRightFree && rightFree) {
						batch.draw(this.cornerTopRightSelected, 
								current.getX() + 52.0f - 1, current.getY() + 52.0f);
					}

					// Inner corners: when both sides belong to the region but the diagonal does
					// not, the opposite corner piece fills the notch. Example: right and down
					// inside with down-right outside draws a top-left piece at this cell's
					// bottom-right.
					if(!downFree && downRightFree && !rightFree) {
						batch.draw(this.cornerTopLeftSelected, 
								current.getX() + 52.0f, current.getY() - 3);
					}
					if(!downFree && downLeftFree && !leftFree) {
						batch.draw(this.cornerTopRightSelected, 	
								current.getX() - 4, current.getY() - 3);
					}

					if(!upFree && upLeftFree && !leftFree) {
						batch.draw(this.cornerBottomRightSelected, 
								current.getX() - 4, current.getY() + 52.0f);
					}
					if(!upFree && upRightFree && !rightFree) {
						batch.draw(this.cornerBottomLeftSelected, 	
								current.getX() + 52.0f, current.getY() + 52.0f);
					}
				}
			}
		} // end of iteration over regions

		// bonuses
		for(Cell selected : this.selectedCells) {
			if(selected.isGift())
				selected.drawGift(batch);
		}
		
		// reveal the queued cells one by one
		if(!this.colorer.getQueue().isEmpty()) {
			// The timer restarts on the first frame a non-empty queue is seen.
			if(!this.skipping) {
				this.skipping = true;
				this.revealTimer = 0.0f;
			}

			if(!this.colorer.getQueue().isEmpty()) {
				this.revealTimer += Gdx.graphics.getDeltaTime();
				// At most one queued cell per 0.05 s; each one also delays its sound 0.05 s more
				// than the previous one.
				if(!(this.revealTimer < 0.05f)) {
					final Cell next = this.colorer.getQueue().remove(0);
					next.showPop();
					this.revealTimer = 0.0f;
					
					float delayValue = this.delayTime;
					float progressValue = this.progress;
					
					this.addAction(
						Actions.sequence(
						Actions.delay(delayValue), 
						Actions.run(new CellConqueredSoundTask(this, progressValue))));
					
					this.progress += this.stepSize;
					this.delayTime += 0.05f;
					
					// Checked after every removal, so onAllRevealed fires on the frame the last
					// queued cell is taken once no groups remain.
					if(this.isWon())
						this.director.showWinMessage();
				}
			}
		} else if(this.skipping)
			this.skipping = false;

		
		// Empty rack slots are drawn by the board itself, after the cells and borders.
		for(int i = 0; i < this.rackSlots.length; i++) {
			this.rackSlots[i].draw(batch, parentAlpha);
		}
	}
	
	float stepSize;
	float progress;
	float delayTime;

	/**
	 * Removes the board actors from the stage.
	 */
	public final void disposeBoard() {
		this.cellGroup.remove();
		this.shadowGroup.remove();
		this.rack.removeFromStage();
		this.fireImage.remove();
		// animateRevealAll moves the fire image into the cells' group, which is removed above, so
		// it is put back on the stage root.
		this.director.sceneBoard.getStage().getRoot().addActor(this.fireImage);
		this.fireImage.setVisible(false);
		this.pirateImage.setVisible(false);
		this.pirateImage.remove();
	}
}
