/*
 * Builds the voice conversation screen in Compose. VoiceScreen collects the view model's state,
 * keeps one recorder, the mic level and the record-audio permission, and hands them with callbacks
 * to VoicePage. VoicePage picks a background scene from a wallpaper index, sets the sky scene's
 * mode and target from the voice phase, and lays its body over a SceneHost. The thread, orb, hint,
 * top bar and chip rows all read one VoiceState2 snapshot and branch on its phase, so a phase
 * change recomposes them together. Taps, holds and chip choices go back up as callbacks that end
 * in view model calls.
 */
@file:JvmName("VoiceComposables2")
package app.ui.screens3

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.chart.LocalSceneHost
import app.chart.SceneHost
import app.dashboard.BookReaderViewModel
import app.dashboard.VoiceState
import app.dashboard.VoiceState2
import app.scene2.AnimatedScene as SkyScene
import app.theme.compose.ThemeColors
import app.ui.components.SageMessageRow
import app.ui.components3.AppIcons
import app.ui.components3.AppShapes
import app.ui.screens3.ChatComponents.ToolCallRow
import app.ui.components3.AssistantState
import app.ui.components3.MascotMood
import app.ui.components3.OrbState
import effects.glassCard as glassSurface
import app.ui.feedback.VoicePhaseEffect
import app.ui.mark.SageMark
import app.voice.VoiceRecorder
import app.overlay.SceneWallpaperKt.createScene as createWallpaperScene
import coil.compose.AsyncImage
import coil.request.ImageRequest
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.service.SageWallpaper
import java.io.File
import java.time.LocalTime
import java.util.UUID

@Composable fun ActiveTurn(
    state: VoiceState2, seed: String, level: Float, avatarPath: String?
) {
    val showLive = state.showLive
    val phase = state.phase
    // Live text is shown while showLive is set or the phase is STREAMING or PLAYING; otherwise the
    // settled replyText is shown. For example, PROCESSING with showLive false shows replyText,
    // which may be empty.
    val shownReply: String = if (showLive) state.liveText
        else if (phase == VoiceState.STREAMING || phase == VoiceState.PLAYING) state.liveText
        else state.replyText

    // While recording there is no transcribed user text yet. A placeholder bubble flagged as
    // streaming stands in, and Sage's side shows listening dots driven by the mic level.
    if (phase == VoiceState.RECORDING) {

        UserBubble("Listening…", 0L, avatarPath, true)
        SageTurn(
            seed = seed,
            state = VoiceState.RECORDING,
            mood = null,
            amplitude = level,
            content = { ListeningDots() }
        )
    } else {
        // Outside recording, the user bubble appears only once transcribed text is present; its
        // caption rides along.
        if (state.userText.isNotEmpty()) {
            UserBubble(state.userText, state.userTimestamp, avatarPath, false, state.userCaption)
        }
        // These three phases mean a reply is under way, so the reply body is told it is thinking.
        val thinking = phase in listOf(
            VoiceState.PROCESSING,
            VoiceState.STREAMING,
            VoiceState.PLAYING
        )
        // Sage's turn is drawn while a reply is under way, when any reply text exists, or on
        // ERROR. An IDLE phase with an empty reply draws nothing for Sage.
        if (thinking || shownReply.isNotEmpty() || phase == VoiceState.ERROR) {
            SageTurn(
                seed = seed,
                state = state.phase,
                mood = state.mood,
                amplitude = level,
                caption = state.replyCaption,
                content = { SageReplyBody(state, thinking, state.toolSteps, shownReply) }
            )
        }
    }
}

