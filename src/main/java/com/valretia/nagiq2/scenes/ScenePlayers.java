/*
 * Drives the player selection screen. It binds widgets that PlayersLayout places on the stage,
 * then clones some of them to build a duplicate-name dialog, a delete-confirmation dialog, a play
 * button and an on-screen keyboard. It opens on the player list, or on the new-player window when
 * no profiles exist. Listener objects built here receive this screen and call back into methods
 * such as createPlayer, askDeletePlayer, deletePendingPlayer, appendText and deleteLastCharacter.
 * Every show path here calls hideAllWindows first, and each profile change is saved and followed
 * by populatePlayerList and updatePlayAsUserButton so the list and buttons match the profiles.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Array;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.data.Scene;
import com.valretia.core.profiles.UserProfiles;
import com.valretia.core.scenes.IKIStageScreen;
import com.valretia.core.widgets.CatchAllGroup;

import java.util.Iterator;

public class ScenePlayers extends IKIStageScreen {

    public Screen previousScreen = null;
    /**
     * Holds the name last passed to context.switchUser, or the stored spelling found when a typed
     * name clashes with an existing profile; starts empty.
     */
    String selectedName = "";
    private static final String[] loadNames = new String[] {
        "Yo"
    };
    private com.valretia.core.widgets.CatchAllGroup newPlayerGroup;
    TextField playerNameField;
    private com.valretia.core.widgets.CatchAllGroup playersGroup;
    private ScrollPane playersScroll;
    private com.valretia.core.widgets.AtlasButton deletePlayerButton;
    List playersList;
    PlayerNameEnterListener textFieldListener = new PlayerNameEnterListener(this);
    com.valretia.core.widgets.PlainTextButton playAsUserButton;

    com.valretia.core.widgets.CatchAllGroup duplicatePlayerGroup;
    Label duplicateNameLabel;
    com.valretia.core.widgets.CatchAllGroup deletePlayerGroup;
    Label deleteNameLabel;

    /**
     * Set by askDeletePlayer and read by deletePendingPlayer, so confirming removes the name shown
     * in the dialog rather than whatever the list selects at that moment.
     */
    String pendingDeleteName;

    /**
     * Each array fixes both the number of keys in its keyboard row and the character used as each
     * key's name and label; the four rows hold 10, 10, 9 and 7 keys.
     */
    char[] digitKeys     = new char[] {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
    char[] qwertyKeys    = new char[] {'q', 'w', 'e', 'r', 't', 'y', 'u', 'i', 'o', 'p'};
    char[] homeRowKeys   = new char[] {'a', 's', 'd', 'f', 'g', 'h', 'j', 'k', 'l'};
    char[] bottomRowKeys = new char[] {'z', 'x', 'c', 'v', 'b', 'n', 'm'};
    // The case toggle reaches the home and bottom rows under these names.
    final char[] secondRowKeys = homeRowKeys;
    final char[] thirdRowKeys = bottomRowKeys;

    /**
     * Filled in the constructor with one button per entry of the matching key array, at the same
     * index.
     */
    com.valretia.core.widgets.PlainTextButton[] digitButtons;
    com.valretia.core.widgets.PlainTextButton[] qwertyButtons;
    com.valretia.core.widgets.PlainTextButton[] homeRowButtons;
    com.valretia.core.widgets.PlainTextButton[] bottomRowButtons;
    /**
     * Being final, these must be assigned in the constructor; they receive the same array objects
     * as homeRowButtons and bottomRowButtons, so filling those arrays fills these too.
     */
    final com.valretia.core.widgets.PlainTextButton[] secondRowButtons;
    final com.valretia.core.widgets.PlainTextButton[] thirdRowButtons;

    boolean busy = false;
    boolean uppercase = false;

    private Table keyboardTable;
    private Actor keyboardBackground;
    NameFieldFilter nameFieldFilter = new NameFieldFilter(this);

    private Label playersLabel;

    public ScenePlayers(SceneApplicationListener game) {
        super(game);

        // Built only for its effect on the stage: the findActor calls below look up by name the
        // actors it adds, and findActor returns null for a name it cannot find, so renaming an
        // actor in that layout breaks the casts and calls here.
        new PlayersLayout(this.game.managers, this.stage);

        // Bind the new player group
        newPlayerGroup = (CatchAllGroup)stage.getRoot().findActor("groupNewPlayer");
        newPlayerGroup.setVisible(false);

        stage.getRoot().findActor("lblWindowTitle").setY(554);

        // Bind the player name text field
        playerNameField = (TextField)stage.getRoot().findActor("edtPlayerName");

        // Set max name length
        playerNameField.setMaxLength(15);

        // The listener and the filter are both built with this screen so they can call back into
        // it; setOnlyFontChars also drops characters the field's font cannot draw.
        playerNameField.setTextFieldListener(textFieldListener);
        playerNameField.setOnlyFontChars(true);
        playerNameField.setTextFieldFilter(nameFieldFilter);

        // Event handlers for create player in the new player group
        stage.getRoot().findActor("txtbtnOkNewPlayer").addListener(new PlayerNameSubmitListener(this));
        stage.getRoot().findActor("txtbtnCancelNewPlayer").addListener(new PlayersCancelListener(this));

        // Bind the player select
        playersGroup = (CatchAllGroup)stage.getRoot().findActor("groupPlayers");
        playersGroup.setVisible(false);

        // The pane is sized 600 by 300 and moved 70 down, with horizontal scrolling off, vertical
        // scrolling kept, and its background removed so only the list and buttons show.
        playersScroll = (ScrollPane)playersGroup.findActor("scrollPlayers");
        playersScroll.setWidth(600);
        playersScroll.setHeight(300);
        playersScroll.translate(0, -70);
        playersScroll.setScrollingDisabled(true, false);
        playersScroll.getStyle().background = null;

        // Set up the delete button
        deletePlayerButton = (com.valretia.core.widgets.AtlasButton)stage.getRoot().findActor("btnDeletePlayer");
        // This hidden button is the template that populatePlayerList clones for each player row,
        // and its height sets the row height.
        deletePlayerButton.addListener(new PlayerNameClickListener(this));
        deletePlayerButton.setVisible(false);

        // Add the play as user button, copied from the create player button
        playAsUserButton = (com.valretia.core.widgets.PlainTextButton)cloneActor(stage.getRoot().findActor("txtbtnCreatePlayer"));
        playAsUserButton.setName("btnPlayAsUser");
        // Centres the button horizontally on x = 512; for a button 200 wide, x becomes 412.
        playAsUserButton.setPosition(512 - playAsUserButton.getWidth() / 2, 170);
        playAsUserButton.setText(Messages.getMessage("ScenePlayers.0"));
        playAsUserButton.addListener(new PlayAsUserListener(this));
        // Added to playersGroup, so it shows and hides with the player list;
        // updatePlayAsUserButton hides it further when nothing is selected.
        playersGroup.addActor(playAsUserButton);
        playAsUserButton.setVisible(false);

        stage.getRoot().findActor("txtbtnCreatePlayer").addListener(new CreatePlayerClickListener(this));

        stage.getRoot().findActor("txtbtnCancel").addListener(new PlayersListCancelListener(this));

        // Bind the player list
        playersList = (List)playersGroup.findActor("lstPlayers");
        // The list is set here and set again inside populatePlayerList, where it moves into a
        // stacked table under the delete buttons.
        playersScroll.setWidget(playersList);

        playersList.getStyle().selection.setTopHeight(16);
        playersList.getStyle().selection.setBottomHeight(13);

        playersList.addListener(new SelectionShakeListener(this));

        // Add the duplicate player window. This is a new player window with a modified title and buttons.
        duplicatePlayerGroup = (com.valretia.core.widgets.CatchAllGroup)cloneActor(this.newPlayerGroup);

        // Fix up the controls
        for (Actor a : duplicatePlayerGroup.getChildren()) {

            // Children are renamed because findActor on the root returns the first match; without
            // new names, lookups by the original names in onRefresh could hit these copies instead
            // of the new-player controls.
            if (a.getName().equals("lblWindowTitle")) {
                a.setName("lblWindowDuplicatePlayerTitle");
                ((Label) a).setText(Messages.getMessage("ScenePlayers.1"));
                a.translate(0, -10);
            } else if (a.getName().equals("edtPlayerName")) {
                a.setName("edtPlayerNameDuplicated");
                // The text field is hidden because this dialog only reports the clashing name in
                // the label below.
                a.setVisible(false);
            } else if (a.getName().equals("lblEntername")){
                a.setName("lblDuplicateName");
                duplicateNameLabel = (Label)a;
                duplicateNameLabel.translate(-130,-50);
                duplicateNameLabel.setText("");
                duplicateNameLabel.setWrap(true);
                // left
                duplicateNameLabel.setAlignment(8);
                duplicateNameLabel.setWidth(575);
            } else if (a.getName().equals("txtbtnOkNewPlayer")) {
                // The OK and Cancel copies get new text and their own listeners for this dialog.
                a.setName("txtbtnPlayAsDuplicate");
                ((com.valretia.core.widgets.PlainTextButton)a).setText(Messages.getMessage("ScenePlayers.2"));
                a.addListener(new DuplicatePlayListener(this));
            } else if (a.getName().equals("txtbtnCancelNewPlayer")) {
                a.setName("txtbtnCancelPlayAsDuplicate");
                ((com.valretia.core.widgets.PlainTextButton)a).setText(Messages.getMessage("ScenePlayers.3"));
                a.addListener(new DuplicateCancelListener(this));
            }
        }
        // Hide and add the group to the stage
        duplicatePlayerGroup.setVisible(false);
        this.stage.addActor(duplicatePlayerGroup);

        // Add the delete player group
        deletePlayerGroup = (com.valretia.core.widgets.CatchAllGroup)cloneActor(this.newPlayerGroup);
        // Fix up the controls
        for (Actor a : deletePlayerGroup.getChildren()) {

            if (a.getName().equals("lblWindowTitle")) {
                a.setName("lblWindowDeletePlayerTitle");
                ((Label) a).setText(Messages.getMessage("ScenePlayers.4"));
                a.translate(0, -10);
            } else if (a.getName().equals("edtPlayerName")) {
                a.setName("edtPlayerNameDelete");
                a.setVisible(false);
            } else if (a.getName().equals("lblEntername")){
                a.setName("lblDeleteName");
                deleteNameLabel = (Label)a;
                deleteNameLabel.translate(-130,-50);
                deleteNameLabel.setText("");
                deleteNameLabel.setWrap(true);
                // left
                deleteNameLabel.setAlignment(8);
                deleteNameLabel.setWidth(575);
            } else if (a.getName().equals("txtbtnOkNewPlayer")) {
                a.setName("txtbtnDeleteUser");
                ((com.valretia.core.widgets.PlainTextButton)a).setText(Messages.getMessage("ScenePlayers.5"));
                a.addListener(new DeleteConfirmListener(this));
            } else if (a.getName().equals("txtbtnCancelNewPlayer")) {
                a.setName("txtbtnCancelDeleteUser");
                ((com.valretia.core.widgets.PlainTextButton)a).setText(Messages.getMessage("ScenePlayers.6"));
                a.addListener(new DeleteCancelListener(this));
            }
        }
        // Hide and add the group to the stage
        deletePlayerGroup.setVisible(false);
        this.stage.addActor(deletePlayerGroup);

        // Create the keyboard
        Actor baseKey = stage.getRoot().findActor("txtbtnKey");

        // The template key stays hidden; every visible key is a clone of it.
        baseKey.setVisible(false);

        keyboardBackground = stage.getRoot().findActor("imgKeyBg");
        // Shown only by showNewPlayerWindow while the on-screen keyboard is in use, and hidden
        // again by hideAllWindows.
        keyboardBackground.setVisible(false);

        keyboardTable = new Table();
        Table digitRow = new Table();
        Table qwertyRow = new Table();
        Table homeRow = new Table();
        Table bottomRow = new Table();

        digitButtons = new com.valretia.core.widgets.PlainTextButton[digitKeys.length];
        qwertyButtons = new com.valretia.core.widgets.PlainTextButton[qwertyKeys.length];
        homeRowButtons = new com.valretia.core.widgets.PlainTextButton[homeRowKeys.length];
        bottomRowButtons = new com.valretia.core.widgets.PlainTextButton[bottomRowKeys.length];
        // The final aliases take these arrays before they are filled, which works because they
        // share the same array objects.
        secondRowButtons = homeRowButtons;
        thirdRowButtons = bottomRowButtons;

        // Create the Del button
        com.valretia.core.widgets.PlainTextButton delButton = (com.valretia.core.widgets.PlainTextButton)cloneActor(baseKey);
        delButton.setName("Del");
        delButton.setText("Del");
        delButton.addListener(new DeleteKeyListener(this));

        // Create the ABC button
        com.valretia.core.widgets.PlainTextButton abcButton = (com.valretia.core.widgets.PlainTextButton)cloneActor(baseKey);
        abcButton.setText("ABC");
        abcButton.addListener(new CaseToggleListener(this));

        // Add digit buttons
        for (int b=0; b<digitButtons.length; b++) {
            digitButtons[b] = (com.valretia.core.widgets.PlainTextButton)cloneActor(baseKey);
            digitButtons[b].setName(String.valueOf(digitKeys[b]));
            digitButtons[b].setText(String.valueOf(digitKeys[b]));

            // Add event handler and style
            digitButtons[b].addListener(new DigitRowKeyListener(this));

            // Each key is 40 wide with 15 of left padding, so the ten digit keys take 10 × 55 =
            // 550 across.
            digitRow.add(digitButtons[b]).padLeft(15).width(40);
        }

        // Add qwerty buttons
        for (int b=0; b<qwertyButtons.length; b++) {
            qwertyButtons[b] = (com.valretia.core.widgets.PlainTextButton)cloneActor(baseKey);
            qwertyButtons[b].setName(String.valueOf(qwertyKeys[b]));
            qwertyButtons[b].setText(String.valueOf(qwertyKeys[b]));

            // Add event handler and style
            qwertyButtons[b].addListener(new QwertyRowKeyListener(this));

            qwertyRow.add(qwertyButtons[b]).padLeft(15).width(40);
        }

        // Add home row buttons
        for (int b=0; b<homeRowButtons.length; b++) {
            homeRowButtons[b] = (com.valretia.core.widgets.PlainTextButton)cloneActor(baseKey);
            homeRowButtons[b].setName(String.valueOf(homeRowKeys[b]));
            homeRowButtons[b].setText(String.valueOf(homeRowKeys[b]));

            // Add event handler and style
            homeRowButtons[b].addListener(new HomeRowKeyListener(this));

            homeRow.add(homeRowButtons[b]).padLeft(15).width(40);
        }

        // Add bottom row buttons
        for (int b=0; b<bottomRowButtons.length; b++) {
            bottomRowButtons[b] = (com.valretia.core.widgets.PlainTextButton)cloneActor(baseKey);
            bottomRowButtons[b].setName(String.valueOf(bottomRowKeys[b]));
            bottomRowButtons[b].setText(String.valueOf(bottomRowKeys[b]));

            // Add event handler and style
            bottomRowButtons[b].addListener(new BottomRowKeyListener(this));

            bottomRow.add(bottomRowButtons[b]).padLeft(15).width(40);
        }
        // And the ABC and Del button
        bottomRow.add(abcButton).padLeft(15);
        bottomRow.add(delButton).padLeft(15);

        // Add the rows
        keyboardTable.add(digitRow).center();
        // Each row() call starts a new table row with 8 of top padding, stacking the four key rows
        // vertically.
        keyboardTable.row().padTop(8);
        keyboardTable.add(qwertyRow).center();
        keyboardTable.row().padTop(8);
        keyboardTable.add(homeRow).center();
        keyboardTable.row().padTop(8);
        keyboardTable.add(bottomRow).center();
        keyboardTable.setPosition(512, 60);
        // Add to the new player group
        newPlayerGroup.addActor(keyboardTable);

        // Add the players list
        this.populatePlayerList();

        // Show new player window if there are no profiles
        if (0 == context.profiles.getCount())
            this.showNewPlayerWindow();
        else
            this.showPlayersList();

        updatePlayAsUserButton();

        playersLabel = (Label)stage.getRoot().findActor("lblPlayers");
        playersLabel.setY(631);
    }

    /**
     * Rebuilds the list from context.profiles. It collects every name, remembers the profile
     * marked selected (the last one if several are), sorts the names, and stacks a column of
     * cloned delete buttons, one per name, over the list inside the scroll pane.
     */
    final void populatePlayerList() {

        String selected = "";

        // Create the array of player names and remember which one is current
        Array players = new Array();
        for (int i=0; i< context.profiles.getCount(); i++) {
            players.add(context.profiles.getProfile(i).name);

            if (context.profiles.getProfile(i).selected) {
                selected = context.profiles.getProfile(i).name;
            }
        }

        // Sorting uses the natural String order, which is case-sensitive, so "Zed" sorts before
        // "anna".
        players.sort();

        // Create a vertical alignment for the player names
        Table playerNames = new Table();

        for (int i=0; i<players.size; i++) {

            // Create a button using our existing button as a template
            com.valretia.core.widgets.AtlasButton rowButton = (com.valretia.core.widgets.AtlasButton)cloneActor(deletePlayerButton);
            // Each row button is named after its player and given the template's height, so button
            // i lines up with list row i.
            rowButton.setName((String)players.get(i));
            // Add the event handler
            rowButton.addListener(new PlayerDeleteListener(this));

            // Add it to the table
            playerNames.add(rowButton).height(deletePlayerButton.getHeight());
            playerNames.row();
        }

        // The 400 of left padding pushes the delete-button column toward the right side of the
        // stacked content.
        playerNames.padLeft(400);

        // Clear the old table
        Table scrollContent = new Table();

        // Add the table and list.
        playersScroll.setWidget(scrollContent);

        Table listContainer = new Table();
        listContainer.add(playersList).width(500).minHeight(300);

        Table playerNamesContainer = new Table();
        // With fewer than five players the button column gets a negative top pad of -240 + 62 × (n
        // - 1) so it lines up with the list rows; 1 player gives -240, and 3 give -240 + 124 =
        // -116. From five players up, no pad is applied.
        if (players.size < 5) {
            playerNamesContainer.add(playerNames).padTop(-240.0f + 62 * (players.size -1));
        } else {
            playerNamesContainer.add(playerNames);
        }
        // stack places both tables in one cell, with the button column drawn above the list.
        scrollContent.stack(listContainer, playerNamesContainer);

        // The list receives the same sorted order the buttons were built in, so the rows and
        // buttons correspond.
        playersList.setItems(players.toArray());

        // An empty string means no profile was marked selected, so the list keeps its default
        // selection.
        if (!selected.equals(""))
            playersList.setSelection(selected);
    }

    /**
     * Clears and focuses the name field. When context.useOnScreenKeyboard is set, it lifts the
     * group by 110 and shows the keyboard and its background; otherwise the group sits at 0,0 with
     * both hidden.
     */
    final void showNewPlayerWindow() {

        this.hideAllWindows();

        playerNameField.setText("");

        stage.setKeyboardFocus(playerNameField);
        playerNameField.validate();

        // Show the on screen keyboard only when it is needed
        if (context.useOnScreenKeyboard) {
            newPlayerGroup.setPosition(0, 110);
            keyboardTable.setVisible(true);
        } else {
            newPlayerGroup.setPosition(0, 0);
            keyboardTable.setVisible(false);
        }
        keyboardBackground.setVisible(keyboardTable.isVisible());

        // The first toFront orders the keyboard within the group; the second raises the group
        // above other stage actors, including the cloned dialogs added after it.
        keyboardTable.toFront();
        newPlayerGroup.toFront();
        newPlayerGroup.setVisible(true);
    }

    final void showPlayersList() {

        this.hideAllWindows();

        playersGroup.setVisible(true);
    }

    /**
     * Hides every window group and the keyboard background, so a caller that then shows one group
     * leaves it as the only one visible. The keyboard table hides along with its parent group.
     */
    final void hideAllWindows() {
        deletePlayerGroup.setVisible(false);
        duplicatePlayerGroup.setVisible(false);
        newPlayerGroup.setVisible(false);
        keyboardBackground.setVisible(false);
        playersGroup.setVisible(false);
    }

    /**
     * Show action if there is a selection else hide it.
     */
    final void updatePlayAsUserButton() {
        assert(playAsUserButton != null);
        playAsUserButton.setVisible(playersList.getItems().length>0 && playersList.getSelection() != null);
    }

    /**
     * Does nothing when there is no selection; otherwise it records the selected name and asks
     * context to switch to that user.
     */
    final void selectPlayer() {

        if (playersList.getSelection() == null)
            return;

        selectedName = playersList.getSelection();

        context.switchUser(selectedName);
    }

    @Override
    public void render(float dt) {

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The stage advances by the graphics delta capped at 1/30 s, so a 0.1 s frame is stepped
        // as about 0.033 s.
        stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
        stage.draw();
    }

    @Override
    public final void refresh() {
        super.refresh();

        // Found by name; because the cloned fields were renamed, this lookup reaches the
        // new-player text field.
        TextField nameField = (TextField)stage.getRoot().findActor("edtPlayerName");

        // Clear the name
        nameField.setText("");
    }

    /**
     * After the base refresh, reapplies message text to every widget, finding cloned controls by
     * the names set in the constructor. Dialog titles are resized to their preferred width,
     * centred and placed at fixed positions.
     */
    @Override
    public final void onRefresh() {
        super.onRefresh();

        playAsUserButton.setText(Messages.getMessage("ScenePlayers.11"));

        Actor a;
        for (Iterator i = duplicatePlayerGroup.getChildren().iterator(); i.hasNext(); ) {
            a = (Actor) i.next();
            if (a.getName().equals("lblWindowDuplicatePlayerTitle")) {
                ((Label) a).setText(Messages.getMessage("ScenePlayers.12"));
                ((Label) a).setWidth(((Label) a).getPrefWidth());
                // centered
                ((Label) a).setAlignment(1, 1);
                a.setPosition(395.0f, 549.0f);
            } else if (a.getName().equals("edtPlayerNameDuplicated")) {
                // Nothing to translate
            } else if (a.getName().equals("lblDuplicateName")) {
                // The clashing name is cleared here; createPlayer fills it in again the next time
                // the dialog is shown.
                duplicateNameLabel.setText("");
            } else if (a.getName().equals("txtbtnPlayAsDuplicate")) {
                ((com.valretia.core.widgets.PlainTextButton)a).setText(Messages.getMessage("ScenePlayers.13"));
            } else if (a.getName().equals("txtbtnCancelPlayAsDuplicate")) {
                ((com.valretia.core.widgets.PlainTextButton)a).setText(Messages.getMessage("ScenePlayers.14"));
            }
        }

        for (Iterator j = deletePlayerGroup.getChildren().iterator(); j.hasNext(); ) {
            a = (Actor) j.next();
            if (a.getName().equals("lblWindowDeletePlayerTitle")) {
                ((Label) a).setText(Messages.getMessage("ScenePlayers.15"));
                ((Label) a).setWidth(((Label) a).getPrefWidth());
                // centered
                ((Label) a).setAlignment(1, 1);
                a.setPosition(425.0f, 549.0f);
            } else if (a.getName().equals("edtPlayerNameDelete")) {
                // Nothing to translate
            } else if (a.getName().equals("lblDeleteName")) {
                // Cleared here; askDeletePlayer writes the name again before the dialog is next
                // shown.
                deleteNameLabel.setText("");
            } else if (a.getName().equals("txtbtnDeleteUser")) {
                ((com.valretia.core.widgets.PlainTextButton)a).setText(Messages.getMessage("ScenePlayers.16"));
            } else if (a.getName().equals("txtbtnCancelDeleteUser")) {
                ((com.valretia.core.widgets.PlainTextButton)a).setText(Messages.getMessage("ScenePlayers.17"));
            }
        }


        // Set the select user title
        assert(null != stage.getRoot().findActor("lblWindowTitle"));
        ((Label)stage.getRoot().findActor("lblWindowTitle")).setText(Messages.getMessage("ScenePlayers.18"));
        assert(null != stage.getRoot().findActor("txtbtnCancelNewPlayer"));
        ((com.valretia.core.widgets.PlainTextButton)stage.getRoot().findActor("txtbtnCancelNewPlayer")).setText(Messages.getMessage("ScenePlayers.19"));
        assert(null != stage.getRoot().findActor("txtbtnOkNewPlayer"));
        ((com.valretia.core.widgets.PlainTextButton)stage.getRoot().findActor("txtbtnOkNewPlayer")).setText(Messages.getMessage("ScenePlayers.20"));
        assert(null != stage.getRoot().findActor("lblEntername"));
        ((Label)stage.getRoot().findActor("lblEntername")).setText(Messages.getMessage("ScenePlayers.21"));
        assert(null != stage.getRoot().findActor("lblWhoareyou"));
        ((Label)stage.getRoot().findActor("lblWhoareyou")).setText(Messages.getMessage("ScenePlayers.22"));
        assert(null != stage.getRoot().findActor("lblPlayers"));
        ((Label)stage.getRoot().findActor("lblPlayers")).setText(Messages.getMessage("ScenePlayers.23"));

        assert(null != stage.getRoot().findActor("txtbtnCreatePlayer"));
        ((com.valretia.core.widgets.PlainTextButton)stage.getRoot().findActor("txtbtnCreatePlayer")).setText(Messages.getMessage("ScenePlayers.24"));
        assert(null != stage.getRoot().findActor("txtbtnCancel"));
        ((com.valretia.core.widgets.PlainTextButton)stage.getRoot().findActor("txtbtnCancel")).setText(Messages.getMessage("ScenePlayers.25"));

        // The label takes its preferred width before centring, so the alignment applies to a label
        // sized to its text.
        playersLabel.setWidth(playersLabel.getPrefWidth());
        // centered
        playersLabel.setAlignment(1, 1);
    }

    @Override
    public void show() {
        super.show();

        // Routes input to the stage so its buttons and text field receive events while this screen
        // is shown.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void hide() {

        super.hide();
    }

    /**
     * Blank or whitespace-only names are ignored, and the profiles are saved whatever
     * createProfile returns. On NONE the list is rebuilt, the new name is selected and the user is
     * switched. Any other result is handled as a name clash: the stored spelling is selected and
     * shown in the duplicate dialog.
     */
    void createPlayer(String name) {
        if (!name.trim().equals("")) {
            UserProfiles.ProfileError error = context.profiles.createProfile(name);
            context.profiles.save();
            if (error == UserProfiles.ProfileError.NONE) {
                populatePlayerList();
                updatePlayAsUserButton();
                playersList.setSelection(name);
                selectPlayer();
                return;
            }

            // The name already exists: find the existing entry, ignoring case
            String existing = "";
            // The stored name is matched case-insensitively; with "Anna" stored and "anna" typed,
            // existing becomes "Anna", which is then selected and shown.
            String[] items = playersList.getItems();
            for (String item : items) {
                if (item.toLowerCase().equals(name.toLowerCase())) {
                    existing = item;
                    break;
                }
            }
            assert(!existing.equals(""));
            playersList.setSelection(existing);
            selectedName = existing;
            hideAllWindows();
            duplicateNameLabel.setText(Messages.getMessage("ScenePlayers.9") + selectedName + Messages.getMessage("ScenePlayers.10"));
            duplicatePlayerGroup.setVisible(true);
        }
    }

    /**
     * An empty field is left as it is; otherwise "Sam" becomes "Sa" and the cursor moves to the
     * end, at position 2.
     */
    void deleteLastCharacter() {
        if (playerNameField.getText().length() > 0) {
            playerNameField.setText(playerNameField.getText().substring(0, playerNameField.getText().length() - 1));
            playerNameField.setCursorPosition(playerNameField.getText().length());
        }
    }

    /**
     * Adds text at the end regardless of where the cursor was, then moves the cursor to the end.
     */
    void appendText(String text) {
        playerNameField.setText(playerNameField.getText() + text);
        playerNameField.setCursorPosition(playerNameField.getText().length());
    }

    /**
     * Saves the name for deletePendingPlayer, places it between two message parts in the dialog
     * label, and shows the delete dialog by itself.
     */
    void askDeletePlayer(String name) {
        pendingDeleteName = name;
        deleteNameLabel.setText(Messages.getMessage("ScenePlayers.7") + name + Messages.getMessage("ScenePlayers.8"));
        hideAllWindows();
        deletePlayerGroup.setVisible(true);
    }

    void showMainMenu() {
        context.sceneManager.changeScene(Scene.MAINMENU);
    }

    /**
     * Removes the name saved by askDeletePlayer and saves the profiles, then rebuilds the list and
     * updates the play button, which hides once no profiles remain.
     */
    void deletePendingPlayer() {
        context.profiles.removeProfile(pendingDeleteName);
        context.profiles.save();
        populatePlayerList();
        updatePlayAsUserButton();
    }

}
