package global.tar.greatsage.service

import G0.v_2
import android.graphics.Bitmap
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import motion.SceneLoop
import okhttp3.OkHttpClient
import wakescene.SceneMood
import wakescene.Stage
import androidx.compose.ui.text.font.FontWeight

class KitsuneWakeActivity : ComponentActivity() {

    /**
     * One client is kept for the activity's lifetime, with an 8 s connect limit and a 25 s read
     * limit.
     */
    val httpClient: OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(25, TimeUnit.SECONDS)
            .build()
    /**
     * Null means no status yet, and the bubble then shows ". . .". Because this is Compose state,
     * assigning it from any coroutine recomposes the bubble.
     */
    val statusText: MutableState<String?> = mutableStateOf(null)

    @Composable
    fun Scene(onWake: () -> Unit) {
        // remember keeps one Stage and one bitmap across recompositions. The bitmap matches the
        // stage's pixel size, so the loop fills it one pixel per stage cell.
        val scene = remember { Stage() }
        val bitmap = remember { Bitmap.createBitmap(scene.width, scene.height, Bitmap.Config.ARGB_8888) }
        // Keyed on the bitmap, so the ImageBitmap wraps the same pixels the loop writes; since the
        // bitmap never changes, this wrapper is made once.
        val image = remember(bitmap) { bitmap.asImageBitmap() }
        val looper = remember { SceneLoop(31, 0.0) }
        val tick = remember { mutableIntStateOf(0) }
        // This is not remembered, so it is recomputed on each recomposition. The effect below
        // captures only the value from the first composition.
        val koan = SceneMood.forContext(this)

        // Keyed on Unit, so the loop starts once when Scene enters composition and is cancelled
        // when it leaves.
        LaunchedEffect(Unit) {
            looper.run(this@KitsuneWakeActivity, scene, koan, bitmap, tick)
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(Color(0xFF0B1030), Color(0xFF2A2350), Color(0xFF6B4A6E)),
                    ),
                ),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val status = statusText.value
                Box(
                    modifier = Modifier
                        .widthIn(max = 300.dp)
                        .border(2.dp, Color(0xFF17171C), RoundedCornerShape(6.dp))
                        .background(Color(0xF2FFFFFF), RoundedCornerShape(6.dp))
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                ) {
                    Text(
                        text = status ?: ". . .",
                        color = Color(0xFF17171C),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                    )
                }

                Spacer(Modifier.height(10.dp))

                // The canvas is 4.4 dp per stage pixel; for example, a 50-pixel-wide stage gives
                // 220 dp.
                Canvas(
                    modifier = Modifier
                        .size((scene.width * 4.4f).dp, (scene.height * 4.4f).dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { looper.tap() },
                ) {
                    // Reading the tick makes every new frame redraw the bitmap.
                    tick.intValue
                    // Stretches the bitmap to the canvas. FilterQuality.None keeps the enlarged
                    // pixels hard-edged instead of blurred.
                    drawImage(
                        image,
                        dstSize = IntSize(size.width.toInt(), size.height.toInt()),
                        filterQuality = FilterQuality.None,
                    )
                }

                Spacer(Modifier.height(36.dp))

                // The value is taken as a packed Compose colour. It is used at full alpha for the
                // label, 0.7 for the border and 0.12 for the fill.
                val accent = Color(v_2.d.toULong())
                Box(
                    modifier = Modifier
                        .border(1.5.dp, accent.copy(alpha = 0.7f), RoundedCornerShape(24.dp))
                        .background(accent.copy(alpha = 0.12f), RoundedCornerShape(24.dp))
                        .clickable(onClick = onWake)
                        .padding(horizontal = 30.dp, vertical = 12.dp),
                ) {
                    Text(
                        text = "I'm up",
                        color = accent,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both flags are set before content is shown, so the screen appears and lights up even
        // when the device is locked.
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        // runCatching keeps a missing or failing vibrator from aborting onCreate. Timings
        // alternate off and on starting with off, and a repeat of -1 plays once: three buzzes of
        // 60, 60 and 160 ms.
        runCatching {
            getSystemService(Vibrator::class.java)
                ?.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 60, 120, 60, 120, 160), -1))
        }
        // Both jobs run at the same time in lifecycleScope and are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { loadWakeStatus(this@KitsuneWakeActivity) }
        lifecycleScope.launch { watchAlarm(this@KitsuneWakeActivity) }
        setContent { Scene(onWake = { finish() }) }
    }
}
