/*
 * Restart lambda that, when Compose calls it with a Composer and an Integer, calls one of three
 * composables again with the arguments captured at construction: SheetHost, OptionRow or
 * SegmentedRow. Each constructor stores its arguments in the shared fields and fixes the kind.
 * invoke switches on that kind and casts the fields back to the types that constructor stored.
 */
package app.chart;

import app.ui.screens3.OptionRowKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class ComposeLambda3 implements kotlin.jvm.functions.Function2 {
    /**
     * Kind set by the constructor and never changed: 0 for SheetHost, 1 for OptionRow, and 2, or
     * any other value, for SegmentedRow.
     */
    public final int $switch_table$app$chart$ComposeLambda3;
    public final int $changed;
    public final int $changed1;
    /**
     * The fields below hold different types per kind, so each case must cast them exactly as its
     * constructor stored them; a mismatch fails with ClassCastException.
     */
    public final kotlin.Function $content;
    public final Object $sheetState;
    public final Object $tokens;
    public final float $topPad;

    public ComposeLambda3(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 sheetState, float topPad, kotlin.jvm.functions.Function3 content, int changed, int changed1) {
        this.$switch_table$app$chart$ComposeLambda3 = 0;
        this.$tokens = modifier;
        this.$sheetState = sheetState;
        this.$topPad = topPad;
        this.$content = content;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    /**
     * The selected index is kept in $changed, so for this kind the changed flags come from
     * $changed1.
     */
    public ComposeLambda3(List list, int selected, kotlin.jvm.functions.Function1 onSelect, androidx.compose.ui.Modifier modifier, float topPad, int changed1) {
        this.$switch_table$app$chart$ComposeLambda3 = 2;
        this.$sheetState = list;
        this.$changed = selected;
        this.$content = onSelect;
        this.$tokens = modifier;
        this.$topPad = topPad;
        this.$changed1 = changed1;
    }

    /**
     * Uses $changed and $changed1 the same way as the list constructor above, but the list goes to
     * $tokens and the highlighted value to $sheetState.
     */
    public ComposeLambda3(List list, int selected, Integer highlighted, float topPad, kotlin.jvm.functions.Function1 onSelect, int changed1) {
        this.$switch_table$app$chart$ComposeLambda3 = 1;
        this.$tokens = list;
        this.$changed = selected;
        this.$sheetState = highlighted;
        this.$topPad = topPad;
        this.$content = onSelect;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$switch_table$app$chart$ComposeLambda3) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Setting the low bit before updateChangedFlags makes the restarted call a forced
                // recomposition; $changed1 is passed through unchanged as SheetHost's last int
                // argument.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                SheetHostKt.SheetHost((androidx.compose.ui.Modifier) this.$tokens, (kotlin.jvm.functions.Function0) this.$sheetState, this.$topPad, (kotlin.jvm.functions.Function3) this.$content, composer, changedFlags, this.$changed1);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here $changed1 supplies the flags because $changed carries the selected index.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1);
                OptionRowKt.OptionRow((List) this.$tokens, this.$changed, (Integer) this.$sheetState, this.$topPad, (kotlin.jvm.functions.Function1) this.$content, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Reached by kind 2 and by any kind value other than 0 and 1.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1);
                SegmentedRowKt.SegmentedRow((List) this.$sheetState, this.$changed, (kotlin.jvm.functions.Function1) this.$content, (androidx.compose.ui.Modifier) this.$tokens, this.$topPad, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
