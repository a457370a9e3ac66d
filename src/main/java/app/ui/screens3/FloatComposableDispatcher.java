/*
 * Restarts one of three composables that each take one object and one float. Kind 0 draws a meal
 * plate, kind 1 a contrast slider with its change callback, and any other kind a title rung.
 * invoke casts its first argument to the Composer and sets bit 0 of the stored flags before
 * mapping them through updateChangedFlags.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chart.ArtImageKt;
import app.code.ui.CodeRoomComponents;
import app.dashboard.MealEntry;
import app.ui.evolution.TitleRung;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FloatComposableDispatcher implements Function2 {
    public final int kind;
    public final Object content;
    public final int flags;
    public final float value;

    /**
     * Slider constructor: kind is always 1, the float is the slider value and the callback is
     * stored as content.
     */
    public FloatComposableDispatcher(float f, Function1 function1, int i) {
        this.kind = 1;
        this.value = f;
        this.content = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                NutritionParts.drawnPlate((MealEntry) this.content, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                CodeRoomComponents.contrastSlider(this.value, (Function1) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ArtImageKt.titleRung((TitleRung) this.content, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor: the kind picks the branch, so content must match that branch's cast
     * (MealEntry for 0, TitleRung for 2 or more).
     */
    public FloatComposableDispatcher(Object obj, float f, int i, int i2) {
        this.kind = i2;
        this.content = obj;
        this.value = f;
        this.flags = i;
    }
}
