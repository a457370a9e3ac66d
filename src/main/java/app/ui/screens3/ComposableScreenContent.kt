package app.ui.screens3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The task room's show-done toggles (used by HomeListContent, which builds kind 3 as the tasks tab's "doneToggle"
 * item with the done tasks and kind 2 as the shopping tab's "boughtToggle" item with the bought items, each with
 * whether they are shown and the action that flips it): a row "DONE · n" (or "BOUGHT · n") with "show"/"hide" at
 * its end; a tap runs the toggle.
 */
class ComposableScreenContent(
    private val shown: Boolean,
    private val items: List<*>,
    private val onToggle: Function0<*>,
    private val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        // The caller's flags are for its scope, not for this holder: 0 has the body compare what it reads.
        (body as ComposableLambda).invoke(this, composer, 0)
    }

    private companion object {
        val body: @Composable (ComposableScreenContent) -> Unit = { toggle ->
            val tint = LocalContentColor.current.copy(alpha = 0.6f)
            Row(
                Modifier.fillMaxWidth().clickable { toggle.onToggle.invoke() }.padding(top = 12.dp, bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text((if (toggle.kind == 2) "BOUGHT · " else "DONE · ") + toggle.items.size, color = tint, fontSize = 11.sp,
                    letterSpacing = 1.5.sp, modifier = Modifier.weight(1f))
                Text(if (toggle.shown) "hide" else "show", color = tint, fontSize = 11.sp)
            }
        }
    }
}
