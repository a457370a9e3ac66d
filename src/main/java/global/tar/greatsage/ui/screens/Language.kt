package global.tar.greatsage.ui.screens

/** A language the user can pick. */
data class Language(val code: String, val name: String, val nativeName: String)
