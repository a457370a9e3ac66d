package app.dashboard

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.awaitIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The sign-in gate through IntegrationViewModel: the one-time code is exchanged for the device token; a returning device is re-checked. */
@RunWith(RobolectricTestRunner::class)
class IntegrationViewModelBackendTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @Test
    fun signingInStoresTheDeviceTokenAndTheRole() {
        val vm = IntegrationViewModel(app)
        vm.signIn(app)
        assertTrue(vm.uiState.value.isLoading)
        awaitIdle { !vm.uiState.value.isLoading }
        assertTrue(vm.uiState.value.isVerified)
        assertEquals(null, vm.uiState.value.errorMessage)
        assertTrue(AuthStore.isTokenFresh(app))
        assertEquals("citizen", app.getSharedPreferences("nexus_auth", 0).getString("user_role", null))
        assertTrue(app.getSharedPreferences("great_sage_secure", 0).getBoolean("verified", false))
    }

    @Test
    fun aRefusedCodeShowsTheServersAnswerAndStoresNothing() {
        val vm = IntegrationViewModel(app)
        vm.verify(app, "")
        awaitIdle { vm.uiState.value.errorMessage != null }
        assertEquals("Sign-in failed: 400 {\"error\":\"code required\"}", vm.uiState.value.errorMessage)
        assertFalse(vm.uiState.value.isVerified)
        assertFalse(AuthStore.hasDeviceToken(app))
    }

    private fun token(expSeconds: Long): String {
        val enc = java.util.Base64.getUrlEncoder().withoutPadding()
        return enc.encodeToString("{}".toByteArray()) + "." + enc.encodeToString("{\"exp\":$expSeconds}".toByteArray()) + ".sig"
    }

    /** A returning device is re-checked through AuthStore.verifyWithServer, which renews a token near its end. */
    @Test
    fun aReturningDeviceIsVerified() {
        val now = System.currentTimeMillis() / 1000
        val vm = IntegrationViewModel(app)
        AuthStore.writeToken(app, token(now + 20))
        vm.recheck(app)
        awaitIdle { vm.uiState.value.isVerified }
        assertTrue(vm.uiState.value.isVerified)
    }
}
