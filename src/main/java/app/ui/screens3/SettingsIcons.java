package app.ui.screens3;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;
import global.tar.greatsage.ui.components.CkIcons;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The settings rows' icons (sound and haptics, voice mode, the wake word, notifications) and the
 * curse screen's panic button icon (urge surfing: waves), the design tokens' members of
 * these names; used by SettingsSectionsContent, CursePanicLambda. The
 * app's line icons where it has one, material icons otherwise.
 */
public final class SettingsIcons {
    public static final Lazy wakeIcon$delegate = LazyKt.lazy(() -> androidx.compose.material.icons.filled.HearingKt.getHearing(Icons.Filled.INSTANCE));
    public static final Lazy notificationsIcon$delegate = LazyKt.lazy(() -> CkIcons.INSTANCE.getBell());
    public static final Lazy panicIcon = LazyKt.lazy(() -> androidx.compose.material.icons.filled.WavesKt.getWaves(Icons.Filled.INSTANCE));

    private SettingsIcons() {
    }

    public static ImageVector getSoundIcon() {
        return androidx.compose.material.icons.automirrored.filled.VolumeUpKt.getVolumeUp(Icons.AutoMirrored.Filled.INSTANCE);
    }

    public static ImageVector getVoiceIcon() {
        return CkIcons.INSTANCE.getVoice();
    }
}