@Composable fun LevelMeter(
    amplitude: Float, active: Boolean
) {
    val inPreview = LocalInspectionMode.current
    val n = 2
    val smoothed = remember { FloatArray(n) }
    val emaLevel = remember { FloatArray(n) }
    val heroNeon = remember { mutableIntStateOf(0) }
    // rememberUpdatedState lets the long-running frame loop read the newest amplitude without
    // restarting. An inactive meter targets zero.
    val levelTarget = rememberUpdatedState(if (active) amplitude else 0f)

    // Previews get a static frame instead of the per-frame loop.
    if (inPreview) {
        // Example: amplitude 0.5 while active gives bars of 0.5 and 0.43 and levels of 0.6 and
        // 0.53. At 0.95 the first level clamps to 1.0 rather than 1.05.
        smoothed[0] = levelTarget.value
        smoothed[1] = levelTarget.value * 0.86f
        emaLevel[0] = (smoothed[0] + 0.1f).coerceAtMost(1.0f)
        emaLevel[1] = (smoothed[1] + 0.1f).coerceAtMost(1.0f)
    } else {
        // Keyed on Unit, the loop starts once when the meter enters composition and is cancelled
        // when it leaves. It works on the same remembered arrays and int holder that the Canvas
        // draws from.
        LaunchedEffect(Unit) {
            frameTimeLoop(levelTarget, smoothed, emaLevel, heroNeon)
        }
    }

    // A 44dp circle with 11dp side and 9dp vertical padding leaves a 22 by 26 dp area for the
    // bars.
    Canvas(
        modifier = Modifier
            .size(44.dp)
            .glassSurface(CircleShape)
            .background(Color.Black.copy(alpha = 0.28f), CircleShape)
            .padding(horizontal = 11.dp, vertical = 9.dp)
    ) {
        drawLevelBars(smoothed, emaLevel, heroNeon)
    }
}

@Composable fun SageTurn(
    seed: String,
    state: VoiceState,
    mood: String?,
    amplitude: Float,
    caption: String? = null,
    content: @Composable () -> Unit
) {
    // The mark counts as active in every in-progress phase; only IDLE and ERROR leave it at rest.
    val active = state in listOf(VoiceState.RECORDING, VoiceState.PROCESSING,
        VoiceState.STREAMING, VoiceState.PLAYING)
    // IDLE and ERROR get no orb state, so the row shows no working indicator for them.
    val orbState = when (state) {
        VoiceState.RECORDING -> OrbState.LISTENING
        VoiceState.PROCESSING -> OrbState.WORKING
        VoiceState.STREAMING, VoiceState.PLAYING -> OrbState.COMPOSING
        else -> null
    }
    // The mascot mood is fixed at IDLE; the phase-specific mood string goes through moodName
    // instead.
    SageMessageRow(
        mood = MascotMood.IDLE,
        size = 34.dp,
        showLegs = true,
        animated = true,
        glowColor = Color.Transparent,
        seed = seed,
        active = active,
        moodName = mood,
        orbState = orbState,
        caption = caption
    ) {
        content()
    }
}

@Composable fun UserAvatar(path: String?) {
    val context = LocalContext.current
    if (path != null) {
        // Paths that begin with http, which includes https, load as URLs. Anything else is read as
        // a local file path.
        val model = ImageRequest.Builder(context).data(
            if (path.startsWith("http")) path else File(path)
        ).crossfade(true).build()
        AsyncImage(
            model = model,
            contentDescription = "You",
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    } else {
        // With no path, a themed placeholder circle of the same 28dp size shows a person icon, so
        // the row keeps its layout.
        Box(
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape)
                .background(ThemeColors.surface())
                .border(1.dp, ThemeColors.activeScheme.outline, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(AppIcons.person, "You", Modifier.size(16.dp), tint = ThemeColors.activeScheme.textSecondary)
        }
    }
}

@Composable fun UserBubble(
    text: String, timestamp: Long, imagePath: String?,
    streaming: Boolean = false, summary: String? = null
) {
    // End arrangement pushes the bubble to the right edge, with the avatar after it across an 8dp
    // gap.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Bottom
    ) {
        // Bubble width is capped at 280dp, so long text wraps instead of pushing the avatar off
        // screen.
        Surface(
            modifier = Modifier.widthIn(max = 280.dp),
            shape = AppShapes.bubble,
            color = ThemeColors.activeScheme.accent
        ) {
            UserBubbleBody(summary, streaming, text, timestamp)
        }
        Spacer(Modifier.width(8.dp))
        UserAvatar(imagePath)
    }
}

