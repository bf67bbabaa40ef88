/*
 * When the tutorial window reports a continue press, turns off board input, disables the play
 * actor, advances the owning tutorial's step and shows it.
 */
package com.valretia.nagiq2;

import java.util.EnumSet;

final class BasicTutorialCallback
    implements com.valretia.core.util.ObjectConsumer
{
    final DirectorTutorial21 owner;

    BasicTutorialCallback(DirectorTutorial21 owner)
    {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj)
    {
        owner.board.setInteractive(false);
        DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));
        owner.step++;
        owner.showStep();
    }
}
