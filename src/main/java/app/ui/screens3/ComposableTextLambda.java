/*
 * Draws, depending on the variant, either a ring gauge labelled with a percentage and "kept", or
 * passes the same fraction to a second composable. The variant and the fraction are fixed at
 * construction.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ThemeColors;
import app.ui.components3.IcarusCardsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Arrays;

public final class ComposableTextLambda implements Function2 {
    public final int variant;
    /**
     * Variant 0 treats this as a share from 0 to 1, since it multiplies it by 100 for the label,
     * while the default variant passes it on unscaled.
     */
    public final float fraction;

    public ComposableTextLambda(int i, float f) {
        this.variant = i;
        this.fraction = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                // The body is skipped only when the low two changed bits equal 2 and the composer
                // allows skipping. Otherwise it draws and ends its trace section.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2048502484, intValue, -1, "global.tar.greatsage.ui.screens.GaugeRow.<anonymous>.<anonymous> (RevenueScreen.kt:210)");
                    }
                    
                    float f = this.fraction;
                    Object[] objArr = {Float.valueOf(this.fraction * 100)};
                    ThemeColors.INSTANCE.getClass();
                    // The label is the fraction times 100 with no decimals plus a percent sign,
                    // formatted in the default locale. For example, 0.42 gives "42%" and 0.999
                    // rounds to "100%".
                    IcarusCardsKt.RingGauge(f, ThemeColors.activeScheme.primaryColor, String.format("%.0f%%", Arrays.copyOf(objArr, 1)), "kept", null, 0.0F, composer, 3072, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
                
            default:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1775597525, intValue, -1, "global.tar.greatsage.service.MusicImportWorker.doWork.<anonymous>.<anonymous> (MusicDownloads.kt:342)");
                    }
                    // This branch passes false, the raw fraction and 20, and has the same skip
                    // rule as the gauge branch.
                    androidx.glance.appwidget.protobuf.a0_2.L(false, this.fraction, 20, composer, 390);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
