/*
 * Holds fifteen ready-made ComposableLambda values that screens can pass as composable content
 * without building a new wrapper each time. Each one is created once, during class initialization,
 * by handing the INSTANCE singleton of a content class to
 * ComposableLambdaKt.composableLambdaInstance under a fixed integer key with tracking off. Callers
 * read the fields directly, so there is no other state and no required call order.
 */
package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaCache {
    public static final ComposableLambdaCache INSTANCE = new ComposableLambdaCache();
    /**
     * The integer is the group key the lambda is composed under, and the fifteen keys here are all
     * distinct. A field draws whatever the class it wraps draws, whatever the field's name
     * suggests: lambdaPreview, for example, wraps CurseIsleCardLambda, and lambdaOverlay wraps
     * ButtonLabelLambda.
     */
    public static final ComposableLambda lambdaPreview = ComposableLambdaKt.composableLambdaInstance(-1702719382, false, CurseIsleCardLambda.INSTANCE);
    public static final ComposableLambda lambdaHeader = ComposableLambdaKt.composableLambdaInstance(-284632943, false, CursePanicLambda.INSTANCE);
    public static final ComposableLambda lambdaItem = ComposableLambdaKt.composableLambdaInstance(-243114634, false, DismissButtonContent.INSTANCE);
    public static final ComposableLambda lambdaFooter = ComposableLambdaKt.composableLambdaInstance(-294771329, false, CurseScreenButtonLabel.INSTANCE);
    public static final ComposableLambda lambdaEmpty = ComposableLambdaKt.composableLambdaInstance(1682631564, false, SkipButtonContent2.INSTANCE);
    public static final ComposableLambda lambdaDialog = ComposableLambdaKt.composableLambdaInstance(-1509406474, false, TriggerTypeLabel.INSTANCE);
    public static final ComposableLambda lambdaBanner = ComposableLambdaKt.composableLambdaInstance(-352161057, false, FeelingLabelComposable.INSTANCE);
    public static final ComposableLambda lambdaButton = ComposableLambdaKt.composableLambdaInstance(-67025154, false, NoteFieldContent.INSTANCE);
    public static final ComposableLambda lambdaIcon = ComposableLambdaKt.composableLambdaInstance(690130528, false, LogItButtonContent.INSTANCE);
    public static final ComposableLambda lambdaTitle = ComposableLambdaKt.composableLambdaInstance(-1073789197, false, SkipButtonContent.INSTANCE);
    public static final ComposableLambda lambdaSubtitle = ComposableLambdaKt.composableLambdaInstance(-1120980504, false, DoneButtonLambda.INSTANCE);
    public static final ComposableLambda lambdaLabel = ComposableLambdaKt.composableLambdaInstance(110932077, false, CurseMoodLabel.INSTANCE);
    public static final ComposableLambda lambdaCaption = ComposableLambdaKt.composableLambdaInstance(-1136976028, false, TriggerQuestionLabel.INSTANCE);
    public static final ComposableLambda lambdaDivider = ComposableLambdaKt.composableLambdaInstance(-584338572, false, NotYetButtonContent.INSTANCE);
    public static final ComposableLambda lambdaOverlay = ComposableLambdaKt.composableLambdaInstance(1457273639, false, ButtonLabelLambda.INSTANCE);
}
