@file:JvmMultifileClass
@file:JvmName("FlowBodyKt")

package app.island

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.components.ToolIcon
import global.tar.greatsage.ui.components.toolColorForName
import global.tar.greatsage.ui.components.toolIconForName

/*
 * The flow body's tool marks and word reveal. Used by the flow row, the tool bead and the words of
 * FlowBodyKt.kt, and the compiled flow lambdas.
 */

/**
 * The mark at the head of a flow row: the step's tool bead at [size], open with its spinning
 * glyph while the step is [reading], closed to its done or error mark once it has settled.
 */
@JvmName("flowMark")
@Composable
fun flowMark(step: IslandStep, size: Dp, reading: Boolean) {
    IslandToolBead(step.tool, reading, step.status == "error", toolColorForName(step.tool), size)
}

/** The glyph and tone of a tool (the generic glyph for a missing name). */
fun toolIcon(toolName: String?): Pair<ToolIcon, Color> = toolIconForName(toolName ?: "")

/**
 * A tool's glyph at [size], tinted by [tint] (brand drawables keep their own colours), faded out
 * as [collapse2f] goes from 0 to 1. [label] is its description for accessibility.
 */
@Composable
fun ToolGlyph(icon: Pair<ToolIcon, Color>, toolName: String?, label: String?, size: Dp, tint: Color, collapse2f: Float) {
    val glyph = icon.first
    Box(Modifier.size(size).graphicsLayer { alpha = 1f - collapse2f }, contentAlignment = Alignment.Center) {
        when (glyph) {
            is ToolIcon.Vector -> Icon(glyph.vector, label ?: toolName, Modifier.size(size), tint = tint)
            is ToolIcon.Drawable -> Icon(painterResource(glyph.res), label ?: toolName, Modifier.size(size), tint = Color.Unspecified)
        }
    }
}

/**
 * A finished tool's status mark: a disc of [sizeDp] in the tool's tone holding a check, or a pink
 * "!" for an error, its text at [font]. [expandable] marks a step whose card can open: its disc is
 * drawn full, otherwise faint.
 */
@Composable
fun ToolStatusMark(name: String, sizeDp: Dp, font: Dp, status: String, expandable: Boolean) {
    val isError = status == "error"
    val tone = if (isError) ComposeV2IslandColor.Pink else (toolColorForName(name) ?: ComposeV2IslandColor.White)
    Box(
        Modifier.size(sizeDp).background(tone.copy(alpha = if (expandable) 0.9f else 0.45f), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(if (isError) "!" else "\u2713", color = Color.Black, fontSize = font.value.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * The words of [text] as they are read out: the first [count] words in [color], the rest not yet
 * shown (transparent, so the text keeps its final layout).
 */
fun filterText(text: String, count: Int, color: Color): AnnotatedString = buildAnnotatedString {
    val words = Regex("\\S+\\s*").findAll(text).map { it.value }.toList()
    words.forEachIndexed { i, word ->
        withStyle(SpanStyle(color = if (i < count) color else Color.Transparent)) { append(word) }
    }
}

/** Card kinds whose body is the island face's own card body (SettledKindBody): IslandFaces.cardKinds (island.ArtStyle). */
val settledBodyKinds: Set<String> get() = island.ArtStyle.cardKinds as Set<String>

/** Card kinds whose body lists what falls due (TimedKindBody). */
val timedBodyKinds = setOf("bills", "bill")

/**
 * The body of a card of one of [settledBodyKinds]: IslandFaces.CardBody (island.ArtStyle), the face drawn for the
 * card's kind as it settles with [settle]. Returns false, drawing nothing, for a kind it has no face for.
 */
@Composable
fun SettledKindBody(json: kotlinx.serialization.json.JsonObject, settle: Float): Boolean =
    island.ArtStyle.CardBody(json, settle, androidx.compose.runtime.currentComposer, 0)

/**
 * The body of a bill card: up to three bills (the card's items, or the card itself), each with
 * when it falls due ("today", "tomorrow", "in N days" from its days) and its amount counting up
 * with [settle], fading in one after another with [appear]. Returns false when there is no bill.
 */
@Composable
fun TimedKindBody(json: kotlinx.serialization.json.JsonObject, settle: Float, appear: Float, now: Long): Boolean {
    val bills = (if (getJsonString(json, "kind") == "bills") getJsonObjectList(json, "items") else listOf(json)).take(3)
    if (bills.isEmpty()) return false
    androidx.compose.foundation.layout.Column(
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp),
    ) {
        bills.forEachIndexed { i, bill ->
            val days = getJsonDouble(bill, "days")?.toInt() ?: 0
            val due = when (days) {
                0 -> "today"
                1 -> "tomorrow"
                else -> "in $days days"
            }
            androidx.compose.foundation.layout.Row(
                Modifier.graphicsLayer { alpha = clamp01((1.6f * appear - i * .12f) * 3f) },
            ) {
                Text(
                    "${getJsonString(bill, "name") ?: "Bill"} $due",
                    color = ComposeV2IslandColor.White,
                    fontSize = 15.sp,
                    modifier = Modifier.weight(1f),
                )
                getJsonDouble(bill, "amount")?.let { amount ->
                    Text(
                        formatCurrency(easeIn(settle) * amount, getJsonString(bill, "currency") ?: "USD"),
                        color = ComposeV2IslandColor.Translucent,
                        fontSize = 15.sp,
                    )
                }
            }
        }
    }
    return true
}
