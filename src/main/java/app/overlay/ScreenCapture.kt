// SageOverlayManager's on-device capture for a "need_screen" turn.
package app.overlay

import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.Display
import global.tar.greatsage.service.SageAccessibilityService
import java.io.ByteArrayOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The screen as the server asks for it: a screenshot taken through the connected accessibility
 * service (Android 11 and later), scaled to at most 1280 px on its long side and encoded as base64
 * JPEG (no line breaks). Null when there is no service, the platform is older, or the capture fails.
 * Used by SageOverlayManager ("need_screen": the overlay is hidden first, then the capture, then the
 * turn is resent with the image).
 */
object ScreenCapture {
    private const val TAG = "ScreenCapture"
    private const val MAX_SIDE = 1280

    suspend fun captureAndEncode(context: Context, sessionId: Int): String? {
        val service = SageAccessibilityService.instance ?: return null
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return null
        // Gives the hide request time to take the overlay off the screen.
        delay(300)
        val bitmap = capture(service) ?: return null
        return try {
            val scale = MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height)
            val scaled = if (scale < 1f) {
                Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
            } else bitmap
            val out = ByteArrayOutputStream()
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, out)
            Log.d(TAG, "Captured screen for session $sessionId (${out.size()} bytes)")
            Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
        } catch (e: Exception) {
            Log.e(TAG, "Encode failed: ${e.message}")
            null
        }
    }

    private suspend fun capture(service: AccessibilityService): Bitmap? = suspendCancellableCoroutine { cont ->
        service.takeScreenshot(Display.DEFAULT_DISPLAY, service.mainExecutor, object : AccessibilityService.TakeScreenshotCallback {
            override fun onSuccess(result: AccessibilityService.ScreenshotResult) {
                val hardware = Bitmap.wrapHardwareBuffer(result.hardwareBuffer, result.colorSpace)
                val bitmap = hardware?.copy(Bitmap.Config.ARGB_8888, false)
                result.hardwareBuffer.close()
                cont.resume(bitmap)
            }

            override fun onFailure(errorCode: Int) {
                Log.w(TAG, "Screenshot failed: $errorCode")
                cont.resume(null)
            }
        })
    }
}
