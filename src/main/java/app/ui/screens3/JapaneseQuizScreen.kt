/*
 * Runs a Japanese lesson quiz whose state lives entirely in the holders passed to the constructor.
 * renderQuizScreen switches on the string in statusState: "topic" shows the lesson picker,
 * "loading" a wait panel, "kaiwa" the conversation panel, "finished" the result, and any other
 * value the question flow. startLesson resets the per-lesson state, sets "loading" and asks the
 * repository for questions; its callback moves to "quiz", or back to "topic" with an error. During
 * the quiz, chooseAnswer and evaluateSpeech both go through recordResult, which keeps historyList,
 * the correct count and the streaks in step, while readyState marks the current question as
 * answered and gates the Continue button.
 */
package app.ui.screens3

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.dashboard.JaRecap
import app.dashboard.JaSchemeSession
import app.dashboard.JaTopicQuestion
import app.dashboard.SystemViewModel as SearchRepository
import app.ui.cards.SageCard
import effects.glassCard as glassSurface
import app.ui.kaiwa.KaiwaEntryContent
import app.ui.kaiwa.KaiwaPanel
import app.ui.quiz.AnswerReveal
import app.ui.quiz.ChoiceOption
import app.ui.quiz.GhostButton
import app.ui.quiz.HintToggle
import app.ui.quiz.IconCircleButton
import app.ui.quiz.LoadingPanel
import app.ui.quiz.PrimaryButton
import app.ui.quiz.ProgressDots
import app.ui.quiz.ResultBadge
import app.ui.quiz.SessionProgress
import app.ui.quiz.SpeakPanel
import app.ui.quiz.StatCell
import app.ui.quiz.highlightGlow
import app.chart.LocalSceneInsets
import app.chart.sceneInsetsPadding
import app.ui.theme.AudioIcons
import app.ui.theme.FuriganaText
import widgets.SageIcons
import app.ui.theme.SageShapes
import app.ui.components3.isKanji
import common.pressClick as pressClickable
import app.ui.typography.SageTypography
import app.voice.VoiceRecorder
import global.tar.greatsage.data.SageTTSManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.ceil
import app.theme.compose.ThemeColors as SageColors

/**
 * Keeps no fields beyond these parameters, so every read and write goes to caller-owned holders.
 * They must outlive recomposition, because a fresh holder would start the quiz progress over.
 */
