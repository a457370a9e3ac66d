/*
 * Builds the fixed list of four messaging integrations once, at class initialization. Each entry
 * has an id, a display name, an icon, a brand color and an optional drawable resource.
 */
package app.ui.screens3;

import global.tar.greatsage.R;
import app.ui.components3.DesignTokens;
import app.ui.components3.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.theme.ThemeColors;

import java.util.List;
import kotlin.collections.ArraysKt;
import androidx.compose.ui.graphics.ColorKt;

public abstract class MessengerApps {
    public static final List apps;

    static {
        List listOf;
        ImageVector logoLambda = (ImageVector) DesignTokens.whatsapp.getValue();
        long colorOf = ColorKt.Color(4280669030L);
        // Only the WhatsApp entry carries a drawable resource id; the other three pass null.
        Integer valueOf = Integer.valueOf((int) R.drawable.ic_button_whatsapp);
        AppIntegration appIntegration = new AppIntegration("whatsapp", "WhatsApp", logoLambda, colorOf, valueOf);
        ImageVector logoLambda2 = DesignTokens.getTelegram();
        AppIntegration appIntegration2 = new AppIntegration("telegram", "Telegram", logoLambda2, ColorKt.Color(4278225100L), null);
        ImageVector logoLambda3 = (ImageVector) DesignTokens.sms.getValue();
        // The SMS color is read from the theme scheme that is active when this class initializes,
        // so later scheme changes do not reach this entry.
        AppIntegration appIntegration3 = new AppIntegration("sms", "SMS", logoLambda3, ThemeColors.activeScheme.limeGreen, null);
        AppIntegration appIntegration4 = new AppIntegration("signal", "Signal", Icons.lockIcon, ColorKt.Color(4282021616L), null);
        // The list keeps the entries in the order WhatsApp, Telegram, SMS, Signal.
        listOf = ArraysKt.asList(new AppIntegration[]{appIntegration, appIntegration2, appIntegration3, appIntegration4});
        apps = listOf;
    }
}
