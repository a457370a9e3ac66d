// Stands in for a boxed Glance FontWeight (androidx.glance.text.FontWeight, whose constructor is
// private) under the name app.text.FontWeightValue: the widgets' text styles wrap their weight (400,
// 500, 700 ...) in it, which app.text.TextStyle.a turns into Glance's FontWeight.
package app.text

class FontWeightValue(@JvmField val weight: Int)
