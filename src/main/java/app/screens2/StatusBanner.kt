package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A one-line status pill: [title] (nothing when null), red when [error], and, while [busy], [content] after it
 * (the voice capture's thinking state passes its indicator, ComposableSingletons.bannerContent).
 * Lost from the first commit; written from its caller, SceneContentLambda kind 3.
 */
@Composable
fun StatusBanner(title: String?, error: Boolean, busy: Boolean, content: @Composable RowScope.() -> Unit) {
    Row(
        Modifier.padding(16.dp).clip(RoundedCornerShape(999.dp)).background(Color.Black.copy(alpha = 0.55f))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (title != null) {
            Text(title, color = if (error) Color(0xFFFF6961) else Color.White, fontSize = 15.sp, maxLines = 1)
        }
        if (busy) content()
    }
}
