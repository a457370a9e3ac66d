/*
 * Restart callback for composables that take a list, an int and the composer. kind picks
 * IslandFacesMore.ringsOf, MealRecordScreens.dayGrid or NutritionBodyKt.trainedToday, each called
 * with the stored list and value and with the stored flags plus the low bit through
 * updateChangedFlags.
 */
package app.island;

import app.ui.screens3.MealRecordScreens;
import app.ui.screens3.NutritionBodyKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeRecomposeAction implements Function2 {
    /**
     * Kinds 1 and 2 both call dayGrid, and kind 3 and the default both call trainedToday, so
     * between those pairs only the kind number differs.
     */
    public final int kind;
    public final List items;
    public final int value;
    public final int flags;

    public ComposeRecomposeAction(List list, int i10, int i11, int i12) {
        this.kind = i12;
        this.items = list;
        this.value = i10;
        this.flags = i11;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                IslandFacesMore.ringsOf(this.items, this.value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                MealRecordScreens.dayGrid(this.items, this.value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                MealRecordScreens.dayGrid(this.items, this.value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                ((Number) obj2).intValue();
                NutritionBodyKt.trainedToday(this.items, this.value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                NutritionBodyKt.trainedToday(this.items, this.value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
