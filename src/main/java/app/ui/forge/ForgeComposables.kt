package app.ui.forge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation2.IconMapper
import app.code.ui.ProviderLogo
import app.ui.forge.compose.ForgeTheme
import global.tar.greatsage.data.code.CodeCommand
import glyphs.LivingIcon

/**
 * The forge room's header and input-bar pieces. Lost from the first commit, written from their callers
 * (the room's content ForgeRoomContent and the header's restart FieldsContentLambda; the input bar's send
 * action, the merged command lambdas of app.ui.screens3).
 */
object ForgeComposables {

    /**
     * Runs [command] picked from the slash-command list: whatever the user typed after the command word
     * goes along as its arguments ("/review src/app" gives "src/app"); the input is cleared first.
     */
    @JvmStatic
    fun submitCommand(onCommand: (String, String) -> Unit, input: MutableState<String>, command: CodeCommand) {
        val args = input.value.trim().substringAfter(' ', "").trim()
        input.value = ""
        onCommand(command.name, args)
    }

    /**
     * The room's header row: back, the engine's logo (for the laptop engine, the runtime it runs),
     * the title over the engine label and the project folder's name, a dot lit while the agent works,
     * the context the last reply used against the model's limit (when the limit is known; warm from
     * 80%), and the button that opens the sheet of the session's changes.
     */
    @JvmStatic
    @Composable
    fun ForgeHeader(
        title: String,
        engine: String,
        engineLabel: String,
        dir: String,
        busy: Boolean,
        contextTokens: Long,
        contextLimit: Long,
        onBack: () -> Unit,
        onChanges: () -> Any?,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.08f))
                    .clickableGlass(onBack),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    "\u2039",
                    modifier = Modifier.padding(end = 2.dp, bottom = 3.dp),
                    style = ForgeTheme.buildTextStyle(22.sp, ForgeTheme.surfaceColor, lineHeight = 22.sp).copy(shadow = null),
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            ProviderLogo(if (engine == "lc") engineLabel.substringAfterLast(" \u00b7 ") else engineLabel, 22.dp)
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    title,
                    style = ForgeTheme.buildTextStyle(16.sp, ForgeTheme.surfaceColor, FontWeight.SemiBold),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                val folder = dir.trimEnd('/').substringAfterLast('/')
                Text(
                    listOf(engineLabel, folder).filter { it.isNotBlank() }.joinToString(" \u00b7 "),
                    style = ForgeTheme.buildDetailStyle(11.sp, ForgeTheme.accentColor),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Box(
                modifier = Modifier
                    .size(7.dp)
                    .clip(CircleShape)
                    .background(if (busy) ForgeTheme.warningColor else ForgeTheme.dimColor),
            )
            if (contextLimit > 0) {
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    "${forgeContextLabel(contextTokens)} / ${forgeContextLabel(contextLimit)}",
                    style = ForgeTheme.buildDetailStyle(
                        10.sp,
                        if (contextTokens * 5 >= contextLimit * 4) ForgeTheme.warningColor else ForgeTheme.accentColor,
                    ),
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.08f))
                    .clickableGlass { onChanges() },
                contentAlignment = Alignment.Center,
            ) {
                val icon = IconMapper.lookupEntry("diff")
                if (icon != null) {
                    LivingIcon(icon, size = 18.dp, tint = ForgeTheme.glassColor)
                } else {
                    Text("\u00b1", style = ForgeTheme.buildTextStyle(16.sp, ForgeTheme.surfaceColor))
                }
            }
        }
    }
}
