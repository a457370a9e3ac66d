/*
 * Builds the Compose pieces of a worry screen: a drag dial that picks 1 to 30 minutes, the screen
 * root that holds the form state, a button that starts and stops speech recognition, a draggable
 * card for a sealed entry, and a numbered step row. KugiriScreen creates every mutable state
 * holder and passes the same holders into SceneHostContent, so changes made further down recompose
 * this screen directly. The saved configuration is reloaded whenever a settings counter is bumped.
 * The sealed entries are loaded only once, on first composition. The colours below are shared by
 * all these composables.
 */
@file:JvmName("KugiriScreenKt")

package app.worry

import android.Manifest
import android.content.pm.PackageManager
import android.speech.SpeechRecognizer
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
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
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.modifier.bounceClick
import app.pages.PageState
import app.sheet.LocalSheetPadding
import app.sheet.SheetLayout
import app.scene3.worldGlass as glassSurface
import app.theme.AppFonts
import app.theme.TextStyles
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.ceil

/**
 * Near-white, used for main text, the dial arc, the step labels and the mic button's active
 * background.
 */
@get:JvmName("getPrimaryColor")
val primaryColor = Color(0xFFF4F4F2)

/**
 * An alpha of 0x33 is about 20% white; it is used here only for the border of a step number box.
 */
val overlayColor = Color(0x33FFFFFF)

/**
 * Despite the name, this file uses it only as a muted grey for secondary labels and captions.
 */
@get:JvmName("getErrorColor")
val errorColor = Color(0xFFB4B4B0)

/**
 * Starting value of the settings counter in KugiriScreen.
 */
const val initialIndex = 0

/**
 * Controlled dial: it draws whatever minutes it is given and reports a new value through onChange,
 * so the caller must store that value for the dial to move.
 */
@Composable
fun GriefDial(minutes: Int, onChange: (Int) -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(1f).height(190.dp),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(
            modifier = Modifier.size(180.dp).pointerInput(Unit) {
                // Only drags change the value; a single tap without movement reports nothing.
                detectDragGestures { change, _ ->
                    val position = change.position
                    val cx = size.width / 2f
                    val cy = size.height / 2f
                    // The angle is measured from the canvas centre, with 0 at three o'clock;
                    // because screen y grows downward, it increases clockwise.
                    val angle = atan2(
                        (position.y - cy).toDouble(),
                        (position.x - cx).toDouble(),
                    )
                    // Adding π/2 moves zero to twelve o'clock, and mod keeps the result in [0,
                    // 2π). The fraction of a turn times 30, rounded up, gives the minutes.
                    // Touching directly right gives 0 → π/2 → 0.25 → 7.5 → 8, directly below gives
                    // 15, and directly above gives ceil(0) = 0, which coerceIn raises to 1.
                    onChange(ceil((((angle + Math.PI / 2).mod(2 * Math.PI) / (2 * Math.PI)) * 30.0).toDouble()).toInt().coerceIn(1, 30))
                }
            },
        ) {
            // The arc starts at twelve o'clock and sweeps clockwise by minutes/30 of a full turn;
            // for example, 10 minutes gives 120°.
            drawArc(
                color = primaryColor,
                startAngle = -90f,
                sweepAngle = minutes / 30f * 360f,
                useCenter = false,
                style = Stroke(width = 4.dp.toPx()),
            )
        }
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = minutes.toString(),
                color = primaryColor,
                style = TextStyles.tabularBodyStyle.copy(fontSize = 44.sp),
            )
            // Singular only for exactly 1.
            Text(
                text = if (minutes == 1) "MINUTE" else "MINUTES",
                color = errorColor,
                style = TextStyles.tabularLabelStyle,
            )
        }
    }
}

/**
 * Screen root that owns the form fields (description, hours, minutes), the saving flag, the sealed
 * time, the loaded entries, the configuration and the work-mode flag, then hands them all to the
 * scene body.
 */
