/*
 * Renders a study screen for one Bible verse: a header with a back button, the verse card, a
 * scrolling chat and an input bar. The chat list and the draft text are local state. The loading
 * flag and the latest reply come from the view model's uiState. On first composition a study
 * request with no question goes out. Each reply that arrives is appended as a "sage" message and
 * then cleared in the view model, while each question sent is appended as a "user" message before
 * the same studyVerse call is made with it. Any append grows the list, which scrolls the chat to
 * the newest message.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.ui.components.BibleCardComponent
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.viewmodel.BibleVerse
import global.tar.greatsage.ui.viewmodel.BibleViewModel

/**
 * verse supplies the reference and text sent with every study request, and topic, which may be
 * null, is passed unchanged to every call; onNavigateBack is called only from the back arrow.
 */
@Composable
fun VerseStudyScreen(
    verse: BibleVerse,
    topic: String? = null,
    viewModel: BibleViewModel,
    onNavigateBack: () -> Unit
) {
    // Each uiState emission recomposes the screen, and its isLoadingStudy and studyReply drive the
    // loading rows, the send button's state and the reply effect below.
    val uiState by viewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    // Held only in remember, so the chat survives recomposition but not leaving composition; each
    // append assigns a new list rather than mutating one, so the change is observed.
    var messages by remember { mutableStateOf<List<StudyChatMessage>>(emptyList()) }
    var inputText by remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current

    // Runs the initial study once per verse reference.
    var initialStudyDone by remember { mutableStateOf(false) }

    // The flag is remembered without a key, so once set it stays true for the life of this
    // composition and the question-less request goes out at most once here.
    LaunchedEffect(verse.reference) {
        if (!initialStudyDone) {
            initialStudyDone = true
            // A null question asks for the opening study of the verse, in contrast to the
            // follow-up calls made by sendQuestion.
            viewModel.studyVerse(verse.reference, verse.text, question = null, topic = topic)
        }
    }

    // Append Sage's reply to the chat
    LaunchedEffect(uiState.studyReply) {
        // The effect restarts whenever studyReply changes; a null or blank reply is ignored and
        // left in the view model.
        uiState.studyReply?.let { reply ->
            if (reply.isNotBlank()) {
                messages = messages + StudyChatMessage(role = "sage", text = reply)
                // Called only after the append, so the reply is already in the chat list when the
                // view model is told to drop it.
                viewModel.clearStudyReply()
            }
        }
    }

    // Auto-scroll to latest message
    LaunchedEffect(messages.size) {
        if (messages.isNotEmpty()) {
            // The first loading item appears only while messages is empty, so message indices
            // match list indices: with 3 messages this scrolls to index 2, the last message, not
            // the ellipsis or spacer after it.
            listState.animateScrollToItem(messages.size - 1)
        }
    }

    // Shared by the keyboard Send action and the arrow button, and reads inputText and uiState at
    // the moment it is called.
    fun sendQuestion() {
        val q = inputText.trim()
        // The arrow button is already disabled when blank or loading, but the keyboard Send action
        // is not, so this guard covers that path; input such as "   " trims to empty and returns.
        if (q.isBlank() || uiState.isLoadingStudy) return
        // The user's bubble is appended before the request starts so it shows at once; clearing
        // focus dismisses the keyboard.
        messages = messages + StudyChatMessage(role = "user", text = q)
        inputText = ""
        focusManager.clearFocus()
        viewModel.studyVerse(verse.reference, verse.text, question = q, topic = topic)
    }

    // The status bar inset keeps the header below the system bar, and the weighted chat list takes
    // all height left between the verse card and the input bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SageColors.bgBase)
            .windowInsetsPadding(WindowInsets.statusBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header row: back arrow + STUDY label
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Back arrow button
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(SageColors.bgCard)
                    .clickable { onNavigateBack() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "←",
                    color = SageColors.textPrimary,
                    fontSize = 16.sp
                )
            }

            Spacer(Modifier.width(12.dp))

            // STUDY label — visible immediately, no spinner
            Text(
                text = "STUDY",
                color = SageColors.textPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 3.sp
            )
        }

        // Verse display
        BibleCardComponent(
            verse = verse,
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        Spacer(Modifier.height(16.dp))

        // Chat list
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // Shown only while the opening study loads and the chat is still empty; once any
            // message exists, the trailing ellipsis item takes over as the loading sign.
            if (messages.isEmpty() && uiState.isLoadingStudy) {
                item {
                    Text(
                        text = "✦ 风息导师正在解读经文…",
                        color = SageColors.textSecondary,
                        fontSize = 14.sp,
                        modifier = Modifier.padding(vertical = 4.dp)
                    )
                }
            }
            // Only the role "user" gets a right-aligned bubble; every other role, including
            // "sage", is drawn as plain full-width text.
            items(messages) { msg ->
                if (msg.role == "user") {
                    // User message — right-aligned bubble
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // fillMaxWidth(0.82f) caps the bubble at 82% of the row, and the row's End
                        // arrangement pushes it to the right edge.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(0.82f)
                                .clip(Ck.panel)
                                .background(SageColors.bgCard)
                                .padding(horizontal = 14.dp, vertical = 10.dp)
                        ) {
                            Text(
                                text = msg.text,
                                color = SageColors.textPrimary,
                                fontSize = 14.sp
                            )
                        }
                    }
                } else {
                    // AI message — full width, no background
                    Text(
                        text = msg.text,
                        color = SageColors.textPrimary,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
            // Marks a pending follow-up reply below the last message, for example after a question
            // has been sent.
            if (uiState.isLoadingStudy && messages.isNotEmpty()) {
                item {
                    Text(
                        text = "…",
                        color = SageColors.textMuted,
                        fontSize = 14.sp
                    )
                }
            }
            // Adds room below the last item on top of the list's vertical content padding.
            item { Spacer(Modifier.height(8.dp)) }
        }

        // Input bar
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(SageColors.bgBase)
                .padding(horizontal = 12.dp, vertical = 10.dp)
                .windowInsetsPadding(WindowInsets.ime),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start
        ) {
            // The field grows to at most 4 lines, and the row's Bottom alignment keeps the send
            // button level with its last line; the row's IME inset padding lifts the whole bar
            // above the keyboard.
            OutlinedTextField(
                value = inputText,
                onValueChange = { inputText = it },
                placeholder = { Text("问导师任何问题…", color = SageColors.textMuted, fontSize = 14.sp) },
                modifier = Modifier.weight(1f),
                shape = Ck.panel,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = SageColors.textPrimary,
                    unfocusedTextColor = SageColors.textPrimary,
                    focusedContainerColor = SageColors.bgCard,
                    unfocusedContainerColor = SageColors.bgCard,
                    focusedBorderColor = SageColors.borderSubtle,
                    unfocusedBorderColor = SageColors.borderSubtle,
                    cursorColor = SageColors.textPrimary
                ),
                maxLines = 4,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(onSend = { sendQuestion() })
            )
            Spacer(Modifier.width(10.dp))
            // Send button
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(if (inputText.isNotBlank() && !uiState.isLoadingStudy) SageColors.textPrimary else SageColors.bgCard)
                    .clickable(enabled = inputText.isNotBlank() && !uiState.isLoadingStudy) { sendQuestion() },
                contentAlignment = Alignment.Center
            ) {
                // Uses the same condition as the button's background and clickable: inverted
                // colors when a question can be sent, muted when the input is blank or a study is
                // loading.
                Text(
                    text = "→",
                    color = if (inputText.isNotBlank() && !uiState.isLoadingStudy) SageColors.bgBase else SageColors.textMuted,
                    fontSize = 18.sp
                )
            }
        }
    }
}
