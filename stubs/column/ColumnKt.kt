// Stands in for Glance's Column (androidx.glance.layout.ColumnKt) under the name column.ColumnKt, which
// the widgets call as Column(modifier, verticalAlignment, horizontalAlignment, content) with each
// alignment as the int its Glance alignment wraps (Top 0 / CenterVertically 1 / Bottom 2, Start 0 /
// CenterHorizontally 1 / End 2). layout.ColumnLayout.Column hands on here. A null modifier and the
// defaults mask stand for Glance's defaults, so the compiled Java call (..., Composer, changed,
// defaults) lines up.
@file:JvmName("ColumnKt")
@file:Suppress("unused", "UNCHECKED_CAST")

package column

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column as GlanceColumn
import androidx.glance.layout.ColumnScope

@Composable
fun Column(
    modifier: GlanceModifier? = null,
    verticalAlignment: Int = Alignment.Top.hashCode(),
    horizontalAlignment: Int = Alignment.Start.hashCode(),
    content: Any,
) {
    GlanceColumn(
        modifier ?: GlanceModifier,
        listOf(Alignment.Top, Alignment.CenterVertically, Alignment.Bottom).first { it.hashCode() == verticalAlignment },
        listOf(Alignment.Start, Alignment.CenterHorizontally, Alignment.End).first { it.hashCode() == horizontalAlignment },
        { compat.compose.ComposableCalls.invoke(content, this, androidx.compose.runtime.currentComposer, 0) },
    )
}
