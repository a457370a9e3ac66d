package global.tar.greatsage.service

import android.Manifest
import android.app.WallpaperInfo
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.service.wallpaper.WallpaperService
import androidx.test.core.app.ApplicationProvider
import app.overlay.SageWallpaperEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The live wallpaper whose scene and light the settings' world picker stores ("sage_wallpaper") can be chosen: the
 * system's picker finds the app's wallpaper service, guarded by BIND_WALLPAPER, reads its wallpaper description, and
 * the service it binds hands out the engine (SageWallpaperEngine).
 */
@RunWith(RobolectricTestRunner::class)
class SageWallpaperPickerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun thePickerFindsTheWallpaperAndItsServiceHandsOutTheEngine() {
        val found = context.packageManager
            .queryIntentServices(Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA)
            .filter { it.serviceInfo.packageName == context.packageName }
        val resolve = found.singleOrNull()
        assertNotNull("the picker finds no live wallpaper in the app", resolve)
        assertEquals(Manifest.permission.BIND_WALLPAPER, resolve!!.serviceInfo.permission)
        // As the picker reads it: the service's wallpaper description from its meta-data.
        val info = WallpaperInfo(context, resolve)

        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(info.serviceName) as Class<WallpaperService>).create().get()
        val engine = service.onCreateEngine()
        try {
            assertTrue(engine is SageWallpaperEngine)
        } finally {
            engine.onDestroy()
        }
    }
}
