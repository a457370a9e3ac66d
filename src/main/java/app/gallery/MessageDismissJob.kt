/*
 * Clears the view model's notice after a delay, but only when a message was passed in.
 */
package app.gallery

import app.dashboard.GalleryViewModel
import app.dashboard.copy
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class MessageDismissJob(
    private val viewModel: GalleryViewModel,
    private val message: String?
) {
    suspend operator fun invoke() {
        // A null message means no notice is shown, so no timer is started.
        if (message == null) return
        // Hide the message after a short delay.
        delay(2600L)
        viewModel.state.update { it.copy(notice = null) }
    }
}
