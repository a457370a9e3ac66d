// Stands in for: androidx.compose.ui.layout.MeasurePolicy as compiled Java implements it. The real
// interface's measure takes a Constraints (a value class), so its JVM name is mangled (measure-3p2s80s)
// and a Java class cannot override it. The compiled policies (ThreeSlotLayout ...) extend this class
// instead and override measure(scope, measurables, constraints) with the constraints as their packed
// long; the real measure hands on to it. measure(measurable, constraints) is Measurable.measure
// (mangled measure-BRTryo0) on the packed constraints, as such policies call it.
package compat.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

abstract class JavaMeasurePolicy : MeasurePolicy {
    abstract fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult

    final override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        measure(this, measurables, s1.a_2.unbox(constraints))

    companion object {
        @JvmStatic
        fun measure(measurable: Measurable, constraints: Long): Placeable = measurable.measure(Constraints(constraints))
    }
}
