package app.walk.map

import androidx.compose.runtime.MutableState

/**
 * A callback that writes what it is handed into [state], by [kind]: 3 is the Bible study screen's topic click
 * of the app root (the topic id, or null, becomes the open topic, as the root's onTopicClick sets it). Used
 * by ScreenLambda2 kind 12, with the one kind it builds.
 */
class StateLambda(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> state.value = value
            else -> throw IllegalArgumentException("StateLambda kind $kind")
        }
    }
}
