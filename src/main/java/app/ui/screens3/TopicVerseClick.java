package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on one verse of a topic's list, used by the app root's Bible study, SettingsComposable2 kind
 * 1: remembers which topic the verse came from, then selects the verse, which opens its study.
 */
public final class TopicVerseClick implements Function1<Object, Unit> {
    public final String topic;
    public final MutableState topicState;
    public final MutableState verseState;
    public final int kind;

    public TopicVerseClick(String topic, MutableState topicState, MutableState verseState, int kind) {
        this.topic = topic;
        this.topicState = topicState;
        this.verseState = verseState;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object verse) {
        this.topicState.setValue(this.topic);
        this.verseState.setValue(verse);
        return Unit.INSTANCE;
    }
}
