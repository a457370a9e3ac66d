package app.math

/** The quest's stat as the category tag shows it; the receiver form of [UiUtilsKt.toStatCategory]. */
fun String.toStatCategory(): String = UiUtilsKt.toStatCategory(this)
