/*
 * Holds eight composable lambdas, created once in the static initializer. Each wraps the singleton
 * of another class under a fixed key, with the tracked flag false. The content a field holds is
 * set by its initializer line, not by its name; for example, taskRowItem wraps
 * CancelButtonContent2.
 */
package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TaskRoomLambdas {
    public static final TaskRoomLambdas INSTANCE = new TaskRoomLambdas();
    public static final ComposableLambda sceneHeader;

    public static final ComposableLambda sceneSubtitle;

    public static final ComposableLambda taskRowItem;

    public static final ComposableLambda emptyStateMessage;

    public static final ComposableLambda taskDivider;

    public static final ComposableLambda progressBar;

    public static final ComposableLambda timerDisplay;

    public static final ComposableLambda actionButtonLabel;

    static {
        // Assigned when the class is first initialised, so each field is non-null once that has
        // finished.
        sceneHeader = ComposableLambdaKt.composableLambdaInstance(1199479749, false, WorkingStatusSingleton.INSTANCE);
        sceneSubtitle = ComposableLambdaKt.composableLambdaInstance(172891812, false, ThinkingLabelLambda.INSTANCE);
        taskRowItem = ComposableLambdaKt.composableLambdaInstance(855935065, false, CancelButtonContent2.INSTANCE);
        emptyStateMessage = ComposableLambdaKt.composableLambdaInstance(-1672654223, false, CloseButtonLambda.INSTANCE);
        taskDivider = ComposableLambdaKt.composableLambdaInstance(-538460964, false, CancelReplyIcon.INSTANCE);
        progressBar = ComposableLambdaKt.composableLambdaInstance(854279134, false, ChatAttachButtonContent.INSTANCE);
        timerDisplay = ComposableLambdaKt.composableLambdaInstance(1960406663, false, TakePhotoButtonLambda.INSTANCE);
        actionButtonLabel = ComposableLambdaKt.composableLambdaInstance(-837114522, false, SendIconSingleton.INSTANCE);
    }
}
