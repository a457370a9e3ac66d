/*
 * Builds the study screen for one Bible verse: the verse text, a chat of questions and replies,
 * starter prompts, a text input and an optional voice mode. A typed question or a tapped prompt
 * goes through submitQuestion, which appends a "user" message and calls viewModel.sendMessage. The
 * reply comes back as studyReply on the view model's stateFlow and is appended as a "sage"
 * message. For voice, the Talk button checks the microphone permission, asks for it if needed,
 * then calls startSession, whose callbacks append heard text and replies to the same studyMessages
 * state. While the voice mode is not OFF, StudyVoiceBar takes the place of the prompts and the
 * input row.
 */
@file:JvmName("VerseStudyScreenKt")
package app.ui.screens3

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import global.tar.greatsage.data.SageRepository
import app.voice.VoiceAudioSession
import app.dashboard.AssistantState
import app.dashboard.AssistantViewModel
import app.dashboard.BibleVerse
import app.dashboard.BibleStudyUiState
import app.dashboard.VoiceSession
import app.ui.components2.ThinkingOrbs
import app.ui.screens3.StudyChatMessage as ChatMessage2
import app.theme.compose.ThemeColors
import app.theme.AppFonts
import app.ui.components3.AppIcons as Icons
import app.ui.components3.OrbState
import common.pressClick as pressScale

/**
 * Chip texts for the prompt row; tapping one submits its text as the question. The row is only
 * visible before the first message and while no reply is loading.
 */
val studyPrompts: List<String> = listOf(
    "What does this mean?",
    "What is the context?",
    "The original words",
    "How do I live this today?",
    "Where else does the Bible say this?",
)

/**
 * Voice control bar that VerseStudyScreen shows in place of the text input. Tapping anywhere on
 * the bar calls session.sendNow(), which matches the listening hint; the round stop button inside
 * it calls onStop instead. Labels, hint and orb styles all follow the session mode.
 */
@Composable
@JvmName("studyVoiceBar")
fun StudyVoiceBar(session: VoiceSession, scope: String, onStop: () -> Unit) {
    // The level is collected as Compose state, so each new microphone level recomposes the pulse
    // ring.
    val level = session.recorder.level.collectAsState()
    val state = session.mode.value
    // Both are declared without a value, so Kotlin's definite-assignment rule makes every
    // AssistantState branch below assign them.
    var label: String
    var hint: String
    when (state) {
        // Empty texts for OFF; VerseStudyScreen only places this bar while the mode is something
        // other than OFF.
        AssistantState.OFF -> {
            label = ""
            hint = ""
        }
        AssistantState.LISTENING -> {
            label = "Listening"
            hint = "Speak. Tap here to send now."
        }
        AssistantState.THINKING -> {
            label = "Thinking"
            hint = "Reading your question against the passage"
        }
        AssistantState.RESPONDING -> {
            label = "Responding"
            hint = "She is answering. The mic opens again after."
        }
    }
    val cardColor = ThemeColors.getCardColor()
    val primaryColor = ThemeColors.getPrimaryColor()
    // The outer pressScale covers the whole rounded bar. The stop circle further down has its own
    // pressScale, so a tap on it runs onStop rather than sendNow.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 10.dp)
            .clip(RoundedCornerShape(28.dp))
            .background(ThemeColors.getSurfaceColor())
            .border(1.dp, ThemeColors.getBorderColor(), RoundedCornerShape(28.dp))
            .pressScale(pressedScale = 0.985f, onClick = { session.sendNow() })
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
            if (state == AssistantState.LISTENING) {
                // Pulse ring that follows the microphone level
                val progress = animateFloatAsState(0.62f + level.value.coerceIn(0.0f, 1.0f) * 0.38f, label = "lvl")
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // The radius is half the smaller side of the 48dp box times the progress
                    // value. At 0.81 that is 24dp × 0.81 ≈ 19.4dp, drawn as a faint circle behind
                    // the orb.
                    drawCircle(color = cardColor.copy(alpha = 0.15f), radius = size.minDimension / 2 * progress.value)
                }
            }
            // The large orb only shows LISTENING while listening. Every other mode, THINKING and
            // RESPONDING included, shows COMPOSING here.
            ThinkingOrbs(
                state = if (state != AssistantState.LISTENING) OrbState.COMPOSING else OrbState.LISTENING,
                size = 38.dp,
                color = cardColor,
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column all the width left over between the orb box and the
        // stop button.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The small orb separates thinking from responding, which the large orb does not:
                // RESPONDING maps to COMPOSING, and THINKING or OFF maps to WEAVING.
                ThinkingOrbs(
                    state = when (state) {
                        AssistantState.LISTENING -> OrbState.LISTENING
                        AssistantState.RESPONDING -> OrbState.COMPOSING
                        else -> OrbState.WEAVING
                    },
                    size = 18.dp,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(label, color = cardColor, fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.body)
            }
            // maxLines = 1 keeps the bar at a fixed height, so a longer hint is cut off rather
            // than wrapped.
            Text(
                hint,
                color = primaryColor,
                fontSize = 13.sp,
                fontStyle = FontStyle.Italic,
                fontFamily = AppFonts.body,
                maxLines = 1,
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // Stop button: a filled circle with a small rounded square as the stop glyph. It calls the
        // onStop lambda passed in by the caller.
        Box(
            modifier = Modifier
                .size(46.dp)
                .clip(CircleShape)
                .background(cardColor)
                .pressScale(pressedScale = 0.9f, onClick = onStop),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .size(14.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(ThemeColors.getOnCardColor()),
            )
        }
    }
}

