/*
 * Composable body lambda run inside an AnimatedVisibility scope: it throws on a null scope
 * receiver, brackets its work with trace start and end calls only while tracing is active, and
 * renders the ask captured at construction through secretCard, passing the ask's id along with it.
 */
package app.ui.components3;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import global.tar.greatsage.data.SecretBox;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class AskSheetContent implements Function3 {
    public final SecretBox.Ask $ask;

    public AskSheetContent(SecretBox.Ask ask) {
        this.$ask = ask;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(animatedScope, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2044284507, intValue, -1, "global.tar.greatsage.ui.components.SecretSheet.<anonymous>.<anonymous>.<anonymous> (SecretSheet.kt:53)");
        }
        SecretBox.Ask ask = this.$ask;
        // A null ask renders nothing but still returns Unit, so the animated area stays empty
        // instead of failing.
        if (ask != null) {
            SecretSheetKt.secretCard(ask, ask.getId(), composer, 0);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
