package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.glance.appwidget.GlanceAppWidget
import global.tar.greatsage.data.SystemQuest

/**
 * The verse widget's content in the widget's shape: "card", "square" and "tower" (the TileKind
 * widgets) are Widgets.WordCard, WordSquare and WordTower, the strip (the plain VerseWidget) is
 * Widgets.Word. [premium] says the board's word room holds this verse, so a tap opens the word room
 * rather than home.
 */
@Composable
fun VerseContent(widget: GlanceAppWidget, quest: SystemQuest?, premium: Boolean) {
    when ((widget as? VerseWidget)?.shape) {
        "card" -> Widgets.WordCard(quest, premium, currentComposer, 0)
        "square" -> Widgets.WordSquare(quest, premium, currentComposer, 0)
        "tower" -> Widgets.WordTower(quest, premium, currentComposer, 0)
        else -> Widgets.Word(quest, premium, currentComposer, 0)
    }
}
