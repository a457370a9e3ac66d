/*
 * Stand-in for the backend's client contracts (GET /contracts, with the device token): the stored contracts
 * (/contracts: clientName, clientEmail, projectType, valueUsd, amountPaidUsd, status, source, refCode,
 * refCommissionPercent, signedAt, completedAt ...), each with the referral payouts stored for it
 * (/contracts/payouts, by contractId) and, for a referred contract, its commission: valueUsd times
 * refCommissionPercent (3 when not set, as the app reads it), unless one is stored.
 */
package stubs.server

import stubs.server.Routes.json
import stubs.server.Routes.num
import stubs.server.Routes.ok
import stubs.server.Routes.str
import stubs.server.Routes.with

object Contracts {
    fun register() {
        Routes.on("GET", "/contracts") { req, _ ->
            if (req.token == null) return@on json(401, mapOf("error" to "no token"))
            val payouts = Store.list("/contracts/payouts")
            val contracts = Store.list("/contracts").map { c ->
                val commission = c.num("refCommissionUsd") ?: c.str("refCode")?.let {
                    (c.num("valueUsd") ?: 0.0) * (c.num("refCommissionPercent") ?: 3.0) / 100
                }
                val withPayouts = c.with("payouts" to payouts.filter { it.str("contractId") == c.str("id") })
                if (commission == null) withPayouts else withPayouts.with("refCommissionUsd" to commission)
            }
            ok(mapOf("contracts" to contracts, "count" to contracts.size))
        }
    }
}
