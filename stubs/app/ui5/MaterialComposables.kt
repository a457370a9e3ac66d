// Stands in for material3's HorizontalDivider under the invented name app.ui5.MaterialComposables.divider
// (the relapse dialog's rules, RelapseDialogLambda), in the shrunk parameter order the compiled call uses:
// thickness (dp), changed flags, default mask (bit 0: no modifier), colour as its raw long, composer, modifier.
@file:JvmName("MaterialComposables")

package app.ui5

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
fun divider(thickness: Float, changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier?) {
    val body: @Composable () -> Unit = {
        HorizontalDivider(
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            thickness = thickness.dp,
            color = Color(color.toULong()),
        )
    }
    (body as (Composer, Int) -> Unit)(composer, changed and 1)
}
