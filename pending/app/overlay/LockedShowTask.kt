// New (SageOverlayManager.show's task behind the unlock prompt). It lies in pending/ because it
// compiles together with SageOverlayManager and ShowOverlayTask, which are still there.
package app.overlay

/**
 * The overlay's show, kept for after the unlock: SageOverlayManager.show hands it to AppLockPrompt
 * when app lock is on and the device is locked; run, it posts the same ShowOverlayTask that show
 * posts directly when unlocked, with the same arguments.
 */
class LockedShowTask(
    private val style: Int,
    private val widthDp: Int,
    private val heightDp: Int,
    private val text: String?,
    private val manager: SageOverlayManager,
    private val onDismissed: (() -> Unit)?,
    private val immersive: Boolean,
    private val handsFreeMode: Boolean,
) : Runnable {
    override fun run() {
        manager.mainHandler.post(ShowOverlayTask(style, heightDp, widthDp, text, manager, onDismissed, immersive, handsFreeMode))
    }
}
