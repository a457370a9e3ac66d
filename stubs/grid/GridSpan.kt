// Stands in for foundation's GridItemSpan boxing (lazy grid item span from its packed line span),
// handing on to androidx.compose.foundation.lazy.grid.GridItemSpan.
package grid

import androidx.compose.foundation.lazy.grid.GridItemSpan

object GridSpan {
    /** The boxed GridItemSpan of [span] lines, as a span lambda returns it. */
    @JvmStatic
    fun box(span: Long): Any = GridItemSpan(span.toInt())
}
