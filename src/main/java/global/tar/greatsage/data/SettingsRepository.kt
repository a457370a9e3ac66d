package global.tar.greatsage.data

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.File

/**
 * Persists SageSettings in SharedPreferences and exposes them as a state flow.
 */
class SettingsRepository(context: Context) {
    /**
     * Holding the application context lets the shared singleton outlive any Activity without
     * keeping it alive.
     */
    private val appContext: Context = context.applicationContext
    private val prefs: SharedPreferences =
        appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Property initializers run in declaration order, so this must stay below prefs;
     * loadSettings() reads prefs during construction.
     */
    private val _settings = MutableStateFlow(loadSettings())
    val settings: StateFlow<SageSettings> = _settings.asStateFlow()

    /** Loads settings from SharedPreferences. */
    private fun loadSettings(): SageSettings {
        // Only a value starting with "http" or naming an existing file survives; anything else
        // becomes null.
        val wallpaperPath = prefs.getString(KEY_CHAT_WALLPAPER, null)
            // Accept local files that exist or http(s) URLs
            ?.takeIf { it.startsWith("http") || java.io.File(it).isFile }

        // Prune stale local path
        if (wallpaperPath == null && prefs.contains(KEY_CHAT_WALLPAPER)) {
            // Drops a stored value that failed the check, so later loads skip it and the key stays
            // absent.
            prefs.edit().remove(KEY_CHAT_WALLPAPER).apply()
        }

        val profilePicPath = prefs.getString(KEY_PROFILE_PIC, null)
            ?.takeIf { it.startsWith("http") || java.io.File(it).isFile }

        if (profilePicPath == null && prefs.contains(KEY_PROFILE_PIC)) {
            prefs.edit().remove(KEY_PROFILE_PIC).apply()
        }

        // Defaults apply only when a key is missing; the elvis fallbacks just satisfy getString's
        // nullable return type.
        return SageSettings(
            conversationLanguage = prefs.getString(KEY_CONVERSATION_LANG, "en") ?: "en",
            notificationLanguage = prefs.getString(KEY_NOTIFICATION_LANG, "en") ?: "en",
            responseMode = prefs.getString(KEY_RESPONSE_MODE, "flexible") ?: "flexible",
            voiceEnabled = prefs.getBoolean(KEY_VOICE_ENABLED, true),
            notificationsEnabled = prefs.getBoolean(KEY_NOTIFICATIONS_ENABLED, true),
            wakeWordEnabled = prefs.getBoolean(KEY_WAKE_WORD_ENABLED, false),
            voiceListenerEnabled = prefs.getBoolean(KEY_VOICE_LISTENER_ENABLED, true),
            listenScreenOff = prefs.getBoolean(KEY_LISTEN_SCREEN_OFF, false),
            volumeUpSage = prefs.getBoolean(KEY_VOLUME_UP_SAGE, false),
            appLockEnabled = prefs.getBoolean(KEY_APP_LOCK_ENABLED, true),
            lockTimeoutMinutes = prefs.getInt(KEY_LOCK_TIMEOUT, 5),
            profilePicPath = profilePicPath,
            chatWallpaperPath = wallpaperPath,
            wallpaperDim = prefs.getFloat(KEY_WALLPAPER_DIM, 0.45f),
            wallpaperBlur = prefs.getFloat(KEY_WALLPAPER_BLUR, 0f),
            chatWorld = prefs.getString(KEY_CHAT_WORLD, null),
            chatWorldLight = prefs.getString(KEY_CHAT_WORLD_LIGHT, "auto") ?: "auto",
            voiceWorld = prefs.getString("voice_world", "chat") ?: "chat",
            homeWorld = prefs.getString("home_world", "pond") ?: "pond",
            homeWorldLight = prefs.getString("home_world_light", "auto") ?: "auto",
            themeMode = prefs.getString(KEY_THEME_MODE, "system") ?: "system",
            wakeThreshold = prefs.getFloat(KEY_WAKE_THRESHOLD, 0.75f)
        )
    }

    /** Updates conversation language and refreshes state. */
    fun updateConversationLanguage(code: String) {
        // apply() writes to disk asynchronously, but the flow updates at once, so collectors see
        // the change before it is persisted.
        prefs.edit().putString(KEY_CONVERSATION_LANG, code).apply()
        _settings.value = _settings.value.copy(conversationLanguage = code)
    }

    /** Updates notification language and refreshes state. */
    fun updateNotificationLanguage(code: String) {
        prefs.edit().putString(KEY_NOTIFICATION_LANG, code).apply()
        _settings.value = _settings.value.copy(notificationLanguage = code)
    }

