package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.PartnerPanelContent;
import app.overlay.LockComposablesKt;
import app.ui.components3.ToolCardsKt;

/** Recomposition lambda for composables taking an int and a string. */
/**
 * Kept outside the build (this file stays in pending/). This is ComposeSlotB's kind 1 (the restart of
 * LockComposablesKt.lockCaption, a lock screen caption missing from the tree, with nothing to show what it draws),
 * with the constructor (shared with the other kinds, under this class's name). Kept here.
 */
public final class ComposeSlotBUnbuiltKinds implements kotlin.jvm.functions.Function2 {
    /** Which composable to call: 0 = RelapseKeptRow, 1 = lockCaption, 2 = delivered. */
    public final int kind;
    public final String text;
    public final int value;
    public final int changedBits;

    public ComposeSlotBUnbuiltKinds(int value, int changedBits, int kind, String text) {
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
            case 1:
                changed.intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                String label2 = text;
                LockComposablesKt.lockCaption(value, updateChangedFlags2, composer, label2);
                return kotlin.Unit.INSTANCE;
            // Kind 2 and any unlisted kind land here.
        }
        return kotlin.Unit.INSTANCE;
    }
}
