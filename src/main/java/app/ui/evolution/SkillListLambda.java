/*
 * Function2 invoked by Compose with a Composer and an Int; it calls ArtImageKt.ArtImage again with
 * the items and heroStats captured at creation and the saved change flags.
 */
package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chart.ArtImageKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

// Recomposition callback that re-runs the hero stats composable with the same arguments.
public final class SkillListLambda implements Function2 {
    public final int $changed;
    public final HeroStats heroStats;
    public final ArrayList items;
    public final int $primary;

    /**
     * The arguments are items, heroStats, the change flags and last the variant, which is the
     * reverse of the field order for the two ints.
     */
    public SkillListLambda(ArrayList arrayList, HeroStats heroStats, int i, int i2) {
        this.$primary = i2;
        this.items = arrayList;
        this.heroStats = heroStats;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same ArtImage call, so the value of $primary does not change the
        // result.
        switch (this.$primary) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Int argument is unboxed but unused; OR-ing 1 into $changed sets Compose's
                // force bit, so the re-run does not skip ArtImage.
                ArtImageKt.ArtImage(this.items, this.heroStats, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ArtImageKt.ArtImage(this.items, this.heroStats, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
