package app.ui.screens3;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The bodies of SectionContentLambda, ToolCardContent, ComposeSlotLambda, ScreenContentLambda6, ScreenContentLambda13,
 * SceneContentLambda, ScreenContent2 and TopicHeaderItem (this package) as the Function3 that rememberComposableLambda calls.
 * These classes take a composable function type as their supertype; the Compose compiler gives them
 * invoke(scope, Composer, int) but not the erased invoke(Object, Object, Object) of Function3, so the compiled
 * callers that wrap an instance in a composable lambda hand it on through here.
 */
public final class ComposableBodies {
    private ComposableBodies() {
    }

    public static Function3<Object, Object, Object, Object> of(SectionContentLambda body) {
        return (scope, composer, changed) -> {
            body.invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        };
    }

    public static Function3<Object, Object, Object, Object> of(ComposeSlotLambda body) {
        return (scope, composer, changed) -> {
            body.invoke(scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        };
    }

    public static Function3<Object, Object, Object, Object> of(TopicHeaderItem body) {
        return (scope, composer, changed) -> {
            body.invoke((androidx.compose.foundation.lazy.LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        };
    }

    public static Function3<Object, Object, Object, Object> of(ScreenContentLambda6 body) {
        return (scope, composer, changed) -> {
            body.invoke(scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        };
    }

    public static Function3<Object, Object, Object, Object> of(ToolCardContent body) {
        return (scope, composer, changed) -> {
            body.invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        };
    }

    public static Function3<Object, Object, Object, Object> of(ScreenContentLambda13 body) {
        return (scope, composer, changed) -> {
            body.invoke(scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        };
    }

    public static Function3<Object, Object, Object, Object> of(SceneContentLambda body) {
        return (scope, composer, changed) -> {
            body.invoke(scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        };
    }

    /**
     * A column body held as a Kotlin composable lambda (the item box sheet's content, systemScreenItemBoxSheet), as
     * its compiled caller (SystemScreenLambda2) wraps it: the lambda is called through its Function3 interface, since
     * Compose's own cast of a wrapped block counts a composable lambda as a two-argument function.
     */
    @SuppressWarnings("unchecked")
    public static Function3<Object, Object, Object, Object> of(Function3<? super ColumnScope, ? super Composer, ? super Integer, ?> body) {
        return (scope, composer, changed) -> {
            ((Function3<Object, Object, Object, Object>) (Function3) body).invoke(scope, composer, changed);
            return Unit.INSTANCE;
        };
    }

    /**
     * app.worry.ScreenContent as its compiled callers wrap it: kind 1, the worry session's closing Done item
     * (WorryListContent), and kind 0, the countdown's sealed move-on (KugiriActivityKt.kugiriCountdown).
     */
    public static Function3<Object, Object, Object, Object> of(app.worry.ScreenContent body) {
        return (scope, composer, changed) -> {
            body.invoke(scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        };
    }

    /** ScreenContent2 (the curse screen's trigger card, mode 0) as its compiled caller wraps it. */
    public static Function3<Object, Object, Object, Object> of(ScreenContent2 body) {
        return (scope, composer, changed) -> {
            body.invoke(scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        };
    }

    /**
     * A content class that is a Function2 (its restart) and a Function3 (its scoped body) at once: Compose's
     * ComposableLambda takes the arity of such a block as 2, so its scoped call goes through this Function3 alone.
     */
    public static Function3<Object, Object, Object, Object> scoped(Function3 body) {
        return (scope, composer, changed) -> body.invoke(scope, composer, changed);
    }
}
