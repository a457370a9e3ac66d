package app.scene

/**
 * One wished-for thing on the wish list scene's shelves (TitleScreen): its price tier (1 to 3, the
 * shelf), its colour, whether it is already claimed (owned), its icon (ProductClassifier's category).
 * Used by the cool stuff screen builds one per item; the scene reads the four fields.
 */
data class ItemCell(
    @JvmField val tier: Int,
    @JvmField val color: Int,
    @JvmField val claimed: Boolean,
    @JvmField val icon: Int,
)
