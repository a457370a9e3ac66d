// Stands in for: androidx.compose.ui.unit.Constraints' maxWidth / maxHeight (getMaxWidth-impl,
// getMaxHeight-impl) on the raw long a Constraints wraps, and BoxWithConstraintsScope.constraints
// (getConstraints-msEJaDk), under the names the compiled-form Java (DioramaContent) calls.
package constraints

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints

object ConstraintsUtils {
    /** The largest width the constraints allow, in px. */
    @JvmStatic fun widthOf(constraints: Long): Int = Constraints(constraints).maxWidth

    /** The largest height the constraints allow, in px. */
    @JvmStatic fun heightOf(constraints: Long): Int = Constraints(constraints).maxHeight

    /** The scope's constraints as the raw long. */
    @JvmStatic fun constraintsOf(scope: BoxWithConstraintsScope): Long = s1.a_2.unbox(scope.constraints)
}
