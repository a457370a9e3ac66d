// Stands in for Compose UI's composition locals (androidx.compose.ui.platform.CompositionLocalsKt:
// LocalDensity, LocalLayoutDirection) under the name app.ui.locals.UiLocals, as fields the Java reads.
package app.ui.locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object UiLocals {
    @JvmField val localDensity: ProvidableCompositionLocal<Density> = LocalDensity
    @JvmField val localLayoutDirection: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
}
