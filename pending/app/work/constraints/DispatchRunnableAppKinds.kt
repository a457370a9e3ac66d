package app.work.constraints

import Y0.k0_2
import android.app.KeyguardManager
import assistant.AssistantOverlay
import assistant.BubbleView
import assistant.OverlayHost
import assistant.OverlayPanel
import assistant.SessionTracker
import bubble.BubbleManager
import bubble.BubbleState
import global.tar.greatsage.service.LockSageActivity
import global.tar.greatsage.service.SageAccessibilityService
import global.tar.greatsage.service.SageReplyMicService
import global.tar.greatsage.ui.screens.ring.RingActivity
import speech.SpeechOutput

/**
 * Kept outside the build (this file stays in pending/). These are the app's own branches of
 * [DispatchRunnable] (kinds 1 and 13-17: ring, overlay panel, bubble long press, assistant session,
 * overlay host, accessibility summon; kind 19, the volume restore, is in DispatchRunnable.kt
 * over app.overlay.VolumeGesture) that need classes the tree does not hold yet (LockSageActivity,
 * RingActivity, the assistant/bubble/speech classes). Nothing in the tree constructs
 * DispatchRunnable with these kinds. They are kept here, under the same kind numbers, and go back
 * into its `when` once those classes exist.
 */
class DispatchRunnableAppKinds(
    val target: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> (target as RingActivity).ringing.value = false
            13 -> OverlayPanel.refresh()
            14 -> {
                val composeRootView = target as BubbleView
                // The press is marked as handled before anything else, even if neither action
                // below runs.
                composeRootView.longPressHandled = true
                val info = BubbleView.findBubble(composeRootView.bubbleKey)
                val listener = info?.onLongPress
                // A bubble's own long-press listener takes priority. Otherwise the bubble expands,
                // but only if the manager is not already expanded and the bubble has expanded
                // content.
                if (listener != null) {
                    composeRootView.performHapticFeedback(0)
                    OverlayPanel.dropZone.setVisible(false)
                    listener.invoke()
                } else if (BubbleManager.state() != BubbleState.Expanded) {
                    if (info?.expandedContent != null) {
                        composeRootView.performHapticFeedback(0)
                        OverlayPanel.dropZone.setVisible(false)
                        BubbleManager.expand(info.id)
                    }
                }
            }
            15 -> {
                val id = target as String
                // The stop only happens if this id is still the active session, so a newer session
                // keeps running.
                if (SessionTracker.activeId == id) {
                    SessionTracker.stop("app")
                }
            }
            16 -> {
                // Identity comparison: detach only if this exact owner is still attached.
                if (OverlayHost.attachedOwner === target as k0_2) {
                    OverlayHost.appContext?.let { OverlayHost.detach(it) }
                }
            }
            17 -> {
                val service = target as SageAccessibilityService
                val cfg = AssistantOverlay.from(service.applicationContext)
                // Nothing happens when the overlay is already visible. While the keyguard is
                // locked, an activity is started instead of the overlay.
                if (!cfg.isVisible()) {
                    val km = service.getSystemService(KeyguardManager::class.java)
                    if (km != null && km.isKeyguardLocked) {
                        LockSageActivity.start(service.applicationContext)
                    } else {
                        // Failures to stop speech or start the mic service are ignored so that the
                        // overlay still shows.
                        try { SpeechOutput.stop() } catch (e: Exception) {}
                        try { SageReplyMicService.start(service.applicationContext) } catch (e: Exception) {}
                        AssistantOverlay.from(service.applicationContext).show(touchOnly = true)
                    }
                }
            }
        }
    }
}
