// Stands in for: the inline body of androidx.compose.ui.layout.Layout (Column / Box) that writes the measure policy
// and the composition locals into the node being emitted and then hands over the key-hash setter, as the Kotlin files
// written in compiled form call it (ScreenLambda3 names it Lerp.applyColumn / applyBox). Java, because Kotlin may not
// name the node type ComposeUiNode.
package compat.compose.kt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutNodes {
    private LayoutNodes() {
    }

    public static Function2<ComposeUiNode, Integer, Unit> applyColumn(Composer composer, MeasurePolicy policy, Composer updater, CompositionLocalMap locals) {
        return apply(updater, policy, locals);
    }

    public static Function2<ComposeUiNode, Integer, Unit> applyBox(Composer composer, MeasurePolicy policy, Composer updater, CompositionLocalMap locals) {
        return apply(updater, policy, locals);
    }

    private static Function2<ComposeUiNode, Integer, Unit> apply(Composer composer, MeasurePolicy policy, CompositionLocalMap locals) {
        compat.compose.Updater.set_impl_2(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
        compat.compose.Updater.set_impl_2(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }
}
