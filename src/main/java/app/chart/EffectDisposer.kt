/*
 * Undoes one of many effect registrations when a Compose effect leaves composition, choosing the
 * cleanup by the integer kind. Each cleanup either removes an observer, callback, listener or
 * animation from its owner, or releases media, voice, window and press state. Because target and
 * payload are untyped and are cast separately in each branch, a caller must pair every kind with
 * the matching owner and payload types, or dispose throws ClassCastException. The secondary
 * constructor builds the kind 3 media cleanup.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.chart

import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.Context
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.view.View
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleOwner
import app.compose.lazy.ListHolder
import app.dialog.SkyRenderer
import app.gallery.PipUtils
import app.island.ItemList
import app.island.ModifierHolder
import app.scene3.GlassRegistry
import app.scene3.GlassState
import app.ui.components3.ShakeDetector
import app.ui.components3.ShakeSensorListener
import app.ui.screens3.LifecycleEventHandler
import app.ui.screens3.PermissionResumeObserver
import app.ui.screens3.ResumeLifecycleObserver
import app.ui4.ExerciseUiState
import app.voice.VoiceAudioSession
import app.voice.VoiceRecorder

/**
 * Holds the kind that selects a branch in dispose, the owner or context being cleaned (target) and
 * the registered object or fallback (payload).
 */
class EffectDisposer(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : DisposableEffectResult {

    /**
     * The scope argument is not used; the renderer becomes the target and the player becomes the
     * payload under kind 3.
     */
    constructor(scope: DisposableEffectScope, renderer: SkyRenderer?, player: MediaPlayer?) : this(3, renderer, player)

    override fun dispose() {
        when (kind) {
            0 -> {
                val scene = target as GlassState
                SceneHost.activeScenes.remove(scene)
                // The payload is a fallback scene that becomes current only when the disposed
                // scene was current. For example, disposing scene A while A is current makes B
                // current if B is still in activeScenes, and makes it null otherwise.
                if (GlassRegistry.currentState.value === scene) {
                    val f = payload as GlassState?
                    val newVal = if (f != null && SceneHost.activeScenes.contains(f)) f else null
                    GlassRegistry.currentState.value = newVal
                }
            }
            1 -> (target as ItemList).items.remove(payload as ModifierHolder)
            2 -> (target as LifecycleOwner).lifecycle.removeObserver(payload as LifecycleEventHandler)
            3 -> {
                PipUtils.isActive = false
                // Failures from stop or release are swallowed, so the renderer fields below are
                // still reset even if the player is in a bad state.
                try {
                    (payload as MediaPlayer?)?.stop()
                    (payload as MediaPlayer?)?.release()
                } catch (_: Throwable) {
                }
                (target as SkyRenderer).moonProximity = null
                // target is already smart-cast to SkyRenderer by the cast on the line above.
                target.scrollOffset = 0.0
            }
            4 -> (target as LifecycleOwner).lifecycle.removeObserver(payload as ResumeLifecycleObserver)
            5 -> (target as LifecycleOwner).lifecycle.removeObserver(payload as LifecycleEventHandler)
            6 -> (target as LifecycleOwner).lifecycle.removeObserver(payload as PermissionResumeObserver)
            7 -> {
                // The audio session is released for the given context before the recorder is
                // stopped.
                VoiceAudioSession.release(target as Context)
                (payload as VoiceRecorder).stop()
            }
            8 -> (target as LifecycleOwner).lifecycle.removeObserver(payload as LifecycleEventHandler)
            9 -> {
                (target as WindowInsetsControllerCompat?)?.show(WindowInsetsCompat.Type.systemBars())
                PipUtils.isActive = false
                PipUtils.current = null
                PipUtils.isLocked = false
                (payload as Activity?)?.setRequestedOrientation(-1)
            }
            10 -> (target as LifecycleOwner).lifecycle.removeObserver(payload as LifecycleEventHandler)
            11 -> (target as InfiniteTransition).removeAnimation(payload as InfiniteTransition.TransitionAnimationState<*, *>)
            12 -> (target as Transition<Any?>).removeTransition(payload as Transition<*>)
            13 -> (target as Transition<Any?>).removeAnimation(payload as Transition<Any?>.DeferredAnimation<*, *>)
            14 -> (target as Transition<Any?>).removeAnimation(payload as Transition<Any?>.TransitionAnimationState<*, *>)
            15 -> {
                (target as Context).getApplicationContext().unregisterComponentCallbacks(payload as ComponentCallbacks2)
            }
            16 -> {
                (target as Context).getApplicationContext().unregisterComponentCallbacks(payload as ComponentCallbacks2)
            }
            17 -> (target as WindowInsetsHolder).decrementAccessors(payload as View)
            // Unlike the other kinds, this one appends the payload to the holder's effects list.
            18 -> (target as ListHolder).effects.add(payload)
            19 -> {
                val detector = target as ShakeDetector
                val context = payload as Context
                // The sensor manager is looked up from the payload context at dispose time rather
                // than being held by this object.
                val mgr = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                mgr.unregisterListener(detector)
            }
            20 -> (target as SensorManager?)?.unregisterListener(payload as ShakeSensorListener)
            21 -> {
                // If a press is in progress, a Cancel for it is emitted so collectors see the
                // press end, and then the state is cleared; with no press, nothing happens. Any
                // kind above 21 falls to the else branch, which removes the payload callback from
                // expandedItems.
                val pressed = target as MutableState<PressInteraction.Press?>
                val press = pressed.value
                if (press != null) {
                    val cancel = PressInteraction.Cancel(press)
                    (payload as MutableInteractionSource?)?.tryEmit(cancel)
                    pressed.value = null
                }
            }
            else -> (target as ExerciseUiState).expandedItems.remove(payload as (Any?) -> Unit)
        }
    }
}