/**
 * Hosts the whole study conversation for one verse. The chat list, the input text and the error
 * are local remembered state. Replies and the loading flag come from viewModel.stateFlow, and
 * voice is only available when a repository is given.
 */
@Composable
@JvmName("verseStudyScreen")
fun VerseStudyScreen(
    verse: BibleVerse,
    translation: String?,
    viewModel: AssistantViewModel,
    onNavigateBack: () -> Unit,
    repository: SageRepository?,
) {
    // This is passed as a State to submitQuestion, so the busy check there reads isLoadingStudy at
    // the moment of the tap, not the value from the last composition.
    val uiState = viewModel.stateFlow.collectAsState()
    val listState = rememberLazyListState()
    val focusManager = LocalFocusManager.current
    // The list is never mutated in place; each append assigns a new list, so the state sees a
    // change and recomposes. The same MutableState is handed to submitQuestion and to the
    // startSession callbacks.
    var studyMessages = remember { mutableStateOf(listOf<ChatMessage2>()) }
    var studyInput = remember { mutableStateOf("") }
    // Guards the initial loadStudy call. It is remembered without a key, so it keeps its value for
    // as long as this composable stays in the composition.
    var studyListening = remember { mutableStateOf(false) }
    var studyError = remember { mutableStateOf(null as String?) }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // A VoiceSession is created only when repository is non-null, and a new one is made if the
    // repository changes. When it is null, the Talk button does nothing and the voice bar never
    // appears.
    val studyVoice = remember(repository) {
        repository?.let {
            VoiceSession(context.applicationContext, it, coroutineScope)
        }
    }
    // Stops the voice session when the screen leaves the composition or when studyVoice is
    // replaced by a new instance.
    DisposableEffect(studyVoice) {
        onDispose { studyVoice?.stopSession() }
    }
    // Checked once on first composition. Afterwards only the permission launcher's result updates
    // it.
    val micPermission = remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        )
    }
    // When the user grants the permission, the session starts at once, so no second tap on Talk is
    // needed. A denial only records false.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        micPermission.value = granted
        if (granted) {
            startSession(studyVoice, verse, studyMessages, studyError)
        }
    }
    // Keyed on the reference, so the effect relaunches when the verse changes. loadStudy only runs
    // while studyListening is still false, and the flag stays true after the first run.
    LaunchedEffect(verse.reference) {
        if (!studyListening.value) {
            studyListening.value = true
            viewModel.loadStudy(verse.reference, verse.text, translation)
        }
    }
    // Turns each reply into a "sage" chat message, then calls clearAnswer so the same reply is not
    // appended again. Null or blank values of studyReply are skipped.
    LaunchedEffect(uiState.value.studyReply) {
        val answer = uiState.value.studyReply
        if (!answer.isNullOrBlank()) {
            studyMessages.value = studyMessages.value + ChatMessage2("sage", answer)
            viewModel.clearAnswer()
        }
    }
    // Reruns whenever the message count, the loading flag or the error changes, since each of
    // these adds or removes list items. Example: the verse, 3 messages and the loading orb make 5
    // items, so it scrolls to index 4. The count check skips the scroll before the first layout.
    LaunchedEffect(studyMessages.value.size, uiState.value.isLoadingStudy, studyError.value) {
        val count = listState.layoutInfo.totalItemsCount
        if (count > 0) {
            listState.animateScrollToItem(count - 1)
        }
    }
    val cardColor = ThemeColors.getCardColor()
    val primaryColor = ThemeColors.getPrimaryColor()
    val borderColor = ThemeColors.getBorderColor()

    Column(
        modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.statusBars),
    ) {
        Row(
            modifier = Modifier.padding(16.dp, 6.dp, 16.dp, 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(38.dp)
                    .clip(CircleShape)
                    .border(1.dp, borderColor, CircleShape)
                    .pressScale(pressedScale = 0.9f, onClick = onNavigateBack),
                contentAlignment = Alignment.Center,
            ) { Icon(Icons.back, "Back", modifier = Modifier.size(18.dp), tint = cardColor) }
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "STUDY",
                    color = primaryColor,
                    fontSize = 11.sp,
                    fontFamily = AppFonts.body,
                    letterSpacing = 0.3.sp,
                )
                Text(
                    text = verse.reference,
                    color = cardColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.body,
                )
            }
            // Drives the Stop/Talk icon and label. It is false whenever there is no session.
            val isActive = studyVoice != null && studyVoice.mode.value != AssistantState.OFF
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(999.dp))
                    .background(cardColor)
                    .pressScale(onClick = {
                        if (studyVoice != null) {
                            // Three cases on tap: an active session is stopped, an idle one starts
                            // if the permission is held, and otherwise the RECORD_AUDIO permission
                            // is requested, with the launcher callback starting the session on
                            // grant.
                            if (studyVoice.mode.value != AssistantState.OFF) {
                                studyVoice.stopSession()
                            } else if (micPermission.value) {
                                startSession(studyVoice, verse, studyMessages, studyError)
                            } else {
                                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                            }
                        }
                    })
                    .padding(horizontal = 14.dp, vertical = 9.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    if (isActive) Icons.stop else Icons.mic,
                    null,
                    modifier = Modifier.size(16.dp),
                    tint = ThemeColors.getOnCardColor(),
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    if (isActive) "Stop" else "Talk",
                    color = ThemeColors.getOnCardColor(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.body,
                )
            }
        }
        // Item order is the verse text, then the messages, then the loading orb, then the error.
        // The auto-scroll effect relies on the last item being the newest content.
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            item {
                Text(verse.text, color = cardColor, fontFamily = AppFonts.body)
            }
            // Messages with role "sage" use the card color; every other role uses the primary
            // color.
            items(studyMessages.value) { message ->
                Text(
                    message.text,
                    color = if (message.role == "sage") cardColor else primaryColor,
                    fontFamily = AppFonts.body,
                )
            }
            if (uiState.value.isLoadingStudy) {
                item { ThinkingOrbs(state = OrbState.WEAVING, size = 18.dp) }
            }
            studyError.value?.let { error ->
                item { Text(error, color = primaryColor, fontFamily = AppFonts.body) }
            }
        }
        // While voice is active, the voice bar replaces both the prompt row and the text input. It
        // receives the same "bible:<reference>" string that startSession stores in lastText.
        if (studyVoice != null && studyVoice.mode.value != AssistantState.OFF) {
            StudyVoiceBar(studyVoice, "bible:${verse.reference}") { studyVoice.stopSession() }
        } else {
            AnimatedVisibility(
                visible = !uiState.value.isLoadingStudy && studyMessages.value.isNotEmpty().not(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(studyPrompts) { prompt ->
                        Text(
                            prompt,
                            color = cardColor,
                            fontSize = 13.sp,
                            fontFamily = AppFonts.body,
                            modifier = Modifier
                                .clip(RoundedCornerShape(999.dp))
                                .border(1.dp, borderColor, RoundedCornerShape(999.dp))
                                .clickable {
                                    // The prompt text itself is the question. submitQuestion still
                                    // clears whatever is in the input field.
                                    submitQuestion(
                                        focusManager, studyMessages, studyInput, uiState, verse, viewModel,
                                        translation, prompt,
                                    )
                                }
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                        )
                    }
                }
            }
            // The IME inset padding lifts the input row above the on-screen keyboard.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.ime)
                    .padding(start = 16.dp, end = 16.dp, bottom = 10.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 50.dp)
                        .clip(RoundedCornerShape(25.dp))
                        .background(ThemeColors.getSurfaceColor())
                        .border(1.dp, borderColor, RoundedCornerShape(25.dp))
                        .padding(horizontal = 18.dp, vertical = 14.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The placeholder is drawn in the same box, under the field, and only while
                    // the input is empty.
                    if (studyInput.value.isEmpty()) {
                        Text(
                            "Ask about this verse",
                            color = primaryColor,
                            fontSize = 16.sp,
                            fontStyle = FontStyle.Italic,
                            fontFamily = AppFonts.body,
                        )
                    }
                    // The keyboard's Send action submits the current input. It goes through the
                    // same checks as the send button.
                    BasicTextField(
                        value = studyInput.value,
                        onValueChange = { studyInput.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(
                            color = cardColor,
                            fontSize = 16.sp,
                            fontFamily = AppFonts.body,
                            lineHeight = 22.sp,
                        ),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                        keyboardActions = KeyboardActions(onSend = {
                            submitQuestion(
                                focusManager, studyMessages, studyInput, uiState, verse, viewModel,
                                translation, studyInput.value,
                            )
                        }),
                        maxLines = 4,
                        cursorBrush = SolidColor(cardColor),
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
                // Enables the button only for non-blank input while no reply is loading.
                // submitQuestion checks the same two conditions again, so the keyboard Send path
                // follows the same rule.
                val canSend = !studyInput.value.isBlank() && !uiState.value.isLoadingStudy
                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .clip(CircleShape)
                        .background(if (canSend) cardColor else ThemeColors.getSurfaceColor())
                        .border(1.dp, if (canSend) cardColor else borderColor, CircleShape)
                        .pressScale(enabled = canSend, pressedScale = 0.9f, onClick = {
                            submitQuestion(
                                focusManager, studyMessages, studyInput, uiState, verse, viewModel,
                                translation, studyInput.value,
                            )
                        }),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        Icons.send,
                        "Ask",
                        modifier = Modifier.size(18.dp),
                        tint = if (canSend) ThemeColors.getOnCardColor() else primaryColor,
                    )
                }
            }
        }
    }
}

