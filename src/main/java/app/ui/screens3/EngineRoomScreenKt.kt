/*
 * Builds an engine-room screen shown through a scene host over a sunset scene, along with the
 * small composables it is drawn from: a card, labels, pills, label/value rows and tiles. It also
 * provides tolerant JSON readers and duration and time formatters. EngineRoomScreen keeps the
 * latest JSON snapshot and a flag in remembered state and starts ConfigRefresher once to update
 * them. It passes both states, with the scene config and a hero height, to SceneContentLambda,
 * which renders the sheet. The JSON readers return null, an empty list or an empty string instead
 * of throwing when the receiver is null, a key is missing or a value has the wrong type.
 */
@file:JvmName("EngineRoomScreenKt")
package app.ui.screens3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chart.SceneContentLambda
import app.chart.forms.SceneHost
import app.scene.Diorama
import app.scene.SunsetRenderer
import app.scene2.SceneRenderer3
import app.theme.TextStyles
import app.theme.compose.ThemeColors
import app.ui.components2.pane
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Time-only formatter. */
val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/** Weekday + time formatter. */
val dayTimeFormatter = DateTimeFormatter.ofPattern("EEE HH:mm")

/**
 * Rounded card: scene diorama on top, [content] in a padded column below.
 */
@Composable
fun Deck(
    renderer: SceneRenderer3,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The same shape goes to both pane and clip, so the diorama drawn inside is cut to the card's
    // rounded outline.
    val shape = RoundedCornerShape(18.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .pane(shape)
            .clip(shape),
    ) {
        // aspectRatio(2f) makes the scene half as tall as it is wide; a 360 dp wide card gives a
        // 180 dp scene.
        Diorama(
            renderer = renderer,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f),
            level = 200,
            fps = 10,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            content = content,
        )
    }
}

/**
 * Engine room screen shown through the scene host; [onClose] also runs on system back.
 */
@Composable
@JvmName("engineRoomScreen")
fun EngineRoomScreen(onClose: () -> Unit, preview: JsonObject? = null) {
    BackHandler(onBack = onClose)

    val ctx = LocalContext.current
    // The snapshot starts out as the preview, so a preview renders before any refresh has run.
    val snapshot = remember { mutableStateOf<JsonObject?>(preview) }
    val openAtch = remember { mutableStateOf(false) }
    // Keyed on Unit, so the refresh starts once when the screen enters composition. A later change
    // to preview does not restart it. Without a preview the engine is read every 15 s; the flag
    // (the body's "Can't reach the server") is set while a read fails and cleared by the next one.
    LaunchedEffect(Unit) {
        ConfigRefresher(preview, ctx, snapshot, openAtch)
    }
    val cfg = SceneHost.localScene.current
    // screenHeightDp is an Int, so this is a Float in dp units; an 800 dp screen gives 80f.
    val heroH = LocalConfiguration.current.screenHeightDp * 0.1f
    // Sheet content gets the host's padding and a hero height of 10% of the screen height.
    SceneHost.show(
        scene = SunsetRenderer.INSTANCE,
        timeOfDay = 0.55,
        scrimAlpha = 0.45f,
        content = { SceneContentLambda(cfg, heroH, openAtch, snapshot).invoke(this, currentComposer, 0) },
    )
}

/**
 * Small muted section label with space below it.
 */
@Composable
@JvmName("label")
fun Label(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(bottom = 6.dp),
        color = ThemeColors.activeScheme.mutedText,
        style = TextStyles.TabularBodyStyle.copy(
            fontSize = 9.sp,
        ),
    )
}

/**
 * Small muted caption in 12 sp with space above it.
 */
@Composable
@JvmName("muted")
fun Muted(text: String,) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 4.dp),
        color = ThemeColors.activeScheme.mutedText,
        fontSize = 12.sp,
    )
}

/**
 * Outlined capsule badge whose border uses the text colour at 60% alpha, so the outline is fainter
 * than the text.
 */
@Composable
fun Pill(
    text: String,
    color: Color,
) {
    Text(
        text = text,
        color = color,
        fontSize = 10.sp,
        fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
        modifier = Modifier
            .clip(CircleShape)
            .border(1.dp, color.copy(alpha = 0.6f), CircleShape)
            .padding(horizontal = 8.dp, vertical = 2.dp),
    )
}

