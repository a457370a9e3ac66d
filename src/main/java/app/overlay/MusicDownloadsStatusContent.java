/*
 * Composable that writes one status line of the form name · label/total. The total is the size of
 * the pending set. Example: name Road, label 3 and a pending set of 10 gives "Road · 3/10". It
 * skips recomposition when the change flags allow it.
 */
package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.Set;

import app.ui.PartnerPanelContent;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MusicDownloadsStatusContent implements Function2 {
    public final String $name;
    public final int $label;
    public final Set $pending;

    public MusicDownloadsStatusContent(String str, int i, Set set) {
        this.$name = str;
        this.$label = i;
        this.$pending = set;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the change flags equal 2 and the composer can skip, the earlier
        // line is kept.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1355788586, intValue, -1, "global.tar.greatsage.service.MusicImportWorker.doWork.<anonymous>.<anonymous> (MusicDownloads.kt:341)");
            }
            // The set's size is read at composition time, so the total is the set's size at that
            // moment.
            TextComposable.Text(this.$name + " \u00b7 " + this.$label + '/' + this.$pending.size(), null, Color2.baseColor, PartnerPanelContent.pack(4294967296L, 12.0f), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 384, 3072, 122866);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
