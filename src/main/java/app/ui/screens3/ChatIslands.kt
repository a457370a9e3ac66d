package app.ui.screens3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import app.island.islandOrb
import app.island.shimmer
import app.island.IslandManager
import app.island.ListItemSpec
import app.ui.components3.orbStateForTool
import global.tar.greatsage.ui.viewmodel.ToolStatusInfo

/**
 * The chat's islands as ChatScreenContent drives them (used by that caller and the "chat" island's
 * own effect, ChatNavigationEffect, which shows "chat" while a reply runs with the screen stopped
 * and drops "chat" and "chat-tool" otherwise).
 *
 * The running tool's island: while [toolName] is set (a reply with a named tool, screen stopped),
 * "chat-tool" shows the tool's orb and its label ([status]'s label, else the tool's name); when it
 * is not, the island goes. [hasToolStatus] (whether the reply reports a tool at all) keys the
 * caller's effect only.
 */
fun IslandManager.showIsland(toolName: String?, hasToolStatus: Boolean, status: ToolStatusInfo?) {
    if (toolName == null) {
        IslandManager.removeIsland("chat-tool")
        return
    }
    val label = status?.label?.takeIf { it.isNotBlank() } ?: toolName.replace('_', ' ')
    val orb: @Composable () -> Unit = { islandOrb(orbStateForTool(toolName)) }
    val text: @Composable () -> Unit = { shimmer(label) }
    showIsland(ListItemSpec("chat-tool", 9, null, null, orb as ComposableLambda, text as ComposableLambda, null, null, null, null, 0L, 1996))
}

/** The chat screen leaves: its islands ("chat" and "chat-tool") go with it. */
fun IslandManager.clearManaged() {
    IslandManager.removeIsland("chat")
    IslandManager.removeIsland("chat-tool")
}
