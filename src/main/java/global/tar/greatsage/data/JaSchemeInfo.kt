/*
 * Immutable record of four integer counters and two strings, each defaulting to zero or empty.
 */
package global.tar.greatsage.data

data class JaSchemeInfo(val n: Int = 0, val total: Int = 0, val done: Int = 0, val percent: Int = 0, val lesson: String = "", val pass: String = "")
