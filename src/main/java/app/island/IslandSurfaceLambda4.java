/*
 * Composable slot lambda that renders a ListItemSpec's optional tertiary content, skipping when
 * the spec is known to be unchanged.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class IslandSurfaceLambda4 implements Function3 {
    public static final IslandSurfaceLambda4 INSTANCE = new IslandSurfaceLambda4();

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ListItemSpec it = (ListItemSpec) obj;
        Composer $composer = (Composer) obj2;
        int $changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(it, "it");
        // When the caller gave no change state for the spec, the composer is asked and 4 (changed)
        // or 2 (same) is recorded.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed(it) ? 4 : 2;
        }
        // The group is skipped only with the force bit clear, the unchanged marker and the 16 bit
        // set, and a skipping composer.
        if (($changed & 19) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1534884001, $changed, -1, "global.tar.greatsage.ui.island.ComposableSingletons$IslandSurfaceKt.lambda-4.<anonymous> (IslandSurface.kt:198)");
            }
            Function2 tertiary = it.tertiary;
            // Unlike the secondary slot there is no fallback: a null tertiary leaves the slot
            // empty.
            if (tertiary != null) {
                tertiary.invoke($composer, 0);
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
