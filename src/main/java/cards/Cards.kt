package cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.InventoryConsumable
import app.dashboard.EvolutionAchievement

// Used by ComposeBlocks' card viewer and use-item sheet: a skill card face and an inventory item's
// icon, drawn in the installed theme's colours.

/**
 * A skill card (an achievement of the evolution screens, as SkillsKt.CardViewer hands it to the
 * viewer): a portrait card with its name and rarity, its description once unlocked, or "Sealed"
 * while it is locked. [large] is the full-screen viewer's size, with bigger type.
 */
@Composable
fun CardView(card: EvolutionAchievement, modifier: Modifier, large: Boolean) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(if (large) 20.dp else 12.dp)
    Box(
        modifier.aspectRatio(0.7f)
            .clip(shape)
            .background(if (card.isUnlocked) colors.primaryContainer else colors.surfaceVariant)
            .border(1.dp, colors.outline, shape)
            .padding(if (large) 20.dp else 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(
                card.name ?: "",
                color = if (card.isUnlocked) colors.onPrimaryContainer else colors.onSurfaceVariant,
                fontSize = if (large) 24.sp else 14.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
            Text(card.rarity ?: "", color = colors.onSurfaceVariant, fontSize = if (large) 13.sp else 10.sp)
            if (card.isUnlocked) {
                Text(
                    card.description ?: "",
                    color = colors.onPrimaryContainer,
                    fontSize = if (large) 14.sp else 11.sp,
                    textAlign = TextAlign.Center,
                )
            } else {
                Text("Sealed", color = colors.onSurfaceVariant, fontSize = if (large) 14.sp else 11.sp)
            }
        }
    }
}

/** An inventory item's icon: a rounded tile with the item's initial. */
@Composable
fun ItemIcon(item: InventoryConsumable, modifier: Modifier) {
    val colors = MaterialTheme.colorScheme
    Box(
        modifier.clip(RoundedCornerShape(16.dp)).background(colors.secondaryContainer),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            item.name.take(1).uppercase(),
            color = colors.onSecondaryContainer,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
