package viewmodels

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.integration.IntegrationRepository
import global.tar.greatsage.integration.PermissionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The connections page's channel switch: the state follows it and the choice is stored for the next start. */
@RunWith(RobolectricTestRunner::class)
class ConnectionsViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aSwitchedChannelShowsAndIsKept() {
        val vm = ConnectionsViewModel(IntegrationRepository(context), PermissionManager(context))
        assertEquals(ConnectionsState(), vm.state.value)
        vm.setChannelEnabled("telegram", true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ChannelAccess(telegram = true), vm.state.value.access)
        assertTrue(IntegrationRepository(context).settings.value.telegramEnabled)
    }
}
