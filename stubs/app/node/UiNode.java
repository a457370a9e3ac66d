// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under the invented name
// app.node.UiNode (node.UiNode and nodes.UiNode are pointed here).
package app.node;

import androidx.compose.ui.node.ComposeUiNode;

public final class UiNode {
    public static final ComposeUiNode.Companion Companion = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;

    private UiNode() {
    }
}
