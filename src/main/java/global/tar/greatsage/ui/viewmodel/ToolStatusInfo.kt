package global.tar.greatsage.ui.viewmodel

/**
 * Tool and label are always required; only detail may be null.
 */
data class ToolStatusInfo(
    val tool: String,
    val label: String,      // display label
    val detail: String?     // optional context
)