@Composable fun VoiceActionChipRow(
    actions: List<SageEvent.ActionOption>, selected: String?,
    onSelect: (String) -> Unit
) {
    val n = ThemeColors.activeScheme.danger
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        actions.forEach { action ->
            val danger = action.style == "danger"
            // Once any value is selected, the whole row is settled: every chip is disabled, and
            // only the matching one keeps a highlight edge.
            val fate = selected != null
            val chosen = selected == action.value
            // Example: with "yes" selected, a danger chip valued "yes" gets a danger edge, danger
            // text and a surface fill. Another chip gets an outline edge, secondary text and a
            // muted fill. Before any choice, a danger chip has a surface edge, danger text and a
            // muted fill.
            val edge = when {
                fate && chosen -> if (danger) n else ThemeColors.activeScheme.highlight
                fate -> ThemeColors.activeScheme.outline
                danger -> ThemeColors.surface()
                else -> ThemeColors.activeScheme.hairline
            }
            val content = when {
                fate && !chosen -> ThemeColors.activeScheme.textSecondary
                danger -> n
                else -> ThemeColors.activeScheme.textPrimary
            }
            val container = when {
                fate && !chosen -> ThemeColors.activeScheme.muted
                danger && !fate -> ThemeColors.activeScheme.muted
                else -> ThemeColors.surface()
            }
            // The onClick guard repeats the enabled flag, so a settled row does not call onSelect
            // from this handler.
            Surface(
                onClick = { if (!fate) onSelect(action.value) },
                modifier = Modifier.height(34.dp),
                enabled = !fate,
                shape = AppShapes.chip,
                color = container,
                border = BorderStroke(1.dp, edge)
            ) {
                ActionChipLabel(action, content)
            }
        }
    }
}

@Composable fun VoiceHint(
    state: VoiceState2,
    hasPermission: Boolean,
    onRequestPermission: () -> Unit
) {
    // Order matters: a missing permission overrides every phase message, and PROCESSING and ERROR
    // prefer the state's own text over the defaults.
    val text = when {
        !hasPermission -> "Tap to grant microphone permission"
        state.phase == VoiceState.RECORDING -> "Listening… tap her mark when you're done"
        state.phase == VoiceState.PROCESSING -> state.statusText ?: "Thinking…"
        state.phase == VoiceState.STREAMING -> "Sage is responding…"
        state.phase == VoiceState.PLAYING -> "Sage is speaking…"
        state.phase == VoiceState.ERROR -> state.errorMessage ?: "Something went wrong"
        else -> "Tap her mark to speak"
    }
    // The hint is tappable only while permission is missing; otherwise it is plain text.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !hasPermission, onClick = { onRequestPermission() })
            .padding(horizontal = 24.dp, vertical = 14.dp),
        color = if (state.phase == VoiceState.ERROR) ThemeColors.activeScheme.error else ThemeColors.activeScheme.textSecondary,
        fontSize = 12.sp,
        textAlign = TextAlign.Center
    )
}

