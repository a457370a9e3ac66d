/*
 * Composable callback that repeats ArtImageKt.drawTitleRung with the current and next rungs, the
 * start and end index, the hero stats and the progress captured at construction, in the same
 * argument order as the constructor.
 */
package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chart.ArtImageKt;

public final class TitleCardLambda implements kotlin.jvm.functions.Function2 {
    public final TitleRung currentTitle;
    public final TitleRung nextTitle;
    public final int startIndex;
    public final int endIndex;
    public final HeroStats stats;
    public final float progress;
    public final int changedFlags;

    public TitleCardLambda(TitleRung currentTitle, TitleRung nextTitle, int startIndex, int endIndex, HeroStats stats, float progress, int changedFlags) {
        this.currentTitle = currentTitle;
        this.nextTitle = nextTitle;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.stats = stats;
        this.progress = progress;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is OR-ed into the stored flags before updateChangedFlags, and the result goes to
        // drawTitleRung as its flags; changedArg itself is only cast and never read.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ArtImageKt.drawTitleRung(currentTitle, nextTitle, startIndex, endIndex, stats, progress, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
