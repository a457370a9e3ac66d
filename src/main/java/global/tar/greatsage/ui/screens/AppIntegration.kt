package global.tar.greatsage.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

// ─── Integration screen ───────────────────────────────────────────────────────

data class AppIntegration(
    val key: String,
    val name: String,
    val icon: ImageVector,
    val color: Color
)
