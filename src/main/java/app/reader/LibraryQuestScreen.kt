package app.reader

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.LibraryUiState
import app.dashboard.LibraryViewModel
import global.tar.greatsage.data.ItemDrop
import global.tar.greatsage.data.LibraryBook
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SystemNotice
import kotlinx.coroutines.flow.StateFlow

/**
 * The library screen as the root's screen switch calls it (LibraryScreenKt.LibraryScreen with the
 * quest it was opened for), lost from the first commit and written from that caller: opens
 * [bookSlug] when given, lists the shelf (a tap opens a book) or shows the open book with its page
 * against the quest's [pagesTarget] ("Page read" marks it), the summary field whose Submit hands
 * (questId, text) to [onSubmitSummary] while a quest is set; the quest's [proofError] (Dismiss runs
 * [onClearProofError]), its [pendingNotice] (OK runs [onDismissNotice]) and [pendingDrops]
 * (Collect runs [onCollectDrops]), "Quest done" once [questDone]; Back and the system back run
 * [onBack]. [repository] is the app's repository the caller hands on (the view model holds its own
 * client).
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
    val flow = viewModel.uiState as StateFlow<LibraryUiState>
    val state by flow.collectAsState()
    LaunchedEffect(bookSlug) { if (!bookSlug.isNullOrBlank()) viewModel.selectBook(bookSlug) }
    BackHandler(onBack = onBack)
    val summary = remember(questId) { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = onBack) { Text("Back") }
            Text(topicTitle ?: "Library", style = MaterialTheme.typography.titleMedium)
        }
        topicAngle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        if (questDone) Text("Quest done", style = MaterialTheme.typography.labelLarge)
        proofError?.let { message ->
            Text(message, color = MaterialTheme.colorScheme.error)
            TextButton(onClick = onClearProofError) { Text("Dismiss") }
        }
        pendingNotice?.let { notice ->
            Text("${notice.questTitle}: +${notice.xpGained} XP", style = MaterialTheme.typography.bodyMedium)
            TextButton(onClick = onDismissNotice) { Text("OK") }
        }
        if (pendingDrops.isNotEmpty()) {
            Text(pendingDrops.joinToString { it.name }, style = MaterialTheme.typography.bodyMedium)
            TextButton(onClick = onCollectDrops) { Text("Collect") }
        }
        state.error?.let { message ->
            Text(message, color = MaterialTheme.colorScheme.error)
            TextButton(onClick = { viewModel.clearError() }) { Text("Dismiss") }
        }
        if (state.loading) CircularProgressIndicator()
        val book: LibraryBook? = state.readerBook
        if (book != null) {
            Text(book.title, style = MaterialTheme.typography.headlineSmall)
            Text(book.author, style = MaterialTheme.typography.bodyMedium)
            val target = pagesTarget ?: book.pageCount
            Text("Page ${state.pageIndex + 1} of $target", style = MaterialTheme.typography.labelLarge)
            TextButton(onClick = { viewModel.markPageRead() }) { Text("Page read") }
            if (questId != null) {
                OutlinedTextField(
                    value = summary.value,
                    onValueChange = { summary.value = it },
                    label = { Text("Summary") },
                    modifier = Modifier.fillMaxWidth(),
                )
                TextButton(onClick = { onSubmitSummary(questId, summary.value) }, enabled = summary.value.isNotBlank() && !state.submitting) {
                    Text("Submit")
                }
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            val books = (state.books as List<LibraryBook>?).orEmpty()
            LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                items(books, key = { it.slug }) { item ->
                    Column(Modifier.fillMaxWidth().clickable { viewModel.selectBook(item.slug) }.padding(vertical = 6.dp)) {
                        Text(item.title, style = MaterialTheme.typography.bodyLarge)
                        Text(item.author, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}
