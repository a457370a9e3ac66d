package app.numeric

/**
 * Integer helpers of the pixel scenes. SceneRenderer5 steps a roof's rows in from its eave:
 * row × 8 / 18 + 158.
 */
object Ints {
    /** a × b / c + d in integer arithmetic (the division truncates toward zero). */
    @JvmStatic
    fun mulDivAdd(a: Int, b: Int, c: Int, d: Int): Int = a * b / c + d
}
