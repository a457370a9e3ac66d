package app.island

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/*
 * The island entry as IslandSurface reads it: an entry is a ListItemSpec (the element of
 * IslandManager.islands). Its priority is the sort order; compact it shows the leading and trailing
 * slots, expanded the leading slot and the tertiary content (present only on an entry that expands,
 * as IslandManager.getState reads it). Used by IslandSurface.kt's calls.
 */

val ListItemSpec.priority: Int
    get() = sortOrder

@Composable
fun ListItemSpec.compactLeading() {
    leading.invoke(currentComposer, 0)
}

@Composable
fun ListItemSpec.compactTrailing() {
    trailing.invoke(currentComposer, 0)
}

@Composable
fun ListItemSpec.expandedLeading() {
    leading.invoke(currentComposer, 0)
}

@Composable
fun ListItemSpec.expandedContent() {
    tertiary?.invoke(currentComposer, 0)
}
