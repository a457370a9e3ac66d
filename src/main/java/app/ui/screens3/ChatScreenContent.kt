/*
 * Builds the chat screen from one ChatUiState snapshot: a header whose subtitle and busy label
 * come from the thread, connection and loading state, an optional chip back to today, a transcript
 * list that fades under its top edge, and the input bar. All draft, attachment, recording and
 * reply state is held by the caller and passed in as MutableState, so this code only reads and
 * writes it. A lifecycle observer records when the screen has been stopped, and IslandManager is
 * driven only while a reply is loading in that state. The send callback hands the draft to the
 * view model first and only then clears the draft, attachments, sheet flag and reply target.
 */
package app.ui.screens3

import android.Manifest
import android.content.Context
import android.net.Uri
import android.speech.SpeechRecognizer
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dashboard.ChatUiState
import app.dashboard.SageChatViewModel
import app.island.IslandManager
import app.theme.TextStyles
import app.theme.compose.ThemeColors
import app.ui.components3.orbStateForTool
import app.ui.components3.Status
import app.chart.MultiLambda
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.CoroutineScope
import app.ui.components3.BusyState
import app.ui.components3.OrbState
import app.ui.kit.ChatHeader
import global.tar.greatsage.data.ChatThread

/**
 * Renders the chat header, transcript and message composer.
 */
@Composable
fun ChatScreenContent(
    contentPadding: Dp,
    queryHint: String?,
    title: String?,
    viewModel: SageChatViewModel,
    onItemClick: ManagedActivityResultLauncher<String, *>,
    onVoiceInput: () -> Uri?,
    onStopClick: ManagedActivityResultLauncher<Uri, *>,
    context: Context,
    speechRecognizer: SpeechRecognizer,
    onResult: ManagedActivityResultLauncher<String, *>,
    uiState: State<ChatUiState>,
    expandedState: MutableState<Boolean>,
    listState: LazyListState,
    threadId: String,
    messageState: MutableState<ChatMessage?>,
    inputText: MutableState<String>,
    attachments: MutableState<List<PendingAttachment>>,
    isRecording: MutableState<Boolean>,
    partialText: MutableState<String>,
    level: MutableFloatState,
    pendingState: MutableState<Uri?>,
    sheetState: MutableState<Boolean>,
    recognizerState: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(bottom = contentPadding)
            .consumeWindowInsets(PaddingValues(bottom = contentPadding))
    ) {
        // The header title follows three cases: no thread gives null, a today thread titled "Mon ·
        // Lunch plans" becomes "Today · Lunch plans", a today thread without "·" becomes "Today",
        // and any other thread keeps its raw title.
        val thread: ChatThread? = uiState.value.thread
        val threadTitle: String? = if (thread == null) {
            null
        } else if (thread.today) {
            if (thread.title.contains("·")) {
                "Today · " + thread.title.substringAfter("·").trim()
            } else {
                "Today"
            }
        } else {
            thread.title
        }

        // Island effects: tracks whether the screen is stopped and mirrors the streaming state.
        val lifecycleOwner = LocalLifecycleOwner.current
        // Despite its name this flag is true between ON_STOP and ON_START, that is while the
        // screen is not in the foreground; it starts false, so nothing is sent to the island on
        // first composition.
        val statusVisible = remember { mutableStateOf(false) }
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_STOP -> statusVisible.value = true
                    Lifecycle.Event.ON_START -> statusVisible.value = false
                    else -> Unit
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Keyed on the lifecycle owner, so a new owner gets a fresh observer and the old one
            // is removed instead of staying attached.
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        // True only while a reply is loading and the screen is stopped; in the foreground the
        // island is never asked to show.
        val showIsland = uiState.value.isLoading && statusVisible.value
        // Lets the island effect below read the newest tool status without restarting each time
        // any field of that status changes.
        val latestToolStatus = rememberUpdatedState(uiState.value.toolStatus)
        val island = IslandManager
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(showIsland, block = ChatNavigationEffect(showIsland, island, null) as suspend CoroutineScope.() -> Unit)
        val toolName = uiState.value.toolStatus?.tool
        // A tool name is passed on only when it is non-blank and showIsland holds; otherwise the
        // island gets null.
        val islandMessage: String? =
            if (toolName == null || toolName.isBlank() || !showIsland) null else toolName
        val hasToolStatus = uiState.value.toolStatus != null
        // Relaunches only when the message or the presence of a tool status changes; other status
        // details are read through latestToolStatus at that moment.
        LaunchedEffect(islandMessage, hasToolStatus) {
            island.showIsland(islandMessage, hasToolStatus, latestToolStatus.value)
        }
        // Clears whatever the island holds when this screen leaves composition, so it does not
        // outlive the chat.
        DisposableEffect(Unit) {
            onDispose { island.clearManaged() }
        }

        // The header status line is shown only when neither a query hint nor a title was supplied.
        val showStatus = queryHint == null && title == null
        // Example: thread title "Today" while disconnected gives "Today · Offline"; no thread
        // while connected gives an empty string, which becomes "Connected".
        val statusMsg = listOfNotNull(threadTitle, if (uiState.value.isConnected) null else "Offline")
            .joinToString(" · ")
        val statusSubtitle = if (statusMsg.isBlank()) "Connected" else statusMsg
        val busy = busyState(
            uiState.value.isLoading,
            uiState.value.toolStatus?.tool,
            uiState.value.reasoning
        )
        // Without a thread the header gets no actions slot, so the thread menu cannot open on an
        // empty state.
        val threadActions: (@Composable () -> Unit)? = if (thread == null) {
            null
        } else {
            { ThreadMenu(viewModel, expandedState, uiState) }
        }
        ChatHeader(busy, null, statusSubtitle, threadActions, null, null, 0L, showStatus)

        // Shown only when viewing a past thread; tapping asks the view model to switch to today's
        // thread.
        if (thread != null && !thread.today) {
            Text(
                text = "BACK TO TODAY",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clip(CircleShape)
                    .border(1.dp, ThemeColors.activeScheme.outline, CircleShape)
                    .clickable { viewModel.openToday() }
                    .padding(horizontal = 14.dp, vertical = 6.dp),
                color = ThemeColors.activeScheme.primary,
                style = TextStyles.tabularCaptionStyle,
            )
        }

        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // The placeholder appears only when there are no messages and no reply is loading; the
            // list is still composed above it.
            if (uiState.value.messages.isEmpty() && !uiState.value.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "Type a message to start",
                        color = ThemeColors.activeScheme.textSecondary,
                        fontSize = 14.sp
                    )
                }
            }
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                    .drawWithContent {
                        drawContent()
                        // Fades the transcript out under the top edge.
                        drawRect(
                            brush = Brush.verticalGradient(
                                listOf(Color.Transparent, Color.Black),
                                endY = 24.dp.toPx()
                            ),
                            blendMode = BlendMode.DstIn
                        )
                    }
                    .padding(horizontal = 16.dp),
                state = listState,
                contentPadding = PaddingValues(top = 16.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Bottom)
            ) {
                MultiLambda(uiState, threadId, viewModel, messageState, 2).invoke(this)
            }
        }

        // Maps the raw level linearly into 0..1: -2 gives 0, 4 gives 0.5, 10 or more gives 1.
        val audioLevel = ((level.floatValue + 2.0f) / 12.0f).coerceIn(0.0f, 1.0f)
        ChatComponents.ChatInput(
            inputText.value,
            { inputText.value = it },
            attachments.value,
            uiState.value.uploadProgress,
            { attachments.value = it },
            { onItemClick.launch("image/*") },
            {
                // Only when a target Uri comes back is it remembered in pendingState and given to
                // the launcher; a null result does nothing.
                val uri = onVoiceInput()
                if (uri != null) {
                    pendingState.value = uri
                    onStopClick.launch(uri)
                }
            },
            {
                // The view model receives the current draft, attachments and reply target before
                // they are reset below.
                viewModel.send(context, inputText.value, attachments.value, messageState.value)
                inputText.value = ""
                attachments.value = emptyList()
                sheetState.value = false
                messageState.value = null
            },
            {
                // Acts as a toggle: while recording it stops the recognizer, otherwise it raises
                // recognizerState and requests the RECORD_AUDIO permission through onResult.
                if (isRecording.value) {
                    speechRecognizer.stopListening()
                    isRecording.value = false
                } else {
                    recognizerState.value = true
                    onResult.launch(Manifest.permission.RECORD_AUDIO)
                }
            },
            messageState.value,
            { messageState.value = null },
            isRecording.value,
            partialText.value,
            audioLevel,
            currentComposer,
            0,
            0,
        )
    }
}

