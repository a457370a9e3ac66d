/*
 * Sealed type with exactly two variants, wrapping either text or a ToolStep.
 */
package global.tar.greatsage.ui.viewmodel

sealed class TurnSegment {
    data class TextSeg(val text: String) : TurnSegment()
    data class StepSeg(val step: ToolStep) : TurnSegment()
}
