package app.scene2;

/**
 * The companion of the settings scene (SettingsScreen.Companion, the compiled form of its companion
 * object): its members were compiled onto SettingsScreen itself (the static sections list), so the
 * companion carries none. Used by SettingsScreen, SettingsContent2.
 */
public final class SettingsCompanion {
    public SettingsCompanion() {
    }
}
