package global.tar.greatsage.ui.viewmodel

/** Stack code example */
data class StackCodeExampleData(
    val id: String,
    val exampleNum: Int,
    val title: String,
    val description: String,
    val code: String,
    val language: String
)
