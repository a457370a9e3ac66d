/*
 * Holds a stat name with a count and forgeAt value, compared and copied field by field as a data
 * class.
 */
package global.tar.greatsage.data

data class ShardStack(val stat: String, val count: Int, val forgeAt: Int)
