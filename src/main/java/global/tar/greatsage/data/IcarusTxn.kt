package global.tar.greatsage.data

/**
 * One payment, a row in the transaction log.
 *
 * @param amount        amount of the payment.
 * @param grossAmount   gross amount of the payment; 0.0 when not given.
 * @param status        payment status.
 * @param description   description line of the payment.
 * @param whenIso       ISO-8601 date.
 * @param product       product line; blank when not given.
 * @param chargeId      charge id; blank when not given.
 * @param customerId    customer id; blank when not given.
 * @param customerName  customer name; blank when not given.
 * @param customerEmail customer email; blank when not given.
 * @param country       country; blank when not given.
 */
data class IcarusTxn(
    val amount: Double,
    val grossAmount: Double = 0.0,
    val status: String,
    val description: String,
    val whenIso: String,
    val product: String = "",
    val chargeId: String = "",
    val customerId: String = "",
    val customerName: String = "",
    val customerEmail: String = "",
    val country: String = ""
)
