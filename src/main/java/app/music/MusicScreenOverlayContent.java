/*
 * Supplies the content lambda for an AnimatedVisibility block. It keeps one ChatActionHandler,
 * built from a coroutine scope, a context and four mutable states, and passes it as a no-argument
 * function to MusicScreenKt.addFlow.
 */
package app.music;

import app.ui.screens3.ChatActionHandler;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class MusicScreenOverlayContent implements Function3 {
    public final CoroutineScope Q;
    public final Context R;
    public final MutableState S;
    public final MutableState T;
    public final MutableState U;
    public final MutableState V;

    public MusicScreenOverlayContent(CoroutineScope coroutineScope, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.Q = coroutineScope;
        this.R = context;
        this.S = mutableState;
        this.T = mutableState2;
        this.U = mutableState3;
        this.V = mutableState4;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The receiver must be a non-null AnimatedVisibility scope, or the call throws.
        Intrinsics.checkNotNullParameter(animatedScope, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1469153346, intValue, -1, "global.tar.greatsage.ui.screens.music.MusicScreen.<anonymous>.<anonymous> (MusicScreen.kt:132)");
        }
        composer.startReplaceGroup(-1218334681);
        // The non-short-circuit | makes both changedInstance checks run on every pass, so each one
        // always reads its slot.
        boolean changedInstance = composer.changedInstance(this.Q) | composer.changedInstance(this.R);
        CoroutineScope coroutineScope = this.Q;
        Context context = this.R;
        MutableState mutableState = this.S;
        MutableState mutableState2 = this.T;
        MutableState mutableState3 = this.U;
        MutableState mutableState4 = this.V;
        Object rememberedValue = composer.rememberedValue();
        // The handler is rebuilt only when the scope or the context instance changes or the slot
        // is empty; swapping any of the four states alone reuses the old handler with the old
        // states.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ChatActionHandler(coroutineScope, context, mutableState, mutableState2, mutableState3, mutableState4);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceGroup();
        // addFlow receives the remembered handler cast to Function0, so the same instance reaches
        // it until a rebuild.
        MusicScreenKt.addFlow((Function0) rememberedValue, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
