package global.tar.greatsage.data

/** A live sigil: stat, tier, bonus and expiry time. */
data class LiveSigil(val stat: String, val tier: String, val bonus: Float, val expiresAt: String)