class JapaneseQuizScreen(
    val repository: SearchRepository,
    val onQuestComplete: (Int, Int) -> Unit,
    val activeTopics: Set<String>,
    val statusState: MutableState<String>,
    val context: Context,
    val sessionState: MutableState<JaSchemeSession?>,
    val onBack: () -> Unit,
    val summaryState: MutableState<JaRecap?>,
    val errorState: MutableState<String?>,
    val historyList: SnapshotStateList<Boolean?>,
    val answerMap: SnapshotStateMap<Int, String>,
    val resultMap: SnapshotStateMap<Int, Boolean>,
    val itemsState: MutableState<List<JaTopicQuestion>>,
    val indexState: MutableState<Int>,
    val correctCountState: MutableState<Int>,
    val selectedState: MutableState<String?>,
    val readyState: MutableState<Boolean>,
    val speechResultState: MutableState<Triple<Boolean, String, String>?>,
    val attemptState: MutableState<Int>,
    val streakState: MutableState<Int>,
    val bestRunState: MutableState<Int>,
    val focusManager: FocusManager,
    val topicState: MutableState<String>,
    val listeningState: MutableState<Boolean>,
    val voiceRecorder: VoiceRecorder,
    val permissionLauncher: ActivityResultLauncher<String>,
    val coroutineScope: CoroutineScope,
    val prefs: SharedPreferences,
    val hintShownState: MutableState<Boolean>,
    val checkingState: MutableState<Boolean>,
    val autoPlayState: MutableState<Boolean>,
    val soundLevelState: State<Float>
) {
    companion object {
        // Reads the text aloud in Japanese unless the microphone is currently listening.
        @JvmStatic
        fun speakJapanese(text: String, listeningState: MutableState<Boolean>) {
            // Blank text is dropped here. QuizContent depends on this: it passes an empty string
            // for unanswered recall and speak questions, so nothing is read aloud for them.
            if (!text.isBlank() && !listeningState.value) {
                // get can return null, as the check shows; in that case the call does nothing
                // instead of failing.
                val tts = SageTTSManager.get()
                if (tts != null) {
                    tts.speak(text, "ja")
                }
            }
        }
    }

    @Composable
    fun renderQuizScreen(scope: ColumnScope) {
        // When the scene reports no positive top or bottom inset, the status bar inset is used as
        // top padding. Otherwise sceneInsetsPadding replaces it.
        val sceneInsets = LocalSceneInsets.current
        val topInsetPadding = if (sceneInsets.top <= 0.dp && sceneInsets.bottom <= 0.dp) {
            Modifier.windowInsetsPadding(WindowInsets.statusBars)
        } else {
            Modifier.sceneInsetsPadding()
        }
        Box(modifier = Modifier.fillMaxSize().then(topInsetPadding)) {
            // Status strings are compared literally. A value not listed here, including "quiz",
            // falls through to QuizContent, which needs itemsState to be non-empty at that point.
            when (statusState.value) {
                "finished" -> {
                    val size = itemsState.value.size
                    // The pass mark is 70% rounded up: 10 questions need 7, and 12 questions need
                    // 9 because 8.4 rounds up.
                    val needed = ceil(size * 0.7).toInt()
                    // correctCountState counts correct recordResult calls, not distinct questions.
                    // A spoken answer that fails and then succeeds through "Say it again" adds
                    // one.
                    val passed = correctCountState.value >= needed
                    Column(
                        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(Modifier.weight(1f))
                        ResultBadge(passed)
                        Spacer(Modifier.height(24.dp))
                        Text(
                            text = if (passed) "Passed" else "Not yet",
                            color = SageColors.textPrimary,
                            fontSize = 34.sp,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = (-0.03).em
                        )
                        Spacer(Modifier.height(6.dp))
                        val message = if (passed) {
                            "The session holds. Claim it."
                        } else {
                            "You need $needed. Run it again while it is fresh."
                        }
                        Text(
                            text = message,
                            color = SageColors.textSecondary,
                            fontSize = 15.sp,
                            textAlign = TextAlign.Center
                        )
                        Spacer(Modifier.height(22.dp))
                        Row(
                            modifier = Modifier
                                .clip(SageShapes.card)
                                .background(SageColors.surface)
                                .border(SageShapes.borderWidth, SageColors.border, SageShapes.card)
                        ) {
                            StatCell(
                                "Correct",
                                "${correctCountState.value}/${itemsState.value.size}",
                                Modifier.weight(1f)
                            )
                            Box(
                                Modifier.width(SageShapes.borderWidth).height(64.dp).background(SageColors.border)
                            )
                            StatCell("Needed", needed.toString(), Modifier.weight(1f))
                            Box(
                                Modifier.width(SageShapes.borderWidth).height(64.dp).background(SageColors.border)
                            )
                            // startLesson never resets bestRunState, so this is the longest streak
                            // kept in the holder across every lesson run with it.
                            StatCell("Best run", bestRunState.value.toString(), Modifier.weight(1f))
                        }
                        Spacer(Modifier.height(14.dp))
                        // -1 matches no question index, and no jump callback is passed, unlike the
                        // call in QuizContent.
                        ProgressDots(historyList, -1)
                        Spacer(Modifier.weight(1f))
                        // A pass reports correct and total to onQuestComplete. A fail offers a
                        // retry, which only returns to the topic screen; state is cleared when the
                        // next lesson starts.
                        if (passed) {
                            PrimaryButton(
                                "Claim quest",
                                { onQuestComplete(correctCountState.value, itemsState.value.size) },
                                false
                            )
                        } else {
                            PrimaryButton("Try again", { retryLesson() }, false)
                            Spacer(Modifier.height(4.dp))
                            GhostButton("Later", onBack)
                        }
                        Spacer(Modifier.height(110.dp))
                    }
                }
                "kaiwa" -> KaiwaPanel(
                    repository,
                    { correct, total -> onQuestComplete(correct, total) },
                    { statusState.value = "topic" }
                )
                "topic" -> TopicContent()
                "loading" -> {
                    // Text typed into the extra-practice field takes precedence over the session
                    // topic. If both are missing the subtitle is an empty string.
                    val typedTopic = topicState.value.trim()
                    val subtitle = if (typedTopic.isBlank()) {
                        sessionState.value?.topic ?: ""
                    } else {
                        typedTopic
                    }
                    LoadingPanel("Sage is writing your lesson", subtitle, Modifier.align(Alignment.Center))
                }
                else -> QuizContent()
            }
        }
    }

    /**
     * Shows the lesson picker. With a session present it shows that session's number, progress and
     * pass criteria; without one it shows a generic intro. Below that come the last recap, any
     * load error, the Begin button, the Kaiwa entry and a free-topic field.
     */
    @Composable
    private fun TopicContent() {
        // Read once into a local, so every null check below sees the same value within this
        // composition.
        val session = sessionState.value
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            Row(
                modifier = Modifier.padding(top = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconCircleButton(SageIcons.Close, "Close", onBack)
                Spacer(Modifier.weight(1f))
                if (session != null) {
                    Text(
                        text = "${session.progressPercent}%",
                        color = SageColors.textSecondary,
                        style = SageTypography.mono.copy(fontSize = 13.sp)
                    )
                }
            }
            Box(modifier = Modifier.fillMaxWidth().padding(top = 18.dp)) {
                // Drawn first inside the Box at 6% alpha and shifted up 18dp, so the title column
                // paints over it as a faint backdrop.
                Text(
                    text = "\u65e5\u672c\u8a9e",
                    modifier = Modifier.align(Alignment.TopEnd).offset(y = (-18).dp),
                    color = SageColors.textPrimary.copy(alpha = 0.06f),
                    fontSize = 96.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.Serif
                )
                Column {
                    Text(
                        text = if (session != null) "SESSION ${session.number} OF ${session.total}" else "JAPANESE",
                        color = SageColors.textMuted,
                        style = SageTypography.label
                    )
                    Spacer(Modifier.height(4.dp))
                    // A null or blank session topic falls back to the prompt question.
                    val title = session?.topic?.takeIf { !it.isBlank() } ?: "What did you study today?"
                    Text(
                        text = title,
                        color = SageColors.textPrimary,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = (-0.03).em,
                        lineHeight = 34.sp
                    )
                    if (session != null && !session.subtitle.isBlank()) {
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = session.subtitle,
                            color = SageColors.textSecondary,
                            fontSize = 14.sp
                        )
                    }
                }
            }
            if (session != null) {
                Spacer(Modifier.height(18.dp))
                SessionProgress(session.completed, session.number, session.total)
                Spacer(Modifier.height(6.dp))
                Row {
                    Text(
                        text = "${session.completed} sessions behind you",
                        modifier = Modifier.weight(1f),
                        color = SageColors.textMuted,
                        fontSize = 12.sp
                    )
                    // The next topic stays on one line with an ellipsis, so a long topic cannot
                    // push the count text onto several lines.
                    if (!session.nextTopic.isBlank()) {
                        Text(
                            text = "next: ".plus(session.nextTopic),
                            color = SageColors.textMuted,
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
                if (!session.passCriteria.isBlank()) {
                    Spacer(Modifier.height(16.dp))
                    // IntrinsicSize.Min gives the Row the height of its tallest child, which lets
                    // the 2dp bar's fillMaxHeight match the criteria text.
                    Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                        Box(
                            Modifier.width(2.dp).fillMaxHeight().background(SageColors.textPrimary)
                        )
                        Column(modifier = Modifier.padding(start = 12.dp)) {
                            Text(
                                text = "TO PASS",
                                color = SageColors.textMuted,
                                style = SageTypography.label
                            )
                            Spacer(Modifier.height(2.dp))
                            Text(
                                text = session.passCriteria,
                                color = SageColors.textPrimary,
                                fontSize = 15.sp,
                                lineHeight = 21.sp
                            )
                        }
                    }
                }
            } else {
                Spacer(Modifier.height(10.dp))
                Text(
                    text = "Sage writes today's lesson: reading, choosing, speaking.",
                    color = SageColors.textSecondary,
                    fontSize = 15.sp,
                    lineHeight = 21.sp
                )
            }

            val recap = summaryState.value
            // The summary counts only when it is not blank. The section appears if either the
            // summary or the word list has content, and each part is then shown on its own.
            val recapSummary = recap?.summary?.takeIf { !it.isBlank() }
            val recapWords = recap?.words ?: emptyList()
            if (recapSummary != null || recapWords.isNotEmpty()) {
                Spacer(Modifier.height(24.dp))
                Text(
                    text = "LAST TIME",
                    color = SageColors.textMuted,
                    style = SageTypography.label
                )
                if (recapSummary != null) {
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = recapSummary,
                        color = SageColors.textSecondary,
                        fontSize = 15.sp,
                        lineHeight = 21.sp
                    )
                }
                if (recapWords.isNotEmpty()) {
                    Spacer(Modifier.height(10.dp))
                    Row(
                        modifier = Modifier.horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Each recap word is destructured into word, reading and meaning, so the
                        // element type must supply three components in that order.
                        for ((word, reading, meaning) in recapWords) {
                            Column(
                                modifier = Modifier
                                    .widthIn(min = 108.dp)
                                    .clip(SageShapes.card)
                                    .background(SageColors.surface)
                                    .border(
                                        SageShapes.borderWidth,
                                        SageColors.highlight.copy(alpha = 0.6f),
                                        SageShapes.card
                                    )
                                    .highlightGlow(SageColors.border.copy(alpha = 0.5f), 14.dp)
                                    .padding(horizontal = 14.dp, vertical = 12.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                FuriganaText(
                                    text = word,
                                    reading = reading,
                                    fontSize = 22.sp,
                                    rubyFontSize = 12.sp,
                                    fontFamily = FontFamily.Serif,
                                    color = SageColors.textPrimary,
                                    rubyColor = SageColors.textSecondary
                                )
                                if (!meaning.isBlank()) {
                                    Spacer(Modifier.height(4.dp))
                                    Text(
                                        text = meaning,
                                        color = SageColors.textMuted,
                                        fontSize = 12.sp,
                                        maxLines = 1
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Set by startLesson when the repository returns no questions; cleared at the start of
            // the next lesson.
            val error = errorState.value
            if (error != null) {
                Spacer(Modifier.height(14.dp))
                Text(
                    text = error,
                    color = SageColors.error,
                    fontSize = 14.sp
                )
            }
            Spacer(Modifier.height(28.dp))
            // This path passes a null topic, unlike the free-topic field, which passes the trimmed
            // typed text.
            PrimaryButton(
                if (session != null) "Begin session ${session.number}" else "Begin today's lesson",
                { startLesson(null) },
                false
            )
            Spacer(Modifier.height(26.dp))
            Text(
                text = "KAIWA",
                color = SageColors.textMuted,
                style = SageTypography.label
            )
            Spacer(Modifier.height(8.dp))
            SageCard(
                containerColor = SageColors.surface,
                modifier = Modifier.fillMaxWidth(),
                onClick = { statusState.value = "kaiwa" }
            ) {
                KaiwaEntryContent()
            }
            Spacer(Modifier.height(26.dp))
            Text(
                text = "EXTRA PRACTICE",
                color = SageColors.textMuted,
                style = SageTypography.label
            )
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(SageShapes.pill)
                    .background(SageColors.surface)
                    .border(SageShapes.borderWidth, SageColors.border, SageShapes.pill)
                    .padding(start = 18.dp, end = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.weight(1f)) {
                    // The placeholder checks for an empty string, not a trimmed one. Whitespace
                    // alone hides it, even though canGenerate stays false for that input.
                    if (topicState.value.isEmpty()) {
                        Text(
                            text = "Any topic. Say kanji to write",
                            color = SageColors.textMuted,
                            fontSize = 16.sp
                        )
                    }
                    BasicTextField(
                        value = topicState.value,
                        onValueChange = { topicState.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(color = SageColors.textPrimary, fontSize = 16.sp),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = { generateFromTopic() }),
                        singleLine = true,
                        cursorBrush = SolidColor(SageColors.textPrimary)
                    )
                }
                // Trimmed so that whitespace-only input leaves the round button disabled and in
                // the raised-surface color.
                val canGenerate = topicState.value.trim().isNotEmpty()
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(if (canGenerate) SageColors.accent else SageColors.surfaceRaised)
                        .pressClickable(enabled = canGenerate, onClick = { generateFromTopic() }),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = SageIcons.Forward,
                        contentDescription = "Generate",
                        modifier = Modifier.size(18.dp),
                        tint = if (canGenerate) Color.Black else SageColors.textMuted
                    )
                }
            }
            Spacer(Modifier.height(120.dp))
        }
    }

    /**
     * Needs a non-empty itemsState and an indexState within range, because the first line indexes
     * the list directly.
     */
    @Composable
    private fun QuizContent() {
        val question = itemsState.value[indexState.value]
        // Both Animatables survive recomposition. The effect below resets them each time the
        // current question is unanswered.
        val shake = remember { Animatable(0f) }
        val fade = remember { Animatable(1f) }
        // Keyed on index and readiness. Moving to an unanswered question, or retrying one, snaps
        // the card to invisible and fades it back in; becoming ready does nothing here.
        LaunchedEffect(readyState.value, indexState.value) {
            if (!readyState.value) {
                shake.snapTo(0f)
                fade.snapTo(0f)
                fade.animateTo(1f)
            }
        }
        // Recognition questions speak the prompt right away. For recall and speak questions the
        // text stays empty until readyState is true; after that it is the answer, or spokenText
        // when the answer is blank.
        val spokenText = when {
            question.kind == "recognition" -> question.prompt
            !readyState.value -> ""
            else -> question.answer.ifBlank { question.spokenText }
        }
        // Runs on entering a question and again when it becomes answered. A recognition prompt is
        // therefore spoken twice: once on arrival and once after the choice.
        LaunchedEffect(indexState.value, readyState.value) {
            speakJapanese(spokenText, listeningState)
        }
        // A production answer written in kanji collapses the choices to the relevant ones after reveal.
        val compact = readyState.value && question.kanjiReveal && question.kind == "production" &&
            question.answer.any { isKanji(it) }

        Column(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
            ) {
                Row(
                    modifier = Modifier.padding(top = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconCircleButton(SageIcons.Close, "Close", onBack)
                    Spacer(Modifier.width(12.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        val session = sessionState.value
                        // The session header wins. Without a session it shows the typed topic, or
                        // "Japanese" when that is blank.
                        val header = if (session != null) {
                            "Session ${session.number} \u00b7 ${session.topic}"
                        } else {
                            topicState.value.ifBlank { "Japanese" }
                        }
                        Text(
                            text = header,
                            color = SageColors.textPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // indexState is zero-based, so the first question reads "1 of N".
                        Text(
                            text = "${indexState.value + 1} of ${itemsState.value.size}",
                            color = SageColors.textMuted,
                            style = SageTypography.mono.copy(fontSize = 11.sp)
                        )
                    }
                    // toggleHint flips the state and also persists it.
                    HintToggle(hintShownState.value, { toggleHint() })
                    Spacer(Modifier.width(8.dp))
                    // Shown only from two consecutive correct answers upward; a wrong answer
                    // resets streakState to 0.
                    if (streakState.value >= 2) {
                        Row(
                            modifier = Modifier
                                .clip(SageShapes.pill)
                                .background(Color(0xFF7CD05A).copy(alpha = 0.14f))
                                .border(SageShapes.borderWidth, Color(0xFF7CD05A), SageShapes.pill)
                                .padding(horizontal = 10.dp, vertical = 5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = SageIcons.Flame,
                                contentDescription = null,
                                modifier = Modifier.size(13.dp),
                                tint = Color(0xFF7CD05A)
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = streakState.value.toString(),
                                color = SageColors.textPrimary,
                                style = SageTypography.mono.copy(fontSize = 13.sp)
                            )
                        }
                    }
                }
                Spacer(Modifier.height(4.dp))
                // Tapping a dot jumps through goToQuestion, which restores that question's saved
                // choice and answered state.
                ProgressDots(historyList, indexState.value) { target -> goToQuestion(target) }
                Spacer(Modifier.height(8.dp))
                // Compact mode lowers the minimum height and padding. The graphicsLayer applies
                // the shake offset and fade alpha from the Animatables above.
                Box(
                    modifier = Modifier
                        .heightIn(min = if (compact) 120.dp else 220.dp)
                        .graphicsLayer {
                            translationX = shake.value
                            alpha = fade.value
                        }
                        .glassSurface(RoundedCornerShape(20.dp))
                        .drawBehind {
                            // Read during drawing, so a new history entry repaints the tint. An
                            // unanswered or skipped index (null, or past the end) draws no tint.
                            val answered = historyList.getOrNull(indexState.value)
                            if (answered != null) {
                                drawRect(
                                    if (answered) Color(0xFF7CD05A).copy(alpha = 0.08f)
                                    else SageColors.error.copy(alpha = 0.08f)
                                )
                            }
                        }
                        .padding(if (compact) 16.dp else 24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    val kind = question.kind
                    // Only "speak" and "production" have their own labels; any other kind,
                    // including "recognition", is labelled READ.
                    Text(
                        text = if (kind == "speak") "SPEAK" else if (kind == "production") "RECALL" else "READ",
                        modifier = Modifier.align(Alignment.TopStart),
                        color = SageColors.textMuted,
                        style = SageTypography.label
                    )
                    // Hidden while spokenText is blank, which includes unanswered recall and speak
                    // questions.
                    if (!spokenText.isBlank()) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(36.dp)
                                .clip(CircleShape)
                                .background(SageColors.surfaceRaised)
                                .border(SageShapes.borderWidth, SageColors.border, CircleShape)
                                .pressClickable(
                                    pressedScale = 0.9f,
                                    onClick = { speakJapanese(spokenText, listeningState) }
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = AudioIcons.Speaker,
                                contentDescription = "Hear it",
                                modifier = Modifier.size(17.dp),
                                tint = SageColors.textPrimary
                            )
                        }
                    }
                    Column(
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        if (question.kind == "recognition") {
                            // Prompt size is based on UTF-16 length: 4 characters gives 60sp, 10
                            // gives 42sp and 20 gives 30sp.
                            val promptSize = when {
                                question.prompt.length > 16 -> 30.sp
                                question.prompt.length > 6 -> 42.sp
                                else -> 60.sp
                            }
                            FuriganaText(
                                text = question.prompt,
                                reading = question.reading,
                                fontSize = promptSize,
                                rubyFontSize = 17.sp,
                                fontFamily = FontFamily.Serif,
                                fontWeight = FontWeight.Normal,
                                color = SageColors.textPrimary,
                                rubyColor = SageColors.textSecondary
                            )
                        } else {
                            Text(
                                text = if (question.kind == "speak") "Say it in Japanese" else "How do you say",
                                color = SageColors.textMuted,
                                fontSize = 14.sp
                            )
                            val longPrompt = question.prompt.length > 24
                            Text(
                                text = question.prompt,
                                color = SageColors.textPrimary,
                                fontSize = if (longPrompt) 24.sp else 32.sp,
                                fontWeight = FontWeight.SemiBold,
                                letterSpacing = (-0.02).em,
                                textAlign = TextAlign.Center,
                                lineHeight = if (longPrompt) 30.sp else 38.sp
                            )
                        }
                        // Going by its use here, first is the match flag, second the heard text
                        // and third the message shown beside the icon.
                        val speechResult = speechResultState.value
                        if (question.kind == "speak" && speechResult != null) {
                            val matched = speechResult.first
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(
                                    imageVector = if (matched) SageIcons.Check else SageIcons.Close,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = if (matched) Color(0xFF7CD05A) else SageColors.error
                                )
                                Spacer(Modifier.width(6.dp))
                                Text(
                                    text = speechResult.third,
                                    color = SageColors.textPrimary,
                                    fontSize = 14.sp,
                                    textAlign = TextAlign.Center
                                )
                            }
                            if (!speechResult.second.isBlank()) {
                                Text(
                                    text = "you said  " + speechResult.second,
                                    color = SageColors.textMuted,
                                    fontSize = 13.sp,
                                    textAlign = TextAlign.Center
                                )
                            }
                            // After a miss, the expected spokenText is shown with answerReading as
                            // ruby, but only if spokenText is not blank.
                            if (!matched && !question.spokenText.isBlank()) {
                                FuriganaText(
                                    text = question.spokenText,
                                    reading = question.answerReading,
                                    fontSize = 22.sp,
                                    rubyFontSize = 12.sp,
                                    fontFamily = FontFamily.Serif,
                                    color = SageColors.textPrimary,
                                    rubyColor = SageColors.textSecondary
                                )
                            }
                        }
                    }
                }
                Spacer(Modifier.height(if (compact) 10.dp else 16.dp))
                if (question.kind == "speak") {
                    // The first argument is index * 100 + attempt, which changes with each
                    // question and each retry. For example, question 3 after two retries gives
                    // 302.
                    SpeakPanel(
                        indexState.value * 100 + attemptState.value,
                        readyState.value,
                        checkingState.value,
                        autoPlayState.value,
                        listeningState.value,
                        soundLevelState.value,
                        { permissionLauncher.launch(Manifest.permission.RECORD_AUDIO) },
                        { startListening() },
                        { voiceRecorder.stop() },
                        {
                            // Both close actions clear listeningState themselves, so the skip
                            // button and speech guard do not stay blocked.
                            voiceRecorder.cancel()
                            listeningState.value = false
                        },
                        {
                            voiceRecorder.stop()
                            listeningState.value = false
                        },
                        { repository.prepareSpeech() },
                        { heard -> evaluateSpeech(heard, question) }
                    )
                    // The retry button appears only for an answered question whose recorded result
                    // is false.
                    if (readyState.value) {
                        if (historyList.getOrNull(indexState.value) == false) {
                            Spacer(Modifier.height(4.dp))
                            GhostButton("Say it again", { retrySpeaking() })
                        }
                    }
                } else {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        (question.choices as List<String>).forEachIndexed { index, choice ->
                            if (!compact || choice == question.answer || choice == selectedState.value) {
                                // Readings are matched to choices by position. A missing or null
                                // entry becomes "", and readings are passed on only for production
                                // questions.
                                val choiceReading = question.choiceReadings.getOrNull(index) as String? ?: ""
                                ChoiceOption(
                                    index + 1,
                                    choice,
                                    if (question.kind == "production") choiceReading else "",
                                    readyState.value,
                                    selectedState.value == choice,
                                    choice == question.answer,
                                    { chooseAnswer(choice, question) }
                                )
                            }
                        }
                    }
                }
                if (compact) {
                    Spacer(Modifier.height(10.dp))
                    // If the answer is not among the choices, indexOf gives -1 and getOrNull
                    // returns null. The reading is then "", and the question's own reading is used
                    // instead.
                    val answerIndex = question.choices.indexOf(question.answer)
                    val answerReading = question.choiceReadings.getOrNull(answerIndex) as String? ?: ""
                    AnswerReveal(
                        question.answer,
                        if (answerReading.isBlank()) question.reading else answerReading,
                        RoundedCornerShape(14.dp)
                    )
                }
                Spacer(Modifier.height(12.dp))
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 28.dp)
                    .heightIn(min = 52.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Hidden on the first question, so goToQuestion is never called with -1 from here.
                if (indexState.value > 0) {
                    IconCircleButton(
                        SageIcons.Back,
                        "Previous question",
                        { goToQuestion(indexState.value - 1) }
                    )
                    Spacer(Modifier.width(10.dp))
                }
                Box(modifier = Modifier.weight(1f)) {
                    // Continue appears only after the question is answered. On the last index it
                    // reads Finish, and goToNextQuestion then ends the quiz.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = readyState.value,
                        enter = fadeIn() + slideInVertically { it / 2 },
                        exit = fadeOut()
                    ) {
                        val isLast = indexState.value >= itemsState.value.size - 1
                        PrimaryButton(if (isLast) "Finish" else "Continue", { goToNextQuestion() }, false)
                    }
                }
                // Skip is offered only while the question is unanswered, there is somewhere else
                // to go, and no recording or speech check is in progress.
                if (!readyState.value && itemsState.value.size > 1 && !listeningState.value &&
                    !checkingState.value
                ) {
                    Spacer(Modifier.width(10.dp))
                    IconCircleButton(SageIcons.Forward, "Skip for now", { skipQuestion() })
                }
            }
        }
    }

    /**
     * Clears focus from the text field before starting, then passes the trimmed topic.
     */
    private fun generateFromTopic() {
        focusManager.clearFocus()
        startLesson(topicState.value.trim())
    }

    /**
     * Resets every per-lesson holder before showing "loading", so the quiz never opens on an old
     * index, choice or streak. bestRunState, the hint setting and the recap are left alone.
     */
    private fun startLesson(topic: String?) {
        historyList.clear()
        answerMap.clear()
        resultMap.clear()
        indexState.value = 0
        correctCountState.value = 0
        selectedState.value = null
        readyState.value = false
        speechResultState.value = null
        attemptState.value = 0
        streakState.value = 0
        errorState.value = null
        statusState.value = "loading"
        // Empty or null questions send the user back to the topic screen with the error, which may
        // itself be null. On success the items are stored before the status changes, since
        // QuizContent indexes itemsState as soon as it composes.
        repository.generateJapaneseLesson(context, topic, activeTopics) { questions, error ->
            if (questions.isNullOrEmpty()) {
                errorState.value = error
                statusState.value = "topic"
            } else {
                itemsState.value = questions
                statusState.value = "quiz"
            }
        }
    }

    /**
     * Only changes the screen. The old lesson's state stays until startLesson clears it.
     */
    private fun retryLesson() {
        statusState.value = "topic"
    }

    private fun toggleHint() {
        val shown = !hintShownState.value
        hintShownState.value = shown
        // Stored under "japanese_quiz_hints". apply writes in the background, and the in-memory
        // state has already changed.
        prefs.edit().putBoolean("japanese_quiz_hints", shown).apply()
    }

    /**
     * Stops any recording first. An index with a non-null history entry comes back as answered
     * with its saved choice, so chooseAnswer ignores further taps on it. An earlier speech result
     * is not restored.
     */
    private fun goToQuestion(target: Int) {
        voiceRecorder.cancel()
        listeningState.value = false
        indexState.value = target
        selectedState.value = answerMap[target]
        readyState.value = historyList.getOrNull(target) != null
        speechResultState.value = null
        attemptState.value = 0
    }

    private fun skipQuestion() {
        // Wraps to the start: skipping the last of 5 questions (index 4) goes to index 0.
        goToQuestion((indexState.value + 1) % itemsState.value.size)
    }

    private fun goToNextQuestion() {
        voiceRecorder.cancel()
        // Reaching Finish on the last index ends the quiz, even if earlier questions were skipped
        // and still have null entries.
        if (indexState.value >= itemsState.value.size - 1) {
            statusState.value = "finished"
        } else {
            goToQuestion(indexState.value + 1)
        }
    }

    private fun recordResult(correct: Boolean) {
        val index = indexState.value
        // Overwrites the entry at the current index if one exists; otherwise skipped questions
        // before it get a null entry and the result is appended at the index.
        while (historyList.size < index) historyList.add(null)
        // For example, with history [true] and index 3, two nulls are added and the result is
        // appended, giving [true, null, null, result]. A retried index is overwritten in place
        // instead.
        if (index < historyList.size) historyList[index] = correct else historyList.add(correct)
        if (correct) {
            correctCountState.value += 1
            streakState.value += 1
            // A correct answer extends the streak and raises the best run when the streak passes
            // it; a wrong answer resets the streak to zero.
            if (streakState.value > bestRunState.value) bestRunState.value = streakState.value
        } else {
            streakState.value = 0
        }
    }

    private fun chooseAnswer(choice: String, question: JaTopicQuestion) {
        // Ignores taps once the current question is answered, including answered questions
        // reopened through goToQuestion.
        if (readyState.value) return
        val correct = choice == question.answer
        selectedState.value = choice
        // The choice is saved by index so goToQuestion can restore the highlight. The repository
        // is told only after the local state is updated.
        answerMap[indexState.value] = choice
        recordResult(correct)
        readyState.value = true
        repository.recordJapaneseAnswer(question, correct)
    }

    private fun startListening() {
        // Clears the previous verdict so the card does not show an old result while a new attempt
        // is recorded.
        speechResultState.value = null
        listeningState.value = true
        voiceRecorder.start(context)
    }

    private fun evaluateSpeech(heard: String, question: JaTopicQuestion) {
        // indexState is captured before checkJapaneseSpeech runs. The result is dropped if another
        // question is current when it returns.
        coroutineScope.launch {
            val index = indexState.value
            // checkingState stays true for the whole check, which hides the skip button until the
            // repository returns.
            checkingState.value = true
            val result = repository.checkJapaneseSpeech(question, heard)
            checkingState.value = false
            if (indexState.value != index) return@launch
            speechResultState.value = result
            // resultMap keeps the latest speech outcome for each index; retrySpeaking removes it
            // again.
            resultMap[indexState.value] = result.first
            recordResult(result.first)
            readyState.value = true
        }
    }

    private fun retrySpeaking() {
        // The history entry is kept and overwritten by the next recordResult. A failed attempt
        // never added to the correct count, so there is nothing to subtract.
        resultMap.remove(indexState.value)
        speechResultState.value = null
        readyState.value = false
        // Raising the attempt changes the first argument to SpeakPanel and reopens the question as
        // unanswered, so the fade-in effect runs again.
        attemptState.value += 1
    }

    @Composable
    operator fun invoke(scope: ColumnScope) {
        renderQuizScreen(scope)
    }
}