@Composable fun VoiceOrb(
    state: VoiceState2, seed: String, level: Float,
    hasPermission: Boolean,
    onTalkPress: () -> Unit, onRequestPermission: () -> Unit,
    onStartRecording: () -> Unit, onStopRecording: () -> Unit
) {
    val transition = rememberInfiniteTransition(label = "orb")
    val phase = state.phase
    val recording = phase == VoiceState.RECORDING
    val processing = phase == VoiceState.PROCESSING
    val streaming = phase == VoiceState.STREAMING
    val playing = phase == VoiceState.PLAYING
    // Echo counts only during STREAMING or PLAYING; an echoing flag in any other phase is ignored.
    val echoing = state.echoing && (streaming || playing)
    val breathingScale = when (phase) {
        VoiceState.RECORDING -> 1.12f
        VoiceState.PROCESSING -> 1.06f
        VoiceState.STREAMING, VoiceState.PLAYING -> 1.08f
        else -> 1.02f
    }
    // Echo is checked first, so it slows the pulse to 3000ms per half cycle even though the phase
    // is also streaming or playing. Recording pulses fastest, at 500ms.
    val pulseMs = when {
        echoing -> 3000
        recording -> 500
        processing || streaming || playing -> 900
        else -> 2200
    }
    // With Reverse, the scale swings from 1.0 up to the phase's peak and back. For RECORDING that
    // is 1.0 to 1.12 over 500ms each way.
    val breath = transition.animateFloat(
        initialValue = 1.0f,
        targetValue = breathingScale,
        animationSpec = infiniteRepeatable(
            tween(durationMillis = pulseMs, easing = FastOutSlowInEasing),
            RepeatMode.Reverse
        ),
        label = "scale"
    )
    val orbSize = 160.dp
    Box(
        modifier = Modifier
            .size(orbSize)
            .pointerInput(state.phase, hasPermission, state.handsFree) {
                orbGestures(hasPermission, onTalkPress, state, onRequestPermission, onStartRecording, onStopRecording)
            },
        contentAlignment = Alignment.Center
    ) {
        // The speak pulse always runs but is used only while the mark is SPEAKING. It swings
        // between 0.25 and 0.85 every 420ms.
        val squash = transition.animateFloat(
            initialValue = 0.25f,
            targetValue = 0.85f,
            animationSpec = infiniteRepeatable(
                tween(durationMillis = 420, easing = FastOutSlowInEasing),
                RepeatMode.Reverse
            ),
            label = "speak"
        )

        // Error and echo share the ERROR look. Echo is tested before the streaming branch, so it
        // wins over SPEAKING.
        val orbState = when {
            phase == VoiceState.ERROR || echoing -> AssistantState.ERROR
            phase == VoiceState.RECORDING -> AssistantState.LISTENING
            phase == VoiceState.PROCESSING -> AssistantState.THINKING
            phase == VoiceState.STREAMING || phase == VoiceState.PLAYING -> AssistantState.SPEAKING
            else -> AssistantState.IDLE
        }
        // While speaking the mark follows its own pulse instead of the mic level.
        val orbAmp = if (orbState == AssistantState.SPEAKING) squash.value else level
        // Breathing reaches the mark as a scale modifier passed into SageMark rather than as a
        // wrapper.
        val orbTouch = Modifier.scale(breath.value)

        SageMark(seed, orbState, state.mood, orbAmp, orbTouch, orbSize, null)
    }
}

