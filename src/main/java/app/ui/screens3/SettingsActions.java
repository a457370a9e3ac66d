/*
 * Zero-argument callback whose switching_field picks one settings repository update on the
 * captured HomeViewModel. The choices are: enable the app lock, clear the profile picture path,
 * set the response mode to flexible or fixed, or clear the chat wallpaper path.
 */
package app.ui.screens3;

import app.dashboard.HomeViewModel;

public final class SettingsActions implements kotlin.jvm.functions.Function0 {
    public final HomeViewModel viewModel;
    public final int switching_field;

    public SettingsActions(HomeViewModel homeViewModel, int i) {
        this.switching_field = i;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        switch (switching_field) {
            case 0:
                viewModel.settingsRepository.updateAppLockEnabled(true);
                return kotlin.Unit.INSTANCE;
            case 1:
                viewModel.settingsRepository.updateProfilePicPath(null);
                return kotlin.Unit.INSTANCE;
            case 2:
                viewModel.settingsRepository.updateResponseMode("flexible");
                return kotlin.Unit.INSTANCE;
            case 3:
                viewModel.settingsRepository.updateResponseMode("fixed");
                return kotlin.Unit.INSTANCE;
            // Any value other than 0 to 3, including a negative one, clears the chat wallpaper
            // path.
            default:
                viewModel.settingsRepository.updateChatWallpaperPath(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
