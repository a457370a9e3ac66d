// Stands in for Glance's Row (androidx.glance.layout.RowKt) under the name
// android.support.v4.media.session.RowKt, which the widgets call as Row(modifier, horizontalAlignment,
// verticalAlignment, content) with each alignment as the int its Glance alignment wraps: the same
// Row as this package's b_2.n, which it hands on to. A null modifier and the defaults mask stand for
// Glance's defaults, so the compiled Java call (..., Composer, changed, defaults) lines up.
@file:JvmName("RowKt")
@file:Suppress("unused")

package android.support.v4.media.session

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment

@Composable
fun Row(
    modifier: GlanceModifier? = null,
    horizontalAlignment: Int = Alignment.Start.hashCode(),
    verticalAlignment: Int = Alignment.Top.hashCode(),
    content: Any,
) {
    n(modifier, horizontalAlignment, verticalAlignment, content)
}