@Composable fun VoicePage(
    state: VoiceState2, seed: String, level: Float,
    hasPermission: Boolean, avatarPath: String?,
    onTalkPress: () -> Unit, onRequestPermission: () -> Unit,
    onStartRecording: () -> Unit, onStopRecording: () -> Unit,
    onCancelRecording: () -> Unit, onChooseAction: (String) -> Unit,
    hourOverride: Double?, wallpaperId: String?, onWallpaperChange: ((String) -> Unit)?
) {
    // Any stored turn, or any non-empty user, live or reply text, counts as content.
    val hasContent =
        state.turns.isNotEmpty() || state.userText.isNotEmpty() || state.liveText.isNotEmpty() || state.replyText.isNotEmpty()

    // The sky scene is created once, and its activeIndex and targetValue are rewritten on every
    // recomposition below.
    val skyState = remember { SkyScene() }
    val inPreview = LocalInspectionMode.current
    val playingOrEchoing = state.echoing && (state.phase == VoiceState.STREAMING || state.phase == VoiceState.PLAYING)
    // In preview the beat is a fixed 0.8, so the sky renders a steady frame.
    val beat = if (inPreview) remember { mutableStateOf(0.8f) } else rememberInfiniteTransition(label = "skyVoice")
        .animateFloat(
            initialValue = 0.3f,
            targetValue = 0.9f,
            animationSpec = infiniteRepeatable(
                tween(durationMillis = 520, easing = FastOutSlowInEasing),
                RepeatMode.Reverse
            ),
            label = "beat"
        )
    // Sky mode: 0 idle, 1 listening, 2 thinking, 3 speaking, 4 error or echo.
    skyState.activeIndex = when {
        state.phase == VoiceState.ERROR -> 4
        // Echo during a reply shares the error mode and is checked before the speaking branch.
        playingOrEchoing -> 4
        state.phase == VoiceState.RECORDING -> 1
        state.phase == VoiceState.PROCESSING -> 2
        state.phase == VoiceState.STREAMING || state.phase == VoiceState.PLAYING -> 3
        else -> 0
    }
    // Only listening and speaking have a target: the mic level clamped to 0..1, or the 0.3 to 0.9
    // beat. Other modes target 0. Example: a level of 1.4 while recording becomes 1.0.
    skyState.targetValue = when (skyState.activeIndex) {
        1 -> level.toDouble().coerceIn(0.0, 1.0)
        3 -> beat.value.toDouble()
        else -> 0.0
    }
    val host = LocalSceneHost.current
    val context = LocalContext.current
    val scenes = SageWallpaper.scenes
    // Unknown wallpaper ids fall back to the sky scene.
    val m = remember(wallpaperId) { mutableIntStateOf(scenes.indexOfFirst { it.id == wallpaperId }.let { i ->
        if (i < 0) scenes.indexOfFirst { it.id == "sky" } else i
    }) }
    val restExpanded = remember { mutableStateOf(false) }

    // This runs on first composition and on every index change, so a newly chosen scene always
    // starts with the rest state expanded.
    LaunchedEffect(m.intValue) {
        restExpanded.value = true
    }

    val focused = scenes[m.intValue]
    // The sky id reuses the remembered skyState, so its phase-driven fields keep applying. Other
    // scenes are built once per index.
    val scene = remember(m.intValue) {
        if (focused.id == "sky") skyState else createWallpaperScene(context, focused)
    }
    // The hour is fractional: 14:30 gives 14 + 30/60 = 14.5, which feeds the scene's dim level. An
    // override replaces the clock.
    val hour = hourOverride ?: LocalTime.now().let { it.minute / 60.0 + it.hour }

    // Keyed on the index holder, so the swipe handler restarts only when that holder is replaced.
    // It sees the current index and expansion through the state holders passed in.
    val swipeModifier = Modifier.pointerInput(m) {
        sceneSwipes(scenes, onWallpaperChange, m, restExpanded)
    }
    SceneHost(
        scene = scene,
        dim = focused.dimForHour(hour),
        hourOverride = hourOverride,
        style = focused.style,
        scrimAlpha = 0.45f
    ) {
        // The body receives the swipe modifier and the expansion holder, and all callbacks pass
        // through unchanged.
        VoicePageBody(
            hasContent, host, restExpanded, focused, state, skyState, onTalkPress,
            swipeModifier, seed, level, avatarPath, onChooseAction, hasPermission,
            onRequestPermission, onStartRecording, onStopRecording, onCancelRecording
        )
    }
}

