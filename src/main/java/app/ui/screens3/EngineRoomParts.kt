package app.ui.screens3

import app.island.getJsonDouble
import app.island.getJsonObjectList
import app.ui.components3.jsonString
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.TextStyles
import kotlinx.serialization.json.JsonObject

/**
 * Used by the engine room's server and box cards (ScreenLambda4): the readers of the status JSON (a missing object
 * or key reads null, or an empty list) and the uptime line. Each reader hands on to the app's JSON readers
 * (app.island.FlowBodyJson, app.ui.components3.JsonFields).
 */
object EngineRoomParts {
    @JvmStatic fun dbl(json: JsonObject?, key: String): Double? = json?.let { getJsonDouble(it, key) }

    @JvmStatic fun str(json: JsonObject?, key: String): String? = json?.let { jsonString(it, key) }

    @JvmStatic fun obj(json: JsonObject?, key: String): JsonObject? = json?.get(key) as? JsonObject

    @JvmStatic fun arr(json: JsonObject?, key: String): List<JsonObject> = json?.let { getJsonObjectList(it, key) } ?: emptyList()

    /**
     * One stat tile of the server and box cards (used by the same caller): the [value] large on one line, its
     * [caption] below in small capitals, on a faint rounded tile. Compiled order: caption, value, modifier, composer,
     * flags.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun stat(caption: String, value: String, modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Column(
                modifier.clip(RoundedCornerShape(10.dp)).background(Color.White.copy(alpha = 0.08f))
                    .padding(horizontal = 10.dp, vertical = 8.dp),
            ) {
                Text(value, color = Color(ThemeColors.colorOnSurface.toULong()),
                    style = TextStyles.TabularLabelStyle.copy(fontSize = 16.sp), maxLines = 1)
                Text(caption.uppercase(), color = Color(ThemeColors.colorMuted.toULong()),
                    style = TextStyles.TabularBodyStyle.copy(fontSize = 8.sp), maxLines = 1)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /** A card's small monospaced capitals heading ("SERVER UP"), muted. Compiled order: composer, flags, text. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun monoCap(composer: Composer, changed: Int, text: String) {
        val body: @Composable () -> Unit = {
            Text(text, color = Color(ThemeColors.colorMuted.toULong()), fontFamily = FontFamily.Monospace,
                fontSize = 9.sp, letterSpacing = 1.2.sp, modifier = Modifier.padding(bottom = 4.dp))
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /** An uptime in seconds as its two largest units: "3d 4h", "5h 12m", "7m"; unknown reads "—". */
    @JvmStatic
    fun fmtUptime(seconds: Double?): String {
        if (seconds == null) return "\u2014"
        val total = seconds.toLong()
        val days = total / 86_400
        val hours = total % 86_400 / 3_600
        val minutes = total % 3_600 / 60
        return when {
            days > 0 -> "${days}d ${hours}h"
            hours > 0 -> "${hours}h ${minutes}m"
            else -> "${minutes}m"
        }
    }
}
