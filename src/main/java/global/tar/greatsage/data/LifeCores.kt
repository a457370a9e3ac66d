/*
 * Groups six integer scores, each defaulting to zero, so LifeCores() yields an all-zero set.
 */
package global.tar.greatsage.data

data class LifeCores(
    val earning: Int = 0,
    val capital: Int = 0,
    val judgment: Int = 0,
    val health: Int = 0,
    val emotional: Int = 0,
    val legal: Int = 0,
)
