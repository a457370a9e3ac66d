/*
 * Resolves a tool-call name to an icon and an accent colour and renders the pair as a small tile.
 * toolIconForName is the one lookup: toolColorForName keeps only its colour, and ToolIconBubble
 * draws its icon over a panel tinted with that colour. toolColorsForName works separately,
 * returning a short palette for names containing expense, budget or research, or for web_search
 * and image_search, and null otherwise.
 */
package global.tar.greatsage.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import global.tar.greatsage.R
import global.tar.greatsage.ui.theme.SageColors

/**
 * Named → icon map for tool-call UI. Each tool name resolves to a glyph
 * (IoIcons / CkIcons vector, or a brand drawable) and its accent colour;
 * unmapped names fall back to a generic glyph.
 */
fun toolIconForName(tool: String): Pair<ToolIcon, Color> = when {
    // Service brands use the real brand logo (drawable) with the brand colour as accent.
    tool.startsWith("gmail_") || tool == "manage_gmail" ->
        ToolIcon.Drawable(R.drawable.ic_brand_gmail) to Color(0xFFEA4335)
    // Branches are tried top to bottom and the first match wins, so prefix and substring tests
    // placed earlier take any later exact names they also cover.
    tool == "send_telegram" ->
        ToolIcon.Drawable(R.drawable.ic_brand_telegram) to Color(0xFF229ED9)

    // These are prefix tests, so any name beginning with search_labs, get_labs or list_labs lands
    // here, along with the single exact name labs_ask.
    tool.startsWith("search_labs") || tool.startsWith("get_labs") ||
        tool.startsWith("list_labs") || tool == "labs_ask" ->
        ToolIcon.Vector(IoIcons.Science) to SageColors.blue
    tool.startsWith("northstar") ->
        ToolIcon.Vector(IoIcons.AutoAwesome) to SageColors.textSecondary
    tool == "web_search" || tool == "image_search" || tool == "fetch_url" ->
        ToolIcon.Vector(IoIcons.Language) to SageColors.amber
    tool == "deep_research" ->
        ToolIcon.Vector(IoIcons.Psychology) to SageColors.textSecondary
    tool == "remember" || tool == "recall" || tool == "black_box" ->
        ToolIcon.Vector(IoIcons.Memory) to SageColors.green
    // Remote server and shell tools all share the terminal glyph with the muted tone.
    tool == "ssh_execute" || tool == "service_status" ||
        tool == "restart_service" || tool == "read_logs" ||
        tool == "deploy_service" || tool == "server_stats" ||
        tool == "run_command" || tool == "process_ops" ||
        tool == "background_task" || tool == "server_health" ||
        tool == "manage_servers" || tool == "file_transfer" ->
        ToolIcon.Vector(CkIcons.Terminal) to SageColors.textMuted
    tool == "read_file" || tool == "write_file" || tool == "edit_file" ||
        tool == "list_files" || tool == "file_ops" ->
        ToolIcon.Vector(CkIcons.Doc) to SageColors.blue
    tool == "search_code" -> ToolIcon.Vector(CkIcons.Search) to SageColors.blue
    tool == "git_ops" -> ToolIcon.Vector(IoIcons.Hub) to SageColors.amber
    tool == "run_code" -> ToolIcon.Vector(IoIcons.Code) to SageColors.green
    tool == "db_query" -> ToolIcon.Vector(IoIcons.Insights) to SageColors.blue
    tool == "http_request" -> ToolIcon.Vector(CkIcons.Globe) to SageColors.amber
    tool == "screenshot_url" -> ToolIcon.Vector(CkIcons.Image) to SageColors.amber
    tool == "generate_image" ->
        ToolIcon.Vector(IoIcons.Wallpaper) to SageColors.textSecondary
    tool == "chain" -> ToolIcon.Vector(CkIcons.Link) to SageColors.textSecondary
    tool == "list_tools" ->
        ToolIcon.Vector(IoIcons.Handyman) to SageColors.textSecondary
    tool == "device_animate" ->
        ToolIcon.Vector(IoIcons.AutoAwesome) to SageColors.textPrimary
    // device_screenshot and device_camera must stay above the device_ prefix branch, or they would
    // get the generic computer glyph instead.
    tool == "device_screenshot" -> ToolIcon.Vector(CkIcons.Image) to SageColors.blue
    tool == "device_camera" -> ToolIcon.Vector(CkIcons.Camera) to SageColors.blue
    // Catches every other name starting with device_, so a device_ name that also contains contact
    // or vision gets this glyph rather than the person or robot one below.
    tool.startsWith("device_") ->
        ToolIcon.Vector(IoIcons.Computer) to SageColors.textSecondary
    tool == "send_email" -> ToolIcon.Vector(IoIcons.Email) to SageColors.blue
    tool == "manage_tasks" ->
        ToolIcon.Vector(IoIcons.CheckCircle) to SageColors.green
    tool == "track_health" || tool == "log_sleep" ->
        ToolIcon.Vector(IoIcons.Favorite) to SageColors.green
    tool == "manage_habits" -> ToolIcon.Vector(IoIcons.Repeat) to SageColors.green
    tool == "manage_contracts" || tool == "process_referral_payout" ->
        ToolIcon.Vector(IoIcons.Work) to SageColors.amber
    tool == "set_reminder" -> ToolIcon.Vector(IoIcons.Alarm) to SageColors.amber
    tool == "track_expense" ->
        ToolIcon.Vector(IoIcons.AttachMoney) to SageColors.amber
    tool == "japanese_study" ->
        ToolIcon.Vector(IoIcons.Translate) to SageColors.textSecondary
    // Substring match: any name containing contact that no earlier branch took, for example
    // manage_contacts, gets the person glyph.
    tool.contains("contact") -> ToolIcon.Vector(CkIcons.Person) to SageColors.textSecondary
    tool == "manage_schedule" ->
        ToolIcon.Vector(IoIcons.CalendarToday) to SageColors.green
    // vision is also a substring test; names matching nothing get the same glyph and tone as
    // northstar names.
    tool == "minion" || tool == "pipe" || tool.contains("vision") ->
        ToolIcon.Vector(IoIcons.SmartToy) to SageColors.blue
    else -> ToolIcon.Vector(IoIcons.AutoAwesome) to SageColors.textSecondary
}


