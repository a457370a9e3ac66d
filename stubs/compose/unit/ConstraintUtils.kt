// Stands in for foundation's BoxWithConstraintsScope.constraints read under the invented name
// compose.unit.ConstraintUtils: Java cannot reach the value-class getter (getConstraints-msEJaDk),
// so the compiled marquee hands the scope here and gets the box's largest width in px
// (Constraints.Infinity, Int.MAX_VALUE, when the width is unbounded).
@file:JvmName("ConstraintUtils")
package compose.unit

import androidx.compose.foundation.layout.BoxWithConstraintsScope

fun clampInfinite(scope: BoxWithConstraintsScope): Int = scope.constraints.maxWidth
