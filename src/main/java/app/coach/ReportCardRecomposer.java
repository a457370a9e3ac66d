/*
 * Restart lambda that re-invokes PermissiveStageKt.debriefScreen with a captured report, heading,
 * body, index and two callbacks when Compose recomposes that scope, passing the captured flags
 * with the low force bit set through updateChangedFlags.
 */
package app.coach;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import global.tar.greatsage.data.PermissiveReport;

public final class ReportCardRecomposer implements Function2 {
    public final String body;
    public final int changedFlags;
    public final String heading;
    public final int index;
    public final int kind;
    public final Function0 onAction;
    public final Function0 onDismiss;
    public final PermissiveReport report;

    /**
     * Argument order differs from field order. heading comes before onAction, body before index,
     * and changedFlags and kind come last. Call sites must follow this order.
     */
    public ReportCardRecomposer(PermissiveReport permissiveReport, String heading, Function0 onAction, String body, int index, Function0 onDismiss, int changedFlags, int kind) {
        this.kind = kind;
        this.report = permissiveReport;
        this.heading = heading;
        this.onAction = onAction;
        this.body = body;
        this.index = index;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passes the fields back in constructor order, with the composer inserted before
                // the refreshed flags.
                PermissiveStageKt.debriefScreen(this.report, this.heading, this.onAction, this.body, this.index, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PermissiveStageKt.debriefScreen(this.report, this.heading, this.onAction, this.body, this.index, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
