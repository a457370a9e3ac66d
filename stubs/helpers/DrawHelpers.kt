// Stands in for Compose's DrawScope.size.height (androidx.compose.ui.graphics.drawscope.DrawScope) under
// the name helpers.DrawHelpers.height, in the compiled form that also names the receiver parameter for
// its null check.
package helpers

import androidx.compose.ui.graphics.drawscope.DrawScope

object DrawHelpers {
    @JvmStatic
    fun height(scope: DrawScope, paramName: String): Float {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, paramName)
        return scope.size.height
    }
}
