package app.callbacks;

import android.app.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback that closes the activity it captured. The wake screen hands it to its
 * scene as the wake action (kind 27: onWake = { finish() }), so waking ends the activity.
 */
public final class ActivityLambda implements Function0 {
    public final int kind;
    public final Object captured;

    public ActivityLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((Activity) this.captured).finish();
        return Unit.INSTANCE;
    }
}
