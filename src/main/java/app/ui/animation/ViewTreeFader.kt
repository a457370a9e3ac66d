package app.ui.animation

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/**
 * Lazy, so views are only visited as the sequence is consumed.
 */
fun `viewTreeSequence`(root: View): Sequence<View> = sequence {
    // The root comes first, followed by everything below it when it is a group.
    yield(root)
    if (root is ViewGroup) {
        yieldAll(root.descendants)
    }
}
