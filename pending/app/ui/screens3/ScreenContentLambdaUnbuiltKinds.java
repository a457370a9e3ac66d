package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.chart.ArtImageKt;
import app.ui.evolution.HeroStats;
import app.ui.evolution.TitleRung;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

/**
 * Kept outside the build (this file stays in pending/). This is ScreenContentLambda's variant 2: the title codex's
 * rung stack (ArtImageKt.drawTitleRung, ArtImageKt.drawTitleConnector, both lost from the first commit). Nothing in
 * the tree constructs ScreenContentLambda with its (TitleRung, TitleRung, ArrayList, HeroStats, float) constructor,
 * so the branch is moved from ScreenContentLambda.java verbatim, with the import only it uses, and goes back into its
 * switch once those composables are written.
 */
final class ScreenContentLambdaUnbuiltKinds {
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final float spacing;
    public final Object thirdArg;
    public final Object fourthArg;

    ScreenContentLambdaUnbuiltKinds(ScreenContentLambda lambda) {
        this.variant = lambda.variant;
        this.firstArg = lambda.firstArg;
        this.secondArg = lambda.secondArg;
        this.spacing = lambda.spacing;
        this.thirdArg = lambda.thirdArg;
        this.fourthArg = lambda.fourthArg;
    }

    public final Object invoke(Object p0, Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 2: {
                androidx.compose.foundation.layout.ColumnScope stackScope = (androidx.compose.foundation.layout.ColumnScope) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(stackScope, "$this$Stack");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2006099236, changed, -1, "global.tar.greatsage.ui.screens.evolution.Codex.<anonymous> (Titles.kt:65)");
                    }
                    ArrayList titleRungs = (ArrayList) this.fourthArg;
                    TitleRung current = (TitleRung) this.firstArg;
                    // indexOf is zero-based, so one is added for display: the third of five rungs
                    // gives 3 of 5. A rung missing from the list gives 0.
                    int position = titleRungs.indexOf(current) + 1;
                    int size = titleRungs.size();
                    HeroStats heroStats = (HeroStats) this.thirdArg;
                    ArtImageKt.drawTitleRung(current, (TitleRung) this.secondArg, position, size, heroStats, this.spacing, composer, 0);
                    ArtImageKt.drawTitleConnector(titleRungs, (TitleRung) this.firstArg, (TitleRung) this.secondArg, this.spacing, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
        }
        return unit;
    }
}
