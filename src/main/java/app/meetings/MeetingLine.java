/*
 * Immutable transcript line made of a number t, a speaker id who, a track name and the spoken
 * text, with value equality and a string key.
 */
package app.meetings;

import app.compose.ComposeOutlines;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class MeetingLine {
    public final double t;
    public final String who;
    public final String track;
    public final String text;

    public MeetingLine(double t, String who, String track, String text) {
        this.t = t;
        this.who = who;
        this.track = track;
        this.text = text;
    }

    /**
     * The key joins track, who and t with bars: track mic, who s1 and t 12.5 give mic|s1|12.5.
     * Text is left out, so two lines with the same track, speaker and t share a key.
     */
    public final String lineKey() {
        return this.track + "|" + this.who + "|" + this.t;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingLine)) {
            return false;
        }
        MeetingLine meetingLine = (MeetingLine) other;
        // Double.compare makes NaN equal to itself and tells 0.0 apart from -0.0, unlike ==.
        if (Double.compare(this.t, meetingLine.t) != 0 || !Intrinsics.areEqual(this.who, meetingLine.who) || !Intrinsics.areEqual(this.track, meetingLine.track) || !Intrinsics.areEqual(this.text, meetingLine.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int $dirty = ComposeOutlines.hashWithString(ComposeOutlines.hashWithString(Double.hashCode(this.t) * 31, 31, this.who), 31, this.track);
        // text.hashCode() is called directly, so text must be non-null, while who and track go
        // through the string helper.
        return this.text.hashCode() + $dirty;
    }

    @Override
    public final String toString() {
        return Strings.appendTail(new StringBuilder("MLine(t=").append(this.t).append(", who=").append(this.who).append(", track=").append(this.track).append(", text="), this.text, ")");
    }
}
