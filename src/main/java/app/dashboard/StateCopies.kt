package app.dashboard

/** True while the chat has no messages: the top bar's new-chat button is off then. */
val ChatUiState.isEmpty: Boolean
    get() = messages.isEmpty()
