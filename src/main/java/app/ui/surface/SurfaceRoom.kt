@file:JvmName("SurfaceRoomKt")
package app.ui.surface

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.core.content.ContextCompat
import app.chart.SceneHost
import app.observe.QuestOutcome
import app.scene2.SkyPainter
import global.tar.greatsage.data.SystemQuest

/**
 * The before-and-after room (a quest of kind "surface"): take the before photo, clear the place, take
 * the after lined up with the faint before, then offer both with a one-line note; Sage judges them
 * (SurfaceCoroutine) and the result shows under the note. The screen's body is SurfaceRoomContent
 * (whose key this keeps), drawn over the sky as the mobility room does. Used by that body and its
 * actions (CaptureError, EvolutionActions kind 7, ResetStateAction2 kind 7, ResetStateAction kind 12,
 * StateSetter kind 20), after the sibling room's screen (MobilityRoomKt.MobilityScreen: the camera
 * permission asked once, one ImageCapture remembered for the viewfinder and the shots, a gradient in
 * place of the camera while inspecting). The phase follows the photos: 0 until the before is taken, 1
 * until the after is, then 2 (review); Retake clears the after and the result.
 */
@Composable
fun SurfaceScreen(quest: SystemQuest, onClose: () -> Unit) {
    val context = LocalContext.current
    val inspecting = LocalInspectionMode.current
    val beforePhoto = remember { mutableStateOf<Bitmap?>(null) }
    val afterPhoto = remember { mutableStateOf<Bitmap?>(null) }
    val note = remember { mutableStateOf("") }
    val comparison = remember { mutableStateOf<QuestOutcome?>(null) }
    val judging = remember { mutableStateOf(false) }
    // The ghost of the before starts on, so the after can be lined up with it.
    val ghost = remember { mutableStateOf(true) }
    // Inspection mode counts as granted; the body then draws the placeholder in place of the camera.
    val permissionGranted = remember {
        mutableStateOf(
            inspecting || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED,
        )
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        permissionGranted.value = granted
    }
    LaunchedEffect(Unit) {
        if (!permissionGranted.value) {
            launcher.launch(Manifest.permission.CAMERA)
        }
    }
    // The same instance is bound in the viewfinder and used for both shots.
    val capture = remember { ImageCapture.Builder().build() }
    val scope = rememberCoroutineScope()
    BackHandler { onClose() }

    val before = beforePhoto.value
    val after = afterPhoto.value
    val phase = if (before == null) 0 else if (after == null) 1 else 2
    val beforeImage = remember(before) { before?.asImageBitmap() }
    val afterImage = remember(after) { after?.asImageBitmap() }
    val sky = remember { SkyPainter() }
    val body = rememberComposableLambda(
        -1821593831, true,
        SurfaceRoomContent(
            onClose, phase, beforeImage, afterImage, inspecting, capture, permissionGranted, ghost, quest, context,
            beforePhoto, afterPhoto, note, comparison, scope, judging,
        ),
    )
    SceneHost(sky, alpha = 0.4f) { body.invoke(this, currentComposer, 0) }
}
