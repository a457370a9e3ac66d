/*
 * Names a command with its description and whether it is builtin.
 */
package global.tar.greatsage.data.code

data class CodeCommand(val name: String, val description: String, val builtin: Boolean)
