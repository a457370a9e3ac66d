package mast

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The label of the text button that rebuilds the faces. */
@Composable
fun RebuildButtonLabel() {
    Text("Rebuild")
}
