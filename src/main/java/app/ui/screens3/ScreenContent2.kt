/*
 * Reads uiState.value and casts it to the type each mode expects: CurseUiState for 0,
 * SystemUiState for 1 and GalleryState for anything else, so a mismatched pairing throws
 * ClassCastException. The text argument serves as the trigger label, the core key or the chip
 * label, depending on mode, and the scope parameter is ignored. Because the state is read during
 * composition, each branch recomposes when uiState changes.
 */
package app.ui.screens3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.currentComposer
import app.animation.StatusWindowKt
import app.dashboard.CurseUiState
import app.dashboard.GalleryState
import app.theme.TextStyles
import app.theme.compose.ThemeColors
import app.theme.AppFonts as ThemeFonts
import global.tar.greatsage.data.SystemUiState
import global.tar.greatsage.data.SystemModelsKt.lifeCores
import java.util.Locale

// Composable content chosen by mode: the trigger card of the curse screen, the
// life-core sheet of the system screen, and the status chip of the gallery.
class ScreenContent2(
    private val text: String?,
    private val uiState: State<Any?>,
    private val mode: Int
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        when (mode) {
            // What sets the curse off, plus its riskiest time when known.
            0 -> {
                Text(
                    text = "WHAT SETS IT OFF",
                    style = TextStyles.tabularBodyStyle.copy(fontSize = 9.5.sp),
                    color = Color.White.copy(alpha = 0.7f),
                    letterSpacing = 0.2.em
                )
                Spacer(
                    modifier = Modifier.height(6.dp)
                )
                // Mode 0 needs non-null text, and a null throws. Only the first character is
                // uppercased, with the root locale: "late nights" becomes "Late nights".
                Text(
                    text = text!!.replaceFirstChar {
                        it.uppercase(Locale.ROOT)
                    },
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ThemeFonts.fontFamily,
                )
                // The riskiest-time line is left out entirely when the window is null.
                if ((uiState.value as CurseUiState).riskiestWindow != null) {
                    Text(
                        text = "Riskiest time: ${(uiState.value as CurseUiState).riskiestWindow}",
                        color = Color.White.copy(alpha = 0.7f),
                        fontSize = 13.sp,
                        fontFamily = ThemeFonts.fontFamily,
                    )
                }
            }

            // The core's sheet with the quests whose stat or kind belongs to the core.
            1 -> {
                val axis = lifeCores(
                    (uiState.value as SystemUiState)
                )
                // This is null when the state has no life data, and it is passed on as null.
                val horizon = (uiState.value as SystemUiState).life?.horizon
                // Maps a core key to the stat and kind names that belong to it. A null or unknown
                // key gives an empty set, so no quest matches.
                val bucket: (String?) -> Set<String> = { s ->
                    when (s) {
                        "health" -> setOf("physical", "health")
                        "judgment" -> setOf("intellectual", "judgment")
                        "earning" -> setOf("coding", "systems", "earning")
                        "capital" -> setOf("financial", "capital")
                        "emotional" -> setOf("discipline", "emotional")
                        "legal" -> setOf("legal")
                        else -> emptySet()
                    }
                }
                // Stats are lowercased before the check, but kinds are compared as stored. For key
                // earning, a stat Coding matches while a kind Coding does not. Each match becomes
                // a line such as horizon · title.
                val tracks = (uiState.value as SystemUiState).quests.filter {
                    it.stat.lowercase() in bucket(text)
                            || it.kind in bucket(text)
                }.map { "${it.horizon} · ${it.title}" }
                // The filtered lines are copied into an ArrayList before they are handed to the
                // sheet.
                StatusWindowKt.CoreTrackSheet(text, axis, horizon, ArrayList(tracks), currentComposer, 0)
            }

            // Status chip, drawn in error colours while the gallery has an error.
            else -> {
                // Null text shows an empty chip. A non-null gallery error switches background,
                // border and text colour together; otherwise the border is transparent.
                Text(
                    text = text ?: "",
                    modifier = Modifier.clip(CircleShape)
                        .background(
                            if ((uiState.value as GalleryState).error != null) ThemeColors.errorBackground
                            else ThemeColors.activeScheme.surface
                        )
                        .border(
                            width = 1.dp,
                            color = if ((uiState.value as GalleryState).error != null) ThemeColors.activeScheme.error
                            else Color.Transparent,
                            shape = CircleShape
                        )
                        .padding(horizontal = 16.dp, vertical = 9.dp),
                    color = if ((uiState.value as GalleryState).error != null) ThemeColors.activeScheme.error
                    else ThemeColors.activeScheme.onSurface,
                    style = TextStyles.tabularBodyStyle.copy(fontSize = 11.sp)
                )
            }
        }
    }
}
