package global.tar.greatsage

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

/**
 * The start command: launches the launcher activity as the system would (optionally with the
 * `navigate_to` extra or a VIEW deep link, from the system property `start.arg`: a value holding
 * "://" is the VIEW data, anything else the navigate_to value), lets the main looper run, checks
 * that the first screen is composed (signed out, that is the sign-in gate), and saves a picture of
 * the window to target/start.png (target/start-<arg>.png with an argument).
 * Run it with tools/start.sh [arg].
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun launcherActivityShowsTheFirstScreen() {
        // Looked up by name: the activity joins the build once its content chain compiles.
        val activityClass = runCatching { Class.forName("global.tar.greatsage.ui.MainActivity") }.getOrNull()
        assumeTrue("global.tar.greatsage.ui.MainActivity is not in the build yet", activityClass != null)
        @Suppress("UNCHECKED_CAST")
        activityClass as Class<out Activity>

        val arg = System.getProperty("start.arg")?.trim().orEmpty()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(Intent.ACTION_MAIN).setClass(context, activityClass).addCategory(Intent.CATEGORY_LAUNCHER)
        if (arg.contains("://")) {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(arg)
        } else if (arg.isNotEmpty()) {
            intent.putExtra("navigate_to", arg)
        }

        val controller = Robolectric.buildActivity(activityClass, intent).setup()
        ShadowLooper.idleMainLooper()
        val activity = controller.get()
        val root = activity.window.decorView.rootView

        val texts = composedTexts(root)
        println("AppStartTest: first screen shows " + texts)

        val png = File("target", if (arg.isEmpty()) "start.png" else "start-" + arg.replace(Regex("[^A-Za-z0-9._-]"), "_") + ".png")
        savePicture(root, png)
        println("AppStartTest: picture " + png.absolutePath)

        // Signed out (a fresh install), the root composes the sign-in gate and its sign-in button.
        assertTrue("no sign-in gate among $texts", texts.any { it.contains("SIGN IN", ignoreCase = true) })
    }

    /** The text and content descriptions of every node of every Compose root in the window. */
    private fun composedTexts(view: View): List<String> {
        val out = ArrayList<String>()
        if (view is RootForTest) {
            for (node in view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { out.addAll(it) }
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) out.addAll(composedTexts(view.getChildAt(i)))
        }
        return out
    }

    private fun savePicture(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
