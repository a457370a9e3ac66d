/*
 * A no-argument callback that starts the pulse animation. invoke hands the stored coroutine scope
 * and a suspending block to I7.C_2.u, and that block calls HapticPulseAnimationKt.animatePulse
 * with the stored Animatable, View, Function0 and MutableIntState. Both classId values do the
 * same.
 */
package app.mast;

import android.view.View;

import androidx.compose.runtime.MutableIntState;

public final class LaunchLambda implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final kotlin.jvm.functions.Function0 $intent;
    public final androidx.compose.animation.core.Animatable $reminder;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final MutableIntState $users;
    public final View $view;

    public LaunchLambda(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.animation.core.Animatable reminder, View view, kotlin.jvm.functions.Function0 function0, MutableIntState mutableIntState, int i) {
        this.classId = i;
        this.$scope = coroutineScope;
        this.$reminder = reminder;
        this.$view = view;
        this.$intent = function0;
        this.$users = mutableIntState;
    }

    @Override
    public final Object invoke() {
        // This is returned on every path; the callback produces no value of its own.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlinx.coroutines.CoroutineScope coroutineScope = this.$scope;
        switch (this.classId) {
            case 0:
                androidx.compose.foundation.shape.RoundedCornerShape shape = MastHoldKt.cardShape;
                // The block ignores its receiver and passes its continuation straight to
                // animatePulse, so animatePulse runs as the block's suspending body. All values
                // come from final fields, so repeated calls pass the same Animatable, View,
                // callback and counter.
                I7.C_2.u(coroutineScope, null, null, (kotlin.jvm.functions.Function2) (Object receiver, Object continuation) -> HapticPulseAnimationKt.animatePulse(this.$reminder, this.$view, this.$intent, this.$users, (kotlin.coroutines.Continuation) continuation), 3);
                return unit;
            default:
                androidx.compose.foundation.shape.RoundedCornerShape shape2 = MastHoldKt.cardShape;
                I7.C_2.u(coroutineScope, null, null, (kotlin.jvm.functions.Function2) (Object receiver, Object continuation) -> HapticPulseAnimationKt.animatePulse(this.$reminder, this.$view, this.$intent, this.$users, (kotlin.coroutines.Continuation) continuation), 3);
                return unit;
        }
    }
}
