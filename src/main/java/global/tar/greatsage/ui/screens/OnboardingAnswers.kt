/*
 * Holds the same seven answer fields as VerifyAnswers, but each defaults to an empty string, so an
 * instance can be built with no arguments.
 */
package global.tar.greatsage.ui.screens

data class OnboardingAnswers(
    val fullName: String = "",
    val foundedYear: String = "",
    val formerName: String = "",
    val girlfriendName: String = "",
    val dogName: String = "",
    val operationName: String = "",
    val pinCode: String = ""
)
