// Stands in for the inlined body of Compose's Layout node set-up (androidx.compose.ui.layout.Layout ->
// ReusableComposeNode's update block) under the invented name app.helpers.Lerp, as the music playlist
// page calls it: initColumn / initRow / initBox(composer, policy, composer, locals) write the measure
// policy (ComposeUiNode.SetMeasurePolicy) and the composition locals (SetResolvedCompositionLocals)
// and hand back the key hash setter (SetCompositeKeyHash) for the caller's conditional write;
// setModifierAndGroup writes the modifier (SetModifier) and opens the replace group of the node's
// content under the given key on the outer composer (the caller closes it).
package app.helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import app.node.NodeSetters;
import app.node.NodeUpdater;
import compat.compose.Updater;

public final class Lerp {
    private static final NodeUpdater KEY_HASH = (node, hash) -> NodeSetters.setCompositeKeyHash.invoke(node, hash);

    private Lerp() {
    }

    private static NodeUpdater initNode(Composer composer, MeasurePolicy policy, CompositionLocalMap locals) {
        Updater.set_impl_2(composer, policy, NodeSetters.setMeasurePolicy);
        Updater.set_impl_2(composer, locals, NodeSetters.setCompositionLocalMap);
        return KEY_HASH;
    }

    public static NodeUpdater initColumn(Composer composer, MeasurePolicy policy, Composer target, CompositionLocalMap locals) {
        return initNode(target, policy, locals);
    }

    public static NodeUpdater initRow(Composer composer, MeasurePolicy policy, Composer target, CompositionLocalMap locals) {
        return initNode(target, policy, locals);
    }

    public static NodeUpdater initBox(Composer composer, MeasurePolicy policy, Composer target, CompositionLocalMap locals) {
        return initNode(target, policy, locals);
    }

    public static void setModifierAndGroup(Composer composer, Modifier modifier, Composer content, int key) {
        Updater.set_impl_2(composer, modifier, NodeSetters.setModifier);
        content.startReplaceGroup(key);
    }
}
