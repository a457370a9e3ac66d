/*
 * One app row: package, label, minutes, optional limit and icon, and lock days left.
 */
package global.tar.greatsage.ui.viewmodel

import android.graphics.drawable.Drawable

data class FocusAppRow(
    val packageName: String,
    val appLabel: String,
    val minutes: Int,
    val limitMin: Int? = null,
    val icon: Drawable? = null,
    val lockDaysLeft: Int = 0,
)
