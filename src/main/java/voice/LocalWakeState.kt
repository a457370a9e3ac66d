package voice

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import global.tar.greatsage.data.SageRepository

/**
 * The signed-in root's shared repository, provided by the app root (GreatSageApp) to every screen
 * below it; null outside the signed-in root.
 */
@JvmField
val LocalWakeState: ProvidableCompositionLocal<SageRepository?> = staticCompositionLocalOf { null }