/**
 * Sends one question about the verse and records it locally. The recent chat history goes to the
 * view model alongside the question.
 */
fun submitQuestion(
    focusManager: FocusManager,
    studyMessages: MutableState<List<ChatMessage2>>,
    studyInput: MutableState<String>,
    uiState: State<BibleStudyUiState>,
    verse: BibleVerse,
    viewModel: AssistantViewModel,
    translation: String?,
    question: String,
) {
    val text = question.trim()
    // Ignores blank text and any question asked while a reply is still loading, so only one
    // question is pending at a time.
    if (text.isBlank() || uiState.value.isLoadingStudy) {
        return
    }
    // Recent conversation, mapped to the roles the model expects
    val history = studyMessages.value.takeLast(16).map { message ->
        Pair(if (message.role == "sage") "assistant" else "user", message.text)
    }
    // Appends the trimmed text, clears the input and hides the keyboard before handing the
    // question to the view model.
    studyMessages.value = studyMessages.value + ChatMessage2("user", text)
    studyInput.value = ""
    focusManager.clearFocus()
    viewModel.sendMessage(verse.reference, verse.text, text, history, translation)
}

/**
 * Attaches this screen's callbacks to a voice session and starts listening. It does nothing for a
 * null session or one already marked active.
 */
fun startSession(
    session: VoiceSession?,
    verse: BibleVerse,
    studyMessages: MutableState<List<ChatMessage2>>,
    studyError: MutableState<String?>,
) {
    if (session != null) {
        val reference = verse.reference
        // Heard speech is appended as a "user" message and replies as "sage" messages, into the
        // same list the typed chat uses.
        val onHeard = { text: String -> studyMessages.value = studyMessages.value + ChatMessage2("user", text) }
        val onReply = { text: String -> studyMessages.value = studyMessages.value + ChatMessage2("sage", text) }
        // Errors reported by the session show up as the error item at the end of the list; the
        // onFinished callback clears that item.
        val onError = { message: String? -> studyError.value = message }
        val onFinished = { studyError.value = null }
        // The active flag is set before audio starts, so a second call, for example from both the
        // permission callback and a tap, does not rewire the callbacks or start listening twice.
        if (!session.active) {
            session.active = true
            session.errorMessage.value = null
            // Stores the "bible:<reference>" string, the same one the voice bar receives for this
            // verse.
            session.lastText = "bible:$reference"
            session.showMessage = onHeard
            session.finish = onReply
            session.showError = onError
            session.clearFocus = onFinished
            // Audio is started on the session's own context before startListening is called.
            VoiceAudioSession.start(session.context)
            session.startListening()
        }
    }
}
