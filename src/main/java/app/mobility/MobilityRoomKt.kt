/*
 * Runs a guided stretching routine on the front camera: each frame goes through a pose detector,
 * and each result is checked against the current stretch, so time spent in the pose adds up per
 * stretch until its hold time is reached and the routine moves on. Camera owns the camera binding,
 * the detector and the analysis thread, and passes every result to MobilityScreen on the main
 * thread, together with the milliseconds since the previous result. MobilityScreen keeps the
 * index, the per-stretch totals and one picture taken after a ten-second hold. Once the last
 * stretch is passed, it shows a summary and a note field, and offers the picture, note and totals
 * through offerMobility.
 */
@file:JvmName("MobilityRoomKt")
package app.mobility

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import app.anim.MarkerPoint as Landmark
import app.chart.SceneHost
import app.scene2.SkyPainter
import app.ui.kit.OfferResult
import app.ui.kit.RoomButton
import app.ui.kit.RoomInk
import app.ui.kit.fieldBackground
import app.ui.kit.glass
import app.ui.kit.tappable

import com.google.mediapipe.framework.image.BitmapImageBuilder
import com.google.mediapipe.tasks.core.BaseOptions
import com.google.mediapipe.tasks.vision.core.RunningMode
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarker

import global.tar.greatsage.data.SystemQuest

import java.util.Locale
import java.util.concurrent.Executors

import kotlinx.coroutines.launch

/** The routine, in order; each stretch carries its hold time in seconds and its pose check. */
val poses = listOf(
    Stretch("Forward fold", "Hinge at the hips, legs long, let the head hang. Hamstrings.", 120, { lm: List<Landmark> ->
        allVisible(lm, 11, 12, 23, 24) && clearer(lm, 11, 12).y > clearer(lm, 23, 24).y
    }),
    Stretch("Deep squat", "Heels down, chest up, elbows pushing the knees out. Hips.", 120, { lm: List<Landmark> ->
        allVisible(lm, 23, 24, 25, 26) && clearer(lm, 23, 24).y >= clearer(lm, 25, 26).y
    }),
    Stretch("Long reach", "Both arms straight up, ribs down, reach for the ceiling. Shoulders.", 90, { lm: List<Landmark> ->
        allVisible(lm, 0, 15, 16) && lm[15].y < lm[0].y && lm[16].y < lm[0].y
    }),
    Stretch("Side bend", "Arms up, lean over to one side, breathe into the ribs. Swap halfway. Spine.", 120, { lm: List<Landmark> ->
        allVisible(lm, 0, 23, 24) &&
            (lm[0].x < minOf(lm[23].x, lm[24].x) || lm[0].x > maxOf(lm[23].x, lm[24].x))
    }),
    Stretch("Hip flexor lunge", "One knee down, hips forward, back tall. Swap halfway.", 120, { lm: List<Landmark> ->
        allVisible(lm, 23, 24, 25, 26) && clearer(lm, 23, 24).y >= minOf(lm[25].y, lm[26].y)
    }),
    Stretch("Child's pose", "Knees wide, sit back on the heels, arms long on the floor. Breathe.", 120, { lm: List<Landmark> ->
        allVisible(lm, 0, 23, 24) && lm[0].y > clearer(lm, 23, 24).y
    }),
)

/**
 * Binds preview, analysis and the caller's capture use case to the front camera for the lifecycle
 * owner. The effect is keyed on that owner, so a new owner disposes the detector and thread and
 * builds fresh ones. onResult gets null when no body is found, and 0 ms for the first result after
 * creation or restart.
 */
