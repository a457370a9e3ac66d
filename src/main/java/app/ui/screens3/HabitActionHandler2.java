/*
 * One click handler class serves many buttons, and classId decides what the argument means and
 * which SystemViewModel action it triggers. Each case first plays a haptic through HapticPlayer
 * with the shared Context, then forwards the argument to the view model. String ids drive use,
 * craft, check-in and uncheck, a ChestState opens a chest, and Integer values select a level or
 * start a wager result.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import app.core.threads.BuildersKt;
import app.dashboard.SystemViewModel;
import app.dashboard.WagerResultHandler;
import kotlin.jvm.functions.Function1;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import global.tar.greatsage.data.ChestState;
import kotlin.jvm.internal.Intrinsics;

public final class HabitActionHandler2 implements Function1 {
    /**
     * Values 0 to 8 each have a case, and any other value falls to default, which acts like case
     * 5. An argument of the wrong type for the chosen case throws ClassCastException on the cast.
     */
    public final int classId;
    public final Context context;
    public final SystemViewModel viewModel;

    public HabitActionHandler2(Context context, SystemViewModel systemViewModel, int i) {
        this.classId = i;
        this.context = context;
        this.viewModel = systemViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The haptic is played before the view model call, so the user still feels it if
                // that call fails afterwards.
                HapticPlayer.INSTANCE.perform(this.context, AnalyticsEvent.Done);
                this.viewModel.useItem(it);
                return Unit.INSTANCE;
            case 1:
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                HapticPlayer.INSTANCE.perform(this.context, AnalyticsEvent.Tap);
                this.viewModel.craftItem(it2);
                return Unit.INSTANCE;
            case 2:
                String it3 = (String) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                HapticPlayer.INSTANCE.perform(this.context, AnalyticsEvent.Done);
                SystemViewModel systemViewModel = this.viewModel;
                systemViewModel.getClass();
                // The habit id is spliced into a settings path with an empty JSON object as the
                // value. For example, the id "read" saves "{}" under "/habits/read/checkin".
                systemViewModel.saveSetting("/habits/" + it3 + "/checkin", "{}");
                return Unit.INSTANCE;
            case 3:
                String it4 = (String) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                HapticPlayer.INSTANCE.perform(this.context, AnalyticsEvent.Tap);
                SystemViewModel systemViewModel2 = this.viewModel;
                systemViewModel2.getClass();
                // Mirrors case 2 under an "/uncheck" path, with the lighter Tap haptic.
                systemViewModel2.saveSetting("/habits/" + it4 + "/uncheck", "{}");
                return Unit.INSTANCE;
            case 4:
                ChestState c = (ChestState) obj;
                Intrinsics.checkNotNullParameter(c, "c");
                HapticPlayer.INSTANCE.perform(this.context, AnalyticsEvent.Celebrate);
                // The chest's day, source and tier are passed separately, in that order.
                this.viewModel.openChest(c.getDay(), c.getSource(), c.getTier());
                return Unit.INSTANCE;
            case 5:
                // Unboxing a null Integer here throws NullPointerException before the haptic
                // plays.
                int intValue = ((Integer) obj).intValue();
                HapticPlayer.INSTANCE.perform(this.context, AnalyticsEvent.Done);
                this.viewModel.selectLevel(intValue);
                return Unit.INSTANCE;
            case 6:
                int intValue2 = ((Integer) obj).intValue();
                HapticPlayer.INSTANCE.perform(this.context, AnalyticsEvent.Done);
                SystemViewModel systemViewModel3 = this.viewModel;
                systemViewModel3.getClass();
                // The wager work runs as a coroutine in the view model's own scope, so this
                // handler returns at once without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(systemViewModel3), null, null, new WagerResultHandler(systemViewModel3, intValue2, null), 3);
                return Unit.INSTANCE;
            case 7:
                String it5 = (String) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                HapticPlayer.INSTANCE.perform(this.context, AnalyticsEvent.Done);
                // Cases 7 and 0 behave the same.
                this.viewModel.useItem(it5);
                return Unit.INSTANCE;
            case 8:
                String it6 = (String) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                HapticPlayer.INSTANCE.perform(this.context, AnalyticsEvent.Celebrate);
                // Same action as case 1, but with the Celebrate haptic instead of Tap.
                this.viewModel.craftItem(it6);
                return Unit.INSTANCE;
            default:
                int intValue3 = ((Integer) obj).intValue();
                HapticPlayer.INSTANCE.perform(this.context, AnalyticsEvent.Done);
                this.viewModel.selectLevel(intValue3);
                return Unit.INSTANCE;
        }
    }
}