@Suppress("LongParameterList")
@Composable
fun KugiriScreen(parked: List<Kugiri>?, state: WorryState?, isWorrytime: Boolean) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    val description = remember { mutableStateOf("") }
    val hours = remember { mutableStateOf("") }
    // Starting grief length for the dial, in minutes.
    val minutes = remember { mutableIntStateOf(10) }
    val saving = remember { mutableStateOf(false) }
    val sealedAt = remember { mutableStateOf<Long?>(null) }
    val kugiris = remember { mutableStateOf(emptyList<Kugiri>()) }
    // Default configuration shown until loadWorryState succeeds.
    val config = remember { mutableStateOf(WorryState("18:00", 20, true, emptyList(), emptyList(), null, false)) }
    val workMode = remember { mutableStateOf(false) }
    var settingsNonce by remember { mutableIntStateOf(initialIndex) }
    // Keyed on the counter, so each increment cancels any running load and starts a new one; on
    // failure, config keeps its previous value.
    LaunchedEffect(settingsNonce) { loadWorryState(ctx).onSuccess { config.value = it } }
    // Handed down so that children can ask for the configuration to be reloaded after they change
    // settings.
    val onSettingsChanged: () -> Unit = { settingsNonce++ }
    // Keyed on Unit, so the sealed list is read once per entry into composition.
    LaunchedEffect(Unit) { kugiris.value = loadSealed(ctx) }

    // Minutes is not checked, because it always has a value (10 unless changed).
    val ready = !description.value.isBlank() && !hours.value.isBlank() && !saving.value
    val contentPadding = LocalSheetPadding.current
    // The PageState is rebuilt whenever the number of entries changes, so paging starts over after
    // a load or a new seal.
    val pageState = remember(kugiris.value.size) { PageState(kugiris.value.size) }
    // 36% of the screen height in dp; for example, 800 dp gives 288.
    val sheetHeight = LocalConfiguration.current.screenHeightDp * 0.36f

    // Scene body (SceneHostContent, KugiriScreen.kt:99): the lantern form's list (the header with the
    // worry-time card, the three steps and the sealed lanterns) and, while workMode is set, the worry session
    // over it; the insets are the sheet padding, as the scene host gives them.
    Box(modifier = Modifier.fillMaxSize()) {
        // The state objects themselves are passed rather than their values, so writes made inside
        // the scene body update this screen.
        SceneHostContent(
            app.chart.SceneInsets(contentPadding.calculateTopPadding(), contentPadding.calculateBottomPadding()),
            sheetHeight, ready, scope, ctx, onSettingsChanged, config, workMode, description, minutes, hours, saving,
            sealedAt, kugiris,
        ).invoke(this, androidx.compose.runtime.currentComposer, 0)
    }
}

/**
 * Tapping toggles listening. Recognised text goes to onText, and the RECORD_AUDIO permission is
 * requested when it is missing.
 */
@Composable
fun MicButton(onText: (String) -> Unit) {
    val ctx = LocalContext.current
    val listening = remember { mutableStateOf(false) }
    // Created once per composition. It is null when the device has no recognition service, which
    // is why every call on it uses ?.
    val recognizer =
        remember {
            if (SpeechRecognizer.isRecognitionAvailable(ctx)) {
                SpeechRecognizer.createSpeechRecognizer(ctx)
            } else {
                null
            }
        }
    // Releases the recognizer when the button leaves composition or the recognizer instance
    // changes.
    DisposableEffect(recognizer) { onDispose { recognizer?.destroy() } }
    // The permission result is ignored, so after granting, the user has to tap again to start
    // listening.
    val permLauncher = rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) { }
    Box(
        modifier =
            Modifier
                .size(42.dp)
                .clip(RoundedCornerShape(16))
                .background(if (listening.value) primaryColor else Color.White.copy(alpha = 0.1f))
                .bounceClick {
                    // A tap while listening stops recognition and clears the flag at once.
                    if (listening.value) {
                        recognizer?.stopListening()
                        listening.value = false
                    } else if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // The listening holder is passed in, so startListening can also change the
                        // flag.
                        startListening(recognizer, onText, listening)
                        listening.value = true
                    } else {
                        permLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    }
                },
        contentAlignment = Alignment.Center,
    ) {
        // The icon, its accessibility label and its tint all follow the listening flag.
        Icon(
            painter = painterResource(global.tar.greatsage.R.drawable.r_mic),
            contentDescription = if (listening.value) "Stop" else "Speak",
            modifier = Modifier.size(18.dp),
            tint = if (listening.value) Color.Black else primaryColor,
        )
    }
}

