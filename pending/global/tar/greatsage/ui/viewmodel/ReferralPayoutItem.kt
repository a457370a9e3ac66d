package global.tar.greatsage.ui.viewmodel

/**
 * Crypto and bank fields are all nullable; nothing here ties them to paymentMethod.
 */
data class ReferralPayoutItem(
    val id: String,
    val paymentMethod: String,
    val cryptoCurrency: String?,
    val cryptoNetwork: String?,
    val amountUsd: Double,
    val amountNaira: Double?,
    val status: String,
    val txHash: String?,
    val bankName: String?,
    val accountNumber: String?,
    val accountHolder: String?,
    val sentAt: String?
)
