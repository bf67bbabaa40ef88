package com.valretia.nagiq2.scenes;

final class EndingFinishRunnable implements Runnable {
    final SceneEnding ending;

    EndingFinishRunnable(SceneEnding sceneEnding) {
        ending = sceneEnding;
    }

    @Override
    public final void run() {
        // Forwards the held SceneEnding to SceneEnding.requestNextImage when run.
        SceneEnding.requestNextImage(ending);
    }
}
