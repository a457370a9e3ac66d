/*
 * Supplies the loading slot for an asynchronously loaded image: while the image is loading it
 * fills all available space with chatDither, unless the changed bits and the composer allow the
 * group to be skipped. One shared stateless INSTANCE serves every call.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.compose.util.RebuildScreenKt;
import coil.compose.SubcomposeAsyncImageScope;
import coil.compose.AsyncImagePainter;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class ChatImagePlaceholder implements Function4 {
    public static final ChatImagePlaceholder INSTANCE = new ChatImagePlaceholder();

    public ChatImagePlaceholder() {
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        SubcomposeAsyncImageScope scope = (SubcomposeAsyncImageScope) p1;
        AsyncImagePainter.State.Loading state = (AsyncImagePainter.State.Loading) p2;
        Composer composer = (Composer) p3;
        // p4 carries the Compose changed bits as a boxed number.
        int changed = ((Number) p4).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$SubcomposeAsyncImage");
        Intrinsics.checkNotNullParameter(state, "it");
        // Skipping happens only when the bits under mask 0x81 are exactly 0x80 and the composer is
        // skipping; e.g. changed 0x80 may skip, while 0x81 or 0 always composes.
        if ((changed & 0x81) == 128 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1507930089, changed, -1, "global.tar.greatsage.ui.components.ComposableSingletons$ChatImageKt.lambda-1.<anonymous> (ChatImage.kt:58)");
            }
            RebuildScreenKt.chatDither(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), 0L, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
