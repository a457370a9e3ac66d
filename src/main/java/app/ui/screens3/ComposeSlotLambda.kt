package app.ui.screens3

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components2.pane
import app.worry.Kugiri
import app.worry.Step
import app.worry.errorColor
import app.worry.primaryColor
import app.worry.KugiriStore
import app.worry.StartKugiri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The kugiri form's last item (LazyContentBuilder's fourth item in the first commit's KugiriScreen; its body is
 * lost, written from its caller and the screen's own state): the third step, what will be done next, written into
 * [next], and the button that lights the lantern. The button works only while the screen says the form is [ready]
 * (what happened and what next both written, nothing under way): it marks [saving], starts the session at the
 * server (the first commit's StartKugiri with [description], [next] and the dial's [minutes], which also stores
 * it), and on success empties the form, keeps when the lantern was lit in [litAt] and opens the session's screen
 * (KugiriStore.launchKugiriActivity); a failure is shown as a toast and leaves the form as it was.
 */
class ComposeSlotLambda(
    private val ready: Boolean,
    private val scope: CoroutineScope,
    private val context: Context,
    private val next: MutableState<String>,
    private val saving: MutableState<Boolean>,
    private val litAt: MutableState<Long?>,
    private val minutes: MutableIntState,
    private val description: MutableState<String>,
) : @Composable (Any?) -> Unit {

    @Composable
    override fun invoke(scope: Any?) {
        Spacer(Modifier.height(18.dp))
        Step("3", "What you do next")
        Spacer(Modifier.height(10.dp))
        Box(Modifier.fillMaxWidth().pane(RoundedCornerShape(16.dp)).heightIn(min = 64.dp).padding(16.dp, 14.dp)) {
            if (next.value.isEmpty()) {
                Text("One thing, today.", color = errorColor.copy(alpha = 0.7f), fontSize = 16.sp)
            }
            BasicTextField(
                next.value,
                { next.value = it },
                Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = primaryColor, fontSize = 16.sp),
                cursorBrush = SolidColor(primaryColor),
            )
        }
        Spacer(Modifier.height(22.dp))
        Box(
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(if (ready) primaryColor else Color.White.copy(alpha = 0.1f))
                .clickable(enabled = ready) { light() }
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                if (saving.value) "Lighting…" else "Light the lantern",
                color = if (ready) Color.Black else errorColor,
                fontSize = 16.sp,
            )
        }
        Spacer(Modifier.height(28.dp))
    }

    private fun light() {
        if (!ready || saving.value) return
        saving.value = true
        val what = description.value.trim()
        val then = next.value.trim()
        val griefMin = minutes.intValue
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            val started = withContext(Dispatchers.IO) {
                StartKugiri(context, what, then, griefMin, null).invokeSuspend(Unit) as Result<Kugiri>
            }
            saving.value = false
            started.onSuccess {
                description.value = ""
                next.value = ""
                litAt.value = it.startedAt
                KugiriStore.launchKugiriActivity(context)
            }.onFailure {
                Toast.makeText(context, it.message ?: "Couldn't start it", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
