/*
 * Holds a nested ThemeLoader class whose run waits for taps in a pointer input scope and calls
 * loadTheme with its stored context, theme file and directory on each long press.
 */
package app.code.ui

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/** Long-press gesture handler for the pointer input scope. */
object ThemeLoader {
    class ThemeLoader(
        private val context: Context, private val themeFile: String, private val themeDir: String,
    ) {
        /**
         * Suspends while gestures are being handled, until the calling coroutine is cancelled.
         */
        suspend fun run(self: PointerInputScope) {
            self.detectTapGestures(onLongPress = {
                loadTheme(context, themeFile, themeDir)
            })
        }
    }
}
