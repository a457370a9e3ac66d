package app.compose.lazy

/**
 * A list's holder of the effects handed to it when an effect that fed the list is disposed (in the
 * order they arrive). Used by app.chart.EffectDisposer, kind 18.
 */
class ListHolder {
    val effects: MutableList<Any?> = mutableListOf()
}
