package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.TextStyles
import app.theme.ThemeColors
import app.ui.screens3.LocalAvatarVisible
import app.ui.screens3.ToolCardContent
import app.compose.util.chatImage
import app.mast.MastParts
import app.scene3.worldGlass
import app.tls.withShadowColor
import app.ui.kit.borderWithColor
import compose.canvas.Color2
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import java.time.Duration
import java.time.Instant

/** Formats an amount with the symbol of its currency code; dollar-like or missing codes use the dollar format. */
internal fun formatMoney(value: Double, currency: String?): String = when (currency?.uppercase()) {
    "USD", "USDT", "USDC", null, "" -> formatUsd(value, true)
    "EUR" -> "€" + String.format("%,.2f", value)
    "GBP" -> "£" + String.format("%,.2f", value)
    "NGN" -> "₦" + String.format("%,.0f", value)
    else -> String.format("%,.2f %s", value, currency)
}

// --- Events ----------------------------------------------------------------------------------

@Composable
internal fun eventsCard(card: JsonObject) = shell { ToolCardContent(card) }

// --- Expenses --------------------------------------------------------------------------------

internal fun amountColor(amount: Double): Color = when {
    amount > 0 -> ThemeColors.highlightColor // income
    amount < 0 -> ThemeColors.errorColor     // expense
    else -> ThemeColors.surfaceVariantColor
}

@Composable
internal fun expenseCard(card: JsonObject) = shell { ToolCardContent(card) }

internal fun timeAgo(iso: String?): String? = iso?.let {
    // A string that Instant.parse rejects yields null rather than throwing.
    runCatching {
        // A future timestamp gives negative minutes and so shows "just now"; 90 minutes shows "1h
        // ago" and 3000 shows "2d ago".
        val minutes = Duration.between(Instant.parse(it), Instant.now()).toMinutes()
        when {
            minutes < 1 -> "just now"
            minutes < 60 -> "${minutes}m ago"
            minutes < 1440 -> "${minutes / 60}h ago"
            else -> "${minutes / 1440}d ago"
        }
    }.getOrNull()
}

// --- Rest expenses card -----------------------------------------------------------------------

@Composable
internal fun expensesCard(card: JsonObject) {
    val cats = jsonObjectList(card, "cats")
    // A missing or non-numeric total shows as zero.
    val totalUsd = jsonDouble(card, "totalUsd") ?: 0.0
    // A budget that is not a JSON object is treated as absent.
    val budget = card["budget"] as? JsonObject
    shell {
        ExpensesCardContent(card, totalUsd, budget, cats)
    }
}

/** Signed label from a number: "+" when positive, "−" (U+2212) when negative, nothing at zero,
 * followed by the formatted absolute value. */
internal fun formatSignedPercent(value: Double): String {
    val sign = when {
        value > 0 -> "+"
        value < 0 -> "−"
        else -> ""
    }
    // The absolute value is formatted so that the sign appears once; -3 becomes "−" plus the
    // formatted 3.
    return sign + MastParts.formatCurrency(kotlin.math.abs(value))
}

// --- Generated image --------------------------------------------------------------------------

@Composable
internal fun generatedImageCard(card: JsonObject) {
    // A card without a url draws nothing.
    val url = getJsonString(card, "url") ?: return
    val aspect = getJsonString(card, "aspect")
    // "w:h" text; a missing or unreadable side counts as 1
    val ratio = if (aspect != null) {
        val parts = aspect.split(':')
        val widthPart = parts.getOrNull(0)?.toFloatOrNull() ?: 1f
        val heightPart = parts.getOrNull(1)?.toFloatOrNull() ?: 1f
        // "16:9" gives about 1.78 and "9:16" gives 0.5625; a zero height gives infinity.
        widthPart / heightPart
    } else {
        1f
    }
    Column {
        // The clamp keeps extreme or infinite ratios between 0.5 (tall) and 2.2 (wide), so "0:1"
        // draws at 0.5.
        chatImage(url, Modifier.fillMaxWidth().aspectRatio(ratio.coerceIn(0.5f, 2.2f)), null)
        val prompt = getJsonString(card, "prompt")
        if (prompt != null) {
            Spacer(Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.Top) {
                Icon(
                    painterResource(2131231136),
                    null,
                    Modifier.size(12.dp).padding(top = 2.dp),
                    tint = ThemeColors.textSecondaryColor
                )
                Text(
                    text = "  " + prompt,
                    color = ThemeColors.textSecondaryColor,
                    fontSize = 11.5.sp,
                    lineHeight = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}

@Composable
internal fun eyebrow(icon: Int, text: String, trailing: String? = null, compact: Boolean = false) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The compact variant draws the icon in its own colours; otherwise it is tinted.
        if (compact) {
            Image(painterResource(icon), null, Modifier.size(16.dp))
        } else {
            Icon(painterResource(icon), null, Modifier.size(15.dp), tint = ThemeColors.surfaceVariantColor)
        }
        Spacer(Modifier.width(7.dp))
        // The weight lets the label take the leftover width and ellipsize, so the trailing text is
        // never squeezed out.
        Text(
            text = text.uppercase(),
            modifier = Modifier.weight(1f),
            color = ThemeColors.textSecondaryColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.tabularBodyStyle
        )
        if (trailing != null) {
            Text(
                text = trailing.uppercase(),
                color = ThemeColors.textSecondaryColor,
                maxLines = 1,
                style = TextStyles.tabularBodyStyle
            )
        }
    }
}

/**
 * A missing key, a non-primitive value or a non-boolean primitive all read as false.
 */
internal fun JsonObject.getJsonBoolean(key: String): Boolean = (get(key) as? JsonPrimitive)?.booleanOrNull == true

@Composable
internal fun gap(height: Float = 12f) = Spacer(Modifier.height(height.dp))

/**
 * The tool cards' surface. While the avatar is visible they are world glass with a
 * translucent fill; otherwise a shadowed, filled card with a 1dp border.
 */
@Composable
internal fun cardSkin(modifier: Modifier, shape: Shape): Modifier = if (LocalAvatarVisible.current) {
    // The 0.46 alpha lets the glass show through the fill.
    modifier
        .worldGlass(shape = shape)
        .background(Color2.withAlpha(Color2.baseColor, 0.46f), shape)
} else {
    modifier
        .withShadowColor(shape)
        .background(ThemeColors.cardBackground(), RectangleShape)
        .borderWithColor(1f, ThemeColors.borderColor, shape)
}

/** Rolls a number from 0 up to target over durationMs; restarts when target changes. */
@Composable
internal fun countUp(target: Double, durationMs: Int = 900): Double {
    val anim = remember { Animatable(0f) }
    // Keyed on target, so a new target launches a new animation run and the previous run is
    // cancelled.
    LaunchedEffect(target) {
        anim.animateTo(1f, tween(durationMs, easing = EaseOutCubic))
    }
    // The result scales the target by the animation's progress from 0 to 1; a target of 200 at
    // progress 0.5 shows 100.
    return target * anim.value
}
