package app.coach;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The sound cues of a coached session. Each plays the raw resource perm_&lt;pack&gt;_&lt;kind&gt; of
 * the room's look (SoundPlayer.loadSoundId); the session's events name them in lower case
 * ("landed", "praise", "redo", "coach").
 */
public enum CueKind {
    OPEN("open"),
    TURN("turn"),
    PRAISE("praise"),
    LANDED("landed"),
    REDO("redo"),
    COACH("coach"),
    NOTES("notes"),
    END("end");

    /** Every cue, in declaration order (the look's sounds are preloaded from it). */
    public static final List<CueKind> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String kind;

    CueKind(String kind) {
        this.kind = kind;
    }
}
