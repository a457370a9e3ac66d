package global.tar.greatsage.ui.viewmodel

import androidx.compose.ui.graphics.Color

/** A personality trait with a numeric score. */
data class EvolutionTrait(
    val name: String,
    val displayName: String,
    val value: Int,
    val color: Color,
    val icon: String,
)
