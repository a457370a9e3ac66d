/*
 * Renders the Bible study screen: a daily verse card over a blurred background image, then a grid
 * of topic pills, with an optional toast on top. State comes from the view model's uiState flow,
 * and the screen asks it to load the daily verse when it first enters composition. Clicking the
 * card or a pill does not change state here; the screen passes the verse or topic id to the
 * navigation callbacks from its caller. The toast is local Compose state that clears itself after
 * a delay.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import global.tar.greatsage.ui.components.SageLoadingIndicator
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.SageType
import global.tar.greatsage.ui.viewmodel.BibleVerse
import global.tar.greatsage.ui.viewmodel.BibleViewModel
import java.time.LocalDate
import kotlinx.coroutines.delay

/**
 * Pairs of topic id and display label; the id goes to onNavigateToTopic and the label is what the
 * pill shows. With six entries the grid below has exactly two full rows of three.
 */
private val TOPICS = listOf(
    "faith"          to "Faith",
    "grace"          to "Grace",
    "blessings"      to "Blessings",
    "faithfulness"   to "Faithfulness",
    "anxiety"        to "Anxiety",
    "depression"     to "Depression",
)

/**
 * Background image pool for the daily verse card; one entry is picked per calendar day by taking
 * the epoch day modulo the list size, so adding or removing entries changes which image each date
 * gets.
 */
private val bibleBackgrounds = listOf(
    "https://images.unsplash.com/photo-1506744038136-46273834b3fb?w=900&q=55",
    "https://images.unsplash.com/photo-1470071459604-3b5ec3a7fe05?w=900&q=55",
    "https://images.unsplash.com/photo-1441974231531-c6227db76b6e?w=900&q=55",
    "https://images.unsplash.com/photo-1501785888041-af3ef285b470?w=900&q=55",
    "https://images.unsplash.com/photo-1518837695005-2083093ee35b?w=900&q=55",
    "https://images.unsplash.com/photo-1505765050516-f72dcac9c60e?w=900&q=55",
    "https://images.unsplash.com/photo-1447752875215-b2761acb3c5d?w=900&q=55",
    "https://images.unsplash.com/photo-1472214103451-9374bd1c798e?w=900&q=55",
    "https://images.unsplash.com/photo-1542273917363-3b1817f69a2d?w=900&q=55",
)

/**
 * Collects the view model state, starts the daily verse load, and lays out header, verse card,
 * topic grid and toast inside a status-bar-padded box. Navigation is delegated entirely to the two
 * callbacks.
 */
