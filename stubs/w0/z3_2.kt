// Stands in for: androidx.compose.material3.Typography under its short name (w0.z3_2, written
// app.ui5.z3_2): the real Typography is [typography].
package w0

import androidx.compose.material3.Typography

class z3_2(@JvmField val typography: Typography)
