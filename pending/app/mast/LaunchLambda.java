package app.mast;

import android.view.View;

import androidx.compose.runtime.MutableIntState;

/**
 * Click action that hands a HapticPulseAnimation to $scope through I7.C_2.u instead of running it
 * inline. classId does not change what is started.
 */
public final class LaunchLambda implements w7.a_2 {
    public final int classId;
    public final w7.a_2 $intent;
    public final androidx.compose.animation.core.Animatable $reminder;
    public final I7.z $scope;
    public final MutableIntState $users;
    public final View $view;

    public LaunchLambda(I7.z coroutineScope, androidx.compose.animation.core.Animatable reminder, View view, w7.a_2 function0, MutableIntState mutableIntState, int i) {
        this.classId = i;
        this.$scope = coroutineScope;
        this.$reminder = reminder;
        this.$view = view;
        this.$intent = function0;
        this.$users = mutableIntState;
    }

    @Override
    public final Object invoke() {
        i7.A_2 unit = i7.A_2.a;
        I7.z coroutineScope = this.$scope;
        switch (this.classId) {
            case 0:
                androidx.compose.foundation.shape.RoundedCornerShape shape = MastHoldKt.cardShape;
                // Each invoke creates a fresh HapticPulseAnimation carrying the reminder, view,
                // intent and counter state.
                I7.C_2.u(coroutineScope, null, null, new HapticPulseAnimation(this.$reminder, this.$view, this.$intent, this.$users, null), 3);
                return unit;
            default:
                androidx.compose.foundation.shape.RoundedCornerShape shape2 = MastHoldKt.cardShape;
                I7.C_2.u(coroutineScope, null, null, new HapticPulseAnimation(this.$reminder, this.$view, this.$intent, this.$users, null), 3);
                return unit;
        }
    }
}
