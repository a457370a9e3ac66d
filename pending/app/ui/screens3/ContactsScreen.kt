package app.ui.screens3

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.ContactItem
import app.theme.TextStyles
import app.theme.compose.ThemeColors
import app.ui.components3.DesignTokens
import app.ui.components3.HapticShortcuts
import app.ui.components3.Icons
import app.ui.components3.LazyIcons
import app.modifier.bounceClick
import app.ui.components3.TimeUtils.daysSince
import app.ui.kit.glassSurface

@JvmField val relationships = listOf("family", "friend", "partner", "client", "colleague")

// Picks the first known relationship contained in the label, "other" if none matches.
fun categoryOf(relationship: String): String {
    val normalized = relationship.lowercase()
    // The first match in list order wins, and the match is by substring, so "boyfriend" gives
    // "friend" and "family friend" gives "family".
    return relationships.firstOrNull { normalized.contains(it) } ?: "other"
}

fun isRecent(contact: ContactItem): Boolean {
    // A contact with no usable last-contact date is never recent.
    val age = daysSince(contact.lastContactedAt) ?: return false
    // Exactly 7 days counts as not recent.
    return age < 7L
}

fun iconForCategory(category: String): ImageVector =
    when (category) {
        "family" -> LazyIcons.familyIcon.value
        "friend" -> LazyIcons.friendIcon.value
        "partner" -> LazyIcons.partnerIcon.value
        "client" -> LazyIcons.clientIcon.value
        "colleague" -> LazyIcons.colleagueIcon.value
        else -> Icons.personIcon
    }

fun labelForCategory(category: String): String =
    when (category) {
        "family" -> "Family"
        "friend" -> "Friends"
        "partner" -> "Partners"
        "client" -> "Clients"
        "colleague" -> "Colleagues"
        else -> "Other"
    }

fun openUrl(context: android.content.Context, url: String) {
    try {
        // The new-task flag lets this start from a context that is not an Activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        // A failed launch, such as no app to handle the URL, gives an error haptic and does not
        // crash.
        HapticShortcuts.error()
    }
}

@Composable
fun RoundGlyph(
    icon: ImageVector,
    description: String,
    size: Dp,
    highlighted: Boolean = false,
    subdued: Boolean = false,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(if (highlighted) ThemeColors.activeScheme.accent else if (subdued) ThemeColors.activeScheme.surface.copy(alpha = 0.55f) else ThemeColors.getSecondaryColor())
            .border(DesignTokens.pulseExtra, if (highlighted) ThemeColors.activeScheme.accent else ThemeColors.activeScheme.outline, CircleShape)
            .bounceClick(pressedScale = 0.9f, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, description, modifier = Modifier.size(size * 0.5f), tint = if (highlighted) ThemeColors.activeScheme.onAccent else ThemeColors.activeScheme.textPrimary)
    }
}

@Composable
fun SearchPill(query: String, onQueryChange: (String) -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .glassSurface(DesignTokens.pillRadius)
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.searchIcon, contentDescription = null, modifier = Modifier.size(17.dp), tint = ThemeColors.activeScheme.textTertiary)
        Spacer(Modifier.width(10.dp))
        Box(Modifier.weight(1f)) {
            // The placeholder is drawn under the field and only while the query is empty.
            if (query.isEmpty()) Text("Search people", color = ThemeColors.activeScheme.textTertiary, fontSize = 16.sp)
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = ThemeColors.activeScheme.textPrimary, fontSize = 16.sp),
                cursorBrush = SolidColor(ThemeColors.activeScheme.textPrimary),
            )
        }
        // The clear button appears only when there is text, and it resets the query to empty.
        if (query.isNotEmpty()) {
            Icon(
                Icons.closeIcon,
                "Clear",
                modifier = Modifier.size(18.dp).bounceClick(pressedScale = 0.85f, onClick = { onQueryChange("") }),
                tint = ThemeColors.activeScheme.textTertiary,
            )
        }
    }
}

@Composable
fun SectionKicker(kicker: String, detail: String?, modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(kicker.uppercase(), color = ThemeColors.activeScheme.textSecondary, style = TextStyles.kicker)
        Spacer(Modifier.weight(1f))
        if (detail != null) Text(detail, color = ThemeColors.activeScheme.textTertiary, fontSize = 11.sp)
    }
}

// Maps a drag position on the letter rail to a letter and reports it once it changes.
fun ScrubLetter(
    letters: State<List<Char>>,
    railHeight: MutableFloatState,
    scrubY: MutableFloatState,
    selected: MutableState<Char?>,
    onLetterChange: State<(Char) -> Unit>,
    y: Float,
) {
    val list = letters.value
    // With no letters there is nothing to select, and the index would have no valid range.
    if (list.isEmpty()) return
    // Index is the drag's share of the rail height times the letter count: a 260-pixel rail with
    // 26 letters and y = 55 gives 5.5, truncated to index 5. Drags above or below the rail clamp
    // to the first or last letter.
    val index = ((y / railHeight.floatValue * list.size).toInt()).coerceIn(0, list.lastIndex)
    // The indicator position is clamped separately so it stays on the rail even when the finger
    // leaves it.
    scrubY.floatValue = y.coerceIn(0f, railHeight.floatValue)
    val letter = list[index]
    // The tick and the callback fire only when the letter changes, so moving within one letter's
    // band stays silent.
    if (letter != selected.value) {
        selected.value = letter
        HapticShortcuts.tick()
        onLetterChange.value(letter)
    }
}
