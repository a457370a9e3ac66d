package app.coach

suspend fun scrollToEnd(listState: androidx.compose.foundation.lazy.LazyListState) {
        val count = listState.j().m
        // count - 1 is the last index. Nothing is called when the count is 0.
        if (count > 0) listState.f(count - 1, 0)
    }
