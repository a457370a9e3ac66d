package app.reader

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.overlay.WakeWordLauncher
import global.tar.greatsage.data.SettingsRepository

/**
 * The app root's background wake: GreatSageApp remembers one with the application context, starts it
 * when the root enters composition and stops it when the root leaves. While the "Hey Sage" wake is
 * on in the settings (voiceListenerEnabled, the flag the voice settings row persists before it starts
 * the service), start runs the wake-word service; stop stops it.
 *
 * Used by app.ui3.GreatSageApp and the wake row of SettingsVoiceSectionItem. The service is named
 * by its class name: WakeWordService.
 */
class BranchLambda(private val appContext: () -> Context) {

    fun start(context: Context) {
        if (!SettingsRepository.getInstance(context).settings.value.voiceListenerEnabled) return
        WakeWordLauncher.start(appContext())
    }

    fun stop(context: Context) {
        val app = appContext()
        app.stopService(wakeIntent(app))
    }

    private fun wakeIntent(context: Context): Intent =
        Intent().setComponent(ComponentName(context.packageName, WAKE_SERVICE))

    private companion object {
        const val WAKE_SERVICE = "global.tar.greatsage.service.WakeWordService"
    }
}
