package app.ui4

/**
 * The exercise screen's state as its effects use it: the callbacks of the items now expanded; an
 * item's callback is taken out when its effect is disposed. Used by app.chart.EffectDisposer,
 * default kind.
 */
class ExerciseUiState {
    val expandedItems: MutableList<(Any?) -> Unit> = mutableListOf()
}
