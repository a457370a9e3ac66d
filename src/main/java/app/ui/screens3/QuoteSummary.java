package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import app.dashboard.BlackBoxEntry;
import global.tar.greatsage.data.ThreadSummary;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The click callback of one list row, which the lists remember per item (ListItemContent, ItemContentLambda). Kind 0 selects a black box entry (the black box scene's selected entry, which SceneHostContent opens in
 * its sheet); kind 2 opens a thread summary through the screen's callback (which takes the thread's id: DispatchLambda 2); the row kinds 4 (contact), 5 (app), 12 (code change) and 15 (meeting) make the tapped item the
 * selected one.
 */
public final class QuoteSummary implements Function0<Unit> {
    public final int kind;
    public final Object first;
    public final Object second;

    public QuoteSummary(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0:
                ((MutableState) second).setValue((BlackBoxEntry) first);
                break;
            case 2:
                ((Function1) first).invoke(((ThreadSummary) second).getId());
                break;
            default:
                ((MutableState) second).setValue(first);
                break;
        }
        return Unit.INSTANCE;
    }
}
