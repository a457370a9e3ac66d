// Facade for Glance's Box (androidx.glance.layout.BoxKt) under the same simple name, for the Java widget
// code that passes its content as a ComposableLambda (which Java cannot hand to Box's typed
// `@Composable () -> Unit` parameter): Box(modifier, contentAlignment, content). A null modifier or
// alignment and the defaults mask stand for Glance's defaults (GlanceModifier, TopStart), so the
// compiled Java call (..., Composer, changed, defaults) lines up.
@file:JvmName("BoxKt")
@file:Suppress("unused", "UNCHECKED_CAST")

package compat.glance

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment

@Composable
fun Box(
    modifier: GlanceModifier? = null,
    contentAlignment: Alignment? = null,
    content: Any,
) {
    androidx.glance.layout.Box(
        modifier ?: GlanceModifier,
        contentAlignment ?: Alignment.TopStart,
        content as @Composable () -> Unit,
    )
}
