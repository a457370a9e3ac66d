package app.audio

import android.media.MediaPlayer

/**
 * The dojo's sound players, keyed by their resource names ("dojo_correct", "dojo_wrong" ...): the
 * settings screen's effect fills it when it starts, and its dispose releases every player and
 * empties it.
 */
object PlayerCache {
    @JvmField
    val players = LinkedHashMap<String, MediaPlayer>()
}
