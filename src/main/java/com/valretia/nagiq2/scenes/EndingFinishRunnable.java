package com.valretia.nagiq2.scenes;

final class EndingFinishRunnable implements Runnable {
    final SceneEnding ending;

    EndingFinishRunnable(SceneEnding sceneEnding) {
        ending = sceneEnding;
    }

    @Override
    public final void run() {
        // Forwards the held SceneEnding to SceneEnding.access$500 when run.
        SceneEnding.access$500(ending);
    }
}