@Composable fun VoiceScreen(
    viewModel: BookReaderViewModel,
    avatarPath: String?, wallpaperId: String?,
    hourOverride: Double?, onWallpaperChange: ((String) -> Unit)?
) {
    // Lambdas below read uiState.value when they run, so they act on the latest snapshot rather
    // than the one from their composition.
    val uiState = viewModel.uiState.collectAsState()
    VoicePhaseEffect(uiState.value.phase)
    val context = LocalContext.current
    // There is one recorder per screen composition, released by the DisposableEffect when the
    // screen leaves.
    val recorder = remember { VoiceRecorder(context) }
    // The random seed is fixed for this screen's lifetime, so the mark's seeded look stays stable
    // across recompositions.
    val seed = remember { "voice:" + UUID.randomUUID() }
    val level = recorder.level.collectAsState()
    // The grant status is read once; after that, only the permission launcher's result updates it.
    val hasPermission = remember { mutableStateOf(
        ContextCompat.checkSelfPermission(context,
            Manifest.permission.RECORD_AUDIO) == 0
    )
    }
    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            hasPermission.value = granted
        }
    val startCapture = { viewModel.startRecording(recorder, context) }
    DisposableEffect(Unit) {
        onDispose { recorder.release(context) }
    }
    // This reruns on each phase or hands-free change, passing the current snapshot and
    // startCapture so the view model can begin capture itself.
    LaunchedEffect(uiState.value.phase, uiState.value.handsFree) {
        viewModel.onPhaseChanged(uiState.value, startCapture)
    }
    val stopCapture = { viewModel.stopRecording(recorder, context) }
    VoicePage(
        state = uiState.value,
        seed = seed,
        level = level.value,
        hasPermission = hasPermission.value,
        avatarPath = avatarPath,
        onTalkPress = { viewModel.onTalkPress(uiState.value, recorder, startCapture, stopCapture) },
        onRequestPermission = { permissionLauncher.launch(Manifest.permission.RECORD_AUDIO) },
        onStartRecording = {
            viewModel.interruptSpeech()
            startCapture()
        },
        onStopRecording = stopCapture,
        onCancelRecording = { viewModel.cancelRecording(recorder) },
        onChooseAction = { value -> viewModel.chooseAction(value) },
        hourOverride = hourOverride,
        wallpaperId = wallpaperId,
        onWallpaperChange = onWallpaperChange
    )
}

@Composable fun VoiceStage(
    state: VoiceState2, seed: String,
    amplitude: Float, hasPermission: Boolean,
    onTalkPress: () -> Unit, onRequestPermission: () -> Unit,
    onStartRecording: () -> Unit, onStopRecording: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VoiceOrb(state = state, seed = seed,
            level = amplitude,
            hasPermission = hasPermission,
            onTalkPress = onTalkPress, onRequestPermission = onRequestPermission,
            onStartRecording = onStartRecording, onStopRecording = onStopRecording
        )
        Spacer(Modifier.height(18.dp))
        // The error line is shown only when the phase is ERROR and a message exists.
        if (state.phase == VoiceState.ERROR && state.errorMessage != null) {
            Spacer(Modifier.height(6.dp))
            Text(
                text = state.errorMessage!!,
                color = ThemeColors.activeScheme.textSecondary,
                fontSize = 11.sp,
                textAlign = TextAlign.Center
            )
        }
        // Tool steps are always listed collapsed here, with 4dp between rows.
        if (state.toolSteps.isNotEmpty()) {
            Spacer(Modifier.height(20.dp))
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                state.toolSteps.forEach { step -> ToolCallRow(step, expanded = false) }
            }
        }
    }
}

@Composable fun VoiceThread(
    state: VoiceState2, seed: String,
    amplitude: Float, avatarPath: String?,
    onChooseAction: (String) -> Unit, bottomInset: Dp
) {
    val scrollState = rememberScrollState()
    // Any change in turn count, user or live text, tool step count or phase scrolls to the bottom.
    // maxValue is read when the effect starts.
    LaunchedEffect(state.turns.size, state.userText, state.liveText, state.toolSteps.size, state.phase) {
        scrollState.animateScrollTo(scrollState.maxValue)
    }
    val threadContent: @Composable () -> Unit = {
        // Thread content (ThreadContent: the turns, the active turn, the action chips).
        ThreadContent(state, seed, amplitude, avatarPath, onChooseAction).invoke(Modifier, currentComposer, 0)
    }
    // Bottom padding adds the inset to a 28dp base, for example 28 + 56 = 84dp, so the last row
    // sits above the inset.
    val contentModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .padding(top = 12.dp, bottom = 28.dp + bottomInset)
    BoxWithConstraints(Modifier.fillMaxSize()) {
        ThreadScroller(scrollState, bottomInset, threadContent, contentModifier)
    }
}

