package global.tar.greatsage.service

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.chart.MultiLambda
import app.reader.PaletteMapper
import app.overlay.AudioCaptureTask
import app.overlay.LanternRiverScene
import app.overlay.LockPrintFetcher
import app.overlay.LockSageContextLoader
import app.overlay.LockSageLauncher
import app.overlay.FloatingBubbleLambdas
import app.overlay.TurnEvaluator
import app.voice.SimilarityCalculator
import app.voice.VoicePrintStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * The voice lock: Sage over the lock screen, opened by a held volume key or a summon while the
 * phone is locked. It listens to the speaker for up to three turns and checks each against the
 * stored voice prints (AudioCaptureTask records, TurnEvaluator judges), showing the orb and the
 * state meanwhile, then closes. Used by its callers and its parts in app.overlay; it joins them.
 */
class LockSageActivity : ComponentActivity() {

    /** The microphone's level, 0..1, while a turn is recorded (the orb's outer ring). */
    @JvmField val inputLevel = mutableFloatStateOf(0f)

    /** Above 2 the orb shows its turning arc: set while a turn is judged. */
    @JvmField val levelScale = mutableFloatStateOf(1f)

    /** Where the lock stands: [STATUS_LOADING], [STATUS_LISTENING], [STATUS_CHECKING], [STATUS_PASSED], [STATUS_REFUSED]. */
    @JvmField val statusCode = mutableIntStateOf(STATUS_LOADING)

    /** The last turn's speech segment (with its padding), 16 kHz mono. */
    @JvmField var recentAudio = FloatArray(0)

    /** The sum of this session's turn embeddings; null before the first turn. */
    @JvmField var embeddingSum: FloatArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        setContent { LockScreen() }
        lifecycleScope.launch { runVoiceLock(this@LockSageActivity) }
    }

    @Composable
    fun LockScreen() {
        MaterialTheme(colorScheme = darkColorScheme()) { LockContent() }
    }

    @Composable
    fun LockContent() {
        val status = statusCode.intValue
        // The orb's turn: the frame step (MultiLambda kind 20) moves the angle by [ORB_TURN] degrees a second,
        // wrapping at 360, and counts the seconds shown.
        val angle = remember { mutableFloatStateOf(0f) }
        val shown = remember { mutableFloatStateOf(0f) }
        val turn = remember { mutableFloatStateOf(ORB_TURN) }
        LaunchedEffect(Unit) {
            val lastFrame = Ref.LongRef().apply { element = -1L }
            @Suppress("UNCHECKED_CAST")
            val step = MultiLambda(lastFrame, angle, shown, turn, 20) as (Long) -> Unit
            while (true) withFrameNanos(step)
        }
        Column(
            Modifier.fillMaxSize().background(Color.Black),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Orb (PaletteMapper kind 15): its turning rings, the arc while a turn is judged (levelScale above
            // 2) and the input level's ring.
            @Suppress("UNCHECKED_CAST")
            Canvas(Modifier.size(180.dp), onDraw = PaletteMapper(15, angle, this@LockSageActivity) as DrawScope.() -> Unit)
            Spacer(Modifier.height(24.dp))
            val title = when (status) {
                STATUS_LISTENING -> "Listening…"
                STATUS_CHECKING -> "Checking your voice…"
                STATUS_PASSED -> "It's you."
                STATUS_REFUSED -> "Voice not recognised"
                else -> "Sage"
            }
            // The title changes through AnimatedContent body (its composable singleton, LockSageTitleContent,
            // LockSageActivity.kt:412): the in-progress statuses shimmer, the others are plain.
            AnimatedContent(targetState = title, label = "lockTitle") { l ->
                FloatingBubbleLambdas.titleContent.invoke(this, l, currentComposer, 0)
            }
        }
    }

    /**
     * Records and judges up to [MAX_TURNS] turns against the store's prints; true once one passes.
     * A turn with no speech ends the check.
     */
    suspend fun verifyVoice(printStore: VoicePrintStore?, sim: SimilarityCalculator?): Boolean {
        if (printStore == null || sim == null) return false
        val counter = Ref.IntRef()
        while (counter.element < MAX_TURNS) {
            statusCode.intValue = STATUS_LISTENING
            val clip = withContext(Dispatchers.IO, body<FloatArray?>(AudioCaptureTask(this, counter, null)))
            inputLevel.floatValue = 0f
            if (clip == null) return false
            val speech = recentAudio
            statusCode.intValue = STATUS_CHECKING
            levelScale.floatValue = 3f
            val isShort = speech.size < SHORT_SAMPLES
            val pass = if (isShort) PASS_SHORT else PASS
            val turn = withContext(
                Dispatchers.Default,
                body<LanternRiverScene>(TurnEvaluator(printStore, sim, speech, this, counter, isShort, pass, clip, null)),
            )
            levelScale.floatValue = 1f
            printStore.appendRecentScore(turn.simPrint)
            if (turn.passed) return true
            val e = turn.embedding
            if (e != null) {
                val sum = embeddingSum
                embeddingSum = if (sum == null || sum.size != e.size) e.copyOf() else FloatArray(e.size) { sum[it] + e[it] }
            }
            counter.element++
        }
        return false
    }

    /** Closes the lock screen after [ms] milliseconds. */
    suspend fun finishAfterDelay(ms: Long) {
        delay(ms)
        finish()
    }

    companion object Launcher {
        /** The launcher the Java callers reach as LockSageActivity.Companion. */
        @JvmField val Companion = LockSageLauncher()

        const val STATUS_LOADING = 0
        const val STATUS_LISTENING = 1
        const val STATUS_CHECKING = 2
        const val STATUS_PASSED = 3
        const val STATUS_REFUSED = 4
        private const val MAX_TURNS = 3
        private const val SHORT_SAMPLES = 24000 // 1.5 s at 16 kHz
        private const val PASS = 0.6f
        private const val PASS_SHORT = 0.55f
        /** The orb's turn in degrees a second (a choice: the frame step's own example rate). */
        private const val ORB_TURN = 90f

        @JvmStatic
        fun start(context: android.content.Context) = LockSageLauncher.launchLockSage(context)

        /**
         * The lock's run: builds the similarity model, refreshes the lock print from the server,
         * checks the voice, shows the verdict and closes.
         */
        @JvmStatic
        suspend fun runVoiceLock(activity: LockSageActivity) {
            val printStore = VoicePrintStore(activity.applicationContext)
            val sim = withContext(Dispatchers.IO, body<SimilarityCalculator>(LockSageContextLoader(activity, null)))
            withContext(Dispatchers.IO, body<Any?>(LockPrintFetcher(activity, printStore, null)))
            val ok = activity.verifyVoice(printStore, sim)
            activity.statusCode.intValue = if (ok) STATUS_PASSED else STATUS_REFUSED
            activity.finishAfterDelay(if (ok) 1200L else 2000L)
        }

        /** The decompiled coroutine bodies (SuspendLambda + Function2) as suspend blocks. */
        @Suppress("UNCHECKED_CAST")
        private fun <T> body(lambda: Any): suspend CoroutineScope.() -> T = lambda as suspend CoroutineScope.() -> T
    }
}
