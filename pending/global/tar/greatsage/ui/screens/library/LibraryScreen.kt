package global.tar.greatsage.ui.screens.library

import android.app.Activity
import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import global.tar.greatsage.ui.theme.SageType
import global.tar.greatsage.ui.theme.spaceGrotesk
import global.tar.greatsage.ui.theme.spaceMono
import global.tar.greatsage.ui.viewmodel.LibraryViewModel

private val Paper = Color(0xFFF6F4EE)
private val Ink = Color(0xFF141814)
private val Moss = Color(0xFF1F7A4D)
/**
 * Same as Ink at 45% alpha.
 */
private val Quiet = Color(0xFF141814).copy(alpha = 0.45f)

@Composable
fun LibraryScreen(
    viewModel: LibraryViewModel,
    initialSlug: String? = null,
    questId: Long? = null,
    pagesTarget: Int? = null,
    topicId: String? = null,
    topicTitle: String? = null,
    topicAngle: String? = null,
    onBack: () -> Unit,
    onSubmitSummary: (Long, String) -> Unit = { _, _ -> },
) {
    val state by viewModel.uiState.collectAsState()

    // Library is light-paper chapbook; flip status bar icons dark while it's mounted.
    val view = LocalView.current
    SideEffect {
        // Requires the view's context to be the Activity itself; a wrapped context fails this
        // cast.
        val window = (view.context as Activity).window
        val controller = WindowCompat.getInsetsController(window, view)
        controller.isAppearanceLightStatusBars = true
        controller.isAppearanceLightNavigationBars = true
    }
    // Restores the bar flags read when the screen entered composition, so leaving the library
    // gives back whatever the previous screen used.
    DisposableEffect(Unit) {
        val window = (view.context as Activity).window
        val controller = WindowCompat.getInsetsController(window, view)
        val prevLightStatus = controller.isAppearanceLightStatusBars
        val prevLightNav = controller.isAppearanceLightNavigationBars
        onDispose { controller.isAppearanceLightStatusBars = prevLightStatus
                    controller.isAppearanceLightNavigationBars = prevLightNav }
    }

    // The shelf loads once each time the screen enters composition.
    LaunchedEffect(Unit) { viewModel.loadShelf() }
    // A topic alone is enough to start reading, and a blank slug with no topic does nothing. Only
    // slug, quest and topic id are keys, so a change to just the page target or topic text does
    // not restart.
    LaunchedEffect(initialSlug, questId, topicId) {
        if (!initialSlug.isNullOrBlank() || !topicId.isNullOrBlank()) viewModel.startReading(initialSlug ?: "", questId, pagesTarget, topicId, topicTitle, topicAngle)
    }

    // Back backs out one layer at a time:
    // reader, then overlay, then onBack leaves the screen
    BackHandler {
        when {
            state.reading -> viewModel.leaveReader()
            state.openSlug != null -> viewModel.closeOverlay()
            else -> onBack()
        }
    }

    // Shelf
    Box(Modifier.fillMaxSize().background(Paper)) {
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            Row(
            Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("LIBRARY", color = Ink, style = SageType.monoLabel)
            Spacer(Modifier.weight(1f))
            // The label doubles as a back control and leaves the screen.
            Text(
                if (state.assigned != null) "TODAY" else "SHELF",
                modifier = Modifier.clickable(onClick = onBack),
                color = if (state.assigned != null) Moss else Quiet,
                fontSize = 11.sp, fontFamily = spaceMono, letterSpacing = 0.14.sp,
            )
        }

            when {
            // Generating wins over loading and over the grid.
            state.generating -> Box(Modifier.fillMaxSize(), Alignment.Center) {
                Text("Sage is writing today's pages.", color = Ink, fontSize = 20.sp,
                    fontStyle = FontStyle.Italic, fontFamily = spaceGrotesk,
                    modifier = Modifier.padding(32.dp))
            }
            // A reload with books already listed keeps the grid visible instead of blanking the
            // shelf.
            state.loading && state.books.isEmpty() -> Box(Modifier.fillMaxSize(), Alignment.Center) {
                Text("Opening the haul.", color = Quiet, fontFamily = spaceGrotesk)
            }
            else -> LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 112.dp),
                verticalArrangement = Arrangement.spacedBy(18.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // Slugs must be unique across the shelf, because the lazy grid rejects duplicate
                // keys.
                itemsIndexed(state.books, key = { _, b -> b.slug }) { _, book ->
                    LibraryBookCard(book, viewModel, state)
                }
            }
            }
        }

        // The overlay is hidden while reading even if a slug is still open. A slug missing from
        // the shelf shows nothing.
        state.books.firstOrNull { it.slug == state.openSlug }?.takeIf { !state.reading }
            ?.let { book ->
                // Starting the assigned book uses that assignment's quest and page target.
                val assigned = state.assigned
                BookOverlay(
                    book, assigned,
                    onClose = { viewModel.closeOverlay() },
                    onStart = {
                        val sameAssign = state.assigned?.slug == book.slug
                        viewModel.startReading(
                            book.slug,
                            if (sameAssign) state.assigned?.questId else questId,
                            if (sameAssign) state.assigned?.pagesTarget else pagesTarget,
                        )
                    },
                )
            }

        if (state.reading && state.readerBook != null) {
            // A quest passed to the screen takes priority over the assignment's quest.
            ReaderLayer(state, viewModel, questId ?: state.assigned?.questId, onSubmitSummary)
        }

        // Errors stay hidden under the reader.
        if (!state.error.isNullOrBlank() && !state.reading) {
            Text(state.error ?: "", color = Color(0xFF9B3D5A), fontFamily = spaceGrotesk,
                modifier = Modifier.align(Alignment.BottomCenter).padding(20.dp))
        }
    }
}
