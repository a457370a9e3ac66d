/*
 * Finds the grid span for one position by calling the span lambda on the given scope with the
 * index and its task.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import global.tar.greatsage.ui.viewmodel.SageTask

fun itemSpanAtSecond(
    span: LazyGridItemSpanScope.(Int, SageTask) -> GridItemSpan,
    items: List<SageTask>,
    scope: LazyGridItemSpanScope,
    index: Int
): GridItemSpan = span(scope, index, items[index])
