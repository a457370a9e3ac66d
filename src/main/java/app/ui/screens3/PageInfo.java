package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Remove button of a chosen still in the black box's new-entry dialog (used by NewEntryDialogContent's stills row):
 * the state holds the List of image addresses, and the still at [index] leaves it (a new list, so the row
 * recomposes).
 */
public final class PageInfo implements Function0 {
    public final MutableState stills;
    public final int index;

    public PageInfo(MutableState stills, int index) {
        this.stills = stills;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        List current = (List) this.stills.getValue();
        if (this.index >= 0 && this.index < current.size()) {
            List remaining = new ArrayList(current);
            remaining.remove(this.index);
            this.stills.setValue(remaining);
        }
        return Unit.INSTANCE;
    }
}
