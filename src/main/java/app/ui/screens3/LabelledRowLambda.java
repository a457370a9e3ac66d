/*
 * Serves as a restart body that calls one of five composables again with a stored count, title,
 * subtitle and flags. The variant picks which: task empty state, eyebrow, skill-acquired overlay,
 * level-up overlay or home section.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components.DictateScreenKt;
import app.ui.components3.IcarusCardsKt;
import app.ui.screens.TaskScreenKt;
import ui.home.HomeHudKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The fields are shared across variants but do not always hold the same role. Variant 1 and the
 * default branch treat count as the changed flags and pass changed as their other int.
 */
public final class LabelledRowLambda implements Function2 {
    public final int variant;
    public final int count;
    public final String title;
    public final String subtitle;
    public final int changed;

    /**
     * Both constructors fill the same fields and differ only in parameter order: here count comes
     * first, and in the other it follows the strings. In both, i is stored in changed and i2
     * selects the variant.
     */
    public LabelledRowLambda(int count, String title, String subtitle, int i, int i2) {
        this.variant = i2;
        this.count = count;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = i;
    }

    public LabelledRowLambda(String title, String subtitle, int count, int i, int i2) {
        this.variant = i2;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.variant) {
            case 0:
                // The Integer argument is only dereferenced, so a null throws, and its value is
                // never used.
                num.getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TaskScreenKt.EmptyState(this.count, changed, composer, this.title, this.subtitle);
                return Unit.INSTANCE;
                
            case 1:
                num.getClass();
                // Here count supplies the flags that get the low bit set, and changed is passed as
                // the trailing int to Eyebrow.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                IcarusCardsKt.Eyebrow(this.title, this.subtitle, composer, changed2, this.changed);
                return Unit.INSTANCE;
                
            case 2:
                num.intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DictateScreenKt.skillAcquiredOverlay(this.count, changed3, composer, this.title, this.subtitle);
                return Unit.INSTANCE;
                
            case 3:
                num.intValue();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DictateScreenKt.LevelUpOverlay(this.count, changed4, composer, this.title, this.subtitle);
                return Unit.INSTANCE;
                
            default:
                num.getClass();
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                // As in variant 1, count carries the flags and changed is passed as homeSection's
                // second int.
                HomeHudKt.homeSection(changed5, this.changed, composer, this.title, this.subtitle);
                return Unit.INSTANCE;
        }
    }
}
