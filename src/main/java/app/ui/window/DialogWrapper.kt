package app.ui.window

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

/**
 * The window of a dialog opened by DialogRenderer.dialog: a plain dialog without title or
 * background whose one view is [dialogLayout], composed with the owners (lifecycle, view models,
 * saved state) of the view that opened it. Back press and a touch outside call onDismissRequest
 * when the properties allow it; the dialog never closes itself. dialogId names the dialog.
 */
class DialogWrapper(
    private var onDismissRequest: () -> Unit,
    private var properties: DialogProperties,
    private val composeView: View,
    layoutDirection: LayoutDirection,
    density: Density,
    val dialogId: UUID,
) : ComponentDialog(composeView.context) {
    @JvmField
    val dialogLayout: DialogLayoutHost

    init {
        val window = window ?: error("Dialog has no window")
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        dialogLayout = DialogLayoutHost(context)
        dialogLayout.clipChildren = false
        dialogLayout.elevation = with(density) { 8.dp.toPx() }
        setContentView(dialogLayout)
        dialogLayout.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        dialogLayout.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        dialogLayout.setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        updateParameters(onDismissRequest, properties, layoutDirection)
        onBackPressedDispatcher.addCallback(this) {
            if (this@DialogWrapper.properties.dismissOnBackPress) {
                this@DialogWrapper.onDismissRequest()
            }
        }
    }

    fun updateParameters(onDismissRequest: () -> Unit, properties: DialogProperties, layoutDirection: LayoutDirection) {
        this.onDismissRequest = onDismissRequest
        this.properties = properties
        setCanceledOnTouchOutside(properties.dismissOnClickOutside)
        val secure = when (properties.securePolicy) {
            SecureFlagPolicy.SecureOn -> true
            SecureFlagPolicy.SecureOff -> false
            SecureFlagPolicy.Inherit -> {
                val params = composeView.rootView.layoutParams as? WindowManager.LayoutParams
                params != null && params.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
            }
        }
        window?.setFlags(if (secure) WindowManager.LayoutParams.FLAG_SECURE else 0, WindowManager.LayoutParams.FLAG_SECURE)
        dialogLayout.layoutDirection = if (layoutDirection == LayoutDirection.Rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        window?.setLayout(
            if (properties.usePlatformDefaultWidth) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    fun disposeComposition() {
        dialogLayout.disposeComposition()
    }

    // A touch outside cancels the dialog only when dismissOnClickOutside set it cancelable on
    // touch outside; the caller decides whether it closes.
    override fun cancel() {
        onDismissRequest()
    }
}
