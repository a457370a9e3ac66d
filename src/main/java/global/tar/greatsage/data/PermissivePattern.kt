package global.tar.greatsage.data

/** One recurring pattern. */
data class PermissivePattern(
    val key: String,
    val kind: String,
    val label: String,
    val said: String,
    val better: String,
    val seen: Int,
    val sessions: Int,
    val fixed: Int,
    val quietFor: Int
)
