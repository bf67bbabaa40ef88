/*
 * Builds one status-table row by cloning the player-name, rank and score template labels,
 * left-aligning each clone and adding it to the stage. setLabelsVisible then shows or hides all
 * three together.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;

final class StatusLabels {
   Label playerName;
   Label rank;
   Label score;
   final SceneStatus status;

   public StatusLabels(SceneStatus status) {
      this.status = status;
      // The templates must already be in the stage root; each new instance adds three more actors,
      // which stay on the stage.
      this.playerName = (Label)status.cloneActor(status.stage.getRoot().findActor("lblTablePlayerName"));
      this.playerName.setAlignment(Align.left);
      this.rank = (Label)status.cloneActor(status.stage.getRoot().findActor("lblTableRank"));
      this.rank.setAlignment(Align.left);
      this.score = (Label)status.cloneActor(status.stage.getRoot().findActor("lblTableScore"));
      this.score.setAlignment(Align.left);
      status.stage.addActor(this.playerName);
      status.stage.addActor(this.rank);
      status.stage.addActor(this.score);
   }

   public final void setLabelsVisible(boolean vis) {
      this.rank.setVisible(vis);
      this.playerName.setVisible(vis);
      this.score.setVisible(vis);
   }
}
