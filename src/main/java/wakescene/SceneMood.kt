package wakescene

import android.content.Context

/**
 * The wake scene's mood: the fox's mood setting (the private "kitsune" preferences' "mood", which the
 * kitsune screens keep) picks the sky the scene is painted with. Used by KitsuneWakeActivity.
 */
class SceneMood(val index: Int) {

    /** Top and bottom colours of the sky (ARGB). */
    val skyTop: Int get() = SKIES[Math.floorMod(index, SKIES.size)][0]
    val skyBottom: Int get() = SKIES[Math.floorMod(index, SKIES.size)][1]

    companion object {
        private val SKIES = arrayOf(
            intArrayOf(0xFF0B1030.toInt(), 0xFF6B4A6E.toInt()),
            intArrayOf(0xFF1B3A6B.toInt(), 0xFFE8A36B.toInt()),
            intArrayOf(0xFF2A2350.toInt(), 0xFFB86B8A.toInt()),
            intArrayOf(0xFF05070F.toInt(), 0xFF2A2350.toInt()),
        )

        /** The mood saved in the "kitsune" preferences (0 when none is saved). */
        fun forContext(context: Context): SceneMood =
            SceneMood(context.applicationContext.getSharedPreferences("kitsune", 0).getInt("mood", 0))
    }
}