/**
 * Accent for a tool — the resolved tone color of [toolIconForName], or null
 * for a missing or blank tool name.
 */
fun toolColorForName(tool: String?): Color? =
    if (tool.isNullOrBlank()) null else toolIconForName(tool).second

/**
 * 3–4 distinct tone colors for expense/budget and research/search tools.
 * Null for everything else (including a missing or blank name).
 */
fun toolColorsForName(tool: String?): List<Color>? = when {
    // isNullOrBlank lets the compiler treat tool as non-null in the branches below, and a blank
    // name returns null before any substring test runs.
    tool.isNullOrBlank() -> null
    // This is checked before research, so a name containing both gets the four-colour list; for
    // example, track_expense gives amber, green, blue, textSecondary.
    tool.contains("expense") || tool.contains("budget") ->
        listOf(SageColors.amber, SageColors.green, SageColors.blue, SageColors.textSecondary)
    // deep_research matches through the research substring and gets textSecondary, blue, amber.
    // web_search and image_search lack that substring, so they are listed by exact name.
    tool.contains("research") || tool == "web_search" || tool == "image_search" ->
        listOf(SageColors.textSecondary, SageColors.blue, SageColors.amber)
    else -> null
}

/**
 * Small tile rendering a [ToolIcon] on a tone-tinted panel shape —
 * vector glyphs tint to the tool's tone; brand drawables render untinted
 * (their own colours) in the same tile.
 */
@Composable
fun ToolIconBubble(
    tool: String,
    bubbleSize: Dp = 22.dp,
    iconSize: Dp = 12.dp,
) {
    // Icon and tone come from the same lookup, so the tile's tint matches the accent
    // toolColorForName reports for that name.
    val (icon, tone) = toolIconForName(tool)
    // Fill and border use the tone at 0.12 and 0.45 alpha with the same Ck.panel shape, so the
    // border follows the filled outline. By default a 12 dp glyph sits centred in a 22 dp tile.
    Box(
        modifier = Modifier
            .size(bubbleSize)
            .background(tone.copy(alpha = 0.12f), Ck.panel)
            .border(1.dp, tone.copy(alpha = 0.45f), Ck.panel),
        contentAlignment = Alignment.Center,
    ) {
        // Vectors are tinted with the tone, while drawables are loaded by resource id through
        // painterResource.
        when (icon) {
            is ToolIcon.Vector -> Icon(
                imageVector = icon.vector,
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = tone,
            )
            is ToolIcon.Drawable -> Icon(
                painter = androidx.compose.ui.res.painterResource(icon.res),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                // Keep brand colours — don't tint multi-colour logos.
                tint = Color.Unspecified,
            )
        }
    }
}
