// Stand-in for Glance's Column (androidx.glance.layout.ColumnKt) under the short name a.a_2 (member a),
// with Column's parameter order and defaults, so the compiled Java call (modifier, verticalAlignment,
// horizontalAlignment, content, Composer, changed, defaults) lines up; the content is the compiled
// composable lambda the Java builds. The alignments come in as the int
// each Glance alignment wraps (Top 0, CenterVertically 1, Bottom 2; Start 0, CenterHorizontally 1, End 2).
@file:JvmName("a_2")
@file:Suppress("unused")

package a

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope

@Composable
fun a(
    modifier: GlanceModifier? = null,
    verticalAlignment: Int = Alignment.Top.hashCode(),
    horizontalAlignment: Int = Alignment.Start.hashCode(),
    content: Any,
) {
    Column(
        modifier ?: GlanceModifier,
        listOf(Alignment.Top, Alignment.CenterVertically, Alignment.Bottom).first { it.hashCode() == verticalAlignment },
        listOf(Alignment.Start, Alignment.CenterHorizontally, Alignment.End).first { it.hashCode() == horizontalAlignment },
        { compat.compose.ComposableCalls.invoke(content, this, androidx.compose.runtime.currentComposer, 0) },
    )
}
