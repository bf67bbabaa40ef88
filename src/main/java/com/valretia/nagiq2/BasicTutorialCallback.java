package com.valretia.nagiq2;

import java.util.EnumSet;

final class BasicTutorialCallback
    implements com.valretia.core.callback.Callback
{
    final BasicTutorialDirector owner;

    BasicTutorialCallback(BasicTutorialDirector owner)
    {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj)
    {
        owner.gameBoard.setActive(false);
        DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));
        owner.currentStep++;
        owner.showCurrentStep();
    }
}