@Composable
fun Camera(capture: ImageCapture, onResult: (List<Landmark>?, Long) -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so that recomposition keeps one PreviewView; the AndroidView factory below
    // returns this same instance.
    val view = remember { PreviewView(context).apply { scaleType = PreviewView.ScaleType.FILL_CENTER } }
    // Results are posted through this main-looper handler, because the detector calls its listener
    // on its own thread.
    val handler = remember { Handler(Looper.getMainLooper()) }
    DisposableEffect(lifecycleOwner) {
        // With a single thread, frames are analysed one at a time and in order, and the close
        // queued in onDispose runs after them.
        val executor = Executors.newSingleThreadExecutor()
        // A value of zero means there is no previous result yet. The result listener reads and
        // writes it, and the lifecycle observer resets it.
        var lastFrameMs = 0L
        // When the camera starts again after a stop, the first result begins a fresh measure, so
        // the stopped time is not counted.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) lastFrameMs = 0L
        }
        // Removed again in onDispose, so a disposed effect leaves no observer on the owner.
        lifecycleOwner.lifecycle.addObserver(observer)
        // In LIVE_STREAM mode, results come back through the listener instead of from the detect
        // call, and the timestamps passed to detectAsync must keep increasing.
        val landmarker = PoseLandmarker.createFromOptions(
            context,
            PoseLandmarker.PoseLandmarkerOptions.builder()
                .setBaseOptions(BaseOptions.builder().setModelAssetPath("pose_landmarker_lite.task").build())
                .setRunningMode(RunningMode.LIVE_STREAM)
                .setResultListener { result, _ ->
                    val pose = result.landmarks().firstOrNull()?.map {
                        // A landmark without a visibility gets 0, so it always fails the 0.35
                        // threshold in allVisible.
                        Landmark(it.x(), it.y(), it.visibility().orElse(0f))
                    }
                    val now = result.timestampMs()
                    // Example: results stamped 5000 and 5033 give 33 ms. The first result after a
                    // start gives 0, so a gap before it is never counted as holding.
                    val elapsed = if (lastFrameMs == 0L) 0L else now - lastFrameMs
                    lastFrameMs = now
                    // Results arrive on the detector's thread; the screen state is written on the main one.
                    handler.post { onResult(pose, elapsed) }
                }
                .build(),
        )
        // KEEP_ONLY_LATEST drops frames while the analyzer is busy. The elapsed time between
        // results can then span dropped frames, so the hold still tracks real time. RGBA output is
        // the format that toBitmap converts directly.
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
            .build()
        analysis.setAnalyzer(executor) { image ->
            val frame = BitmapImageBuilder(image.toBitmap()).build()
            // The frame timestamp is in nanoseconds, and dividing by 1,000,000 gives milliseconds.
            // Example: 5,033,000,000 ns becomes 5033 ms, the unit that result.timestampMs and
            // lastFrameMs carry.
            landmarker.detectAsync(frame, image.imageInfo.timestamp / 1_000_000)
            // Closing the frame lets the analysis deliver the next one; a frame left open would
            // stall the stream.
            image.close()
        }
        // The provider arrives later on the main executor, possibly after this effect has already
        // been disposed.
        val providerFuture = ProcessCameraProvider.getInstance(context)
        var disposed = false
        providerFuture.addListener({
            // Without this check, a provider that becomes ready after disposal would bind the
            // camera to a screen that is already gone.
            if (disposed) return@addListener
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(view.surfaceProvider)
            val provider = providerFuture.get()
            // Clears any earlier binding in the process before these three use cases are bound
            // together.
            provider.unbindAll()
            // The capture is bound here, so takePicture in MobilityScreen works only once this
            // listener has run.
            provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_FRONT_CAMERA, preview, analysis, capture)
        }, ContextCompat.getMainExecutor(context))
        onDispose {
            disposed = true
            // The future is read only once it is complete, so disposal never blocks waiting for
            // the provider.
            if (providerFuture.isDone) {
                providerFuture.get().unbindAll()
            }
            lifecycleOwner.lifecycle.removeObserver(observer)
            // Stops new frames from reaching the analyzer before the detector is closed.
            analysis.clearAnalyzer()
            // The detector is closed on the analysis thread, after any frame already running
            // there, so no frame reaches the detector after it is closed.
            executor.execute { landmarker.close() }
            // shutdown still runs the close that is already queued; it only refuses new tasks.
            executor.shutdown()
        }
    }
    AndroidView(factory = { view }, modifier = Modifier.fillMaxSize())
}

