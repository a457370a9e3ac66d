package app.ui.screens3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/*
 * The padding of the Bible study page. BibleStudyScreen lays the page content out inside
 * the scaffold's padding.
 */

/** The page laid out inside a transparent scaffold's padding (the system bars' insets). */
@Composable
fun ScaffoldPadding(content: @Composable (PaddingValues) -> Unit) {
    Scaffold(containerColor = Color.Transparent) { pad -> content(pad) }
}
