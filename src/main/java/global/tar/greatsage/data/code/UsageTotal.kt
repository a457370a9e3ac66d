package global.tar.greatsage.data.code

/** Total spend and tokens, split by engine. */
data class UsageTotal(val opencode: Double, val claude: Double, val tokens: Long, val tokOpencode: Long, val tokClaude: Long)