/**
 * Picks the header status: the active tool first, then the latest reasoning sentence.
 */
private fun busyState(isLoading: Boolean, tool: String?, reasoning: String): Status {
    // A tool name becomes a label by turning '_' and '-' into spaces and capitalising the first
    // letter, e.g. "web_search-v2" gives "Web search v2".
    if (tool != null && !tool.isBlank()) {
        val label = tool.replace('_', ' ').replace('-', ' ').trim()
            .replaceFirstChar { it.uppercase() }
        return BusyState(label, tool, orbStateForTool(tool))
    }
    // With no reasoning text the header says "Thinking" while loading and is idle otherwise.
    if (reasoning.isBlank()) {
        return if (isLoading) BusyState("Thinking", null, OrbState.WORKING) else Status.IDLE
    }
    // Runs of whitespace collapse to single spaces so the label stays on one line.
    var cleaned = Regex("\\s+").replace(reasoning, " ").trim()
    var reasoningLabel = "Thinking"
    if (cleaned.length != 0) {
        // The last character is left out of the search so the final sentence's own closing
        // punctuation is not taken as a boundary; e.g. "Found it. Now checking." finds '.' at 8,
        // and since 8 < 21 the label becomes "Now checking.".
        val head = cleaned.dropLast(1)
        val sentenceEnd = head.lastIndexOfAny(charArrayOf('.', '!', '?', '\n'))
        if (sentenceEnd >= 0 && sentenceEnd < cleaned.length - 2) {
            cleaned = cleaned.substring(sentenceEnd + 1).trim()
        }
        // Text over 64 characters keeps its last 64 behind a leading ellipsis, showing the newest
        // part of the reasoning.
        reasoningLabel = if (cleaned.length > 64) "…" + cleaned.takeLast(64) else cleaned
    }
    return BusyState(reasoningLabel, null, OrbState.WORKING)
}
