package app.ui.effects

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import app.ui.window.DialogWrapper

/**
 * The side effect that hands a dialog's latest dismiss callback, properties and layout direction to
 * its open window after every composition. classId tells the merged side effects apart; 6 is this
 * one.
 */
class SideEffectLambda(
    private val wrapper: DialogWrapper,
    private val onDismissRequest: () -> Unit,
    private val properties: DialogProperties,
    private val layoutDirection: LayoutDirection,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        check(classId == 6) { "no side effect of class $classId" }
        wrapper.updateParameters(onDismissRequest, properties, layoutDirection)
    }
}
