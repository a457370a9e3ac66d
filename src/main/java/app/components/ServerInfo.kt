package app.components

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import global.tar.greatsage.ui.theme.SageColors

/**
 * The settings row that names the server the app talks to (used by the settings screen's server
 * card, which hands it the repository's HTTP base): a small "SERVER" caption over the address in the
 * mono face. The compiled caller passes the composer and flags first.
 */
object ServerInfo {
    @JvmStatic
    fun render(composer: Composer, changed: Int, httpBase: String) {
        @Suppress("UNCHECKED_CAST")
        (row as ComposableLambda).invoke(httpBase, composer, changed)
    }

    private val row: @Composable (String) -> Unit = { httpBase ->
        Column(Modifier.padding(vertical = 6.dp)) {
            Text("SERVER", color = SageColors.textMuted, fontSize = 10.sp, letterSpacing = 1.5.sp)
            Text(httpBase, color = SageColors.textPrimary, fontSize = 13.sp, fontFamily = AppFonts.mono)
        }
    }
}
