/*
 * Re-invokes U with the captured exercise, index, enabled flag and callbacks, as the restart body
 * of a composable. The constructor stores every argument; invoke takes the Composer as its first
 * argument and ignores the second. Each id branch makes the identical call, so the id changes
 * nothing about the result.
 */
package app.anim;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ForwardingContent implements Function2 {
    public final int id;
    public final Exercise frame;
    public final int index;
    public final boolean enabled;
    public final Function1 onChange;
    public final Function0 onDismiss;
    /**
     * Changed flags captured when the lambda was created; they are reused on each restart rather
     * than recomputed.
     */
    public final int changedFlags;

    public ForwardingContent(Exercise captureResult, int index, boolean z, Function1 function1, Function0 function0, int changedFlags, int id) {
        this.id = id;
        this.frame = captureResult;
        this.index = index;
        this.enabled = z;
        this.onChange = function1;
        this.onDismiss = function0;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                // The stored flags are ORed with 1 and passed through updateChangedFlags before
                // the call, so each run receives adjusted flags rather than the raw captured ones.
                androidx.glance.appwidget.protobuf.a0_2.U(this.frame, this.index, this.enabled, this.onChange, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                // Same call as id 0, using this branch's own composer variable.
                androidx.glance.appwidget.protobuf.a0_2.U(this.frame, this.index, this.enabled, this.onChange, this.onDismiss, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                // Fallback for any other id; identical to the cases above.
                androidx.glance.appwidget.protobuf.a0_2.U(this.frame, this.index, this.enabled, this.onChange, this.onDismiss, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
