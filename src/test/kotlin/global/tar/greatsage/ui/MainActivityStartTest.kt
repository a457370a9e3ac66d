package global.tar.greatsage.ui

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.scene3.GlassSettings
import app.widget.WidgetIntents
import global.tar.greatsage.GreatSageApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    /**
     * The app's start as a device runs it: androidx.startup's provider readies WorkManager (Robolectric runs no
     * providers), GreatSageApplication.onCreate sets up its channels and workers and reads the saved glass back, then the launcher shows the root.
     */
    @Test(timeout = 120_000)
    fun theAppStartsAndTheLauncherShowsTheRoot() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val app = GreatSageApplication()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(app, context)
        context.getSharedPreferences("sage_prefs", 0).edit().putFloat("glass_blur", 1.5f).putFloat("glass_shade", 0.5f).commit()
        app.onCreate()
        // The glass the settings' sliders saved is read back (GlassSettings.loadGlassSettings).
        assertEquals(1.5f, GlassSettings.blurState.floatValue)
        assertEquals(0.5f, GlassSettings.shadeState.floatValue)
        GlassSettings.blurState.floatValue = 1f
        GlassSettings.shadeState.floatValue = 0.35f
        val manager = context.getSystemService(android.app.NotificationManager::class.java)
        assertTrue(manager.notificationChannels.isNotEmpty())

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(content.getChildAt(0) is ComposeView)
        assertFalse(activity.isFinishing)
        controller.pause().stop().destroy() // its composition would live on and take a later test's widget room
    }

    /** A widget tap (sage://widget/...) asks for its room through the route the root watches. */
    @Test(timeout = 120_000)
    fun aWidgetTapRequestsItsRoom() {
        val tap = Intent(Intent.ACTION_VIEW, Uri.parse("sage://widget/music/q1/x")).putExtra("room", "music")
        Robolectric.buildActivity(MainActivity::class.java, tap).create()
        assertEquals("music", WidgetIntents.emptyState.value)
        WidgetIntents.emptyState.value = null // the route is static: no later test's root opens this room
    }
}
