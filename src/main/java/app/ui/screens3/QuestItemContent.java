/*
 * Re-invokes BriefPane with the same quest, index, label, callbacks and flags captured when the
 * call was first made. A composition restart can then redraw that pane without its caller.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.SystemQuest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuestItemContent implements Function2 {
    public final SystemQuest $quest;
    public final int $index;
    public final String $label;
    public final Function1 $onValueChange;
    public final boolean $enabled;
    public final String $hint;
    public final boolean $readOnly;
    public final Function0 $trailingIcon;
    /**
     * The changed mask captured when this object was built, reused each time invoke runs.
     */
    public final int $$changed;

    public QuestItemContent(SystemQuest quest, int index, String label, Function1 onValueChange, boolean enabled, String hint, boolean readOnly, Function0 trailingIcon, int changed) {
        this.$quest = quest;
        this.$index = index;
        this.$label = label;
        this.$onValueChange = onValueChange;
        this.$enabled = enabled;
        this.$hint = hint;
        this.$readOnly = readOnly;
        this.$trailingIcon = trailingIcon;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set before updateChangedFlags adjusts the mask, so a captured value of 4
        // becomes 5.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CodingSessionKt.BriefPane(this.$quest, this.$index, this.$label, this.$onValueChange, this.$enabled, this.$hint, this.$readOnly, this.$trailingIcon, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
