/*
 * Holds one message's session, role, provider, model, agent, cost and token counts; completed and
 * error may be null, and summary defaults to false.
 */
package global.tar.greatsage.data.code

data class CodeMessage(
    val id: String,
    val sessionID: String,
    val role: String,
    val created: Long,
    val completed: Long?,
    val providerID: String,
    val modelID: String,
    val agent: String,
    val cost: Double,
    val tokensIn: Long,
    val tokensOut: Long,
    val tokensReasoning: Long,
    val cacheRead: Long,
    val cacheWrite: Long,
    val error: String?,
    val summary: Boolean = false,
) {
    /**
     * Sums all five token counters, e.g. 100 in, 20 out, 5 reasoning, 50 cache read, 0 cache write
     * gives 175.
     */
    val context: Long get() = tokensIn + tokensOut + tokensReasoning + cacheRead + cacheWrite
}
