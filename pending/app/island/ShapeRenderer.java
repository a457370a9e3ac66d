/*
 * Compose callback that, when invoked with a Composer and an Integer, re-runs one of three
 * composables with two captured objects, a size and two flag values. Kind 0 draws an orb through
 * VoiceUIKt.islandOrb, kind 1 draws a meal row through NutritionParts.mealItem, and any other kind
 * calls MastHomeKt.mark with two strings. The index field serves as the changed-flags value and
 * gets its lowest bit set before updateChangedFlags.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.MealEntry;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.mast.MastHomeKt;
import app.ui.components3.OrbState;
import app.ui.screens3.NutritionParts;
import compose.canvas.Color2;

public final class ShapeRenderer implements Function2 {

    public final Object first;
    public final Object second;
    public final int index;
    public final int flags;
    public final float size;

    public final int kind;

    /**
     * This is the general constructor, where the caller supplies the kind. first and second must
     * match the casts made by that kind's branch: a MealEntry and any object for kind 1, or two
     * Strings for the default branch.
     */
    public ShapeRenderer(Object obj, float f, Object obj2, int i, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.size = f;
        this.second = obj2;
        this.index = i;
        this.flags = i2;
    }

    /**
     * This constructor always sets kind 0, which casts first to OrbState and second to Color2 when
     * invoked.
     */
    public ShapeRenderer(OrbState orbState, Color2 color2, float f, int i, int i2) {
        this.kind = 0;
        this.first = orbState;
        this.second = color2;
        this.size = f;
        this.index = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is only cast to Integer and otherwise ignored; null or
                // another type throws before anything is drawn.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                OrbState orbState = (OrbState) this.first;
                VoiceUIKt.islandOrb(orbState, (Color2) this.second, this.size, composer, iUpdateChangedFlags, this.flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                MealEntry mealEntry = (MealEntry) this.first;
                // second is passed to mealItem as a plain Object, without a cast.
                NutritionParts.mealItem(mealEntry, this.size, this.second, composer2, iUpdateChangedFlags2, this.flags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                // The default branch casts both first and second to String, so building a kind 2
                // renderer with other types fails only when it is invoked.
                String str = (String) this.second;
                MastHomeKt.mark((String) this.first, this.size, str, composer3, iUpdateChangedFlags3, this.flags);
                return Unit.INSTANCE;
        }
    }

}
