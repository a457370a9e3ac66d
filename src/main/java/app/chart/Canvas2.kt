/*
 * Shows caller content as a full-screen layer, hosted in a Compose Dialog or, in previews, laid
 * out in place. LayerContent reads the display's rounded-corner radius from the host view and
 * clips the top corners of a black box to match. It also sets LocalLayerInsets to true so that
 * wrapModifier pads the content for the system bars. After composition, an effect reaches the
 * dialog's platform window and makes it edge-to-edge through configureWindow, with light bar icons
 * and the system bars shown.
 */
package app.chart

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

@Composable
fun Layer(
    onBack: () -> Unit,
    dismissOnBack: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    // Previews have no window to host a dialog, so the content is laid out in place.
    if (LocalInspectionMode.current) {
        Box(modifier = Modifier.fillMaxSize()) { content() }
        return
    }
    // This is captured outside the Dialog, so the corner radius comes from the host window's
    // insets rather than from the dialog's own view.
    val view = LocalView.current
    Dialog(
        onDismissRequest = onBack,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBack,
            decorFitsSystemWindows = true,
            usePlatformDefaultWidth = false,
        ),
    ) {
        LayerContent(view = view, dismissOnBack = dismissOnBack, content = content)
    }
}

@Composable
private fun LayerContent(
    view: View,
    dismissOnBack: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    // A fallback of 0f gives square top corners when the device reports no rounded corner.
    val rawCornerRadiusPx = displayCornerRadius(view, 0f)
    val topCornerDp = with(LocalDensity.current) { rawCornerRadiusPx.toDp() }
    // The shape is keyed on the dp value, so it is rebuilt only when the radius changes.
    val cornerShape = remember(topCornerDp) {
        RoundedCornerShape(
            topStart = topCornerDp,
            topEnd = topCornerDp,
        )
    }
    // Inside the Dialog this is the dialog's own view, and its parent is what exposes the platform
    // window.
    val dialogView = LocalView.current

    CompositionLocalProvider(LocalLayerInsets provides true) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .wrapModifier()
                .clip(cornerShape)
                .background(Color.Black)
        ) {
            content()
        }
    }

    // The effect runs again when the dialog view or dismissOnBack changes. onDispose does nothing,
    // so the window settings stay in place after the effect leaves.
    DisposableEffect(dialogView, dismissOnBack) {
        // The safe cast yields null when the parent is not a DialogWindowProvider, and window
        // setup is then skipped.
        val window = (dialogView.parent as? DialogWindowProvider)?.window
        if (window != null) {
            configureWindow(window)
            val insets = WindowCompat.getInsetsController(window, dialogView)

            // Setting both flags to false gives light bar icons, which stay readable against the
            // black background.
            insets.isAppearanceLightStatusBars = false
            insets.isAppearanceLightNavigationBars = false
            insets.show(WindowInsetsCompat.Type.systemBars())
        }
        onDispose {}
    }
}

/**
 * composed reads the local at each use site. Outside a Layer the default of false adds no padding.
 */
fun Modifier.wrapModifier(): Modifier = composed {
    if (LocalLayerInsets.current) Modifier.systemBarsPadding() else Modifier
}
