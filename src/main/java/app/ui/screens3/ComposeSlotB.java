/*
 * Stores an int, a string and changed bits, and when invoked with a Composer passes them to one of
 * two composables chosen by kind: 0 calls RelapseKeptRow and every other kind calls delivered.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.PartnerPanelContent;
import app.overlay.LockComposablesKt;
import app.ui.components3.ToolCardsCalls;

/** Recomposition lambda for composables taking an int and a string. */
public final class ComposeSlotB implements kotlin.jvm.functions.Function2 {
    /** Which composable to call: 0 = RelapseKeptRow, 1 = lockCaption, 2 = delivered. */
    // (Kind 1, lockCaption's restart, waits in ComposeSlotBUnbuiltKinds.java in pending/: the caption is missing.)
    public final int kind;
    public final String text;
    public final int value;
    public final int changedBits;

    /**
     * The argument order (value, changedBits, kind, text) differs from the field order, and the
     * two ints are easy to swap.
     */
    public ComposeSlotB(int value, int changedBits, int kind, String text) {
        this.kind = kind;
        this.text = text;
        this.value = value;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.kind;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (caseIndex) {
            // The getClass call only makes the branch fail at once when the passed Integer is
            // null.
            case 0:
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                String label = text;
                PartnerPanelContent.RelapseKeptRow(value, updateChangedFlags, composer, label);
                return kotlin.Unit.INSTANCE;
            // Here the two ints swap roles: value gets bit 0 set and goes through
            // updateChangedFlags as delivered's first argument, while changedBits is passed
            // unchanged as its second.
            default:
                changed.getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                String label3 = text;
                ToolCardsCalls.delivered(updateChangedFlags3, changedBits, composer, label3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
