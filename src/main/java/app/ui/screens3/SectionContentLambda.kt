/*
 * Renders one of three lists of JSON records into a caller's column: filed bugs, connected devices
 * or uploaded files. The class is itself a composable function of ColumnScope, so a parent can
 * pass an instance wherever column content is expected, and its list and mode stay fixed for that
 * instance. Each branch draws a header and then one row per JsonObject, reading fields by key
 * through shared string and boolean helpers.
 */
package app.ui.screens3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource as drawablePainter
import app.theme.TextStyles
import app.theme.compose.ThemeColors
import app.ui.components3.eyebrow
import app.ui.components3.gap
import app.ui.components3.getJsonBoolean
import app.ui.components3.jsonString as getJsonStringOrNull
import app.ui.components3.timeAgo
import app.ui.screens3.ApiRequests.getJsonString
import app.ui.screens3.Label as label
import app.ui.screens3.Muted as muted
import app.ui.screens3.Pill as pill
import app.ui.screens3.RowLine as rowLine
import global.tar.greatsage.R
import coil.compose.AsyncImage
import kotlinx.serialization.json.JsonObject
import androidx.compose.ui.unit.sp

/**
 * Column content for one of three lists, chosen by [surface]:
 * 0 renders the filed bugs, 1 the connected devices, anything else the uploads.
 */
