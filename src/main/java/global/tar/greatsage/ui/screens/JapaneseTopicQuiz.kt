/*
 * Runs a Japanese quiz screen as a small state machine: the user either names a topic, whose
 * questions come back from the view model, or reviews SRS cards, which are turned locally into
 * multiple-choice questions. Both paths go through a loading phase and end in startQuiz, which
 * resets every per-run counter and switches to the question view. Each answer goes through
 * answered, which scores it, plays a sound, reports SRS results when the question has a card id,
 * and locks the question until advance moves on. Speaking questions record audio, send it to the
 * view model and feed the returned verdict into the same answered path.
 */
package global.tar.greatsage.ui.screens

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import global.tar.greatsage.audio.VoiceRecorder
import global.tar.greatsage.data.SystemQuest
import global.tar.greatsage.ui.components.SageFeedback
import global.tar.greatsage.ui.components.SageOrbitLoader
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.SageType
import global.tar.greatsage.ui.theme.spaceGrotesk
import global.tar.greatsage.ui.viewmodel.SystemViewModel
import kotlin.math.ceil
import kotlinx.coroutines.launch

/**
 * Japanese quiz: the user names a topic and Sage writes the questions (fetchTopicQuiz),
 * or drills SRS cards. Reading, multiple choice and speaking; results go back to SRS.
 */
