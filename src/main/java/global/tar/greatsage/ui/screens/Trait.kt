/*
 * Immutable value pairing a trait's name and integer value with its color and icon string.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.ui.graphics.Color

data class Trait(
    val name: String,
    val value: Int,
    val color: Color,
    val icon: String
)
