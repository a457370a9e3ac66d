/*
 * Shows a phrase as small, secondary-colored text inside literal double quotes; being private, it
 * can only be called from within this file.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.theme.SageColors

@Composable
private fun QuotedPhraseText(phrase: String) {
    // An empty phrase still shows the two quote marks, so the padded row never collapses to blank.
    Text(
        text = "\"$phrase\"",
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
        color = SageColors.textSecondary,
        fontSize = 11.sp,
    )
}
