package global.tar.greatsage.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.ui3.ActivityCallback
import global.tar.greatsage.data.SettingsRepository
import global.tar.greatsage.ui.screens.AppLockScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * App Lock's "Lock after" (the settings rows' chips, SageSettings.lockTimeoutMinutes): coming back to MainActivity
 * within that many minutes of the last unlock (unlock callback, ActivityCallback kind 0, sets
 * MainActivity.lastMillis) leaves the app open; once they have passed, it shows the lock screen.
 * The lock screen (AppLockScreen) passes a tap on its unlock surface to its onUnlockTap.
 */
@RunWith(RobolectricTestRunner::class)
class AppLockAfterTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val settings = SettingsRepository.getInstance(ApplicationProvider.getApplicationContext<Context>())

    @After
    fun lockOff() {
        settings.updateAppLockEnabled(false)
        settings.updateLockTimeoutMinutes(5)
        MainActivity.lastMillis = 0L
    }

    @Test(timeout = 120_000)
    fun comingBackLocksOnlyOnceTheLockAfterMinutesHavePassed() {
        settings.updateAppLockEnabled(true)
        settings.updateLockTimeoutMinutes(15)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        ActivityCallback(activity, 0).invoke()
        controller.pause().stop().restart().start().resume()
        assertEquals(false, activity.intentState.value)

        MainActivity.lastMillis = System.currentTimeMillis() - 16 * 60_000L
        controller.pause().stop().restart().start().resume()
        assertEquals(true, activity.intentState.value)
        controller.pause().stop().destroy()
    }

    @Test
    fun theLockScreensUnlockSurfaceTakesATap() {
        var taps = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { AppLockScreen { taps++ } }
        compose.onNodeWithText("Unlock").performClick()
        assertEquals(1, taps)
    }
}
