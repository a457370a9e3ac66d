/*
 * Groups integer scores: the first four default to zero, while the last four are nullable and
 * default to null, so an unset value stays distinct from zero.
 */
package global.tar.greatsage.data

data class LifeBands(
    val calibration: Int = 0,
    val reliability: Int = 0,
    val persuasion: Int = 0,
    val ja: Int = 0,
    val en: Int? = null,
    val adapt: Int? = null,
    val network: Int? = null,
    val cook: Int? = null,
)
