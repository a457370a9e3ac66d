package app.reader

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.dashboard.LibraryUiState
import app.dashboard.LibraryViewModel
import global.tar.greatsage.data.ItemDrop
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SystemNotice
import kotlinx.coroutines.flow.StateFlow

/**
 * The library screen as the root's screen switch calls it (LibraryScreenKt.LibraryScreen with the quest it was
 * opened for; its restart is MotifCardWrapper). its body is the content, LibraryScreenContent (the shelf over its
 * gradient, the book overlay, the reader layer, the quest's ceremony or loot and the error card), and its
 * effects: the shelf loads each time the screen enters (ReloadLambda), and the screen's
 * book or topic opens in the reader when given (SaveNoteJob, keyed on slug, quest and topic), and the summary's
 * verdict ends its submission (NoticeStateUpdater, ReplyChecker). Back backs out one layer at a time: the
 * reader (closeSession), the overlay (resetLoadFlag), then [onBack]. The hall's selected slug and its open
 * action (the overlay of the selected book), and whether the quest's notice or drops are still shown (re-armed
 * when new ones arrive), are held here. [repository] is the app's repository, handed on to the reader layer.
 */
@Composable
fun LibraryScreen(
    viewModel: LibraryViewModel,
    repository: SageRepository,
    bookSlug: String?,
    questId: Long?,
    pagesTarget: Int?,
    topicId: String?,
    topicTitle: String?,
    topicAngle: String?,
    onBack: () -> Unit,
    onSubmitSummary: (Long, String) -> Unit,
    proofError: String?,
    pendingNotice: SystemNotice?,
    pendingDrops: List<ItemDrop>,
    questDone: Boolean,
    onClearProofError: () -> Unit,
    onDismissNotice: () -> Unit,
    onCollectDrops: () -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    val uiState = (viewModel.uiState as StateFlow<LibraryUiState>).collectAsState()
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, ReloadLambda(viewModel, null) as suspend CoroutineScope.() -> Unit)
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        bookSlug, questId, topicId,
        SaveNoteJob(viewModel, pagesTarget, questId, bookSlug, topicId, topicTitle, topicAngle, null) as suspend CoroutineScope.() -> Unit,
    )
    BackHandler {
        val state = uiState.value
        when {
            state.reading -> viewModel.closeSession()
            state.openSlug != null -> viewModel.resetLoadFlag()
            else -> onBack()
        }
    }
    val selected = remember { mutableStateOf<String?>(null) }
    val openSelected: () -> Unit = remember(viewModel) { { selected.value?.let { viewModel.selectBook(it) } } }
    val rewardShown = remember(pendingNotice, pendingDrops) { mutableStateOf(true) }
    // Reply effects: while the summary is out for judging, the notice already pending is held (NoticeStateUpdater, as
    // the library starts submitting); when the verdict comes, a proof error lets the summary be sent again, and a new
    // notice (or drops with none) shows the reward and ends the submission (ReplyChecker).
    val heldNotice = remember { mutableStateOf<SystemNotice?>(null) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(uiState.value.submitting, NoticeStateUpdater(pendingNotice, uiState, heldNotice, null) as suspend CoroutineScope.() -> Unit)
    // ReplyChecker reads only whether the drops are empty (its field names them lines).
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        proofError, pendingNotice, pendingDrops,
        ReplyChecker(proofError, viewModel, pendingNotice, pendingDrops as List<Line>, uiState, heldNotice, rewardShown, null)
            as suspend CoroutineScope.() -> Unit,
    )
    val content = LibraryScreenContent(
        viewModel, repository, questId, onSubmitSummary, proofError, questDone, onClearProofError, pendingNotice,
        onDismissNotice, pendingDrops, onCollectDrops, openSelected, uiState, topicTitle, selected, pagesTarget,
        rewardShown, topicId, bookSlug, topicAngle,
    )
    Box(Modifier.fillMaxSize()) {
        content.invoke(this, currentComposer, 0)
    }
}
