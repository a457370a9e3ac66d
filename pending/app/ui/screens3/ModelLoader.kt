/*
 * Runs ToolSegment on the IO dispatcher, and only after it returns passes loadProgress and 1 to
 * a_2.s on the caller's context.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.mediapipe.tasks.components.containers.a_2

suspend fun modelLoader(context: Context, entry: DictItem, loadProgress: MutableIntState) {
    withContext(Dispatchers.IO) { ToolSegment(context, entry) };
    a_2.s(loadProgress, 1);
}
