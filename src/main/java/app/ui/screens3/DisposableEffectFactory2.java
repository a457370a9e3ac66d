/*
 * Factory passed to DisposableEffect: given the effect scope, it returns a DisposableAction bound
 * to the captured SpeechController, tagged 0 for variant 0 and 1 for every other variant.
 */
package app.ui.screens3;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;
import app.voice.SpeechController;
import kotlin.jvm.internal.Intrinsics;

public final class DisposableEffectFactory2 implements Function1 {

    public final int variant;
    public final SpeechController speechController;

    public DisposableEffectFactory2(SpeechController speechController, int i) {
        this.variant = i;
        this.speechController = speechController;
    }

    @Override
    public final Object invoke(Object obj) {
        DisposableEffectScope $this$DisposableEffect = (DisposableEffectScope) obj;
        // The scope must be non-null but is only checked, never used. The returned object is the
        // result Compose keeps for disposal when the effect leaves.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
                return new DisposableAction(this.speechController, 0);
            default:
                Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
                return new DisposableAction(this.speechController, 1);
        }
    }
}