/**
 * Card for one sealed entry showing its start time, its text and the minutes grieved. After a long
 * press it can be dragged freely; the offsets are never reset, so the card stays where it is
 * dropped.
 */
@Composable
fun SealedCard(k: Kugiri) {
    val dx = remember { Animatable(0f) }
    val dy = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    // The start time is formatted in the device's time zone with English day and month names as
    // weekday, day, short month, year, then 24-hour time.
    val when_ =
        Instant
            .ofEpochMilli(k.startedAt)
            .atZone(ZoneId.systemDefault())
            .format(
                DateTimeFormatter
                    .ofPattern("EEE d MMM yyyy · HH:mm", Locale.ENGLISH),
            )
    Box(
        modifier =
            Modifier
                .fillMaxWidth(1f)
                .height(132.dp)
                .graphicsLayer {
                    // Applying the offset in the graphics layer moves the card without re-running
                    // layout.
                    translationX = dx.value
                    translationY = dy.value
                }.pointerInput(k.id) {
                    // The drag starts only after a long press. Consuming the change keeps parent
                    // scrollers from also handling it. Each delta is applied with snapTo, so the
                    // card follows the finger without animation. The sheen gradient below moves 30
                    // px for every pixel of dy; for example, dy = 10 shifts its start from x = 200
                    // to x = 500.
                    detectDragGesturesAfterLongPress { change, amount ->
                        change.consume()
                        scope.launch { dx.snapTo(dx.value + amount.x) }
                        scope.launch { dy.snapTo(dy.value + amount.y) }
                    }
                }.glassSurface(RoundedCornerShape(16)),
    ) {
        // Sheen whose position follows the vertical drag offset
        Box(
            Modifier
                .matchParentSize()
                .background(
                    Brush.linearGradient(
                        listOf(
                            Color.Transparent,
                            primaryColor.copy(alpha = 0.07f),
                            Color.Transparent,
                        ),
                        start = Offset(200f + dy.value * 30f, 0f),
                        end = Offset(600f + dy.value * 30f, 400f),
                    ),
                ),
        )
        Column(
            modifier = Modifier.padding(18.dp).fillMaxHeight(1f),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // The formatted time is uppercased to match the other label text.
            Text(
                text = when_.uppercase(),
                color = errorColor,
                style = TextStyles.tabularLabelStyle,
            )
            Column {
                Text(
                    text = "THEN",
                    color = errorColor.copy(alpha = 0.7f),
                    style = TextStyles.tabularLabelStyle,
                )
                // The end padding keeps the entry text clear of the stamp aligned at the card's
                // end; the text is cut off after two lines.
                Text(
                    text = k.what,
                    modifier = Modifier.padding(end = 76.dp),
                    color = primaryColor,
                    fontSize = 18.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                    fontFamily = AppFonts.display,
                    maxLines = 2,
                )
            }
            Text(
                text = "${k.griefMin} min grieved",
                color = errorColor,
                style = TextStyles.tabularBodyStyle.copy(fontSize = 12.sp),
            )
        }
        // Drawn last, so the stamp sits over the text, vertically centred against the card's end
        // edge.
        KugiriActivityKt.stamp(Modifier.align(Alignment.CenterEnd).padding(end = 18.dp), 62f, false, androidx.compose.runtime.currentComposer, 0, 0)
    }
}

/**
 * One numbered instruction: the number sits in a small bordered box, followed by the step text in
 * the display font.
 */
@Composable
fun Step(number: String, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier.size(22.dp).border(1.dp, overlayColor, RoundedCornerShape(7)),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = number, color = primaryColor, style = TextStyles.tabularBodyStyle.copy(fontSize = 11.sp))
        }
        Spacer(Modifier.width(10.dp))
        Text(text = text, color = primaryColor, fontSize = 18.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold, fontFamily = AppFonts.display)
    }
}
