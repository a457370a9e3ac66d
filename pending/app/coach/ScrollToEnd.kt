package app.coach

suspend fun scrollToEnd(listState: f0.z) {
        val count = listState.j().m
        // count - 1 is the last index. Nothing is called when the count is 0.
        if (count > 0) listState.f(count - 1, 0)
    }
