/*
 * Computes the integer pixel offset of the pet box from the pet's position. x centres the box on
 * pet.x, and y puts its bottom edge on pet.y, or on the ground line when y is NaN. For example, x
 * 500 with width 160 gives 420, and y 1852 with height 132 gives 1720. heightState is read on
 * every call, so the offset follows later size changes.
 */
package app.gesture;

import androidx.compose.runtime.MutableIntState;

import app.scene2.PetBehavior;

import kotlin.jvm.functions.Function1;


import units.Equality;
import kotlin.math.MathKt;
import androidx.compose.ui.unit.IntOffsetKt;

public final class KitsuneOffset implements Function1 {
    public final PetBehavior pet;
    public final float width;
    public final int extraHeight;
    public final float topMargin;
    public final float height;
    public final MutableIntState heightState;

    public KitsuneOffset(PetBehavior pet, float width, int extraHeight, float topMargin, float height, MutableIntState heightState) {
        this.pet = pet;
        this.width = width;
        this.extraHeight = extraHeight;
        this.topMargin = topMargin;
        this.height = height;
        this.heightState = heightState;
    }

    @Override
    public final Object invoke(Object density) {
        PetBehavior pet = this.pet;
        // without a y position the pet stands on the ground line
        long offset = IntOffsetKt.IntOffset(MathKt.roundToInt(pet.x - this.width / 2),
                MathKt.roundToInt((Double.isNaN(pet.y) ? this.heightState.getIntValue() - this.extraHeight - this.topMargin : pet.y) - this.height));
        return Equality.box(offset);
    }
}
