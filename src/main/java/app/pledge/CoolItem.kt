package app.pledge

/**
 * One wishlist entry as the wishlist endpoint sends it ("items" of the cool-stuff list): price is
 * the listed USD price, pricePaid what was paid once owned (null until then). custom marks an entry
 * the user added, not one from the curated list. Equality covers every field.
 */
data class CoolItem(
    @JvmField val id: String,
    @JvmField val rank: String,
    @JvmField val category: String,
    @JvmField val name: String,
    @JvmField val spec: String,
    @JvmField val price: Double,
    @JvmField val image: String,
    @JvmField val blurb: String,
    @JvmField val why: String,
    @JvmField val sourceUrl: String,
    @JvmField val custom: Boolean,
    @JvmField val owned: Boolean,
    @JvmField val pricePaid: Double?,
    @JvmField val addedAt: String,
) {
    /** The image address under the name the list mappers read. */
    @JvmField
    val imageUrl: String = image
}
