/*
 * Describes one model with its provider, context size, input and output costs, reasoning flag and
 * variants.
 */
package global.tar.greatsage.data.code

data class CodeModel(
    val engine: String,
    val providerID: String,
    val providerName: String,
    val modelID: String,
    val name: String,
    val context: Long,
    val costIn: Double,
    val costOut: Double,
    val reasoning: Boolean,
    val variants: List<String>,
) {
    /**
     * Joins the two IDs with a slash, so providerID "p" and modelID "m" give "p/m".
     */
    val key: String get() = "$providerID/$modelID"
}
