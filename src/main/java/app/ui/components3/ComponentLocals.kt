package app.ui.components3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf

// Small holders of the components' shared state, used by IconProvider's kinds 5, 7 and 8 are their
// defaults and reset.

/** Whether the toggles below are enabled; nothing provided means enabled. */
object ToggleState {
    @JvmField
    val localEnabled: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }
}

/** An option flag handed down the tree; nothing provided means off. */
object OptionState {
    @JvmField
    val localFlag: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
}

/** A value waiting to be taken up by the screen that shows it; cleared once handled. */
object SharedStateHolder {
    @JvmField
    val pendingState: MutableState<Any?> = mutableStateOf(null)
}
