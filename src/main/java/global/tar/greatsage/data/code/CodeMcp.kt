/*
 * Records a named entry's status, detail text and whether it is builtin.
 */
package global.tar.greatsage.data.code

data class CodeMcp(val name: String, val status: String, val detail: String, val builtin: Boolean)
