// Stands in for: a FontWeight constant of Compose (androidx.compose.ui.text.font.FontWeight.Companion) under the
// invented name app.typography.TextWeight, as the compiled update section reads it for the installed version's
// label (UpdateSectionUi): labelWeight is Medium, the label weight of the other stand-ins (l1.C_2.W), one step
// under the label style's own Bold that the call overrides.
package app.typography

import androidx.compose.ui.text.font.FontWeight

object TextWeight {
    @JvmField val labelWeight: FontWeight = FontWeight.Medium
}
