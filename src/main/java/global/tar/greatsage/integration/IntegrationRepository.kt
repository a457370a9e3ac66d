package global.tar.greatsage.integration

import android.content.Context
import android.content.SharedPreferences

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Repository for persisting integration settings
 */
class IntegrationRepository(context: Context) {
    
    companion object {
        private const val PREFS_NAME = "great_sage_integrations"
        private const val KEY_WHATSAPP_ENABLED = "whatsapp_enabled"
        private const val KEY_TELEGRAM_ENABLED = "telegram_enabled"
        private const val KEY_SMS_ENABLED = "sms_enabled"
        private const val KEY_SIGNAL_ENABLED = "signal_enabled"
        private const val KEY_RESPONSE_MODE = "response_mode"
    }
    
    private val prefs: SharedPreferences = 
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    
    /**
     * Declared after prefs because loadSettings reads prefs during initialisation.
     */
    private val _settings = MutableStateFlow(loadSettings())
    val settings: StateFlow<IntegrationSettings> = _settings.asStateFlow()
    
    private fun loadSettings(): IntegrationSettings {
        // Until something is saved, every integration is off and the mode is "manual".
        return IntegrationSettings(
            whatsappEnabled = prefs.getBoolean(KEY_WHATSAPP_ENABLED, false),
            telegramEnabled = prefs.getBoolean(KEY_TELEGRAM_ENABLED, false),
            smsEnabled = prefs.getBoolean(KEY_SMS_ENABLED, false),
            signalEnabled = prefs.getBoolean(KEY_SIGNAL_ENABLED, false),
            responseMode = prefs.getString(KEY_RESPONSE_MODE, "manual") ?: "manual"
        )
    }
    
    fun setIntegrationEnabled(appKey: String, enabled: Boolean) {
        val key = when (appKey) {
            "whatsapp" -> KEY_WHATSAPP_ENABLED
            "telegram" -> KEY_TELEGRAM_ENABLED
            "sms" -> KEY_SMS_ENABLED
            "signal" -> KEY_SIGNAL_ENABLED
            else -> return
        }
        // apply() writes in the background, while the state below changes at once.
        prefs.edit().putBoolean(key, enabled).apply()
        
        // Update state
        _settings.value = when (appKey) {
            "whatsapp" -> _settings.value.copy(whatsappEnabled = enabled)
            "telegram" -> _settings.value.copy(telegramEnabled = enabled)
            "sms" -> _settings.value.copy(smsEnabled = enabled)
            "signal" -> _settings.value.copy(signalEnabled = enabled)
            else -> _settings.value
        }
    }
    
    fun setResponseMode(mode: String) {
        // The mode is stored as given, with no check against known values.
        prefs.edit().putString(KEY_RESPONSE_MODE, mode).apply()
        _settings.value = _settings.value.copy(responseMode = mode)
    }
    
    /**
     * Reads the cached state rather than the preferences.
     */
    fun hasAnyEnabled(): Boolean {
        val s = _settings.value
        return s.whatsappEnabled || s.telegramEnabled || s.smsEnabled || s.signalEnabled
    }
}
