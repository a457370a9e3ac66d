package app.overlay

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Used by the meeting tool card's "Allow microphone / screen and start" button. A window-less
 * activity that asks for the refused consent (the microphone permission, or the screen-capture
 * consent) and, once it is given, sends [EXTRA_ACTION] to the meeting recorder; a refusal starts
 * nothing. It finishes either way.
 */
class RequestConsentActivity : ComponentActivity() {

    private val askMic = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) afterAudio() else finish()
    }

    private val askScreen = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) proceed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val needsMic = intent.getBooleanExtra(EXTRA_AUDIO, false) &&
            checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
        if (needsMic) askMic.launch(Manifest.permission.RECORD_AUDIO) else afterAudio()
    }

    private fun afterAudio() {
        if (intent.getBooleanExtra(EXTRA_SCREEN, false)) {
            val projection = getSystemService(MediaProjectionManager::class.java)
            askScreen.launch(projection.createScreenCaptureIntent())
        } else {
            proceed()
            finish()
        }
    }

    /** Hands the action on to the recorder service, which starts in the foreground. */
    private fun proceed() {
        val action = intent.getStringExtra(EXTRA_ACTION) ?: return
        startForegroundService(
            Intent(action).setComponent(ComponentName(packageName, MeetingController.RECORDER_SERVICE))
                .putExtra(EXTRA_FROM, intent.getStringExtra(EXTRA_FROM))
        )
    }

    companion object {
        const val EXTRA_ACTION = "action"
        const val EXTRA_AUDIO = "audio"
        const val EXTRA_SCREEN = "screen"
        const val EXTRA_FROM = "from"

        /** Opens the consent request for [action]; [from] names where it was asked (e.g. "tool"). */
        @JvmStatic
        fun launch(ctx: Context, action: String, audio: Boolean, screen: Boolean, from: String) {
            ctx.startActivity(
                Intent(ctx, RequestConsentActivity::class.java)
                    .putExtra(EXTRA_ACTION, action)
                    .putExtra(EXTRA_AUDIO, audio)
                    .putExtra(EXTRA_SCREEN, screen)
                    .putExtra(EXTRA_FROM, from)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
