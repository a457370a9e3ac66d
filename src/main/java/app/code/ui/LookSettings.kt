/*
 * Keeps seven appearance values as Compose state with built-in defaults, and saveLookSettings
 * copies their current values into the "sage_code" preferences under look_* keys.
 */
package app.code.ui

import android.content.Context
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

/** "Look" settings: the live UI state plus saving it to SharedPreferences. */
object LookSettings {
    /**
     * Plain field rather than Compose state, so changing it causes no recomposition.
     */
    var settingsLoaded = false

    val robotsVisible = mutableStateOf(true)
    val wallpaperVisible = mutableStateOf(false)
    val dimAmount = mutableFloatStateOf(0.80f)
    val wallpaperStyle = mutableStateOf("pixel")
    val asciiVisible = mutableStateOf(true)
    val soundsEnabled = mutableStateOf(true)
    val botsVisible = mutableStateOf(true)

    /**
     * Mode 0 is MODE_PRIVATE; apply updates the in-memory preferences at once and writes to disk
     * in the background, reporting no failure to the caller.
     */
    fun saveLookSettings(context: Context) {
        context.getSharedPreferences("sage_code", 0).edit()
            .putBoolean("look_robots", robotsVisible.value)
            .putBoolean("look_wallpaper", wallpaperVisible.value)
            .putFloat("look_dim", dimAmount.floatValue)
            .putString("look_wallstyle", wallpaperStyle.value)
            .putBoolean("look_ascii", asciiVisible.value)
            .putBoolean("look_sounds", soundsEnabled.value)
            .putBoolean("look_bots", botsVisible.value)
            .apply()
    }
}
