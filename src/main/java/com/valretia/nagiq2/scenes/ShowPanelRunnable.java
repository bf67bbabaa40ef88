/*
 * When run, makes the panel of the message window given at construction visible.
 */
package com.valretia.nagiq2.scenes;

final class ShowPanelRunnable implements Runnable {
	ShowPanelRunnable(MessageWindow scene) {
      super();
      this.map = scene;
   }

   public final void run() {
      map.panel.setVisible(true);
   }

	final  MessageWindow map;

	
}
