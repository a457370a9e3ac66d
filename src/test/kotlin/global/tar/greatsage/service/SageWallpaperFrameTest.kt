package global.tar.greatsage.service

import android.content.Context
import android.graphics.PixelFormat
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.overlay.SageWallpaperEngine
import app.overlay.SceneWallpaperKt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The live wallpaper draws: on a fresh install its engine shows the default scene ("kyoto"), and after the world
 * picker saves another scene ("sky", then "pond") the next frame draws that one, each frame rendered to the end.
 */
@RunWith(RobolectricTestRunner::class)
class SageWallpaperFrameTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun clearScene() {
        context.getSharedPreferences("sage_wallpaper", 0).edit().clear().commit()
    }

    @Test
    fun theEngineDrawsTheDefaultSceneAndThePickedOnes() {
        context.getSharedPreferences("sage_wallpaper", 0).edit().clear().commit()
        val service = Robolectric.buildService(SageWallpaper::class.java).create().get()
        val engine = service.onCreateEngine() as SageWallpaperEngine
        try {
            // The system attaches an engine through its binder connection, which Robolectric does not host: the
            // engine gets a blank connection record, as the framework's for a home-screen wallpaper (no preview,
            // no flags).
            val record = Class.forName("android.service.wallpaper.WallpaperService\$IWallpaperEngineWrapper")
            val unsafe = Class.forName("sun.misc.Unsafe")
            val allocator = unsafe.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            ReflectionHelpers.setField(engine, "mIWallpaperEngine",
                unsafe.getMethod("allocateInstance", Class::class.java).invoke(allocator, record))
            engine.onCreate(engine.surfaceHolder)
            engine.onSurfaceChanged(engine.surfaceHolder, PixelFormat.RGBX_8888, 1080, 2400)
            for (key in listOf("kyoto", "sky", "pond")) {
                if (key != "kyoto") SceneWallpaperKt.saveScene(context, key, true, true)
                shadowOf(Looper.getMainLooper()).idle()
                shadowOf(engine.renderThread.looper).idle()
                engine.pixels.fill(0)
                SageWallpaperEngine.drawFrame(engine)
                assertEquals(key, engine.lastSceneId)
                assertTrue("no frame drawn for $key", engine.pixels.isNotEmpty() && engine.pixels.all { it != 0 })
            }
        } finally {
            engine.onDestroy()
        }
    }
}
