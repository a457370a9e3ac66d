/*
 * Shows the Bible verses for one topic. The screen asks the view model to load that topic's
 * verses, then renders from the view model's UI state one of three things: a loading indicator, an
 * empty or error message, or a scrolling list of verse cards. Two private lookups turn known topic
 * keys into a fixed header label and description, and fall back to the raw key for any other
 * topic. Each card sends taps to the navigation callback and long presses to a copy handler. The
 * copy handler reports back through a local toast message that a timed effect clears after two
 * seconds.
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.ui.components.SageLoadingIndicator
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.viewmodel.BibleVerse
import global.tar.greatsage.ui.viewmodel.BibleViewModel

import kotlinx.coroutines.delay

/**
 * Matching is exact and case-sensitive, so "Faith" or any unlisted key falls to the last branch,
 * e.g. "hope" gives "Verses on hope".
 */
private fun topicDescription(topic: String): String = when (topic) {
    "depression" -> "Verses for when you feel low"
    "anxiety" -> "Verses for when you feel anxious"
    "faithfulness" -> "Verses about God's faithfulness"
    "faith" -> "Verses to strengthen your faith"
    "grace" -> "Verses about God's grace and mercy"
    "blessings" -> "Verses about God's blessings"
    else -> "Verses on $topic"
}

/**
 * Unlisted keys only have their first character capitalised, e.g. "hope" gives "Hope". An empty
 * key stays empty because there is no first character to replace.
 */
private fun topicLabel(topic: String): String = when (topic) {
    "depression" -> "Depression"
    "anxiety" -> "Anxiety"
    "faithfulness" -> "Faithfulness"
    "faith" -> "Faith"
    "grace" -> "Grace"
    "blessings" -> "Blessings"
    else -> topic.replaceFirstChar { it.uppercase() }
}

/**
 * The verse list, loading flag and error all come from viewModel.uiState, so the caller must pass
 * the same view model that loadTopicVerses fills. The only state held here is the toast text.
 */
@Composable
fun TopicVersesScreen(
    topic: String,
    viewModel: BibleViewModel,
    onNavigateBack: () -> Unit,
    onNavigateToStudy: (BibleVerse) -> Unit
) {
    // Collecting the flow as state makes the screen recompose each time the view model emits a new
    // UI state.
    val uiState by viewModel.uiState.collectAsState()
    val clipboardManager = LocalClipboardManager.current
    // Remembered across recompositions; null means no toast is on screen.
    var toastMessage by remember { mutableStateOf<String?>(null) }

    // Keyed on topic, so the load runs on first composition and again only when the topic changes,
    // not on every recomposition.
    LaunchedEffect(topic) {
        viewModel.loadTopicVerses(topic)
    }

    // Keyed on the message itself, so a different message cancels the pending delay and restarts
    // the 2000 ms timer. Setting the same text again while it is shown does not change the key and
    // does not extend the timer.
    LaunchedEffect(toastMessage) {
        if (toastMessage != null) {
            delay(2000)
            toastMessage = null
        }
    }

    // The status-bar inset keeps the header below the system bar. The outer Box lets the toast
    // overlay draw on top of the column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(SageColors.bgBase)
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Header
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The whole 36 dp circle is the tap target for going back.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(SageColors.bgCard)
                        .clickable { onNavigateBack() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "\u2190",
                        color = SageColors.textPrimary,
                        fontSize = 16.sp
                    )
                }

                Spacer(Modifier.width(12.dp))

                Column {
                    // The label is shown in capitals with wide letter spacing, e.g. "faith"
                    // becomes "FAITH".
                    Text(
                        topicLabel(topic).uppercase(),
                        color = SageColors.textPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 3.sp
                    )
                    Text(
                        topicDescription(topic),
                        color = SageColors.textSecondary,
                        fontSize = 11.sp,
                        modifier = Modifier.padding(top = 2.dp)
                    )
                }
            }

            // Content
            if (uiState.isLoadingTopic) {
                // Loading takes precedence, so while a load is in progress any verses already in
                // the state are hidden.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    SageLoadingIndicator()
                }
            } else if (uiState.topicVerses.isEmpty() && !uiState.isLoadingTopic) {
                // Reached when not loading and the list is empty. This is the only place
                // uiState.error is displayed, and "No verses found" is shown when there is no
                // error.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        uiState.error ?: "No verses found",
                        color = SageColors.textSecondary,
                        fontSize = 14.sp
                    )
                }
            } else {
                // Each verse becomes one card, spaced 12 dp apart inside 16 dp side padding.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // onToast writes the screen's toast text, which also restarts the clearing
                    // effect above.
                    items(uiState.topicVerses) { verse ->
                        TopicVerseItem(
                            verse = verse,
                            onNavigateToStudy = onNavigateToStudy,
                            clipboardManager = clipboardManager,
                            onToast = { toastMessage = it }
                        )
                    }

                    // The hint is added as the final list item so it scrolls with the verses and
                    // appears after the last card.
                    item {
                        Spacer(Modifier.height(16.dp))
                        Text(
                            "TAP VERSE TO DEEP DIVE · LONG PRESS TO COPY",
                            modifier = Modifier.fillMaxWidth(),
                            color = SageColors.textSubtle,
                            fontSize = 8.sp,
                            letterSpacing = 1.5.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }

        // Toast overlay
        toastMessage?.let { msg ->
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 24.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(SageColors.bgElevated)
                    .padding(horizontal = 20.dp, vertical = 10.dp)
            ) {
                // Drawn last in the Box, so the toast sits above the list, anchored bottom centre
                // 24 dp from the edge.
                Text(msg, color = SageColors.textPrimary, fontSize = 13.sp)
            }
        }
    }
}

/**
 * One verse of the topic list, used by its call above and the list's hint ("tap verse to deep dive ·
 * long press to copy"): the verse card; a tap opens the verse in the study ([onNavigateToStudy]), a
 * long press copies it, in the form the app shares verses in, and says so through [onToast].
 */
@Composable
private fun TopicVerseItem(
    verse: BibleVerse,
    onNavigateToStudy: (BibleVerse) -> Unit,
    clipboardManager: androidx.compose.ui.platform.ClipboardManager,
    onToast: (String) -> Unit,
) {
    // The copy uses the verse the card passes back. For example, text "Jesus wept.", reference
    // "John 11:35" and version "KJV" become “Jesus wept.” — John 11:35 (KJV). The toast is then
    // raised.
    global.tar.greatsage.ui.components.BibleCardComponent(
        verse = verse,
        onTap = onNavigateToStudy,
        onLongPress = {
            clipboardManager.setText(androidx.compose.ui.text.AnnotatedString("“${it.text}” — ${it.reference} (${it.version})"))
            onToast("Verse copied")
        },
    )
}
