package global.tar.greatsage.data

/** Month summary: earning meter and runway in months. */
data class LifeMonth(
    val earning: LifeMeter? = null,
    val runwayMonths: Double? = null,
)
