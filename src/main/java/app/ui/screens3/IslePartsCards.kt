package app.ui.screens3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The island parts' clickable card (lost from the first commit; written from RecomposeWrapperLambda
 * kind 5, its restart, which calls it as IsleParts.clickableCard: IsleParts is the first-commit Java
 * class of the island's look, so the card stands beside it under its own name).
 */
object IslePartsCards {
    /** A card in the parts' 22 dp rounded shape; a tap runs [onClick]; [content] is drawn inside. */
    @JvmStatic
    @Composable
    fun clickableCard(onClick: () -> Unit, content: (Composer, Int) -> Any?) {
        Card(onClick = onClick, shape = RoundedCornerShape(22.dp)) {
            androidx.compose.foundation.layout.Box(Modifier.padding(16.dp)) { content(currentComposer, 0) }
        }
    }
}
