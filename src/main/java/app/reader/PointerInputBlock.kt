package app.reader

import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The pointer block of the library's sheets and layers (used by the book overlay's sheet, which builds it under
 * the name Palette, and the reader layer's content, both as kind 2 with Modifier.pointerInput keyed on Unit):
 * it takes the taps on the sheet or layer for itself, so they do not fall through to the scrim or the shelf
 * behind it, through the tap sink of the package (mediaWarmupCoroutine). Its kind, then the (unused) continuation
 * of the compiled lambda form.
 */
class PointerInputBlock(
    @JvmField val kind: Int,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.mediaWarmupCoroutine()
    }
}
