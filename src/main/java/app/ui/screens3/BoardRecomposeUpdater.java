/*
 * Re-invokes one of three RevenuePortKt composables with a stored board when Compose asks for the
 * call to run again. The kind chosen at construction picks PortMonths for 0 or 1, PortTally for 2,
 * and PortLongView for 3 and any other value. Each branch first passes the stored changed flags,
 * with bit 1 forced on, through updateChangedFlags.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.IcarusRevenueBoard;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoardRecomposeUpdater implements Function2 {
    public final IcarusRevenueBoard board;
    /**
     * Changed flags captured from the original call. Every re-run passes these on rather than the
     * second argument of invoke.
     */
    public final int changedFlags;
    public final int kind;

    public BoardRecomposeUpdater(IcarusRevenueBoard board, int changedFlags, int kind) {
        this.kind = kind;
        this.board = board;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object paramComposer, Object paramInt) {
        int kind = this.kind;
        Object it = paramComposer;
        ((Integer) paramInt).intValue();
        switch (kind) {
            case 0: {
                Composer composer = (Composer) it;
                // ORing in 1 sets the lowest bit before the flags are converted; for example,
                // stored flags of 6 become 7.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                RevenuePortKt.PortMonths(board, composer, updatedFlags);
                break;
            }
            case 1: {
                Composer composer = (Composer) it;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                RevenuePortKt.PortMonths(board, composer, updatedFlags);
                break;
            }
            case 2: {
                Composer composer = (Composer) it;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                RevenuePortKt.PortTally(board, composer, updatedFlags);
                break;
            }
            case 3: {
                Composer composer = (Composer) it;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                RevenuePortKt.PortLongView(board, composer, updatedFlags);
                break;
            }
            // Any kind other than 0 to 3, including negative values, lands here and behaves
            // exactly like kind 3.
            default: {
                Composer composer = (Composer) it;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                RevenuePortKt.PortLongView(board, composer, updatedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
