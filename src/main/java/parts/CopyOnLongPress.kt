package parts

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Used by the code screens' copyOnLongPress modifier (ScreenLambda4, the pointer-input block it hands to
 * pointerInput(copyText, block)): a long press copies [text] to the clipboard under [label] and then runs
 * [onCopied] when one is given. Nothing is copied when there is no text. Compiled form of a suspend block:
 * invoke(scope, continuation).
 */
class CopyOnLongPress(
    private val context: Context,
    private val label: String?,
    private val text: String?,
    private val onCopied: (() -> Unit)?,
) : Function2<Any?, Any?, Any?> {
    private val block: suspend PointerInputScope.() -> Unit = {
        detectTapGestures(onLongPress = {
            val copied = text
            if (copied != null) {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(label ?: "text", copied))
                onCopied?.invoke()
            }
        })
    }

    // A suspend block is, once compiled, a function of (receiver, continuation).
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
