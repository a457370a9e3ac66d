/*
 * Pairs a month value and a week value, each built from its no-argument constructor unless one is
 * passed in.
 */
package global.tar.greatsage.data

data class LifeHorizon(
    val month: LifeMonth = LifeMonth(),
    val week: LifeWeek = LifeWeek(),
)
