/*
 * Plays short sound effects from res/raw by name through a shared map of cached MediaPlayers.
 * preload must run first to fill the map; play and its shortcuts then rewind and start the cached
 * player, and release frees every player and empties the map, so later plays do nothing until
 * preload runs again.
 */
package global.tar.greatsage.ui.utils

import android.content.Context
import android.media.MediaPlayer
import global.tar.greatsage.R

/**
 * Simple sound effects for the Dojo
 * Loads sounds from res/raw/
 */
object DojoSounds {

    private val players = mutableMapOf<String, MediaPlayer>()

    fun preload(context: Context) {
        // The application context keeps cached players from holding the caller's context.
        val appContext = context.applicationContext

        val sounds = mapOf(
            "dojo_correct" to R.raw.dojo_correct,
            "dojo_wrong" to R.raw.dojo_wrong,
            "dojo_streak" to R.raw.dojo_streak,
            "dojo_level_up" to R.raw.dojo_level_up,
            "dojo_complete" to R.raw.dojo_complete,
            "dojo_xp" to R.raw.dojo_xp,
            "dojo_perfect" to R.raw.dojo_perfect,
            "dojo_run" to R.raw.dojo_run
        )

        for ((name, resId) in sounds) {
            try {
                val mp = MediaPlayer.create(appContext, resId)
                // A null result leaves that name out, so play skips it silently.
                if (mp != null) {
                    players[name] = mp
                }
            } catch (_: Exception) {}
        }
    }

    fun play(name: String) {
        try {
            players[name]?.apply {
                // Rewinding replays the sound from the start each time.
                seekTo(0)
                start()
            }
        } catch (_: Exception) {}
    }

    // Convenience methods
    fun correct() = play("dojo_correct")
    fun wrong() = play("dojo_wrong")
    fun streak() = play("dojo_streak")
    fun levelUp() = play("dojo_level_up")
    fun complete() = play("dojo_complete")
    fun xp() = play("dojo_xp")
    fun perfect() = play("dojo_perfect")
    fun run() = play("dojo_run")

    fun release() {
        for (mp in players.values) {
            try { mp.release() } catch (_: Exception) {}
        }
        players.clear()
    }
}
