// Stands in for Glance's FontStyle.Companion (androidx.glance.text.FontStyle) under the name
// app.text.FontStyles: Normal as the boxed FontStyle the widgets' text styles pass (held as Any, since
// a field of a value class type cannot be a Java field).
package app.text

import androidx.glance.text.FontStyle

object FontStyles {
    @JvmField
    val Normal: Any? = FontStyle.Normal
}
