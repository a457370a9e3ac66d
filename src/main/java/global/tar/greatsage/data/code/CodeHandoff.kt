/*
 * Carries a titled body tied to a device and an at value.
 */
package global.tar.greatsage.data.code

data class CodeHandoff(val device: String, val at: Long, val title: String, val body: String)
