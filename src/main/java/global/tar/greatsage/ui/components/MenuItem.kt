package global.tar.greatsage.ui.components

import androidx.annotation.DrawableRes
import global.tar.greatsage.ui.navigation.SageScreen

/** One cell of the menu overlay's grid: the screen it opens, its drawable icon and its caption. */
data class MenuItem(
    val screen: SageScreen,
    @DrawableRes val icon: Int,
    val label: String,
)
