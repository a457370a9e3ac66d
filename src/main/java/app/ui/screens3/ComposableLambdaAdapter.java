/*
 * Wraps a ComposableLambda as a three-argument composable body for a lazy grid item or a column
 * scope, with the variant choosing which. Each branch applies Compose's skipping check to the
 * incoming flags. If nothing changed and the composer allows it, the branch skips to the group
 * end. Otherwise it calls the wrapped lambda between trace events, which are emitted only while
 * tracing is on.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableLambdaAdapter implements Function3 {

    public final int variant;

    /**
     * The body that runs when a branch does not skip; variant 0 calls it with two arguments, the
     * other variants with three.
     */
    public final ComposableLambda lambda;

    public ComposableLambdaAdapter(ComposableLambda composableLambda, int variant) {
        this.variant = variant;
        this.lambda = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (variant) {
            case 0: {
                LazyGridItemScope itemScope = (LazyGridItemScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Mask 17 keeps bit 0, the forced bit, and bit 4, and ignores the grid scope's
                // bits 1 to 3. Flags 16 or 22 skip when the composer is skipping; flags 17 always
                // runs.
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(540432099, flags, -1, "global.tar.greatsage.ui.screens.SchedulePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ScheduleScreen.kt:122)");
                    }
                    // The item scope is not forwarded; the lambda receives only the composer and a
                    // fixed flags value of 6.
                    this.lambda.invoke(composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$SageCharacterCard");
                // When bits 1 and 2 are both clear the scope's state is unknown, so the composer
                // is asked: 4 records changed, 2 records unchanged.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(columnScope) ? 4 : 2;
                }
                // Mask 19 covers bits 0, 1, 2 and 4. Starting from 16, an unchanged scope gives
                // 18, which may skip. A changed scope gives 20, and 20 & 19 is 16, so the body
                // runs.
                if ((flags & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1952324989, flags, -1, "global.tar.greatsage.ui.screens.SageTurn.<anonymous> (VoiceScreen.kt:884)");
                    }
                    // Only bits 1 to 3, the scope's change state, are forwarded; for example flags
                    // 22 becomes 6.
                    this.lambda.invoke(columnScope, composer, Integer.valueOf(flags & 14));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Same steps as variant 1 with a different trace key; every variant other than 0 and 1
            // lands here.
            default: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$SageCharacterCard");
                if ((flags & 6) == 0) {
                    flags |= composer.changed(columnScope) ? 4 : 2;
                }
                if ((flags & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(435457544, flags, -1, "global.tar.greatsage.ui.screens.system.permissive.PermissiveSageTurn.<anonymous> (PermissiveSessionScreen.kt:751)");
                    }
                    this.lambda.invoke(columnScope, composer, Integer.valueOf(flags & 14));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
