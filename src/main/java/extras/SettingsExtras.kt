package extras

import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.screens3.AboutRow

/**
 * Used by the about section of ComposeBlocks, between the information card and the home-widget row: the
 * app's installed version and package, as about rows.
 */
@Composable
fun SettingsExtras() {
    val context = LocalContext.current
    val version = remember(context) {
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        AboutRow("Version", version)
        AboutRow("Package", context.packageName)
    }
}
