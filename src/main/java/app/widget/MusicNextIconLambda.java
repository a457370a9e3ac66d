/*
 * Composable lambda that draws a "Next" image from a drawable resource, padded by 22 on every
 * side. It does no work when the composer can skip it, and it records trace events while a trace
 * runs.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.tls.UiHelpersKt;
import app.ui.PartnerPanelContent;
import androidx.glance.AndroidResourceImageProvider;

public final class MusicNextIconLambda implements Function2 {
    public static final MusicNextIconLambda INSTANCE = new MusicNextIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // When the low two flag bits equal 2, the run is not forced and nothing changed; only
        // then, with a skipping composer, is the group jumped over.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1759793916, i, -1, "global.tar.greatsage.widget.ComposableSingletons$MusicWidgetKt.lambda-1.<anonymous> (MusicWidget.kt:160)");
            }
            PartnerPanelContent.image(new AndroidResourceImageProvider(2131231368), "Next", UiHelpersKt.paddingAll(22), 0, null, composer, 48, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
