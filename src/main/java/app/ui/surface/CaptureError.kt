package app.ui.surface

import android.content.Context
import android.graphics.Bitmap
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

/**
 * The surface room's shot buttons ("Take the before", kind 0; "Take the after", kind 1): takes a
 * picture with [camera] (the capture bound in the room's viewfinder) and puts it in [photo] on the
 * main thread, which moves the room to its next phase. A failed capture (no camera image yet) leaves
 * the photo as it was, so the button can be pressed again. (The build's
 * other CaptureError, in app.ui.screens3, is a sheet's dismiss.) Used by its callers in
 * SurfaceRoomContent, after the mobility room's snapshot (takePicture, then image.toBitmap()).
 */
class CaptureError(
    private val photo: MutableState<Bitmap?>,
    private val camera: ImageCapture,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        camera.takePicture(
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    photo.value = image.toBitmap()
                    image.close()
                }

                override fun onError(exception: ImageCaptureException) {
                    android.util.Log.w("SurfaceRoom", "shot ${if (kind == 0) "before" else "after"} failed: ${exception.message}")
                }
            },
        )
    }
}
