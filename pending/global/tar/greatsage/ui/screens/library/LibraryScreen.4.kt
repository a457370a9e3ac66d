package global.tar.greatsage.ui.screens.library

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import global.tar.greatsage.ui.theme.SageType
import global.tar.greatsage.ui.theme.doto
import global.tar.greatsage.ui.theme.spaceGrotesk
import global.tar.greatsage.ui.theme.spaceMono
import global.tar.greatsage.ui.viewmodel.LibraryUiState
import global.tar.greatsage.ui.viewmodel.LibraryViewModel
import kotlinx.coroutines.delay

private val Paper = Color(0xFFF6F4EE)
private val Ink = Color(0xFF141814)
private val Moss = Color(0xFF1F7A4D)
private val Quiet = Color(0xFF141814).copy(alpha = 0.45f)

// Reader for the open book: paged leaves, a 60-second dwell ring per page, the bottom
// progress line and, once the quest's reading is done, the summary sheet.
@Composable
private fun ReaderLayer(
    state: LibraryUiState,
    viewModel: LibraryViewModel,
    questId: Long?,
    onSubmitSummary: (Long, String) -> Unit,
) {
    val book = state.readerBook ?: return
    // Never below 1, so the pager always has a page and the range in coerceIn stays valid. A book
    // with no pages shows one blank leaf.
    val pageCount = book.pages.size.coerceAtLeast(1)
    val pager = rememberPagerState(
        initialPage = state.pageIndex.coerceIn(0, pageCount - 1),
        pageCount = { pageCount },
    )

    // The view model's page index follows whichever page the user swipes to.
    LaunchedEffect(pager.currentPage) { viewModel.goToPage(pager.currentPage) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds 1 while resumed and 0 otherwise. It starts at 1 and is used as an effect key, so
    // pausing cancels the heartbeat loop.
    var resumed by remember { mutableLongStateOf(1L) }
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> resumed = 1L
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> resumed = 0L
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Sets the flag when the owner is already resumed at the moment the observer is attached.
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            resumed = 1L
        }
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The loop reads the latest value through this state without being restarted when reading
    // stops or the quest finishes.
    val reading = rememberUpdatedState(state.reading && !state.doneForQuest)
    val sessionId = state.session?.id

    // Heartbeat every 4 s while reading and the screen is resumed.
    LaunchedEffect(pager.currentPage, resumed, sessionId) {
        if (resumed == 0L) return@LaunchedEffect
        while (reading.value) {
            delay(4000)
            // Skips crediting the interval if a pause arrived during the wait.
            if (resumed == 0L) break
            viewModel.heartbeat(4000)
        }
    }

    // Fraction of the 60 s dwell, capped at 1. For example, 45000 ms gives 0.75.
    val dwellFrac by animateFloatAsState(
        targetValue = (state.dwellMs / 60000f).coerceAtMost(1f),
        animationSpec = tween(400),
        label = "dwell",
    )
    // Whole seconds left, rounded down and never negative. For example, 45500 ms dwelt gives 14500
    // / 1000 = 14.
    val remain = ((60000 - state.dwellMs).coerceAtLeast(0) / 1000)

    Box(
        modifier = Modifier.fillMaxSize().background(Paper),
    ) {
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 28.dp, end = 28.dp, top = 10.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = book.title,
                    color = Quiet,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = spaceGrotesk,
                    maxLines = 1,
                    modifier = Modifier.weight(1f),
                )
                DwellRing(dwellFrac, state.qualified)
                Spacer(Modifier.size(10.dp))
                Text(
                    text = "${pager.currentPage + 1} / $pageCount",
                    color = Ink,
                    fontFamily = doto,
                    fontSize = 16.sp,
                )
            }
            Box(modifier = Modifier.padding(horizontal = 28.dp).fillMaxWidth().height(1.dp).background(Ink.copy(alpha = 0.08f)))

            HorizontalPager(state = pager, modifier = Modifier.weight(1f).fillMaxWidth(), userScrollEnabled = true) { idx ->
                val pg = book.pages.getOrNull(idx)
                HardPage(
                    title = pg?.title,
                    body = pg?.body.orEmpty(),
                    marked = idx < state.unlockedThrough || (idx == state.pageIndex && state.qualified),
                )
            }
        }

        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(start = 28.dp, end = 28.dp, bottom = 88.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "${state.pagesQualified}/${state.pagesTarget} sat",
                color = if (state.doneForQuest) Moss else Quiet,
                style = SageType.monoSmall,
            )
            Spacer(Modifier.weight(1f))
            Text(
                if (state.qualified) "next page" else "${remain}s",
                color = if (state.qualified) Moss else Quiet,
                fontSize = 11.sp,
                fontFamily = spaceMono,
            )
        }

        AnimatedVisibility(
            visible = state.doneForQuest && questId != null,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            SummarySheet(
                title = book.title,
                summary = state.summary,
                onSummaryChange = { viewModel.setSummary(it) },
                submitting = state.submitting,
                onSubmit = {
                    if (questId != null) {
                        val text = state.summary.trim()
                        // Trimmed summaries shorter than 80 characters are ignored without
                        // feedback. Submitting is flagged before the callback runs.
                        if (text.length >= 80) {
                            viewModel.markSubmitting()
                            onSubmitSummary(questId, text)
                        }
                    }
                },
                onLeave = { viewModel.leaveReader() },
            )
        }
    }
}
