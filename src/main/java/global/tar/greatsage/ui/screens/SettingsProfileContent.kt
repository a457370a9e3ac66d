package global.tar.greatsage.ui.screens

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import global.tar.greatsage.auth.NexusAuth
import global.tar.greatsage.data.SageSettings
import global.tar.greatsage.ui.components.CkIcons
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.viewmodel.SettingsViewModel
import java.io.File

/**
 * Profile photo picker section for the Settings screen.
 */
@Composable
fun SettingsProfileContent(
    settingsState: State<SageSettings>,
    viewModel: SettingsViewModel,
    photoLauncher: ManagedActivityResultLauncher<String, Uri?>,
    context: Context
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Photo / avatar circle
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(SageColors.bgElevated)
                .border(2.dp, SageColors.borderSubtle, CircleShape)
                .clickable { photoLauncher.launch("image/*") },
            contentAlignment = Alignment.Center
        ) {
            // Fall back to Nexus avatar URL when no manual photo is set
            val nexusAvatar = remember { NexusAuth.getUserAvatar(context) }
            // The saved path always wins over the avatar. A blank avatar counts as none, so a null
            // path with avatar "" gives null and the placeholder icon. The avatar is read once and
            // kept across recompositions by remember.
            val picSource = settingsState.value.profilePicPath
                ?: nexusAvatar?.takeIf { it.isNotBlank() }

            if (picSource != null) {
                // Values starting with "http" (which also covers "https") go to Coil as URL
                // strings. Anything else is wrapped in File, so a saved path must point to a local
                // file. Crop fills the clipped 72dp circle without distortion.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(
                            if (picSource.startsWith("http")) picSource
                            else File(picSource)
                        )
                        .crossfade(true)
                        .build(),
                    contentDescription = "Profile",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                // This placeholder appears when no source exists. The whole circle stays
                // clickable, so tapping it still opens the picker.
                Icon(
                    imageVector = CkIcons.person,
                    contentDescription = "Add photo",
                    modifier = Modifier.size(32.dp),
                    tint = SageColors.textMuted
                )
            }
        }

        Spacer(modifier = Modifier.width(16.dp))

        // weight(1f) gives this column all the width left over, which pushes the clear button to
        // the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "Master",
                color = SageColors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "Tap photo to change",
                color = SageColors.textMuted,
                fontSize = 12.sp
            )
        }

        // Clear photo button (only shown when a photo is set)
        if (settingsState.value.profilePicPath != null) {
            // The button depends only on the saved path. If the picture comes from the Nexus
            // avatar alone, the button stays hidden, since nothing can be cleared here.
            IconButton(onClick = { viewModel.setProfilePicPath(null) }) {
                Icon(CkIcons.close, contentDescription = "Clear photo",
                    modifier = Modifier.size(20.dp), tint = SageColors.textMuted)
            }
        }
    }
}
