/*
 * Read-only data class holding one technology's full content, from identity, logo, accent colour
 * and tagline through overview, install guide, quick start, use cases and code examples.
 */
package global.tar.greatsage.ui.viewmodel

data class StackTechDetail(
    val id: String,
    val categoryId: String,
    val name: String,
    val displayName: String,
    val logoEmoji: String,
    val accentColor: String,
    val tagline: String,
    val overview: String,
    val installGuide: String,
    val quickStart: String,
    val useCases: List<String>,
    val codeExamples: List<StackCodeExampleData>,
)
