/*
 * Bundles messages, status flags, streamed text, error and active route details; every field
 * defaults to empty, false or null.
 */
package global.tar.greatsage.ui.viewmodel

data class RouteUiState(
    val messages: List<RouteMessage> = emptyList(),
    val isConnected: Boolean = false,
    val isLoading: Boolean = false,
    val streamingText: String = "",
    val error: String? = null,
    val activeRouteId: String? = null,
    val activeRouteName: String? = null,
    val activeStudyMode: String? = null,
    val runningTool: String? = null,
)
