package app.chart

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The step lists of the sheets, used by their compiled callers (ThreadSheetLambda,
 * ForwardingComposable kinds 11-13): the sheet's list is foundation's LazyColumn; the steps of a
 * running job, each with a small spinner; the summary of the steps done.
 */
object StepListsKt {

    /** The sheet's scrolling list: ArtImageKt's LazyColumn form. */
    @Composable
    @JvmStatic
    fun SheetList(
        modifier: Modifier = Modifier,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        reverseLayout: Boolean = false,
        verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        content: LazyListScope.() -> Unit,
    ) = ArtImageKt.lazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content)

    /** The steps still running, one line each behind a small spinner. */
    @Composable
    @JvmStatic
    fun StepLoadingView(steps: List<*>) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            steps.forEach { step ->
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    CircularProgressIndicator(Modifier.size(12.dp), strokeWidth = 1.5.dp)
                    Text(step.toString(), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

    /** The steps done: how many, then each on its own line. */
    @Composable
    @JvmStatic
    fun StepSummary(steps: List<*>) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(if (steps.size == 1) "1 step" else "${steps.size} steps", style = MaterialTheme.typography.labelMedium)
            steps.forEach { Text(it.toString(), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        }
    }
}
