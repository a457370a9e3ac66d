/*
 * Composable slot lambda that renders the trailing content of a ListItemSpec, skipping
 * recomposition when the spec is known to be unchanged.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class IslandSurfaceLambda2 implements Function3 {
    public static final IslandSurfaceLambda2 INSTANCE = new IslandSurfaceLambda2();

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ListItemSpec it = (ListItemSpec) obj;
        Composer $composer = (Composer) obj2;
        int $changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(it, "it");
        // With no change information from the caller, the composer compares the spec and the
        // result is recorded as 4 for changed or 2 for same.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed(it) ? 4 : 2;
        }
        // The skip path needs the force bit clear, the unchanged marker and the 16 bit set, and a
        // composer that is skipping.
        if (($changed & 19) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2101417635, $changed, -1, "global.tar.greatsage.ui.island.ComposableSingletons$IslandSurfaceKt.lambda-2.<anonymous> (IslandSurface.kt:196)");
            }
            // trailing is called without a null check and receives 0 as its changed flags.
            it.trailing.invoke($composer, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
