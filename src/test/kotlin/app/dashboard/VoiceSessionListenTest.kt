package app.dashboard

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.data.SageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Bible study's Talk (VerseStudyScreenKt.startSession): the VoiceSession listens hands-free (the recorder runs
 * the voice-activity model the build puts in the assets), its recorder's end of turn going to RecognizerAction kind 3:
 * the session stays open, listening, with no error.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceSessionListenTest {
    @Test
    fun talkAsksTheRecorderToListen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val session = VoiceSession(context, SageRepository(), scope)
        session.active = true
        try {
            session.startListening()
            assertEquals(null, session.errorMessage.value)
            assertEquals(AssistantState.LISTENING, session.mode.value)
            assertTrue(session.active)
        } finally {
            session.stopSession()
            scope.cancel()
        }
    }
}