@Composable
fun QuestJapaneseQuiz(
    quest: SystemQuest,
    viewModel: SystemViewModel,
    onPass: (Int) -> Unit,
    onCancel: () -> Unit,
) {
    // The context is used for feedback sounds, the voice recorder and the microphone permission
    // checks.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // This one rounded shape is shared by the text field, the buttons, the question card and the
    // choice boxes.
    val R = RoundedCornerShape(14.dp)

    // This string selects the branch in the when below. Any value other than topic, loading or
    // finished falls into the question view, so "quiz" has no branch of its own.
    var phase by remember { mutableStateOf("topic") } // topic | loading | quiz | finished
    var topic by remember { mutableStateOf("") }
    var loadError by remember { mutableStateOf<String?>(null) }
    // Questions are only replaced by startQuiz. They stay set after finishing or retrying, until a
    // new load succeeds.
    var questions by remember { mutableStateOf<List<SystemViewModel.JaTopicQuestion>>(emptyList()) }
    // Holds one entry per question, at the same index. An empty string tells answered to skip SRS
    // recording, so topic quizzes fill it with blanks.
    var srsIds by remember { mutableStateOf<List<String>>(emptyList()) } // vocabIds for SRS, "" for topic
    var index by remember { mutableStateOf(0) }
    var correct by remember { mutableStateOf(0) }
    // Holds the choice text the user tapped. The choice colouring compares against it by string
    // equality.
    var picked by remember { mutableStateOf<String?>(null) }
    // Set by answered and cleared by advance. While it is true, choice taps and the mic are
    // disabled and the Next button is shown.
    var locked by remember { mutableStateOf(false) }

    // Speaking
    val recorder = remember { VoiceRecorder(context) }
    var recording by remember { mutableStateOf(false) }
    var speakBusy by remember { mutableStateOf(false) }
    // Holds the speech check result as ok, heard text and notes. Null means no verdict is shown
    // for the current question.
    var speakVerdict by remember { mutableStateOf<Triple<Boolean, String, String>?>(null) } // ok, heard, notes

    // The effect is keyed on Unit, so its dispose runs only when the screen leaves composition.
    // Reading the state-backed recording flag at that moment stops a recording that is still
    // running.
    DisposableEffect(Unit) {
        onDispose { if (recording) recorder.stopRecording() }
    }

    // Every per-run field is reset here before the phase flips, so the question view always starts
    // at index 0 with no verdict or lock left over from a previous run.
    fun startQuiz(list: List<SystemViewModel.JaTopicQuestion>, ids: List<String>) {
        questions = list; srsIds = ids; index = 0; correct = 0; picked = null; locked = false; speakVerdict = null; phase = "quiz"
    }

    // Switches to the loading spinner and clears any earlier error before the request, so an old
    // message does not linger.
    fun loadTopicQuiz() {
        phase = "loading"
        loadError = null
        // The topic is trimmed before it is sent. A null or empty result returns to the topic
        // screen with the given error or a default message, so the quiz view never opens with zero
        // questions.
        viewModel.fetchTopicQuiz(topic.trim()) { qs, err ->
            if (qs.isNullOrEmpty()) { loadError = err ?: "Quiz generation failed"; phase = "topic" }
            else startQuiz(qs, List(qs.size) { "" })
        }
    }

    /** SRS drill: cards as multiple choice; production cards go English→Japanese. */
    fun loadSrsDrill() {
        // Shares the loading phase and error handling with the topic path. It does not need a
        // typed topic.
        phase = "loading"
        loadError = null
        // The card count is clamped between 5 and 15. For example, a quest target of 3 asks for 5
        // cards, 20 asks for 15, and 10 is passed as is.
        viewModel.fetchJapaneseCards(quest.target.coerceIn(5, 15)) { cards, err ->
            if (cards.isNullOrEmpty()) { loadError = err ?: "No cards ready"; phase = "topic"; return@fetchJapaneseCards }
            val qs = cards.map { c ->
                val production = c.drillType == "production"
                // The distractors are built with the current card's production flag, so all
                // choices on one question are in the same language even when other cards have
                // different drill types.
                fun choiceFor(card: SystemViewModel.JaDrillCard) =
                    if (production) {
                        // The reading is appended in parentheses only when furigana is enabled and
                        // the reading is not blank. For example, 猫 with reading ねこ becomes "猫
                        // (ねこ)".
                        if (card.showFurigana && card.reading.isNotBlank()) "${card.japanese} (${card.reading})" else card.japanese
                    } else card.english
                val answer = choiceFor(c)
                // Distractors come from the other cards, excluding those with the same vocabId.
                // They are de-duplicated, blanks and copies of the answer are dropped, and the
                // rest are shuffled. Taking three gives at most four choices, so with only two
                // usable cards a question has just two.
                val pool = cards.filter { it.vocabId != c.vocabId }
                    .map { choiceFor(it) }
                    .distinct()
                    .filter { it.isNotBlank() && it != answer }
                    .shuffled()
                // A blank drill type becomes recognition. Expected and romaji are left empty, so
                // the spoken fallback line further down never appears for these questions.
                SystemViewModel.JaTopicQuestion(
                    type = c.drillType.ifBlank { "recognition" },
                    prompt = if (production) c.english else c.japanese,
                    reading = c.reading,
                    choices = (listOf(answer) + pool.take(3)).shuffled(),
                    answer = answer,
                    expected = "",
                    romaji = "",
                )
            }
            // Vocab ids are passed in card order, so they line up by index with the questions
            // built above.
            startQuiz(qs, cards.map { it.vocabId })
        }
    }

    // Shared by choice taps and the speech verdict callback. It scores the answer, plays Done or
    // Error, reports to SRS when there is a card id, and then locks the question.
    fun answered(ok: Boolean) {
        if (ok) correct += 1
        SageFeedback.play(context, if (ok) SageFeedback.Feedback.Done else SageFeedback.Feedback.Error)
        // getOrNull with an empty fallback keeps a shorter id list from throwing.
        val id = srsIds.getOrNull(index) ?: ""
        // The question's type is passed with the result, so production and recognition cards are
        // reported under their own drill type.
        if (id.isNotEmpty()) viewModel.recordJapaneseResult(id, questions[index].type, ok)
        locked = true
    }

    // Clears picked, lock and verdict before moving on, so the next question starts clean.
    fun advance() {
        picked = null
        locked = false
        speakVerdict = null
        // On the last question the phase becomes finished instead of the index going past the end.
        if (index + 1 >= questions.size) {
            phase = "finished"
            // The pass mark is 70 percent rounded up. For example, 10 questions need 7 and 4
            // questions need 3, since 2.8 rounds up to 3. The celebrate sound uses this same rule
            // as the finished screen.
            val need = ceil(questions.size * 0.7).toInt()
            if (correct >= need) SageFeedback.play(context, SageFeedback.Feedback.Celebrate)
        } else index++
    }

    // The root box fills the screen, sits below the status bar and holds whichever phase is
    // active.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(SageColors.bgBase)
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(16.dp),
    ) {
        // Only one phase is drawn at a time, and each branch reads the shared state declared
        // above.
        when (phase) {
            "topic" -> Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                Text(
                    "日本語 QUIZ",
                    color = SageColors.textPrimary,
                    style = SageType.monoLabel,
                )
                Text(
                    "What did you study today?",
                    color = SageColors.textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = spaceGrotesk,
                    textAlign = TextAlign.Center,
                )
                Text(
                    "Name the topic — Families, Directions, Ordering food — and Sage writes a fresh 10-question quiz on it. Reading, choosing, and speaking.",
                    color = SageColors.textMuted,
                    fontSize = 13.sp,
                    fontFamily = spaceGrotesk,
                    textAlign = TextAlign.Center,
                )

                // The text field edits the topic directly. The same text later labels the question
                // view.
                OutlinedTextField(
                    value = topic,
                    onValueChange = { topic = it },
                    placeholder = { Text("Topic") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                    shape = R,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = SageColors.textPrimary,
                        unfocusedTextColor = SageColors.textPrimary,
                        cursorColor = SageColors.accent,
                        focusedBorderColor = SageColors.accent,
                        unfocusedBorderColor = SageColors.borderSubtle,
                    ),
                )

                // The error is cleared at the start of each load, so it only shows the result of
                // the most recent attempt.
                if (loadError != null) {
                    Text(
                        loadError!!,
                        color = SageColors.red,
                        fontSize = 12.sp,
                        fontFamily = spaceGrotesk,
                        textAlign = TextAlign.Center,
                    )
                }

                // Start stays disabled until the trimmed topic is non-empty, which matches the
                // trim applied when the request is sent.
                Button(
                    onClick = {
                        SageFeedback.play(context, SageFeedback.Feedback.Tap)
                        loadTopicQuiz()
                    },
                    enabled = topic.trim().isNotEmpty(),
                    shape = R,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = SageColors.textPrimary,
                        contentColor = SageColors.bgBase,
                    ),
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("Start") }

                // The SRS review is available even with an empty topic field.
                OutlinedButton(
                    onClick = {
                        SageFeedback.play(context, SageFeedback.Feedback.Tap)
                        loadSrsDrill()
                    },
                    shape = R,
                    border = BorderStroke(1.dp, SageColors.borderSubtle),
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("Review SRS cards") }

                // Cancel leaves through the caller's callback without touching any quiz state.
                TextButton(onClick = onCancel) { Text("Cancel") }
            }

            "loading" -> Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Both the topic load and the SRS load show this same spinner and label.
                SageOrbitLoader(size = 28.dp, color = SageColors.textPrimary)
                Spacer(Modifier.height(12.dp))
                Text(
                    "SAGE IS WRITING YOUR QUIZ…",
                    color = SageColors.textMuted,
                    style = SageType.monoSmall,
                )
            }

            "finished" -> {
                // This must use the same formula as advance, or the celebrate sound and the pass
                // verdict could disagree.
                val need = ceil(questions.size * 0.7).toInt()
                val passed = correct >= need
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(
                        if (passed) "PASSED" else "NOT YET",
                        color = if (passed) SageColors.green else SageColors.red,
                        style = SageType.monoHeader,
                    )
                    Text(
                        "$correct / ${questions.size}  ·  NEED $need",
                        color = SageColors.textMuted,
                        style = SageType.monoSmall,
                    )
                    // Only a pass reports to the caller, passing the number correct.
                    if (passed) Button(
                        onClick = { onPass(correct) },
                        shape = R,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = SageColors.textPrimary,
                            contentColor = SageColors.bgBase,
                        ),
                    ) { Text("Continue") } else {
                        // Try again returns to the topic phase, keeping the typed topic. A new
                        // load then replaces the old questions through startQuiz.
                        OutlinedButton(
                            onClick = { phase = "topic" },
                            shape = R,
                            border = BorderStroke(1.dp, SageColors.borderSubtle),
                        ) { Text("Try again") }
                        // Close leaves through the same cancel callback as the other screens.
                        TextButton(onClick = onCancel) { Text("Close") }
                    }
                }
            }

            else -> {
                // Indexing is in range because startQuiz sets index to 0 on a non-empty list and
                // advance only increments while index + 1 < size.
                val q = questions[index]
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The counter is 1-based for display, while index stays 0-based.
                        Text(
                            "日本語  ${index + 1}/${questions.size}",
                            color = SageColors.textPrimary,
                            style = SageType.monoLabel,
                        )
                        Spacer(Modifier.weight(1f))
                        Text("$correct OK", color = SageColors.green, style = SageType.monoSmall)
                        Spacer(Modifier.width(12.dp))
                        // Quit leaves mid-quiz without reporting a pass, and the score so far is
                        // dropped.
                        TextButton(onClick = onCancel) { Text("Quit") }
                    }
                    // The topic label also appears during an SRS drill if text was typed before
                    // choosing review.
                    if (topic.isNotBlank()) {
                        Text(
                            topic.uppercase(),
                            color = SageColors.textMuted,
                            style = SageType.monoSmall,
                        )
                    }

                    // The weighted card takes the space left over after the header and the answer
                    // controls.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .border(1.dp, SageColors.borderSubtle, R)
                            .background(SageColors.bgCard, R)
                            .padding(24.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            if (q.type == "speak") Text(
                                "SAY IT OUT LOUD",
                                color = SageColors.accent,
                                style = SageType.monoSmall,
                            )
                            // Long prompts get a smaller font. A prompt of 25 or more characters
                            // drops from 32sp to 22sp.
                            Text(
                                q.prompt,
                                color = SageColors.textPrimary,
                                fontSize = if (q.prompt.length > 24) 22.sp else 32.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = spaceGrotesk,
                                textAlign = TextAlign.Center,
                            )
                            // The reading is hidden for production questions, where the prompt is
                            // English. It is also hidden when it would only repeat the prompt.
                            if (q.type != "production" && q.reading.isNotBlank() && q.reading != q.prompt) {
                                Text(q.reading, color = SageColors.textMuted, fontSize = 15.sp, fontFamily = spaceGrotesk)
                            }
                            // Speaking verdict
                            if (q.type == "speak") speakVerdict?.let { (ok, heard, notes) ->
                                Text(
                                    if (ok) "◎ $notes" else "✕ $notes",
                                    color = if (ok) SageColors.green else SageColors.red,
                                    fontSize = 13.sp,
                                    fontFamily = spaceGrotesk,
                                    textAlign = TextAlign.Center,
                                )
                                // The heard text is shown only when the check returned some.
                                if (heard.isNotBlank()) Text(
                                    "you said: $heard",
                                    color = SageColors.textMuted,
                                    fontSize = 12.sp,
                                    fontFamily = spaceGrotesk,
                                    textAlign = TextAlign.Center,
                                )
                                // The expected phrase, plus romaji when present, is shown only
                                // after a failed attempt, as a correction.
                                if (!ok && q.expected.isNotBlank()) Text(
                                    "${q.expected}${if (q.romaji.isNotBlank()) "  ·  ${q.romaji}" else ""}",
                                    color = SageColors.textSecondary,
                                    fontSize = 13.sp,
                                    fontFamily = spaceGrotesk,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                    }

                    // Speaking questions replace the choice list with a record button and its own
                    // Next button.
                    if (q.type == "speak") {
                        // Speaking step: one tap to record, one to send.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // This check runs during composition and only drives the hint text.
                            // Nothing here asks the user for the permission.
                            val micGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                                PackageManager.PERMISSION_GRANTED
                            Box(
                                modifier = Modifier
                                    .size(72.dp)
                                    .background(
                                        if (recording) SageColors.red else SageColors.textPrimary,
                                        CircleShape,
                                    )
                                    .clickable(enabled = !speakBusy && !locked) {
                                        // The permission is checked again at tap time, and a tap
                                        // without it does nothing.
                                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) !=
                                            PackageManager.PERMISSION_GRANTED
                                        ) return@clickable
                                        // Starting a recording clears the previous verdict. The
                                        // recording flag takes the recorder's result, so a failed
                                        // start leaves the button idle and plays no sound.
                                        if (!recording) {
                                            speakVerdict = null
                                            recording = recorder.startRecording()
                                            if (recording) SageFeedback.play(context, SageFeedback.Feedback.Wake)
                                        } else {
                                            // The flag is cleared before stopping, so the button's
                                            // colour and label return to idle at once.
                                            recording = false
                                            val wav = recorder.stopRecording()
                                            // Clips that are null or no larger than 4000 are
                                            // dropped without a check. The user can then record
                                            // again because nothing was locked.
                                            if (wav != null && wav.size > 4000) {
                                                speakBusy = true
                                                // speakBusy disables the button until the verdict
                                                // callback runs. The callback then routes through
                                                // answered, which locks the question and shows Next.
                                                scope.launch {
                                                    viewModel.checkSpeech(wav, q) { ok, heard, notes ->
                                                        speakVerdict = Triple(ok, heard, notes)
                                                        speakBusy = false
                                                        answered(ok)
                                                    }
                                                }
                                            }
                                        }
                                    },
                                contentAlignment = Alignment.Center,
                            ) {
                                // A loader replaces the icon while the check is running, and the
                                // icon reflects whether a recording is in progress.
                                when {
                                    speakBusy -> SageOrbitLoader(
                                        size = 24.dp,
                                        color = SageColors.bgBase,
                                    )
                                    else -> Text(
                                        if (recording) "■" else "🎙",
                                        color = SageColors.bgBase,
                                        fontSize = 26.sp,
                                    )
                                }
                            }
                            Spacer(Modifier.height(6.dp))
                            // The hint is chosen in priority order, so a missing permission
                            // message wins over the recording and checking states.
                            Text(
                                when {
                                    !micGranted -> "Mic permission needed — enable in Settings"
                                    recording -> "Listening… tap to stop"
                                    speakBusy -> "Checking…"
                                    else -> "Tap, speak Japanese, tap again"
                                },
                                color = SageColors.textMuted,
                                style = SageType.monoSmall,
                            )
                        }
                        // Next appears only after the speech verdict has locked the question.
                        if (locked) Button(
                            onClick = { advance() },
                            shape = R,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = SageColors.textPrimary,
                                contentColor = SageColors.bgBase,
                            ),
                            modifier = Modifier.fillMaxWidth(),
                        ) { Text("Next") }
                    } else {
                        // Choices
                        q.choices.forEach { choice ->
                            val isPicked = picked == choice
                            // Before lock every choice looks the same. After lock the correct
                            // choice turns green, and a wrong pick turns red.
                            val isAnswer = choice == q.answer
                            val bg = when {
                                locked && isAnswer -> SageColors.green.copy(alpha = 0.18f)
                                locked && isPicked -> SageColors.red.copy(alpha = 0.18f)
                                else -> SageColors.bgCard
                            }
                            // The border follows the same rule as the background.
                            val border = when {
                                locked && isAnswer -> SageColors.green
                                locked && isPicked -> SageColors.red
                                else -> SageColors.borderSubtle
                            }
                            // Choices accept taps only until the question is locked, so each
                            // question is scored once.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .border(1.dp, border, R)
                                    .background(bg, R)
                                    .clickable(enabled = !locked) {
                                        // The pick is stored before scoring, so the wrong-choice
                                        // highlight has a value when the lock redraws the list.
                                        picked = choice
                                        answered(choice == q.answer)
                                    }
                                    .padding(horizontal = 16.dp, vertical = 14.dp),
                                contentAlignment = Alignment.TopStart,
                            ) { Text(choice, color = SageColors.textPrimary, fontSize = 16.sp, fontFamily = spaceGrotesk) }
                        }

                        // Next appears only after a choice has been scored.
                        if (locked) {
                            Button(
                                onClick = { advance() },
                                shape = R,
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = SageColors.textPrimary,
                                    contentColor = SageColors.bgBase,
                                ),
                                modifier = Modifier.fillMaxWidth(),
                            ) { Text("Next") }
                        }
                    }
                }
            }
        }
    }
}
