package global.tar.greatsage.ui.viewmodel

/**
 * Money fields are Double, so sums can round; nullable fields like signedAt and refCode may be
 * absent.
 */
data class ContractItem(
    val id: String,
    val clientName: String,
    val clientEmail: String,
    val projectType: String,
    val description: String?,
    val notes: String?,
    val valueUsd: Double,
    val amountPaidUsd: Double,
    val currency: String,
    val status: String,
    val source: String,
    val refCode: String?,
    val refCommissionPercent: Double,
    val refCommissionUsd: Double?,
    val signedAt: String?,
    val completedAt: String?,
    val createdAt: String,
    val payouts: List<ReferralPayoutItem>
)
