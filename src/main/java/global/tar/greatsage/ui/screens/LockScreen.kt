/*
 * Renders a stateless lock card centred on the base background: an empty tile, a caption, a
 * headline and one clickable surface. The screen does no unlocking itself and keeps no state. Each
 * tap is handed to the caller's callback, so the caller decides what unlocking means and when this
 * screen leaves composition.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.theme.SageColors

/**
 * Full-screen "GREAT SAGE / App is locked" card. Tapping the button surface
 * calls [onUnlockTap].
 */
@Composable
fun AppLockScreen(onUnlockTap: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(SageColors.bgBase),
        contentAlignment = Alignment.Center,
    ) {
        // The 16dp spacing is applied between every pair of children. Each 8dp Spacer below is
        // itself a child, so it widens its gap to 40dp (16 + 8 + 16).
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The content lambda is empty, so this tile draws only its shape and card fill, with
            // no icon or text.
            Surface(
                modifier = Modifier.size(88.dp),
                shape = Ck.panel,
                color = SageColors.bgCard,
            ) {}
            Spacer(Modifier.height(8.dp))
            Text(
                text = "GREAT SAGE",
                color = SageColors.textMuted,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 4.sp,
            )
            Text(
                text = "App is locked",
                color = SageColors.textPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(8.dp))
            // The clickable modifier sits on the Surface, so the whole padded area reacts to taps,
            // not just the text glyphs.
            Surface(
                modifier = Modifier.clickable(onClick = onUnlockTap),
                shape = Ck.panel,
                color = SageColors.textPrimary,
            ) {
                // The text uses the base background colour on a textPrimary fill, which inverts
                // the screen's usual colours for the button.
                Text(
                    text = "Unlock",
                    color = SageColors.bgBase,
                    modifier = Modifier.padding(16.dp),
                )
            }
        }
    }
}
