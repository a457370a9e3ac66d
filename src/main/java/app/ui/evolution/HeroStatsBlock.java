/*
 * Composable callback that renders hero stats with a fixed progress value and palette. Invoked
 * with a Composer and a boxed int, it picks the drawing by kind: kinds 0 and 1 draw
 * HeroComposables.Medallion and every other kind draws TitleEmblem, each receiving the same stats,
 * progress, palette and flags.
 */
package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class HeroStatsBlock implements Function2 {
    public final int kind;
    public final HeroStats stats;
    public final float progress;
    public final List palette;
    public final int changed;

    public HeroStatsBlock(HeroStats stats, float progress, List palette, int changed, int kind) {
        this.kind = kind;
        this.stats = stats;
        this.progress = progress;
        this.palette = palette;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer changedBoxed = (Integer) changedArg;
        switch (kind) {
            case 0:
                {
                    // Dereferencing the boxed argument makes a null second argument fail with
                    // NullPointerException before anything is drawn.
                    changedBoxed.getClass();
                    // The flags passed on are the stored changed value with its lowest bit set,
                    // run through updateChangedFlags, not the value received here.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    HeroComposables.Medallion(this.stats, this.progress, this.palette, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    changedBoxed.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    HeroComposables.Medallion(this.stats, this.progress, this.palette, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    changedBoxed.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    HeroComposables.TitleEmblem(this.stats, this.progress, this.palette, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
