/*
 * Forwards a press at an offset to a CaptureError run in a coroutine scope, but only when the node
 * is enabled and has an interaction source; otherwise the press is ignored.
 */
package app.text2

import app.core.threads.coroutineScope
import geometry.Offset
import gestures.PressScope

/**
 * Press handler shared by two node types; [kind] tells which type [node] is.
 */
class BubbleState(val node: MessageRow, val kind: Int) {

    suspend operator fun invoke(pressScope: PressScope, offset: Offset) {
        val packedFirst = offset.packedValue
        // Kind 0 hands node on as a DataBundleReader and any other value as a DataBundleSaver; the
        // cast throws if node is not that type.
        when (kind) {
            0 -> {
                if (node.enabled) {
                    val profile2 = node.interactionSource
                    if (profile2 != null) {
                        coroutineScope(CaptureError(pressScope, packedFirst, profile2, node as DataBundleReader))
                    }
                }
                return
            }
            else -> {
                if (node.enabled) {
                    val profile2 = node.interactionSource
                    if (profile2 != null) {
                        coroutineScope(CaptureError(pressScope, packedFirst, profile2, node as DataBundleSaver))
                    }
                }
                return
            }
        }
    }
}
