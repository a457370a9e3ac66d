package app.animation

import global.tar.greatsage.data.ChestLoot

/**
 * Used by app.reader.LambdaDispatcher and the reliquary's LootRow: a looted thing's name, with "N ×
 * " before it when there is more than one.
 */
fun lootLabel(loot: ChestLoot): String =
    (if (loot.quantity > 1) "${loot.quantity} \u00d7 " else "") + loot.name
