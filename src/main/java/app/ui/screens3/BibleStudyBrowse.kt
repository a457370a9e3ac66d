package app.ui.screens3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * Used by the Bible study screen (BibleStudyScreen.kt, whose topics, roman numerals and TopicCard
 * they use; this file compiles together with it).
 */

/**
 * The topic browser under the daily verse: the study topics two to a row, each a TopicCard titled
 * with its roman numeral; a tap hands the topic's id to [onSelectTopic].
 */
@Composable
fun RepositoryBrowse(onSelectTopic: (String?) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        topics.withIndex().chunked(2).forEach { row ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                row.forEach { (i, t) ->
                    TopicCard(romanNumerals.getOrElse(i) { "${i + 1}" }, t, Modifier.weight(1f)) { onSelectTopic(t.id) }
                }
                // A short last row keeps its card at half width.
                if (row.size < 2) Spacer(Modifier.weight(1f))
            }
        }
    }
}

/** A topic's subtitle: "Verses on" and the topic's label (the id itself for an unknown topic). */
fun topicSubtitle(id: String): String =
    "Verses on " + (topics.firstOrNull { it.id == id }?.label ?: id).lowercase()
