// Stands in for: app.ui.screens3.SettingsScreenKt.SettingsSection (a titled group of settings rows) as the Kotlin files
// written in compiled form call it, with composer, flags and defaults. Kotlin cannot pass a composer to a composable;
// Java can, so the member hands on to the composable's compiled form.
package compat.compose.kt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class SettingsSections {
    private SettingsSections() {
    }

    public static void SettingsSection(String title, String subtitle, ComposableLambda content, Composer composer, int changed, int defaults) {
        app.ui.screens3.SettingsScreenKt.SettingsSection(title, subtitle, content, composer, changed, defaults);
    }
}
