package global.tar.greatsage.ui

import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.auth.AuthStore
import global.tar.greatsage.advanceUntil
import java.util.Base64
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * A start with an expired device token: the signed-in root's SessionSyncer has it checked through
 * AuthStore.verifyWithServer, DeviceTokenMinter, which renews it at the stand-in's /auth/device, so the screens
 * load with a live token. (Beside CategoryLayersTest in the run's order: a started root's singletons outlive
 * the test.)
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalTestApi::class)
class SessionRenewalBackendTest {
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher(TestCoroutineScheduler()))

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun signOut() = AuthStore.writeToken(context, null)

    @Test(timeout = 300_000)
    fun aStartWithAnExpiredTokenRenewsIt() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val enc = Base64.getUrlEncoder().withoutPadding()
        val expired = "h." + enc.encodeToString("{\"exp\":${System.currentTimeMillis() / 1000 - 60}}".toByteArray()) + ".s"
        AuthStore.writeToken(context, expired)
        // The scenes animate without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.advanceUntil("the expired token was not renewed") { AuthStore.getDeviceToken(context) != expired }
        assertTrue(AuthStore.isTokenFresh(context))
    }
}
