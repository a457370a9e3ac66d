/*
 * Runs a three-argument callback whose behavior is picked by a fixed integer kind, with two
 * captured objects whose types depend on that kind. Kind 0 plays a haptic on a Context and starts
 * an ActionResponseHandler job in a SystemViewModel's scope. Kind 1 starts a RefreshFlagJob in a
 * SleepViewModel's scope, plays a haptic and clears a boolean MutableState. Every other kind
 * throws.
 */
package app.ui.screens3;


import android.content.Context;

import androidx.compose.runtime.MutableState;


import kotlin.Unit;
import app.core.threads.BuildersKt;
import kotlin.jvm.functions.Function3;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import app.ui.components3.HapticShortcuts;
import app.dashboard.ActionResponseHandler;
import app.dashboard.SystemViewModel;
import kotlin.text.StringsKt;
import app.dashboard.RefreshFlagJob;
import app.dashboard.SleepViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ActionHandler2 implements Function3 {
    /**
     * Chooses the branch in invoke; it is set once in the constructor, so one instance always
     * takes the same branch.
     */
    public final int kind;
    /**
     * For kind 0 this is cast to a Context, for kind 1 to a SleepViewModel.
     */
    public final Object first;
    /**
     * For kind 0 this is cast to a SystemViewModel, for kind 1 to a MutableState holding a
     * Boolean.
     */
    public final Object second;

    public ActionHandler2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // Function3
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0:
                String key = (String) arg1;
                Long longValue = (Long) arg2;
                String text = (String) arg3;
                Intrinsics.checkNotNullParameter(key, "key");
                HapticPlayer.INSTANCE.perform((Context) this.first, AnalyticsEvent.Done);
                // The prefix test is case-sensitive (ignoreCase false). For example, "curse_x"
                // starts ActionResponseHandler(vm, "item_pardon", null, "curse_x", null), putting
                // the key in the text slot and dropping the Long. Any other key passes key, Long
                // and text through unchanged.
                if (StringsKt.startsWith(key, "curse_", false)) {
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope((SystemViewModel) this.second), null, null, new ActionResponseHandler((SystemViewModel) this.second, "item_pardon", null, key, null), 3);
                } else {
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope((SystemViewModel) this.second), null, null, new ActionResponseHandler((SystemViewModel) this.second, key, longValue, text, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                String bed = (String) arg1;
                String wake = (String) arg2;
                String quality = (String) arg3;
                Intrinsics.checkNotNullParameter(bed, "bed");
                Intrinsics.checkNotNullParameter(wake, "wake");
                Intrinsics.checkNotNullParameter(quality, "q");
                SleepViewModel sleepViewModel = (SleepViewModel) this.first;
                // getClass() throws NullPointerException here if the captured view model is null,
                // before any job is started.
                sleepViewModel.getClass();
                // RefreshFlagJob receives wake before bed, the reverse of this callback's argument
                // order.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(sleepViewModel), null, null, new RefreshFlagJob(sleepViewModel, wake, bed, quality, null), 3);
                HapticShortcuts.INSTANCE.getClass();
                HapticShortcuts.done();
                ((MutableState) this.second).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 fails at once with IllegalStateException naming the kind.
            default:
                // The other kinds (2, 3, 4 and the layout) are kept in pending/app/ui/screens3/ActionHandler2UnbuiltKinds.java.
                throw new IllegalStateException("ActionHandler2 kind " + this.kind + " is not in the build");
        }
    }
}
