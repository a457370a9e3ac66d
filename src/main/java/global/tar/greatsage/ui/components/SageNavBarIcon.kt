/*
 * Shows the ic_sparkle drawable at 20 dp in the muted text color, labelled "Menu" for
 * accessibility.
 */
package global.tar.greatsage.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import global.tar.greatsage.R
import global.tar.greatsage.ui.theme.SageColors

@Composable
fun SageNavBarIcon() {
    // The tint replaces the drawable's own colors.
    Icon(
        painter = painterResource(R.drawable.ic_sparkle),
        contentDescription = "Menu",
        modifier = Modifier.size(20.dp),
        tint = SageColors.textMuted
    )
}
