package global.tar.greatsage.ui.screens.system

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.InventoryPotion
import global.tar.greatsage.data.InventoryRelic
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.SageType

/**
 * The vault's item box (the shell its caller shows, the vault sheet's content systemScreenItemBoxSheet, which
 * hands it the shards held, the potions and relics of the inventory, and what a use and a craft do, each taking
 * the item's key). The shards on top; then the potions, one tile each ([ItemTile]: its rarity, name and how many
 * are held): a potion held is used by a tap on its tile, and a potion with a craft cost is crafted from shards by
 * its CRAFT line once enough shards are held; then the relics, whose buffs work while they are owned. A potion
 * none of which is held and a relic not owned are shown faded. An empty box says so.
 */
@Composable
fun ItemBox(
    shards: Int,
    potions: List<InventoryPotion>,
    relics: List<InventoryRelic>,
    onUse: (String) -> Unit,
    onCraft: (String) -> Unit,
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("SHARDS", color = SageColors.textMuted, style = SageType.monoLabel, modifier = Modifier.weight(1f))
            Text("$shards", color = SageColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        if (potions.isEmpty() && relics.isEmpty()) {
            Text("NO ITEMS YET", color = SageColors.textMuted, style = SageType.monoLabel)
            return@Column
        }
        if (potions.isNotEmpty()) {
            Text("POTIONS", color = SageColors.textMuted, style = SageType.monoLabel)
            for (potion in potions) {
                val tile = ItemTile(
                    potion.key, potion.name, potion.rarity,
                    badge = if (potion.quantity > 0) "x${potion.quantity}" else null,
                    usable = potion.quantity > 0,
                )
                ItemTileRow(tile, potion.description, onUse)
                // A potion with no craft cost is found, never crafted.
                if (potion.craftCost > 0) {
                    val affordable = shards >= potion.craftCost
                    Text(
                        "CRAFT · ${potion.craftCost} SHARDS",
                        color = if (affordable) SageColors.accent else SageColors.textMuted,
                        style = SageType.monoSmall,
                        modifier = Modifier.padding(start = 12.dp)
                            .clip(Ck.tight)
                            .clickable(enabled = affordable) { onCraft(potion.key) }
                            .padding(horizontal = 8.dp, vertical = 6.dp),
                    )
                }
            }
        }
        if (relics.isNotEmpty()) {
            Text("RELICS", color = SageColors.textMuted, style = SageType.monoLabel)
            for (relic in relics) {
                val tile = ItemTile(relic.key, relic.name, relic.rarity, badge = if (relic.owned) "OWNED" else null, usable = false)
                ItemTileRow(tile, relic.buff, onUse)
            }
        }
    }
}

/** One tile of the box: rarity, name and badge over the item's line; a usable tile hands its key to [onUse]. */
@Composable
private fun ItemTileRow(tile: ItemTile, line: String, onUse: (String) -> Unit) {
    val col = rarityColor(tile.rarity)
    Column(
        Modifier.fillMaxWidth()
            .alpha(if (tile.usable || tile.badge != null) 1f else 0.5f)
            .clip(Ck.panel)
            .background(SageColors.bgElevated)
            .border(rarityBorderDp(tile.rarity).dp, col, Ck.panel)
            .clickable(enabled = tile.usable) { onUse(tile.key) }
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(tile.rarity.uppercase(), color = col, fontSize = 9.sp, letterSpacing = 1.5.sp)
            Text(
                tile.name, color = SageColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold,
                maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f),
            )
            tile.badge?.let { Text(it, color = col, fontSize = 13.sp, fontWeight = FontWeight.Bold) }
        }
        if (line.isNotBlank()) {
            Text(line, color = SageColors.textMuted, fontSize = 12.sp)
        }
    }
}