class SectionContentLambda(
    private val reports: List<JsonObject>,
    private val surface: Int,
) : @Composable (ColumnScope) -> Unit {
    /**
     * Evaluates the body with the column scope as receiver, and the Unit result matches the
     * function type the class implements.
     */
    @Composable override operator fun invoke(scope: ColumnScope): Unit = with(scope) {
        // Any surface value other than 0 or 1, including negatives, falls through to the uploads
        // branch.
        when (surface) {
            0 -> {
                label("BUGS")
                // The empty message is drawn under the label, and the loop below then draws
                // nothing.
                if (reports.isEmpty()) {
                    muted("None filed. She files one herself when the same thing fails twice.")
                }
                // At most the first 12 reports are drawn in list order, so with 30 reports,
                // entries 13 to 30 never appear.
                reports.take(12).forEach { b ->
                    val open = getJsonString(b, "status") == "open"
                    Column(
                        modifier = Modifier.padding(vertical = 5.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A fixed 40 dp reference column, matched by the 40 dp start padding
                            // of the metadata line so that it lines up under the title.
                            Text(
                                text = getJsonString(b, "ref"),
                                color = ThemeColors.activeScheme.textMuted,
                                style = TextStyles.tabularLabelStyle.copy(fontSize = 12.sp),
                                modifier = Modifier.width(40.dp),
                            )
                            // weight(1f) gives the title the width left after the reference and
                            // the pill, and it wraps to two lines before ellipsizing.
                            Text(
                                text = getJsonString(b, "title"),
                                color = if (open) ThemeColors.activeScheme.text else ThemeColors.activeScheme.textMuted,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium,
                                modifier = Modifier.weight(1f),
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                            Spacer(Modifier.width(8.dp))
                            // Open reports get an "open" pill in the warning colour, and every
                            // other report shows its raw status in the resolved colour.
                            pill(if (open) "open" else getJsonString(b, "status"), if (open) ThemeColors.activeScheme.warning else ThemeColors.activeScheme.resolved)
                        }
                        // A null result defaults the count to 1, and toInt truncates, so 3.7
                        // becomes 3.
                        val occurrences = b.getJsonDouble("occurrences")?.toInt() ?: 1
                        // A count of 1 contributes an empty string that is filtered out like any
                        // other empty part, so no stray separators appear between the remaining
                        // parts.
                        val bits = listOf(
                            getJsonString(b, "area"),
                            if (occurrences > 1) "$occurrences times" else "",
                            formatTimestamp(getJsonString(b, "created"), true),
                            getJsonString(b, "fixedIn"),
                        ).filter { it.isNotEmpty() }
                        Text(
                            text = bits.joinToString(" · "),
                            color = ThemeColors.activeScheme.textMuted,
                            fontSize = 11.sp,
                            modifier = Modifier.padding(start = 40.dp),
                        )
                    }
                }
            }
            1 -> {
                label("DEVICES")
                if (reports.isEmpty()) {
                    muted("No device connected right now.")
                }
                // Every device is drawn, with no cap like the one on bugs.
                reports.forEach { d ->
                    val outdated = getJsonString(d, "latest").isNotEmpty() && getJsonString(d, "version") != getJsonString(d, "latest")
                    // Known sources get fixed names, and any other source is shown with its first
                    // letter capitalised. A non-empty device name is appended after a middle dot.
                    // The value shows an em dash for an empty version, and when outdated it adds
                    // an arrow to the latest, as in 1.2  →  1.3, in the warning colour.
                    rowLine(
                        label = when (getJsonString(d, "source")) {
                            "android" -> "Phone"
                            "desktop" -> "Laptop"
                            "telegram" -> "Telegram"
                            else -> getJsonString(d, "source").replaceFirstChar { s -> s.uppercase() }
                        } + getJsonString(d, "device").takeIf { it.isNotEmpty() }?.let { " · $it" }.orEmpty(),
                        value = "${getJsonString(d, "version").ifEmpty { "—" }}${if (outdated) "  →  ${getJsonString(d, "latest")}" else ""}",
                        valueColor = if (outdated) ThemeColors.activeScheme.warning else ThemeColors.activeScheme.text,
                    )
                }
            }
            else -> { // uploads
                // The header count is the full number of uploads, and each of them is listed.
                eyebrow(R.drawable.ic_note, "What you sent", reports.size.toString())
                reports.forEach { item ->
                    gap(10f)
                    val url = getJsonStringOrNull(item, "url")
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        // A 34 dp rounded tile in the tertiary colour, which shows wherever the
                        // image has not drawn.
                        Box(
                            modifier = Modifier.size(34.dp).clip(RoundedCornerShape(9.dp)).background(ThemeColors.tertiaryColor),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The run block only executes when url is null, because for a non-null
                            // url the let returns Unit, which the elvis operator treats as a
                            // value.
                            url?.let { u -> AsyncImage(model = u, contentDescription = null, modifier = Modifier.size(34.dp).clip(RoundedCornerShape(9.dp)), contentScale = ContentScale.Crop) }
                                ?: run {
                                    // Drawable resource ids for the file kind
                                    val icon = drawablePainter(when (getJsonStringOrNull(item, "kind")) {
                                        "pdf" -> 2131231074
                                        "image" -> 2131231093
                                        else -> 2131231076
                                    })
                                    // Drawn at 16 dp and centred in the 34 dp tile.
                                    Icon(painter = icon, contentDescription = null, tint = ThemeColors.activeScheme.iconTint, modifier = Modifier.size(16.dp))
                                }
                        }
                        // This spacer and the 34 dp tile are the fixed widths that the weighted
                        // text column shares the row with.
                        Spacer(Modifier.width(10.dp))
                        // weight(1f) gives the name and time column all the width left after the
                        // tile and the spacer.
                        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            // A null name becomes an empty line rather than dropping the row, and
                            // long names are cut to one line.
                            Text(text = getJsonStringOrNull(item, "name") ?: "", color = ThemeColors.activeScheme.text, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            // When the upload is not loose, filterNotNull drops the note and
                            // leaves only timeAgo's text. A loose upload appends its note after a
                            // middle dot and turns the whole line the warning colour.
                            Text(
                                text = listOf(timeAgo(getJsonStringOrNull(item, "at")), if (getJsonBoolean(item, "loose")) "came without a message" else null)
                                    .filterNotNull()
                                    .joinToString(" · "),
                                color = if (getJsonBoolean(item, "loose")) ThemeColors.activeScheme.warning else ThemeColors.activeScheme.textMuted,
                                style = TextStyles.tabularBodyStyle,
                            )
                        }
                    }
                }
            }
        }
    }
}
