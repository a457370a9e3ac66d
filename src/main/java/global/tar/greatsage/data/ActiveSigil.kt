/*
 * Pairs a stat name with a float bonus and an expiry string.
 */
package global.tar.greatsage.data

data class ActiveSigil(
    val stat: String,
    val expiresAt: String,
    val bonus: Float,
)
