/*
 * One entry record: text, image list, people, optional emotion and category labels, and creation
 * time.
 */
package global.tar.greatsage.ui.viewmodel

data class BlackBoxEntry(
    val id: String,
    val content: String,
    val images: List<String> = emptyList(),
    val people: List<String>,
    val emotion: String?,
    val emotionValence: String?,
    val category: String?,
    val createdAt: String
)
