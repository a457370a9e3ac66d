@file:Suppress("unused")

package util

import kotlin.math.roundToInt

/** List and number helpers of the drawing code. */
object ListUtils {

    @JvmStatic fun <T> listOf(vararg elements: T): List<T> = elements.asList()
    @JvmStatic fun <T> asList(elements: Array<T>): List<T> = elements.asList()
    @JvmStatic fun count(items: Collection<*>): Int = items.size
    @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()
    @JvmStatic fun roundToInt(value: Double): Int = value.roundToInt()

    /** An index counter ran past Int.MAX_VALUE (CollectionsKt.throwIndexOverflow). */
    @JvmStatic fun throwOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /** A counter ran past Int.MAX_VALUE (CollectionsKt.throwCountOverflow). */
    @JvmStatic fun throwCountOverflow(): Nothing = throw ArithmeticException("Count overflow has happened.")

    /** The evolution page's radar item: the six cores with the overall rating (app.ui.evolution.CoreWeb). */
    @JvmStatic @androidx.compose.runtime.Composable
    fun coreStack(cores: java.util.ArrayList<*>, overall: Int, grade: String?, onSelect: (String?) -> Unit) =
        app.ui.evolution.CoreWeb(cores, overall, grade, onSelect)

    /** The evolution page's grid item: the cores as tiles (app.ui.evolution.CoreGrid). */
    @JvmStatic @androidx.compose.runtime.Composable
    fun heroPanel(sheet: app.ui.evolution.EvolutionSheet, onSelect: (String?) -> Unit) =
        app.ui.evolution.CoreGrid(sheet, onSelect)

    /** The evolution page's charisma item (app.ui.evolution.CharismaBand). */
    @JvmStatic @androidx.compose.runtime.Composable
    fun coreRow(charisma: app.ui.evolution.CoreStat, onClick: () -> Unit) =
        app.ui.evolution.CharismaBand(charisma, onClick)
}
