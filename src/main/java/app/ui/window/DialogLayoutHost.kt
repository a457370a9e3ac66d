package app.ui.window

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

/**
 * The view a dialog window shows: it composes whatever content DialogRenderer.dialog puts in
 * [content], as a child composition of the caller once the parent context is set. [createOnAttach]
 * says whether the composition is created when the view is attached.
 */
class DialogLayoutHost(context: Context) : AbstractComposeView(context) {
    @JvmField
    val content: MutableState<Function2<Composer, Int, Any?>> = mutableStateOf({ _, _ -> })

    @JvmField
    var createOnAttach = false

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = createOnAttach

    @Composable
    override fun Content() {
        content.value.invoke(currentComposer, 0)
    }
}
