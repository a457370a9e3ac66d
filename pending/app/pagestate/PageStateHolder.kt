/*
 * Holds Compose mutable state wrapping an AudiobookPlaybackHolder built from the given index.
 */
package app.pagestate

import androidx.compose.runtime.mutableStateOf

class PageStateHolder(idx: Int) : IconEntry {

	@JvmField
	val state = mutableStateOf(AudiobookPlaybackHolder(idx))
}
