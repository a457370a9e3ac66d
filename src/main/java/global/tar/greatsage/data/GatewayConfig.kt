package global.tar.greatsage.data

import kotlinx.serialization.Serializable

@Serializable
data class GatewayConfig(
    val host: String = "",
    val port: Int = 18789,
    val useTls: Boolean = true
) {
    val wsUrl: String get() {
        val scheme = if (useTls) "wss" else "ws"
        return "$scheme://$host:$port/ws"
    }
}
