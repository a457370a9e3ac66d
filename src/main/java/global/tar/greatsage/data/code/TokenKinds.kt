/*
 * Groups a count of tokens per kind, each as a Long.
 */
package global.tar.greatsage.data.code

data class TokenKinds(val input: Long, val output: Long, val reasoning: Long, val cacheRead: Long, val cacheWrite: Long)
