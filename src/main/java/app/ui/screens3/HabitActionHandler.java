package app.ui.screens3;

import android.content.Context;

import kotlin.Unit;
import app.dashboard.SystemViewModel;
import kotlin.jvm.functions.Function2;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-argument click handler of the system screen, the sibling of HabitActionHandler2 (same context and view model,
 * the kind fixed at construction). Used by its one use: the reliquary page (SystemScreen.kt:427) remembers kind 1
 * and hands it to ReliquaryScreen.ReliquaryPage as the forge's action, which the page calls with the stat of the
 * shards and the sigil tier picked in the forge (ForgeModal). Kind 1 plays the celebration haptic and sends the
 * forge to the System's craft call (SystemViewModel.craftItem, whose reply for a sigil, "stat" and "tier", the view
 * model already words as "Sigil forged"), the item key naming the sigil as "sigil:" + tier + ":" + stat.
 */
public final class HabitActionHandler implements Function2 {
    public final int kind;
    public final Context context;
    public final SystemViewModel viewModel;

    public HabitActionHandler(Context context, SystemViewModel systemViewModel, int kind) {
        this.kind = kind;
        this.context = context;
        this.viewModel = systemViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1:
                String stat = (String) obj;
                String tier = (String) obj2;
                Intrinsics.checkNotNullParameter(stat, "stat");
                Intrinsics.checkNotNullParameter(tier, "tier");
                HapticPlayer.INSTANCE.perform(this.context, AnalyticsEvent.Celebrate);
                this.viewModel.craftItem("sigil:" + tier + ":" + stat);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("HabitActionHandler kind " + this.kind + " is not used by the first commit");
        }
    }
}
