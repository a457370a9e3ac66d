package global.tar.greatsage.data.code

/** A question raised in a code session; [items] holds the individual questions it asks. */
data class CodeQuestion(
    val id: String,
    val sessionID: String,
    val items: List<Item>,
) {
    /**
     * Options and flags belong to each item, so items within one question are set up
     * independently.
     */
    data class Item(
        val question: String,
        val header: String,
        val options: List<Option>,
        val multiple: Boolean,
        val custom: Boolean,
    )

    data class Option(
        val label: String,
        val description: String,
    )
}
