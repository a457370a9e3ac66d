package global.tar.greatsage.data.code

/**
 * One todo item.
 */
data class CodeTodo(val content: String, val status: String, val priority: String)