@Composable fun VoiceTopBar(
    state: VoiceState2,
    level: Float, active: Boolean,
    onMarkPress: () -> Unit
) {
    // Busy covers every in-progress phase and sets both the spin speed and the tint below.
    val busy = state.phase in listOf(VoiceState.RECORDING, VoiceState.PROCESSING, VoiceState.STREAMING, VoiceState.PLAYING)
    val statusLabel = when (state.phase) {
        VoiceState.IDLE, VoiceState.RECORDING -> null
        VoiceState.PROCESSING -> state.statusText?.uppercase()
        VoiceState.STREAMING, VoiceState.PLAYING -> null
        VoiceState.ERROR -> state.errorMessage?.uppercase()
    }
    val statusColor = when (state.phase) {
        VoiceState.IDLE -> ThemeColors.activeScheme.textSecondary
        VoiceState.RECORDING -> ThemeColors.activeScheme.live
        VoiceState.PROCESSING -> ThemeColors.activeScheme.textPrimary
        VoiceState.STREAMING, VoiceState.PLAYING -> ThemeColors.activeScheme.accent
        VoiceState.ERROR -> ThemeColors.activeScheme.error
    }
    val pressed = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The mark makes one full turn per cycle, taking 1600ms when busy and 4200ms otherwise.
    // Preview holds it at 0 degrees.
    val scale = if (LocalInspectionMode.current) remember { mutableStateOf(0f) } else rememberInfiniteTransition(label = "markSpin")
        .animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                tween(durationMillis = if (busy) 1600 else 4200, easing = LinearEasing),
                RepeatMode.Restart
            ),
            label = "spin"
        )
    // A press or an error shows danger, busy shows live, and idle shows accent.
    val tint = if (pressed.value || state.phase == VoiceState.ERROR)
        ThemeColors.activeScheme.danger
        else if (busy) ThemeColors.activeScheme.live else ThemeColors.activeScheme.accent

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 14.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LevelMeter(level, active)
        Spacer(Modifier.weight(1.0f))
        // The badge is shown only when the state carries one, uppercased.
        val badge = state.badge
        if (badge != null) {
            Text(
                text = badge.uppercase(),
                modifier = Modifier
                    .glassSurface(AppShapes.bubble)
                    .background(Color.Black.copy(alpha = 0.28f), AppShapes.bubble)
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                color = ThemeColors.activeScheme.textPrimary,
                fontSize = 9.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 1.sp
            )
        }
        Box(
            modifier = Modifier
                .size(44.dp)
                .glassSurface(CircleShape)
                .background(Color.Black.copy(alpha = 0.28f), CircleShape)
                .clip(CircleShape)
                .pointerInput(state.phase) {
                    // Keyed on phase, so the handler restarts with the current busy value whenever
                    // the phase changes.
                    markGestures(busy, scope, onMarkPress, pressed)
                },
            contentAlignment = Alignment.Center
        ) {
            // The icon is tinted with SrcIn, so only its shape takes the tint, and it rotates with
            // the spin value.
            Image(
                painter = painterResource(2131231158),
                contentDescription = "Talk",
                modifier = Modifier
                    .size(24.dp)
                    .rotate(scale.value),
                colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn)
            )
        }
    }
}

/**
 * VoiceThread as the compiled page content calls it (VoicePageContent, WallpaperTunerUpdate): the
 * bottom inset as the Dp's float. Hands on to VoiceThread above, whose Dp parameter gives it a JVM
 * name Java cannot spell.
 */
@Composable
@JvmName("VoiceThread")
fun voiceThreadInset(
    state: VoiceState2, seed: String,
    amplitude: Float, avatarPath: String?,
    onChooseAction: (String) -> Unit, bottomInset: Float
) {
    // The Float is taken as dp units directly: 16f becomes 16.dp, with no density conversion.
    VoiceThread(state, seed, amplitude, avatarPath, onChooseAction, bottomInset.dp)
}
