package global.tar.greatsage.data

/**
 * Every field has a default, so SageSettings() gives the full default settings, and as a data
 * class, copy() can change one field and leave the rest. The class does not check the ranges or
 * allowed strings noted below, such as wallpaperDim 0..1 or the "auto"/"day"/"night" modes, so any
 * value passed in is kept as given.
 */
data class SageSettings(
    val conversationLanguage: String = "en",
    val notificationLanguage: String = "en",
    val responseMode: String = "flexible",
    val voiceEnabled: Boolean = true,
    val notificationsEnabled: Boolean = true,
    val wakeWordEnabled: Boolean = false,
    // The app-wide background listener (bubble + wake word).
    val voiceListenerEnabled: Boolean = true,
    // Keep listening when the screen turns off (wake word). Off by default.
    val listenScreenOff: Boolean = false,
    // Long-press Volume Up to summon the Sage (no wake word needed). Off by default.
    val volumeUpSage: Boolean = false,
    val appLockEnabled: Boolean = true,
    val lockTimeoutMinutes: Int = 5,
    // Optional custom profile picture (absolute file path); null = use the bundled default.
    val profilePicPath: String? = null,
    // Shared chat wallpaper (absolute file path); null = default backdrop.
    val chatWallpaperPath: String? = null,
    // How dark a custom wallpaper reads, 0..1 of black.
    val wallpaperDim: Float = 0.45f,
    // Blur radius for a custom wallpaper; 0 = off.
    val wallpaperBlur: Float = 0f,
    // Chat backdrop world; only meaningful with no custom wallpaper.
    val chatWorld: String? = null,
    // User light/dark override: "auto", "day" or "night".
    val chatWorldLight: String = "auto",
    // Voice-call backdrop: "chat" to follow the chat world, or a literal world key.
    val voiceWorld: String = "chat",
    // Home-header illustration.
    val homeWorld: String = "pond",
    // Same override as chatWorldLight, for the home header.
    val homeWorldLight: String = "auto",
    // App UI theme mode.
    val themeMode: String = "system",
    // Wake-word detection threshold (0.75 = default).
    val wakeThreshold: Float = 0.75f
)
