package app.code.ui

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * The code room's look settings, held in memory for the whole process (lost from the first commit;
 * written from its callers in CodeRoomComponents). CodeRoomFrame fills them once from the
 * "sage_code" preferences ([loaded] marks that); the look toggles write both these states and the
 * preferences. The initial values are the preferences' own defaults.
 */
object LookPrefs {
    /** True once the values were read from storage in this process. */
    var loaded: Boolean = false

    /** Each agent drawn as a robot head in its colour ("look_robots"). */
    val robotHeads = mutableStateOf(true)

    /** A pixel scene behind each session ("look_wallpaper"). */
    val wallpaper = mutableStateOf(false)

    /** How far the wallpaper is dimmed, 0.4..0.95 on the slider ("look_dim"). */
    val wallpaperDim = mutableFloatStateOf(0.8f)

    /** Key of the wallpaper style ("look_wallstyle"). */
    val wallStyle = mutableStateOf("pixel")

    /** ASCII scenes in the session view ("look_ascii"). */
    val asciiScenes = mutableStateOf(true)

    /** The room's sound effects ("look_sounds"). */
    val soundsEnabled = mutableStateOf(true)

    /** The little pixel bots ("look_bots"). */
    val pixelBots = mutableStateOf(true)
}
