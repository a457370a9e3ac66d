package global.tar.greatsage.integration

/**
 * Integration configuration — per-app toggles and response mode.
 */
data class IntegrationSettings(
    val whatsappEnabled: Boolean = false,
    val telegramEnabled: Boolean = false,
    val smsEnabled: Boolean = false,
    val signalEnabled: Boolean = false,
    val responseMode: String = "manual"
)
