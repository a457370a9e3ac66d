// Stand-in for the getters of the flashcard page's colours (FlashcardPlay.kt's top-level Color vals,
// whose JVM getters are mangled because Color is a value class), in the form the compiled Java reads
// them: each colour as its packed long.
@file:JvmName("FlashcardPlayColors")

package app.animation4

/** The ruled lines' colour. */
fun ruleColorPacked(): Long = ruleColor.value.toLong()

/** The right-answer colour. */
fun correctColorPacked(): Long = correctColor.value.toLong()

/** The ink colour. */
fun inkColorPacked(): Long = inkColor.value.toLong()

/** The hint colour. */
fun hintColorPacked(): Long = hintColor.value.toLong()
