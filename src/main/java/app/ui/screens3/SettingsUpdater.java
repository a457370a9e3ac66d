/*
 * Sends one setting value from the UI to the matching update method on the HomeViewModel's
 * settings repository. kind chooses the setting and so the expected value type: Boolean for kinds
 * 0 to 3, Float for 4, 5 and 8, and String for the rest. Every branch returns Unit.
 */
package app.ui.screens3;

import app.dashboard.HomeViewModel;

public final class SettingsUpdater implements kotlin.jvm.functions.Function1 {
    /** Which setting the value updates: 0 = listenScreenOff, 1 = notificationsEnabled,
     *  2 = voiceEnabled, 3 = volumeUpSage, 4 and 8 = wallpaperDim, 5 = wallpaperBlur, 6 = chatWorld,
     *  7 = chatWorldLight, 9 and any other = voiceWorld, 10 = homeWorld, 11 = homeWorldLight. */
    public final int kind;

    public final HomeViewModel viewModel;

    /**
     * Takes the view model first and then the kind, the reverse of the field order.
     */
    public SettingsUpdater(HomeViewModel homeViewModel, int i) {
        this.kind = i;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Boolean and Float values are unboxed, so a null value throws NullPointerException
            // before the repository is called.
            case 0:
                this.viewModel.settingsRepository.updateListenScreenOff(((Boolean) obj).booleanValue());
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.settingsRepository.updateNotificationsEnabled(((Boolean) obj).booleanValue());
                return kotlin.Unit.INSTANCE;
            case 2:
                this.viewModel.settingsRepository.updateVoiceEnabled(((Boolean) obj).booleanValue());
                return kotlin.Unit.INSTANCE;
            case 3:
                this.viewModel.settingsRepository.updateVolumeUpSage(((Boolean) obj).booleanValue());
                return kotlin.Unit.INSTANCE;
            // Kinds 4 and 8 run the same update.
            case 4:
                this.viewModel.settingsRepository.updateWallpaperDim(((Float) obj).floatValue());
                return kotlin.Unit.INSTANCE;
            case 5:
                this.viewModel.settingsRepository.updateWallpaperBlur(((Float) obj).floatValue());
                return kotlin.Unit.INSTANCE;
            case 6:
                // The only String branch that passes the value on with no null check or fallback.
                this.viewModel.settingsRepository.updateChatWorld((String) obj);
                return kotlin.Unit.INSTANCE;
            case 7:
                String id = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "it");
                this.viewModel.getClass();
                this.viewModel.settingsRepository.updateChatWorldLight(id);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.viewModel.settingsRepository.updateWallpaperDim(((Float) obj).floatValue());
                return kotlin.Unit.INSTANCE;
            case 9:
                // Unlike the default branch, a null value here becomes "chat" instead of failing
                // the null check.
                String str = (String) obj;
                if (str == null) {
                    str = "chat";
                }
                this.viewModel.getClass();
                this.viewModel.settingsRepository.updateVoiceWorld(str);
                return kotlin.Unit.INSTANCE;
            case 10:
                String id2 = (String) obj;
                // A null id leaves the home world unchanged.
                if (id2 != null) {
                    this.viewModel.getClass();
                    this.viewModel.settingsRepository.updateHomeWorld(id2);
                }
                return kotlin.Unit.INSTANCE;
            case 11:
                String id3 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id3, "it");
                this.viewModel.getClass();
                this.viewModel.settingsRepository.updateHomeWorldLight(id3);
                return kotlin.Unit.INSTANCE;
            // Kinds 12 and above and negative kinds end up here; unlike kind 9, a null id throws.
            default:
                String id4 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id4, "it");
                this.viewModel.getClass();
                this.viewModel.settingsRepository.updateVoiceWorld(id4);
                return kotlin.Unit.INSTANCE;
        }
    }
}
