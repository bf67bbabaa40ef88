/*
 * Desktop entry point. It builds an LWJGL configuration for a fixed 1024 by 768 window that is
 * neither fullscreen nor resizable, with GL20 and vsync. It adds icons at three sizes from
 * internal files, then starts the desktop game with that configuration.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.valretia.core.DesktopApplication;
import com.valretia.core.DesktopGame;

public class Main
{
  public static void main(String[] parameters)
  {
    LwjglApplicationConfiguration configuration = new LwjglApplicationConfiguration();
    configuration.title = "NagiQ 2";
    configuration.useGL20 = true;
    configuration.width = 1024;
    configuration.height = 768;
    configuration.vSyncEnabled = true;
    configuration.fullscreen = false;
    configuration.resizable = false;
    configuration.addIcon("data/icons/icono128x128.png", Files.FileType.Internal);
    configuration.addIcon("data/icons/icono32x32.png", Files.FileType.Internal);
    configuration.addIcon("data/icons/icono16x16.png", Files.FileType.Internal);
    new DesktopApplication(new DesktopGame(), 
      configuration);
  }
}
