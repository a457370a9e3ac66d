/*
 * Renders the loading state of an async image by filling the available space with a DitherField.
 * Apart from that it only handles skipping and tracing.
 */
package app.code.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import coil.compose.SubcomposeAsyncImageScope;
import coil.compose.AsyncImagePainter;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class CodePartsLambda1 implements Function4 {
    public static final CodePartsLambda1 INSTANCE = new CodePartsLambda1();

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object value, Object value1, Object value2, Object value3) {
        SubcomposeAsyncImageScope $this$SubcomposeAsyncImage = (SubcomposeAsyncImageScope) value;
        AsyncImagePainter.State.Loading it = (AsyncImagePainter.State.Loading) value1;
        Composer $composer = (Composer) value2;
        int i = ((Number) value3).intValue();
        Intrinsics.checkNotNullParameter($this$SubcomposeAsyncImage, "$this$SubcomposeAsyncImage");
        Intrinsics.checkNotNullParameter(it, "it");
        // Skips when the flags show nothing to redo and the composer allows skipping. The loading
        // state argument takes no part in this check.
        if ((i & 129) == 128 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-91036385, i, -1, "global.tar.greatsage.ui.screens.code.ComposableSingletons$CodePartsKt.lambda-1.<anonymous> (CodeParts.kt:915)");
            }
            // The default mask 2 marks the second argument, 0L, as unset, so DitherField falls
            // back to its own default for it.
            CodePartsKt.DitherField(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), 0L, $composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
