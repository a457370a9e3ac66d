// Kept out of the build: TaskRunnable's app kinds 16, 17 and 19 (SageRepository's response hand-off, SageTTS's audio play, the overlay notifier), which nothing in the tree constructs (the Kotlin sources run their own lambdas; AppNotifier stands nowhere), kept here.
package app.ui.screens2;

import android.content.Context;

import global.tar.greatsage.data.SageRepository;
import global.tar.greatsage.data.SageTTS;

/**
 * One Runnable type for many unrelated jobs. taskType picks the branch in run(), and the meaning
 * and runtime type of first, second and third depend on that branch. A cast that doesn't match the
 * branch throws ClassCastException.
 */
public final class TaskRunnableUnbuiltKinds implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int taskType;

    /**
     * General form: the caller must pass objects whose types match what the branch for taskType
     * casts them to.
     */
    public TaskRunnableUnbuiltKinds(Object first, Object second, Object third, int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 16:
                SageRepository.processResponse((SageRepository) first, (String) second, (kotlinx.serialization.json.JsonObject) third);
                break;
            case 17:
                SageTTS.playAudio((SageTTS) first, (kotlin.jvm.functions.Function0) second, (byte[]) third);
                break;
            case 19:
                app.overlay.AppNotifier.notify$default(app.overlay.AppNotifier.INSTANCE, (Context) first, (String) second, (String) third, 8);
                break;
        }
    }
}
