package app.ui.screens3

import app.dashboard.ChatUiState
import app.dashboard.LibraryUiState

// Used by ComposeBlocks: two reads of the screens' states under the names the composable bodies
// use.

/** A chat with nothing in it yet: no message. The "New chat" button stays off while it holds. */
val ChatUiState.isEmpty: Boolean get() = messages.isEmpty()

/** The open reader page has been proven read: the server counted it as qualified. */
val LibraryUiState.proven: Boolean get() = qualified
