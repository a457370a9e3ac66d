package global.tar.greatsage.ui.screens

import android.net.Uri

/**
 * 本地图片 Uri + 远程 URL
 */
data class ProofImage(val localUri: Uri, val remoteUrl: String)
