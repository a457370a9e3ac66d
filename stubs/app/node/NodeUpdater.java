// Stands in for the type of Compose UI's node setter ComposeUiNode.Companion.getSetCompositeKeyHash()
// (a Function2<ComposeUiNode, Integer, Unit>) under the invented name app.node.NodeUpdater: what
// app.helpers.Lerp's node set-up hands back for the composite key hash write.
package app.node;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface NodeUpdater extends Function2<ComposeUiNode, Integer, Unit> {
}
