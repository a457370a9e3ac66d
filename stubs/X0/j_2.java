// Stands in for: androidx.compose.ui.node.ComposeUiNode.Companion under its short name
// (g/SetCompositeKeyHash).
package X0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class j_2 {
    public static final Function2<ComposeUiNode, Integer, Unit> g = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private j_2() {
    }
}
