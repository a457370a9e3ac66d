package S3

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap

/**
 * An app's look in the focus pieces (used by the cap sheet's body CapSheetContent, and the source form of the
 * same screen in the other version).
 */
object AppVisuals {
    /**
     * The app's [icon] at [size] dp, described by its [packageName]; without an icon (or one that cannot be drawn),
     * the package name's last letter.
     */
    @Composable
    @JvmStatic
    fun AppIcon(icon: Drawable?, packageName: String, size: Float) {
        val bitmap = remember(icon, packageName) {
            try {
                icon?.toBitmap()?.asImageBitmap()
            } catch (_: Exception) {
                null
            }
        }
        if (bitmap != null) {
            Image(bitmap, packageName, Modifier.size(size.dp))
        } else {
            Box(Modifier.size(size.dp), contentAlignment = Alignment.Center) {
                Text(packageName.takeLast(1).uppercase(), fontSize = (size / 3).sp)
            }
        }
    }

    /** Minutes of use as the focus list writes them ("1h 20m", "2h", "45m"). */
    @JvmStatic
    fun formatUsage(minutes: Int): String = app.ui.components2.ThinkingOrbsKt.formatMinutes(minutes)
}
