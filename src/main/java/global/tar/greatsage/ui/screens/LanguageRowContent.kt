/*
 * Draws one row of a language list: a square badge with the language code, the native name above
 * the plain name, and a check icon when this language is the selected one. An instance holds the
 * language and the current selection, and calling it inside composable code emits the row.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.components.CkIcons
import global.tar.greatsage.ui.components.MonoLabel
import global.tar.greatsage.ui.components.obsidianControl
import global.tar.greatsage.ui.theme.SageColors

private class LanguageRowContent(
    private val language: Language,
    private val selectedCode: String
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge is a fixed 38dp square, so codes of any length are uppercased and centred
            // in the same space: "en" shows as "EN".
            Box(
                modifier = Modifier
                    .size(38.dp)
                    .obsidianControl(Ck.tight),
                contentAlignment = Alignment.Center
            ) {
                MonoLabel(
                    language.code.uppercase(),
                    color = SageColors.textPrimary,
                    size = 12
                )
            }
            Spacer(Modifier.width(12.dp))
            // A weight of 1f makes the names take all leftover width, which pushes the optional
            // icon to the row's trailing edge.
            Column(Modifier.weight(1f)) {
                Text(
                    language.nativeName,
                    color = SageColors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    language.name,
                    color = SageColors.textMuted,
                    fontSize = 10.sp
                )
            }
            // Check mark on the currently selected language
            if (language.code == selectedCode) {
                // Only an exact, case-sensitive match shows the icon, even though the badge
                // uppercases the code, so "en" and "EN" do not match.
                Icon(
                    CkIcons.check,
                    null,
                    Modifier.size(20.dp),
                    SageColors.statusOnline
                )
            }
        }
    }
}
