/*
 * Handles one reader stream as a Function1 whose branch picks the behaviour. Branch 0 applies
 * reply events to the message whose id is index, branch 1 records a stream failure on that
 * message, and any other branch applies narration events whose clip numbers are offset by index.
 * JSON events are dispatched on their type field, and a missing or unknown type is ignored. Clip
 * events start playback with an Annotation carrying the event's word timings and can advance the
 * phase. Reply line events update the message text and refs, and error events without an i field
 * are recorded.
 */
package app.reader;

import app.chart.LambdaDispatch;
import app.json2.JsonAccess;
import app.text2.Strings;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlin.collections.CollectionsKt;

public final class StreamEventHandler implements Function1 {
    public final ReaderState session;
    public final int index;
    public final int branch;

    public StreamEventHandler(ReaderState session, int index, int branch) {
        this.branch = branch;
        this.session = session;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o) {
        switch (branch) {
            case 0: {
                JsonObject o2 = (JsonObject) o;
                // The event must be a non-null JsonObject; checkNotNullParameter throws otherwise.
                Intrinsics.checkNotNullParameter(o2, "o");
                JsonElement to = (JsonElement) o2.get("type");
                int i;
                String string = null;
                if (to != null) {
                    string = JsonAccess.stringOrNull(JsonAccess.asPrimitive(to));
                }

                if (string != null) {
                    // Each case repeats equals because different strings can share a hash code.
                    switch (string.hashCode()) {
                        case 96784904: {
                            // Only an error with no i field is recorded, through updateMessage on
                            // message index; an error naming a line is ignored here.
                            if (string.equals("error") && o2.get("i") == null) {
                                i = index;
                                session.updateMessage(i, new LambdaDispatch(o2, 24));
                            }
                            break;
                        }
                        case 3056464: {
                            if (string.equals("clip")) {
                                JsonElement clipElement = (JsonElement) o2.get("i");
                                if (clipElement != null) {
                                    Integer clipIndex = JsonAccess.intOrNull(JsonAccess.asPrimitive(clipElement));
                                    if (clipIndex != null) {
                                        // For reply clips, i is a line number within the message
                                        // and is not offset by index.
                                        i = clipIndex;
                                        JsonElement urlElement = (JsonElement) o2.get("url");
                                        if (urlElement != null) {
                                            String url = JsonAccess.stringOrNull(JsonAccess.asPrimitive(urlElement));
                                            if (url != null) {
                                                Object match = null;
                                                // Finds the first turn whose id equals index; with
                                                // no such turn, refs stay empty.
                                                Iterator iterator = session.getMessages().iterator();

                                                while (iterator.hasNext()) {
                                                    Object candidate = iterator.next();
                                                    if (((Turn) candidate).id == index) {
                                                        match = candidate;
                                                        break;
                                                    }
                                                }

                                                Turn turn = (Turn) match;
                                                Object refs = EmptyList.INSTANCE;
                                                List lines;
                                                if (turn != null && (lines = turn.lines) != null) {
                                                    // getOrNull gives null for an out-of-range i, e.g. i
                                                    // = 5 with three lines, so refs stay empty.
                                                    Line line = (Line) CollectionsKt.getOrNull(lines, i);
                                                    if (line != null) {
                                                        refs = line.refs;
                                                    }
                                                }

                                                // The playback key is built from the "a:" prefix,
                                                // index and i.
                                                String key = Strings.key("a:", index, i, ":");
                                                List timings = ReaderState.parseWordTimings(o2);
                                                // Flag 1 sets start to -1, so the annotation holds
                                                // end = index and index = i, with the line's refs
                                                // and the event's word timings.
                                                session.startPlayback(key, new Annotation((List) refs, 0, index, i, 1, timings), url);
                                                // Only THINKING moves to SPEAKING; any other phase,
                                                // e.g. PAUSED, is left as it is.
                                                if (session.getPhase() == ReadingState.THINKING) {
                                                    session.setPhase(ReadingState.SPEAKING);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        case 3321844: {
                            if (string.equals("line")) {
                                String text;
                                readText:
                                {
                                    JsonElement textElement = (JsonElement) o2.get("text");
                                    if (textElement != null) {
                                        text = JsonAccess.stringOrNull(JsonAccess.asPrimitive(textElement));
                                        if (text != null) {
                                            break readText;
                                        }
                                    }

                                    // A line event without usable text is dropped before its refs
                                    // are read.
                                    return Unit.INSTANCE;
                                }

                                JsonElement refsElement = (JsonElement) o2.get("refs");
                                List refs = EmptyList.INSTANCE;
                                if (refsElement != null) {
                                    JsonArray array = JsonAccess.asArray(refsElement);
                                    // refs keeps only the entries that intOrNull reads as an
                                    // integer; with no refs field it stays empty.
                                    refs = new ArrayList();
                                    Iterator iterator = array.iterator();

                                    while (iterator.hasNext()) {
                                        Integer ref = JsonAccess.intOrNull(JsonAccess.asPrimitive((JsonElement) iterator.next()));
                                        if (ref != null) {
                                            refs.add(ref);
                                        }
                                    }
                                }

                                session.updateMessage(index, (kotlin.jvm.functions.Function1) new PaletteMapper(0, text, refs));
                                // Highlighting follows refs only when voice is off and refs is
                                // non-empty; otherwise the current highlight stays.
                                if (!session.getVoiceEnabled() && !refs.isEmpty()) {
                                    session.setHighlightedWords((List<Integer>) refs);
                                }
                            }
                            break;
                        }
                    }
                }

                return Unit.INSTANCE;
            }
            case 1: {
                // Here o is the stream's Throwable, recorded on message index through
                // LambdaDispatch.
                int i = index;
                ReaderState session = this.session;
                session.updateMessage(i, new LambdaDispatch((Throwable) o, 23));
                // Speaking is stopped only when the player is idle, so a clip still playing is
                // left running.
                if (session.isPlayerIdle()) {
                    session.stopSpeaking();
                }

                return Unit.INSTANCE;
            }
            default: {
                JsonObject o3 = (JsonObject) o;
                Intrinsics.checkNotNullParameter(o3, "o");
                JsonElement json = (JsonElement) ((JsonObject) o3).get("type");
                String string = null;
                if (json != null) {
                    string = JsonAccess.stringOrNull(JsonAccess.asPrimitive(json));
                }
                int index;
                if (Intrinsics.areEqual(string, "clip")) {
                    JsonElement json2 = (JsonElement) ((JsonObject) o3).get("i");
                    if (json2 != null) {
                        Integer field = JsonAccess.intOrNull(JsonAccess.asPrimitive(json2));
                        if (field != null) {
                            index = field;
                            JsonElement json3 = (JsonElement) ((JsonObject) o3).get("url");
                            if (json3 != null) {
                                String string2 = JsonAccess.stringOrNull(JsonAccess.asPrimitive(json3));
                                if (string2 != null) {
                                    // Narration clip numbers are relative to index: index 10 with
                                    // i 2 gives id 12, which is used both in the key and as start.
                                    int id = this.index + index;
                                    // Narration keys are built with the "r:" prefix, where reply
                                    // clip keys use "a:".
                                    String key = Strings.key(id, "r:");
                                    // Flag 14 sets bits 2, 4 and 8, so end and index become -1 and
                                    // refs becomes empty, which lets the null refs pass.
                                    Annotation meta = new Annotation(null, id, 0, 0, 14, ReaderState.parseWordTimings(o3));
                                    this.session.startPlayback(key, meta, string2);
                                    // Only LOADING moves to READING; other phases are kept.
                                    if (this.session.getPhase() == ReadingState.LOADING) {
                                        this.session.setPhase(ReadingState.READING);
                                    }
                                }
                            }
                        }
                    }
                } else if (Intrinsics.areEqual(string, "error")) {
                    // An error field that is missing or not read as a string stores null as the
                    // error message.
                    if (((JsonObject) o3).get("i") == null) {
                        JsonElement json4 = (JsonElement) ((JsonObject) o3).get("error");
                        String string3 = null;
                        if (json4 != null) {
                            string3 = JsonAccess.stringOrNull(JsonAccess.asPrimitive(json4));
                        }
                        this.session.setErrorMessage(string3);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
