/*
 * Re-runs one of two list composables with the arguments captured at construction. It is a
 * Function2 that receives a Composer and a changed mask. Kinds 0 and 1 call
 * FlowBodyKt.renderItems, while kind 2 and every other value call ExpensePartsKt.renderWeeks. Each
 * path reads the incoming mask, then uses the stored flags instead. The two flag fields swap roles
 * between the paths: the one given bit 0 and passed through
 * RecomposeScopeImplKt.updateChangedFlags is flagsA for renderItems and flagsB for renderWeeks.
 */
package app.island;

import app.ui.screens3.ExpensePartsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TradeListLambda implements Function2 {
    public final int kind;
    public final List items;
    public final int selectedIndex;
    /**
     * For kinds 0 and 1 this gets bit 0 forced on before updateChangedFlags, so 4 becomes
     * updateChangedFlags(5). For other kinds it reaches renderWeeks unchanged.
     */
    public final int flagsA;
    /**
     * Mirror of flagsA. It is passed unchanged to renderItems, but gets bit 0 and the update
     * before reaching renderWeeks.
     */
    public final int flagsB;

    public TradeListLambda(List items, int selectedIndex, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        int kind = this.kind;
        Composer composer = (Composer) value1;
        Integer changed = (Integer) value2;
        switch (kind) {
            case 0:
                {
                    changed.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
                    List list = this.items;
                    FlowBodyKt.renderItems(this.selectedIndex, updateChangedFlags, this.flagsB, composer, list);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    changed.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
                    List list = this.items;
                    FlowBodyKt.renderItems(this.selectedIndex, updateChangedFlags, this.flagsB, composer, list);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    changed.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flagsB | 1);
                    List weeks = items;
                    ExpensePartsKt.renderWeeks(selectedIndex, flagsA, updateChangedFlags, composer, weeks);
                    return Unit.INSTANCE;
                }
            default:
                {
                    changed.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flagsB | 1);
                    List weeks = items;
                    ExpensePartsKt.renderWeeks(selectedIndex, flagsA, updateChangedFlags, composer, weeks);
                    return Unit.INSTANCE;
                }
        }
    }
}
