// Stands in for the set-up of a freshly emitted layout node (androidx.compose.runtime.Updater over the
// composer: set the measure policy, then the composition locals, each through its ComposeUiNode setter)
// under the invented name app.text2.NodeSetup (initNode; app.uinode.NodeUpdates / app.rowlayout.RowNodeUpdates
// .setPolicyAndLocals are pointed here; so are composition.NodeUpdates .applyRowPolicy /
// .applyColumnPolicy). Returns the updater's composer.
package app.text2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import compat.compose.Updater;
import kotlin.jvm.functions.Function2;

public final class NodeSetup {
    private NodeSetup() {
    }

    public static Composer initNode(Composer composer, MeasurePolicy policy, Function2 setMeasurePolicy,
            CompositionLocalMap locals, Function2 setCompositionLocalMap) {
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl_2(updater, policy, setMeasurePolicy);
        Updater.set_impl_2(updater, locals, setCompositionLocalMap);
        return updater;
    }

    public static Composer applyRowPolicy(Composer composer, MeasurePolicy policy, Function2 setMeasurePolicy,
            CompositionLocalMap locals, Function2 setCompositionLocalMap) {
        return initNode(composer, policy, setMeasurePolicy, locals, setCompositionLocalMap);
    }

    public static Composer applyColumnPolicy(Composer composer, MeasurePolicy policy, Function2 setMeasurePolicy,
            CompositionLocalMap locals, Function2 setCompositionLocalMap) {
        return initNode(composer, policy, setMeasurePolicy, locals, setCompositionLocalMap);
    }

    public static Composer setPolicyAndLocals(Composer composer, MeasurePolicy policy, Function2 setMeasurePolicy,
            CompositionLocalMap locals, Function2 setCompositionLocalMap) {
        return initNode(composer, policy, setMeasurePolicy, locals, setCompositionLocalMap);
    }
}
