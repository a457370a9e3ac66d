/*
 * Click handler for one option of a CodeQuestion item. After a haptic tap it replaces the set of
 * selected labels at index in the snapshot list, and for single-choice items it also clears the
 * free-text entry at that index.
 */
package app.ui.forge;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import global.tar.greatsage.data.code.CodeQuestion;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import app.ui.components3.HapticShortcuts;

import java.util.Set;

public final class SelectOptionAction implements Function0 {
    public final SnapshotStateList selected;
    public final int index;
    public final CodeQuestion.Item item;
    public final boolean allowMultiple;
    public final CodeQuestion.Option option;
    public final SnapshotStateList texts;

    @Override
    public final Object invoke() {
        HapticShortcuts.INSTANCE.getClass();
        HapticShortcuts.tap();
        CodeQuestion.Item item = this.item;
        boolean multiple = item.getMultiple();
        SnapshotStateList list = this.selected;
        CodeQuestion.Option option = this.option;
        int i = this.index;
        Set old = (Set) list.get(i);
        Set updated;
        // With {"A"} selected and option "B": a multiple-choice item gives {"A"} when
        // allowMultiple is true, because B is removed, and {"A", "B"} when it is false. A
        // single-choice item becomes {"B"}.
        if (multiple && this.allowMultiple) {
            updated = SetsKt.minus(old, option.getLabel());
        } else if (item.getMultiple()) {
            updated = SetsKt.plus(old, option.getLabel());
        } else {
            Set newSet = SetsKt.setOf(option.getLabel());
            updated = newSet;
        }


        // A new set is written back rather than old being mutated, so the snapshot list registers
        // the change.
        list.set(i, updated);

        if (!item.getMultiple()) {
            this.texts.set(i, "");
        }


        return Unit.INSTANCE;
    }

    public SelectOptionAction(SnapshotStateList selected, int index, CodeQuestion.Item item, boolean allowMultiple, CodeQuestion.Option option, SnapshotStateList texts) {
        this.selected = selected;
        this.index = index;
        this.item = item;
        this.allowMultiple = allowMultiple;
        this.option = option;
        this.texts = texts;
    }
}
