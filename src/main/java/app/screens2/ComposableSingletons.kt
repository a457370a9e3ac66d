package app.screens2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The shared composable lambdas of the voice capture screens (one instance each, as the compiler's
 * ComposableSingletons of a file): [bannerContent] is the small spinner the thinking state's StatusBanner shows.
 * Lost from the first commit; written from its caller, SceneContentLambda kind 3.
 */
object ComposableSingletons {
    val bannerContent: @Composable RowScope.() -> Unit = {
        CircularProgressIndicator(Modifier.size(16.dp), color = Color.White, strokeWidth = 2.dp)
    }
}