/** Label + value pair; the value uses the tabular label style. */
@Composable
@JvmName("rowLine")
fun RowLine(
    label: String,
    value: String,
    valueColor: Color,
) {
    // The label takes the remaining width through weight(1f) and ellipsizes on one line, while the
    // value keeps its natural width at the end of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            color = ThemeColors.activeScheme.secondaryText,
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = value,
            color = valueColor,
            style = TextStyles.TabularLabelStyle.copy(fontSize = 13.sp),
        )
    }
}

/**
 * Value above an uppercase caption on a translucent white fill; the caller's modifier sets the
 * size, and the fill is clipped to the 10 dp rounded corners.
 */
@Composable
fun Tile(caption: String, value: String, modifier: Modifier,) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White.copy(alpha = 0.08f), RectangleShape)
            .padding(horizontal = 10.dp, vertical = 8.dp),
    ) {
        Text(
            text = value,
            color = ThemeColors.activeScheme.primaryText,
            style = TextStyles.TabularLabelStyle.copy(fontSize = 16.sp),
            maxLines = 1,
        )
        Text(
            text = caption.uppercase(),
            color = ThemeColors.activeScheme.mutedText,
            style = TextStyles.TabularBodyStyle.copy(fontSize = 8.sp),
            maxLines = 1,
        )
    }
}

/**
 * A null receiver, a missing key or a non-array value gives an empty list, and elements that are
 * not objects are dropped; [{"a":1}, 2] yields one object.
 */
fun JsonObject?.getJsonObjectArray(key: String): List<JsonObject> = this?.get(key)?.let { element ->
    (element as? JsonArray)?.mapNotNull { it as? JsonObject }
} ?: emptyList()

/**
 * The primitive's text is parsed, so both 3.5 and "3.5" give 3.5, while JSON null, text such as
 * "abc" or a non-primitive give null.
 */
fun JsonObject?.getJsonDouble(key: String): Double? = this?.get(key)?.let { element ->
    (element as? JsonPrimitive)?.content?.toDoubleOrNull()
}

/**
 * Returns null when the receiver is null, the key is missing or the value is not an object.
 */
fun JsonObject?.getJsonObject(key: String): JsonObject? = this?.get(key) as? JsonObject

/**
 * contentOrNull is null for JSON null, so JSON null, a missing key and a non-primitive value all
 * give "".
 */
fun JsonObject?.getJsonString(key: String): String = this?.get(key)?.let { element ->
    (element as? JsonPrimitive)?.contentOrNull
}.orEmpty()

fun formatDuration(seconds: Double?): String {
    // A null input counts as zero, and toLong drops any fraction toward zero.
    val s = (seconds ?: 0.0).toLong()
    // Below one hour only whole minutes are shown, so 59 s gives "0m"; negative input also falls
    // to that last branch.
    return when {
        // Minutes are dropped at this scale; 90 061 s gives "1d 1h".
        s >= 86_400 -> {
            val d = s / 86_400
            val h = (s % 86_400) / 3_600
            "${d}d ${h}h"
        }
        // 3 725 s gives "1h 2m", and leftover seconds are dropped.
        s >= 3_600 -> {
            val h = s / 3_600
            val min = (s % 3_600) / 60
            "${h}h ${min}m"
        }
        else -> "${s / 60}m"
    }
}

/**
 * Render an ISO-8601 instant as `EEE HH:mm` when [withDay], otherwise `HH:mm`, in the system zone.
 * Returns the empty string when the timestamp can't be parsed.
 */
fun formatTimestamp(iso: String, withDay: Boolean): String = runCatching {
    // A parse failure is caught by runCatching and turned into the empty string.
    val instant = Instant.parse(iso)
    // The zone is read at each call, so the same instant prints differently on devices set to
    // different zones.
    val zoned = instant.atZone(ZoneId.systemDefault())
    val formatter = if (withDay) dayTimeFormatter else timeFormatter
    zoned.format(formatter)
}.getOrDefault("")
