package app.ui.screens3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.dashboard.ContactItem
import app.theme.TextStyles
import app.theme.ThemeColors
import app.ui.components3.OrbDefaults
import app.ui.components3.clickableNoRipple
import app.ui.components3.timeAgo

internal val CONTACT_ROW_PADDING = 12.dp
internal val CONTACT_POSTER_BANNER_HEIGHT = 112.dp
internal val CONTACT_POSTER_WIDTH = 138.dp
internal val CONTACT_POSTER_HEIGHT = 186.dp

@Composable
internal fun PersonRow(p: ContactItem, showDiv: Boolean, onClick: () -> Unit) {
    // Subtitle falls back from description to handle, email, phone and finally the singular category label.
    val sub = p.description?.takeIf { it.isNotBlank() } ?: p.telegram?.let { "@$it" }
        ?: p.email ?: p.phone ?: labelForCategory(categoryOf(p.relationship)).removeSuffix("s")
    Column(modifier = Modifier.fillMaxWidth().clickableNoRipple(scale = 0.985f, onClick = onClick)) {
        Row(
            modifier = Modifier.padding(horizontal = CONTACT_ROW_PADDING, vertical = CONTACT_ROW_PADDING - 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            personAvatar(p, size = 42f, recent = isRecent(p))
            Spacer(Modifier.width(CONTACT_ROW_PADDING))
            // Weight gives the name column only the width left after the avatar and time column,
            // so long names ellipsize instead of pushing the time off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(p.name, color = ThemeColors.palette.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, letterSpacing = (-0.01).em, overflow = TextOverflow.Ellipsis, maxLines = 1)
                Text(sub, color = ThemeColors.palette.textSecondary, fontSize = 13.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
            Spacer(Modifier.width(8.dp))
            Column(horizontalAlignment = Alignment.End) {
                val t = timeAgo(p.lastMessageAt)
                // The 4.dp gap is added only with a time label, so channel marks sit flush when
                // timeAgo returns null.
                if (t != null) { Text(t, color = ThemeColors.palette.textTertiary, style = TextStyles.labelStyle.copy(fontSize = 11.sp)); Spacer(Modifier.height(4.dp)) }
                ChannelMarks(p)
            }
        }
        // The 66.dp start inset is 12 row padding + 42 avatar + 12 spacer, so the divider lines up
        // under the name column, not the avatar.
        if (showDiv) Box(Modifier.padding(start = 66.dp).fillMaxWidth().height(OrbDefaults.unitSize).background(ThemeColors.palette.borderColor))
    }
}

@Composable
internal fun PosterCard(p: ContactItem, onClick: () -> Unit) {
    // The clip follows the card surface so the full-width banner's corners take the card shape.
    Box(modifier = Modifier.width(CONTACT_POSTER_WIDTH).height(CONTACT_POSTER_HEIGHT).cardSurface(OrbDefaults.cardShape).clip(OrbDefaults.cardShape).clickableNoRipple(onClick = onClick)) {
        personBanner(p, modifier = Modifier.fillMaxWidth().height(CONTACT_POSTER_BANNER_HEIGHT), bodyTop = 20f, 0.2f)
        Column(modifier = Modifier.fillMaxSize().padding(12.dp), verticalArrangement = Arrangement.Bottom) {
            personAvatar(p, size = 46f, ring = 2f, recent = isRecent(p))
            Spacer(Modifier.height(10.dp))
            // With no space, substringBefore returns the whole name; a leading space yields a
            // blank first word, so ifBlank falls back to the full name.
            val first = p.name.substringBefore(' ').ifBlank { p.name }
            Text(first, color = ThemeColors.palette.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, letterSpacing = (-0.01).em, overflow = TextOverflow.Ellipsis, maxLines = 1)
            Spacer(Modifier.height(2.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight lets the category take the free width and keeps any time label pinned to
                // the right end.
                Text(labelForCategory(categoryOf(p.relationship)).removeSuffix("s"), modifier = Modifier.weight(1f), color = ThemeColors.palette.textSecondary, fontSize = 12.sp, maxLines = 1)
                val t = timeAgo(p.lastMessageAt)
                if (t != null) Text(t, color = ThemeColors.palette.textTertiary, style = TextStyles.labelStyle.copy(fontSize = 11.sp))
            }
        }
    }
}
