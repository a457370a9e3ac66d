package global.tar.greatsage.service

import app.overlay.ExoPlayerHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The book player's media session service: one session over the shared player, let go when the task goes while idle. */
@RunWith(RobolectricTestRunner::class)
class BookPlaybackServiceTest {
    @Test
    fun theSessionWrapsTheSharedPlayerAndAnIdleServiceStopsWithItsTask() {
        val controller = Robolectric.buildService(BookPlaybackService::class.java).create()
        val service = controller.get()
        val session = service.session!!.session
        assertEquals("sage-book", session.id)
        assertSame(ExoPlayerHolder.INSTANCE.getPlayer(service), session.player)

        service.onTaskRemoved(null)
        assertTrue(shadowOf(service).isStoppedBySelf)
        controller.destroy()
        assertNull(service.session)
    }
}
