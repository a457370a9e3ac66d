package app.ui.screens3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.dashboard.ChatUiState
import app.dashboard.SageChatViewModel
import app.island.DispatchLambda
import app.theme.TextStyles
import app.theme.compose.ThemeColors

/**
 * The chat header's days menu (used by ChatScreenContent, and its pieces): the DAYS mark lists the
 * threads and opens the days sheet ([ThreadMenuAction] 2); while [expanded], the sheet
 * ([ThreadSheetLambda]: TODAY, NEW CHAT and the days, the open one marked) switches the chat's
 * thread and closes.
 */
@Composable
fun ThreadMenu(viewModel: SageChatViewModel, expanded: MutableState<Boolean>, uiState: State<ChatUiState>) {
    val open = remember(viewModel, expanded) { ThreadMenuAction(viewModel, expanded, 2) }
    Text(
        "DAYS",
        modifier = Modifier.clickable { open.invoke() }.padding(horizontal = 8.dp, vertical = 6.dp),
        color = ThemeColors.activeScheme.accent,
        style = TextStyles.chip,
    )
    if (expanded.value) {
        ThreadSheet(
            uiState.value.threads,
            uiState.value.thread?.id,
            @Suppress("UNCHECKED_CAST")
            (remember(viewModel, expanded) { DispatchLambda(2, viewModel, expanded) } as (String) -> Unit),
            remember(viewModel, expanded) { ThreadMenuAction(viewModel, expanded, 0) },
            remember(viewModel, expanded) { ThreadMenuAction(viewModel, expanded, 1) },
            { expanded.value = false },
        )
    }
}

/**
 * The days sheet (its content is [ThreadSheetLambda] kind 1, which sets it in the glass sheet
 * body): [threads] with [selectedThreadId] marked, [onSelectThread] with a day's id, [onToday],
 * [onNewChat]; [onDismiss] when it is swiped away.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThreadSheet(
    threads: List<*>,
    selectedThreadId: String?,
    onSelectThread: (String) -> Unit,
    onToday: Function0<*>,
    onNewChat: Function0<*>,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        shape = RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp),
        containerColor = Color(G0.v_2.g.toULong()),
        contentColor = ThemeColors.getTextPrimaryColor(),
        scrimColor = ThemeColors.getPrimaryColor().copy(alpha = 0.72f),
        dragHandle = {},
    ) {
        ThreadSheetLambda(threads, selectedThreadId, onSelectThread, onToday, onNewChat, 1)
            .invoke(this, androidx.compose.runtime.currentComposer, 0)
    }
}
