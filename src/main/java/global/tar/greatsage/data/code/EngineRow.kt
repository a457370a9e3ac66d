package global.tar.greatsage.data.code

/** One engine row: installed and latest versions and its state. */
data class EngineRow(
    val id: String,
    val name: String,
    val installed: String,
    val latest: String,
    val available: Boolean,
    val detail: String,
)