@Composable
fun BibleStudyScreen(
    viewModel: BibleViewModel,
    onNavigateToTopic: (topic: String) -> Unit,
    onNavigateToStudy: (verse: BibleVerse) -> Unit,
) {
    // Recomposes the screen whenever the view model emits a new state.
    val uiState by viewModel.uiState.collectAsState()
    val clipboardManager = LocalClipboardManager.current
    // Non-null means a toast is showing; the effect below clears it.
    var toastMessage by remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so it runs once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadDailyVerse() }
    // Keyed on the message, so setting a new message cancels the running delay and restarts the
    // two-second timer; setting it to null ends the effect without waiting.
    LaunchedEffect(toastMessage) {
        if (toastMessage != null) { delay(2000); toastMessage = null }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(SageColors.bgBase)
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        // Scrolls the header, verse card and topic grid together; the toast sits outside this
        // column so it stays fixed at the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // ── Header ────────────────────────────────────────────────────
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = "//", color = SageColors.textSecondary, fontSize = 16.sp)
                Spacer(Modifier.width(10.dp))
                Text(
                    text = "BIBLE STUDY",
                    color = SageColors.textPrimary,
                    fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
                    letterSpacing = 3.sp,
                )
            }

            // ── Daily verse ───────────────────────────────────────────────
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                Text(
                    text = "Today's Verse",
                    color = SageColors.textSecondary,
                    fontSize = 13.sp, fontWeight = FontWeight.Medium,
                    modifier = Modifier.padding(bottom = 12.dp),
                )

                val dailyVerse = uiState.dailyVerse
                // Loading is checked first, so a spinner replaces any existing verse while a
                // reload runs; the error text appears only when not loading and no verse is
                // present, and if neither verse nor error exists nothing is drawn.
                if (uiState.isLoadingDaily) {
                    Box(Modifier.fillMaxWidth().height(160.dp), contentAlignment = Alignment.Center) {
                        SageLoadingIndicator()
                    }
                } else if (dailyVerse != null) {
                    // Background image rotates once per day
                    val bgUrl = remember { bibleBackgrounds[(LocalDate.now().toEpochDay() % bibleBackgrounds.size).toInt()] }
                    // The URL chosen above uses remember without keys, so it stays fixed while the
                    // screen remains composed even past midnight. Example: epoch day 19000 modulo
                    // 9 is 1, selecting the second entry.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(16.dp))
                            .clickable { onNavigateToStudy(dailyVerse) },
                    ) {
                        // Image and scrim use matchParentSize, so they take the size of the text
                        // column and do not themselves set the card's height; children draw in
                        // order, image first, scrim over it, text last.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(bgUrl).crossfade(true).build(),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.matchParentSize().blur(7.dp),
                        )
                        // Vertical gradient darkens the blurred image from 62% to 86% of the base
                        // color so the verse text stays readable.
                        Box(
                            modifier = Modifier.matchParentSize().background(
                                Brush.verticalGradient(
                                    listOf(
                                        SageColors.bgBase.copy(alpha = 0.62f),
                                        SageColors.bgBase.copy(alpha = 0.86f),
                                    )
                                )
                            ),
                        )
                        // This column is the only child that sizes the card; a longer verse makes
                        // the card taller.
                        Column(modifier = Modifier.padding(20.dp)) {
                            Text(
                                text = "\u201c${dailyVerse.text}\u201d",
                                color = SageColors.textPrimary,
                                fontSize = 18.sp, lineHeight = 27.sp,
                                fontWeight = FontWeight.Medium,
                            )
                            Spacer(Modifier.height(12.dp))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = dailyVerse.reference.uppercase(),
                                    color = SageColors.textPrimary, style = SageType.monoLabel,
                                )
                                // Weighted spacer pushes the STUDY label to the right edge
                                // whatever the reference length.
                                Spacer(Modifier.weight(1f))
                                // Calls the same navigation as tapping the card; this inner
                                // clickable handles the tap itself.
                                Text(
                                    text = "STUDY",
                                    color = SageColors.blue, style = SageType.monoLabel,
                                    modifier = Modifier.clickable { onNavigateToStudy(dailyVerse) },
                                )
                            }
                        }
                    }
                } else if (uiState.error != null) {
                    // Shows the view model's error message, with a fixed fallback text if it reads
                    // null here.
                    Text(
                        text = uiState.error ?: "Failed to load",
                        color = SageColors.textSecondary, fontSize = 14.sp,
                        modifier = Modifier.padding(vertical = 24.dp),
                    )
                }
            }

            Spacer(Modifier.height(32.dp))

            // ── Topic browser ─────────────────────────────────────────────
            // 3-column grid of topic pills
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                Text(
                    text = "Browse by Topic",
                    color = SageColors.textSecondary,
                    fontSize = 13.sp, fontWeight = FontWeight.Medium,
                    modifier = Modifier.padding(bottom = 14.dp),
                )

                // Splits topics into rows of three; six topics give two rows, while seven would
                // leave a last row of one.
                val rows = TOPICS.chunked(3)
                rows.forEach { row ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Each pill gets equal weight so all columns share the row width evenly.
                        row.forEach { (topicId, topicLabel) ->
                            TopicPill(
                                label = topicLabel,
                                modifier = Modifier.weight(1f),
                                onClick = { onNavigateToTopic(topicId) },
                            )
                        }
                        // Fill remaining slots if row is not full
                        repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
                    }
                }
            }

            Spacer(Modifier.height(32.dp))
        }

        // ── Toast ──────────────────────────────────────────────────────────
        if (toastMessage != null) {
            // Drawn after the scrolling column in the outer box, so it appears above the content,
            // anchored bottom center.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 24.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(SageColors.bgElevated)
                    .padding(horizontal = 20.dp, vertical = 10.dp),
            ) {
                // The non-null assertion relies on the enclosing check; the value is read in the
                // same composition pass.
                Text(text = toastMessage!!, color = SageColors.textPrimary, fontSize = 13.sp)
            }
        }
    }
}

/**
 * Clickable rounded pill showing one topic label; width comes from the caller's modifier, here an
 * equal row weight.
 */
@Composable
private fun TopicPill(
    label: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Clip comes before background and clickable so the fill and touch ripple follow the rounded
    // shape, and the padding comes after clickable so the padded area is also tappable.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(SageColors.bgCard)
            .clickable { onClick() }
            .padding(horizontal = 8.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Limited to one line, so a label too long for the pill width is cut off instead of
        // growing the pill taller than its neighbours.
        Text(
            text = label,
            color = SageColors.textPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
        )
    }
}
