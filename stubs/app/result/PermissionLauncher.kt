// Stands in for: androidx.activity.result.ActivityResultLauncher<String> (a launcher of a permission or content
// request keyed by one string), under the name the compiled Kotlin caller (ScreenLambda3's settings page) casts its
// launcher to; the cast needs the type argument, which a plain import of the real class cannot give.
package app.result

typealias PermissionLauncher = androidx.activity.result.ActivityResultLauncher<String>
