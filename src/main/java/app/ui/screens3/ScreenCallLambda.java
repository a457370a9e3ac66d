/*
 * Restart lambda for DashboardPage that holds every argument of one call and replays that call on
 * recomposition. The one constructor fixes kind at 0, and invoke sends every kind to the same
 * branch, which casts the Object fields back to their types. Four Function0 actions are stored in
 * the first to fourth value fields, the weekly window in extra and the daily window in detail.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.DashboardUiState;
import app.tls.UiHelpersKt;
import global.tar.greatsage.data.SanctuaryState;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenCallLambda implements Function2 {
    public final int kind;
    public final int index;
    public final Object primary;
    public final Object extra;
    public final Function1 callback;
    public final Object detail;
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final String title;
    public final Function0 action;
    public final Object fourthValue;
    public final Function handler;
    public final Object content;
    public final int changedFlags;
    public final int changedFlags2;


    public ScreenCallLambda(DashboardUiState dashboardState, String title, Function0 action, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 handler, Function1 callback, Function2 content, String weeklyWindow, String dailyWindow, int index, int changedFlags, int changedFlags2) {
        // This constructor always sets kind to 0, so the switch has only its default path.
        this.kind = 0;
        this.primary = dashboardState;
        this.title = title;
        this.action = action;
        this.firstValue = firstAction;
        this.secondValue = secondAction;
        this.thirdValue = thirdAction;
        this.fourthValue = fourthAction;
        this.handler = handler;
        this.callback = callback;
        this.content = content;
        this.extra = weeklyWindow;
        this.detail = dailyWindow;
        this.index = index;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            default: {
                // (Kind 1, ItemBox's restart, waits with its constructor in ScreenCallLambdaUnbuiltKinds.java in
                // pending/: the box is missing. DashboardPage takes a defaults mask (its page has a default): 0, all given.)
                Composer composer = (Composer)obj;
                ((Integer)(obj2)).intValue();
                // Only the first mask gets the low bit set; the second goes through
                // updateChangedFlags as it is.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
                String dailyWindow = (String) this.detail;
                int index = this.index;
                // The arguments follow DashboardPage's order: extra is passed as the weekly window
                // and detail as the daily one. Swapping those fields would swap the two windows on
                // the page.
                DashboardScreenKt.DashboardPage((DashboardUiState) this.primary, this.title, this.action, (Function0) this.firstValue, (Function0) this.secondValue, (Function0) this.thirdValue, (Function0) this.fourthValue, (Function0) this.handler, this.callback, (Function2) this.content, (String) this.extra, dailyWindow, index, composer, changed, changed2, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