    /** Updates response mode and refreshes state. */
    fun updateResponseMode(mode: String) {
        prefs.edit().putString(KEY_RESPONSE_MODE, mode).apply()
        _settings.value = _settings.value.copy(responseMode = mode)
    }
    /** Updates voice enabled and refreshes state. */
    fun updateVoiceEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_VOICE_ENABLED, enabled).apply()
        _settings.value = _settings.value.copy(voiceEnabled = enabled)
    }
    /** Updates notifications enabled and refreshes state. */
    fun updateNotificationsEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_NOTIFICATIONS_ENABLED, enabled).apply()
        _settings.value = _settings.value.copy(notificationsEnabled = enabled)
    }

    /** Updates the voice wake-word enabled flag and refreshes state. */
    fun updateWakeWordEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_WAKE_WORD_ENABLED, enabled).apply()
        _settings.value = _settings.value.copy(wakeWordEnabled = enabled)
    }

    /** Updates the background voice listener enabled flag and refreshes state. */
    fun updateVoiceListenerEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_VOICE_LISTENER_ENABLED, enabled).apply()
        _settings.value = _settings.value.copy(voiceListenerEnabled = enabled)
    }

    /** Updates the screen-off listening flag and refreshes state. */
    fun updateListenScreenOff(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_LISTEN_SCREEN_OFF, enabled).apply()
        _settings.value = _settings.value.copy(listenScreenOff = enabled)
    }

    /** Gates the volume-up hardware trigger and refreshes state. */
    fun updateVolumeUpSage(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_VOLUME_UP_SAGE, enabled).apply()
        _settings.value = _settings.value.copy(volumeUpSage = enabled)
    }

    /** Updates the app-lock enabled flag. */
    fun updateAppLockEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_APP_LOCK_ENABLED, enabled).apply()
        _settings.value = _settings.value.copy(appLockEnabled = enabled)
    }

    /** Updates how long the app may be backgrounded before it locks. */
    fun updateLockTimeoutMinutes(minutes: Int) {
        // Stored as given, with no clamping.
        prefs.edit().putInt(KEY_LOCK_TIMEOUT, minutes).apply()
        _settings.value = _settings.value.copy(lockTimeoutMinutes = minutes)
    }

    /** Persists the internal path of the user-chosen profile picture. */
    fun updateProfilePicPath(path: String?) {
        if (path != null) {
            prefs.edit().putString(KEY_PROFILE_PIC, path).apply()
        } else {
            // Delete the cached file
            try { profilePicFile().delete() } catch (_: Throwable) {}
            // Runs even if the delete threw, so prefs never keep a path to a removed file.
            prefs.edit().remove(KEY_PROFILE_PIC).apply()
        }
        _settings.value = _settings.value.copy(profilePicPath = path)
    }

    /** Persists the internal path of the user-chosen chat wallpaper. */
    fun updateChatWallpaperPath(path: String?) {
        if (path != null) {
            prefs.edit().putString(KEY_CHAT_WALLPAPER, path).apply()
        } else {
            // Delete the internal file to free space
            try { wallpaperFile().delete() } catch (_: Throwable) {}
            // And the file at the current local path, if any
            val cur = _settings.value.chatWallpaperPath
            // Read before the copy below overwrites the state; URLs are skipped because there is
            // no local file to delete.
            if (cur != null && !cur.startsWith("http")) {
                // Failures are swallowed, so the key is still removed when deletion throws.
                try { java.io.File(cur).delete() } catch (_: Throwable) {}
            }
            prefs.edit().remove(KEY_CHAT_WALLPAPER).apply()
        }
        // The new state is published only after the prefs edit and any file deletion.
        _settings.value = _settings.value.copy(chatWallpaperPath = path)
    }

    /** Changes the chat screen world background and refreshes state. */
    fun updateChatWorld(name: String?) {
        val edit = prefs.edit()
        // Removing the key makes loadSettings return null rather than an empty string.
        if (name == null) edit.remove(KEY_CHAT_WORLD) else edit.putString(KEY_CHAT_WORLD, name)
        edit.apply()
        _settings.value = _settings.value.copy(chatWorld = name)
    }

    /** Updates the chat world light mode. */
    fun updateChatWorldLight(mode: String) {
        prefs.edit().putString(KEY_CHAT_WORLD_LIGHT, mode).apply()
        _settings.value = _settings.value.copy(chatWorldLight = mode)
    }

    /** Updates the dimming applied on top of the chat wallpaper. */
    fun updateWallpaperDim(value: Float) {
        // Example: 1.3 is stored as 1.0 and -0.2 as 0.0; the flow gets the clamped value too.
        val v = value.coerceIn(0f, 1f)
        prefs.edit().putFloat(KEY_WALLPAPER_DIM, v).apply()
        _settings.value = _settings.value.copy(wallpaperDim = v)
    }

    /** Updates the blur amount on the chat wallpaper. */
    fun updateWallpaperBlur(value: Float) {
        val v = value.coerceIn(0f, 1f)
        prefs.edit().putFloat(KEY_WALLPAPER_BLUR, v).apply()
        _settings.value = _settings.value.copy(wallpaperBlur = v)
    }

    /** Internal file for the chat wallpaper. */
    fun wallpaperFile(): java.io.File = java.io.File(appContext.filesDir, WALLPAPER_FILENAME)

    /** Changes the voice-call world background. */
    fun updateVoiceWorld(key: String) {
        // This literal key must match the one read in loadSettings, or the choice is lost on
        // restart.
        prefs.edit().putString("voice_world", key).apply()
        _settings.value = _settings.value.copy(voiceWorld = key)
    }

    /** Changes the home screen world background. */
    fun updateHomeWorld(key: String) {
        // This literal key must match the "home_world" read in loadSettings.
        prefs.edit().putString("home_world", key).apply()
        _settings.value = _settings.value.copy(homeWorld = key)
    }

    /** Updates the home world light mode. */
    fun updateHomeWorldLight(mode: String) {
        // This literal key must match the "home_world_light" read in loadSettings.
        prefs.edit().putString("home_world_light", mode).apply()
        _settings.value = _settings.value.copy(homeWorldLight = mode)
    }

    /** Persists the wake-word confidence threshold, clamped to 0.2..0.95, and refreshes state. */
    fun updateWakeThreshold(value: Float) {
        // Example: 0.1 becomes 0.2 and 0.99 becomes 0.95; the stored and published values always
        // match.
        val v = value.coerceIn(0.2f, 0.95f)
        prefs.edit().putFloat(KEY_WAKE_THRESHOLD, v).apply()
        _settings.value = _settings.value.copy(wakeThreshold = v)
    }

    /** Persists the app theme mode. */
    fun updateThemeMode(mode: String) {
        prefs.edit().putString(KEY_THEME_MODE, mode).apply()
        _settings.value = _settings.value.copy(themeMode = mode)
    }

    /** Internal file for the profile picture. */
    fun profilePicFile(): java.io.File = java.io.File(appContext.filesDir, PROFILE_PIC_FILENAME)

    companion object {
        private const val PREFS_NAME = "great_sage_settings"
        private const val KEY_THEME_MODE = "theme_mode"
        private const val KEY_CONVERSATION_LANG = "conversation_language"
        private const val KEY_NOTIFICATION_LANG = "notification_language"
        private const val KEY_RESPONSE_MODE = "response_mode"
        private const val KEY_VOICE_ENABLED = "voice_enabled"
        private const val KEY_NOTIFICATIONS_ENABLED = "notifications_enabled"
        private const val KEY_WAKE_WORD_ENABLED = "wake_word_enabled"
        private const val KEY_VOICE_LISTENER_ENABLED = "voice_listener_enabled"
        private const val KEY_LISTEN_SCREEN_OFF = "listen_screen_off"
        private const val KEY_VOLUME_UP_SAGE = "volume_up_sage"
        private const val KEY_WAKE_THRESHOLD = "wake_threshold"
        private const val KEY_APP_LOCK_ENABLED = "app_lock_enabled"
        private const val KEY_LOCK_TIMEOUT = "lock_timeout_minutes"
        private const val KEY_PROFILE_PIC = "profile_pic_path"
        private const val KEY_CHAT_WALLPAPER = "chat_wallpaper_path"
        private const val KEY_CHAT_WORLD = "chat_world"
        private const val KEY_CHAT_WORLD_LIGHT = "chat_world_light"
        private const val KEY_WALLPAPER_DIM = "wallpaper_dim"
        private const val KEY_WALLPAPER_BLUR = "wallpaper_blur"
        // Volatile so a thread reading outside the lock sees a fully constructed instance.
        @Volatile private var instance: SettingsRepository? = null
        // Public so callers that write the image use the same name as profilePicFile() and
        // wallpaperFile().
        const val PROFILE_PIC_FILENAME = "profile_pic.jpg"
        const val WALLPAPER_FILENAME = "chat_wallpaper.jpg"

        // Double-checked locking: the second null check inside the lock keeps two racing threads
        // from building two repositories.
        fun getInstance(context: Context): SettingsRepository {
            return instance ?: synchronized(this) {
                instance ?: SettingsRepository(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }
}
