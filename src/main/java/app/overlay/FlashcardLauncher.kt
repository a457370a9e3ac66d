package app.overlay

import android.view.View
import app.actions.LifecycleOwnerImpl

/**
 * The flashcard bubble's window: the view it adds over the other apps and the lifecycle owner its
 * Compose content runs under: FlashcardOverlay sets both when it adds the window, and StartupTask's kind 2
 * removes the view and destroys the owner (and clears both, so a second run does nothing). Null while no bubble is up.
 */
object FlashcardLauncher {
    @JvmField var bubbleView: View? = null
    @JvmField var composeHost: LifecycleOwnerImpl? = null
}
