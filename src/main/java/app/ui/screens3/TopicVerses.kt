@file:JvmName("TopicVersesKt")

package app.ui.screens3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import app.chart.forms.SceneHost
import app.dashboard.AssistantViewModel
import app.dashboard.BibleStudyUiState
import app.dashboard.BibleVerse
import app.dashboard.TopicLoader
import app.scene2.SceneRenderer5 as RibbonScene
import app.theme.compose.ThemeColors
import kotlinx.coroutines.delay

/**
 * The verses of one Bible topic, used by the app root's Bible study, SettingsComposable2 kind 1, shown
 * while a topic is picked and its body, TopicVersesSceneContent (TopicVersesScreen.kt:87): loads the
 * topic's verses through [viewModel] (again whenever the topic changes) and hosts the body over the Bible
 * study's ribbon scene with the topic marked; the body's header takes the colours the verse study gives its own
 * header (border, card, primary), a held verse is copied to [clipboard] and its notice clears after 2 s, as
 * the Bible study's does; a tapped verse goes to [onStudy], the back mark to [onBack].
 */
@Composable
fun TopicVersesScreen(
    topic: String,
    viewModel: AssistantViewModel,
    onBack: () -> Unit,
    onStudy: (BibleVerse) -> Unit,
    modifier: Modifier?,
) {
    val state by viewModel.stateFlow.collectAsState()
    val ui = state as BibleStudyUiState
    val clipboard = LocalClipboardManager.current
    val message = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(topic) { TopicLoader(viewModel, topic).load() }
    LaunchedEffect(message.value) {
        if (message.value != null) {
            delay(2000)
            message.value = null
        }
    }
    val scene = remember { RibbonScene() }
    scene.enabled = true
    scene.treeCount = topics.size
    scene.selectedIndex = topics.indexOfFirst { it.id == topic }
    val border = ThemeColors.getBorderColor().value.toLong()
    val card = ThemeColors.getCardColor().value.toLong()
    val primary = ThemeColors.getPrimaryColor().value.toLong()
    SceneHost.show(scene, modifier ?: Modifier) {
        TopicVersesSceneContent(border, card, primary, clipboard, message, ui, topic, onBack, onStudy)
            .invoke(this, currentComposer, 0)
    }
}