@Composable
fun MobilityPage() {
    // The page shows the screen only while the host holds a quest.
    val duty by MobilityHost.activeDuty.collectAsState()
    val quest = duty
    if (quest != null) {
        // Clearing the host value removes the screen on the next recomposition. remember keeps the
        // same lambda instance across recompositions.
        val onClose = remember { { MobilityHost.activeDuty.value = null } }
        MobilityScreen(quest, onClose)
    }
}

/**
 * The optional parameters only seed remembered state on first composition; later changes to them
 * are ignored. Loosely typed lists are filtered or cast, so entries of a wrong type fall back to
 * empty or zero.
 */
@Composable
fun MobilityScreen(
    quest: SystemQuest,
    onClose: () -> Unit,
    startIndex: Int = 0,
    initialLandmarks: List<*>? = null,
    initialHolds: List<*>? = null,
    startFinished: Boolean = false,
) {
    val context = LocalContext.current
    val inspecting = LocalInspectionMode.current
    // startFinished sets the index to poses.size, which makes done true and opens the summary
    // directly.
    var poseIdx by remember { mutableIntStateOf(if (startFinished) poses.size else startIndex) }
    // Milliseconds held so far, one entry per stretch.
    val holdCount = remember {
        mutableStateListOf<Int>().apply {
            // Example: initialHolds [5000, "x"] gives 5000, then 0, then 0 for every later
            // stretch; non-numbers and missing entries count as zero.
            addAll(List(poses.size) { (initialHolds?.getOrNull(it) as? Number)?.toInt() ?: 0 })
        }
    }
    // Entries that are not landmarks are dropped.
    var landmarks by remember { mutableStateOf<List<Landmark>?>(initialLandmarks?.filterIsInstance<Landmark>()) }
    var inPose by remember { mutableStateOf(false) }
    // Set by the first successful capture and never cleared here, so going back to the stretches
    // keeps it.
    var snapshot by remember { mutableStateOf<Bitmap?>(null) }
    var note by remember { mutableStateOf("") }
    var sending by remember { mutableStateOf(false) }
    var outcome by remember { mutableStateOf<OfferResult?>(null) }
    // In inspection mode, permission counts as granted, so no request is made and no camera is
    // used.
    var permissionGranted by remember {
        mutableStateOf(
            inspecting || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED,
        )
    }
    val scope = rememberCoroutineScope()

    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        permissionGranted = granted
    }
    // Runs once on entering composition. A grant sets permissionGranted, which brings Camera into
    // composition.
    LaunchedEffect(Unit) {
        if (!permissionGranted) {
            launcher.launch(Manifest.permission.CAMERA)
        }
    }
    // One capture use case serves the whole screen; Camera binds it and the hold logic takes the
    // picture with it.
    val capture = remember { ImageCapture.Builder().build() }

    val done = poseIdx >= poses.size
    // System back closes the screen the same way as the close button.
    BackHandler { onClose() }

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        if (!done) {
            // Inspection mode draws a gradient instead of the camera.
            if (inspecting) {
                Box(
                    Modifier.fillMaxSize().background(
                        Brush.verticalGradient(listOf(Color(0xFF1D2430), Color(0xFF0C0F14))),
                    ),
                )
            } else if (permissionGranted) {
                // Camera stays composed only until done; leaving composition runs its onDispose,
                // which unbinds the camera.
                Camera(capture) { pose, elapsedMs ->
                    landmarks = pose
                    // The index is read again for each result. A skip may have moved it, and a
                    // result posted before the routine finished can arrive after it did, hence the
                    // bounds check.
                    val index = poseIdx
                    if (index < poses.size) {
                        val stretch = poses[index]
                        // Anything other than true, including no body at all, counts as not
                        // holding.
                        val holding = pose != null && stretch.inPose(pose) == true
                        inPose = holding
                        if (holding) {
                            // Example: thirty results 33 ms apart add 990 ms to this stretch only.
                            holdCount[index] = holdCount[index] + elapsedMs.toInt()
                            // A hold of ten seconds earns the picture that can be offered.
                            if (snapshot == null && holdCount[index] >= 10_000) {
                                // The callback runs on the main executor, so snapshot is written
                                // on the main thread like the other state.
                                capture.takePicture(
                                    ContextCompat.getMainExecutor(context),
                                    object : ImageCapture.OnImageCapturedCallback() {
                                        override fun onCaptureSuccess(image: ImageProxy) {
                                            snapshot = image.toBitmap()
                                            image.close()
                                        }
                                    },
                                )
                            }
                            // Example: a 120-second stretch advances once its total reaches
                            // 120,000 ms. The next stretch starts from its own stored total.
                            if (holdCount[index] >= stretch.seconds * 1000) {
                                poseIdx = index + 1
                            }
                        }
                    }
                }
            }
            // Local copy for the null check; the skeleton is drawn over the camera in the accent
            // colour while in pose.
            val pose = landmarks
            if (pose != null) {
                Skeleton(pose, if (inPose) RoomInk.accent else Color.White.copy(alpha = 0.55f))
            }
        } else {
            // The painter is remembered once, and the sky is drawn behind the summary at reduced
            // alpha.
            val sky = remember { SkyPainter() }
            SceneHost(sky, alpha = 0.4f) {}
        }

        // The inset paddings keep the controls clear of the status bar, navigation bar and
        // keyboard.
        Column(
            Modifier.fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .windowInsetsPadding(WindowInsets.ime),
        ) {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier.size(44.dp).glass(shape = CircleShape, alpha = 0.5f).tappable(onClose),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Filled.Close, "Close", Modifier.size(22.dp), tint = Color.White)
                }
                // With weighted spacers on both sides and a 44 dp spacer matching the close
                // button, the dot row sits centred on the screen.
                Spacer(Modifier.weight(1f))
                Row(
                    Modifier.height(36.dp)
                        .glass(shape = RoundedCornerShape(18.dp), alpha = 0.5f)
                        .padding(horizontal = 14.dp),
                    horizontalArrangement = Arrangement.spacedBy(7.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    for (i in poses.indices) {
                        // Passed stretches, including skipped ones, are accent; the current one is
                        // white and larger; later ones are faint.
                        val dot = when {
                            i < poseIdx -> RoomInk.accent
                            i == poseIdx -> Color.White
                            else -> Color.White.copy(alpha = 0.25f)
                        }
                        Box(Modifier.size(if (i == poseIdx) 10.dp else 8.dp).clip(CircleShape).background(dot))
                    }
                }
                Spacer(Modifier.weight(1f))
                Spacer(Modifier.width(44.dp))
            }
            Spacer(Modifier.weight(1f))
            Column(Modifier.padding(10.dp).fillMaxWidth().glass(alpha = 0.55f).padding(20.dp)) {
                if (!done) {
                    // Indexing is in range here because done is false.
                    val stretch = poses[poseIdx]
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(
                                "${poseIdx + 1} OF ${poses.size}",
                                style = RoomInk.label(if (inPose) RoomInk.accent else RoomInk.muted),
                            )
                            Spacer(Modifier.height(4.dp))
                            Text(
                                stretch.name,
                                style = RoomInk.text(25.sp, weight = FontWeight.SemiBold, letterSpacing = (-0.4).sp),
                            )
                            Spacer(Modifier.height(4.dp))
                            Text(stretch.cue, style = RoomInk.text(14.sp, RoomInk.body, lineHeight = 20.sp))
                        }
                        Spacer(Modifier.width(14.dp))
                        val seconds = stretch.seconds
                        // Example: 30,000 of 120,000 ms gives 0.25, a quarter ring. The label is
                        // whole seconds left: 120 minus 45 for 45,500 ms held is 75, shown as
                        // 1:15.
                        HoldRing(
                            holdCount[poseIdx].toFloat() / (seconds * 1000f),
                            String.format(
                                Locale.US,
                                "%d:%02d",
                                (seconds - holdCount[poseIdx] / 1000) / 60,
                                (seconds - holdCount[poseIdx] / 1000).coerceAtLeast(0) % 60,
                            ),
                            inPose,
                        )
                    }
                    Spacer(Modifier.height(12.dp))
                    Text(
                        when {
                            // The order matters: no body takes priority over the in-pose message.
                            landmarks == null -> "Prop the phone up so your whole body is in view."
                            inPose -> "Holding. The clock only runs while you're in it."
                            else -> "Get into the stretch. The skeleton goes green when it counts."
                        },
                        style = RoomInk.text(13.5.sp, if (inPose) RoomInk.accent else RoomInk.muted),
                    )
                    Spacer(Modifier.height(12.dp))
                    // Skipping moves on without a hold; skipping the last stretch opens the
                    // summary.
                    Text(
                        "Skip this one",
                        Modifier.align(Alignment.End).tappable { poseIdx++ },
                        style = RoomInk.text(13.5.sp, RoomInk.muted),
                    )
                } else {
                    Text("MOBILITY DONE", style = RoomInk.label(RoomInk.accent))
                    Spacer(Modifier.height(8.dp))
                    // Each total is shown as m:ss from milliseconds; for example, 95,000 ms gives
                    // 1:35. It is accent only when the full hold was reached.
                    poses.forEachIndexed { i, stretch ->
                        Row(Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
                            Text(stretch.name, Modifier.weight(1f), style = RoomInk.text(15.sp, RoomInk.body))
                            Text(
                                String.format(Locale.US, "%d:%02d", holdCount[i] / 60000, holdCount[i] / 1000 % 60),
                                style = RoomInk.text(
                                    15.sp,
                                    if (holdCount[i] >= stretch.seconds * 1000) RoomInk.accent else RoomInk.muted,
                                    FontWeight.SemiBold,
                                ),
                            )
                        }
                    }
                    Spacer(Modifier.height(12.dp))
                    Box(Modifier.heightIn(min = 80.dp).fieldBackground().padding(14.dp)) {
                        // The placeholder is drawn under the field only while the note is empty.
                        if (note.isEmpty()) {
                            Text("What was tight? Three lines.", style = RoomInk.text(15.sp, RoomInk.muted))
                        }
                        BasicTextField(
                            note,
                            { note = it },
                            Modifier.fillMaxWidth(),
                            textStyle = RoomInk.text(15.sp, lineHeight = 21.sp),
                            cursorBrush = SolidColor(Color.White),
                        )
                    }
                    val result = outcome
                    if (result != null) {
                        Spacer(Modifier.height(10.dp))
                        // A rejection with no message shows an empty line.
                        Text(
                            if (result.accepted) "Counted \u00b7 +${result.xp} XP" else result.message ?: "",
                            style = RoomInk.text(
                                14.5.sp,
                                if (result.accepted) RoomInk.accent else RoomInk.error,
                                FontWeight.Medium,
                                lineHeight = 20.sp,
                            ),
                        )
                    }
                    // Shown while there is no picture and nothing has been offered yet.
                    if (snapshot == null && outcome == null) {
                        Spacer(Modifier.height(10.dp))
                        Text(
                            "No hold lasted ten seconds, so the camera has no picture to send. Go back and hold one stretch.",
                            style = RoomInk.text(14.sp, RoomInk.muted, lineHeight = 20.sp),
                        )
                    }
                    Spacer(Modifier.height(14.dp))
                    val settled = outcome
                    // Button choice: an accepted offer closes, no picture sends the user back, and
                    // otherwise the picture can be offered.
                    if (settled != null && settled.accepted) {
                        RoomButton("Done", Modifier.fillMaxWidth(), onClick = onClose)
                    } else if (snapshot == null) {
                        // Only the index is reset, so earlier totals and their colours in the
                        // summary stay.
                        RoomButton("Back to the stretches", Modifier.fillMaxWidth(), onClick = { poseIdx = 0 })
                    } else {
                        RoomButton(
                            if (sending) "Sage is looking\u2026" else "Offer it",
                            Modifier.fillMaxWidth(),
                            onClick = {
                                if (!sending) {
                                    sending = true
                                    scope.launch {
                                        // toList copies the totals at send time. The launch runs
                                        // in the composition's scope, so leaving the screen
                                        // cancels it.
                                        outcome = offerMobility(context, quest, snapshot, note, holdCount.toList())
                                        sending = false
                                    }
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}

/** Skeleton with the colour as its packed long: the form its restart (app.ui.evolution.ContentLambda) calls from Java. */
@Composable
@JvmName("Skeleton")
fun Skeleton(landmarks: List<Landmark>, color: Long) = Skeleton(landmarks, Color(color.toULong()))

/**
 * Draws each bone only when both of its landmarks pass the visibility threshold, so a half-seen
 * body shows only partial lines.
 */
@Composable
fun Skeleton(landmarks: List<Landmark>, color: Color) {
    Canvas(Modifier.fillMaxSize()) {
        // The helper closes over the canvas scope, so each bone uses the current canvas size for
        // its positions.
        fun bone(from: Int, to: Int) {
            if (allVisible(landmarks, from, to)) {
                drawLine(
                    color,
                    landmarkOffset(from, this, landmarks),
                    landmarkOffset(to, this, landmarks),
                    strokeWidth = 6.dp.toPx(),
                    cap = StrokeCap.Round,
                )
            }
        }
        bone(11, 12) // shoulders
        bone(11, 13); bone(13, 15) // arms
        bone(12, 14); bone(14, 16)
        bone(11, 23); bone(12, 24); bone(23, 24) // torso
        bone(23, 25); bone(25, 27) // legs
        bone(24, 26); bone(26, 28)
    }
}

/**
 * A faint full circle serves as the track. The coloured arc starts at the top, at -90 degrees, and
 * sweeps clockwise by 360 times progress: 0.25 draws a quarter.
 */
@Composable
fun HoldRing(progress: Float, cue: String, inPose: Boolean) {
    Box(modifier = Modifier.size(92.dp), contentAlignment = Alignment.Center) {
        Canvas(Modifier.size(92.dp)) {
            val stroke = Stroke(width = 6.dp.toPx(), cap = StrokeCap.Round)
            drawArc(Color.White.copy(alpha = 0.15f), -90f, 360f, false, style = stroke)
            drawArc(if (inPose) RoomInk.accent else Color.White, -90f, 360f * progress, false, style = stroke)
        }
        Text(cue, style = RoomInk.text(19.sp, weight = FontWeight.Light))
    }
}

/** Canvas position of a landmark; x is flipped because the front camera preview is mirrored. */
fun landmarkOffset(index: Int, scope: DrawScope, landmarks: List<Landmark>): Offset {
    // Landmark coordinates are fractions of the frame. Example: x 0.2 on a 1000 px canvas lands at
    // 800 px because of the mirror flip.
    val x = scope.size.width * (1.0f - landmarks[index].x)
    val y = landmarks[index].y
    return Offset(x, scope.size.height * y)
}

/** The one of two landmarks that the detector sees better. */
fun clearer(landmarks: List<Landmark>, first: Int, second: Int): Landmark =
    if (landmarks[second].visibility >= landmarks[first].visibility) landmarks[second] else landmarks[first]

/**
 * True only when every listed landmark is at least 0.35 visible; with no indices it is true. Each
 * index must lie within the list.
 */
fun allVisible(landmarks: List<Landmark>, vararg indices: Int): Boolean =
    indices.all { landmarks[it].visibility >= 0.35f }
