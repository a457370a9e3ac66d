/*
 * Immutable record of one meeting: identity, title, source, status, start time and nullable end
 * time, a minutes count, text fields, lines, speakers, actions, a line count, preview and
 * recording flag. speakerFor finds a speaker by id with a placeholder fallback. The short
 * constructor starts an empty live meeting. copy$default derives a new instance, with a bitmask
 * choosing which of six fields keep their old values. equals, hashCode and toString cover all
 * sixteen fields.
 */
package app.meetings;

import app.text.Oscillator;
import app.text2.Strings;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.anim.Lerp;
import app.motion.Easing;

import java.util.Iterator;
import java.util.List;

public final class Meeting {
    public final List<MeetingAction> actions;
    /**
     * Nullable; the short constructor leaves it null.
     */
    public final Long endedAt;
    public final String id;
    /**
     * Stored apart from lines, so it need not equal lines.size(); copy$default can change each one
     * independently.
     */
    public final int lineCount;
    public final List<MeetingLine> lines;
    public final String liveNotes;
    public final int minutes;
    public final String notes;
    public final String preview;
    public final boolean recording;
    public final String source;
    public final List<MeetingSpeaker> speakers;
    public final long startedAt;
    public final String status;
    public final String summary;
    public final String title;

    /**
     * Stores the arguments as given, with none of the null checks that copy$default performs.
     */
    public Meeting(String id, String title, String source, String status, long startedAt, Long endedAt, int minutes, String summary, String notes, String liveNotes, List lines, List speakers, List actions, int lineCount, String preview, boolean recording) {
        this.id = id;
        this.title = title;
        this.source = source;
        this.status = status;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.minutes = minutes;
        this.summary = summary;
        this.notes = notes;
        this.liveNotes = liveNotes;
        this.lines = lines;
        this.speakers = speakers;
        this.actions = actions;
        this.lineCount = lineCount;
        this.preview = preview;
        this.recording = recording;
    }

    // Falls back to a placeholder speaker when the id is not in the speaker list.
    public final MeetingSpeaker speakerFor(String id) {
        // Throws if id is null.
        Intrinsics.checkNotNullParameter(id, "id");
        Object found = null;
        // Linear scan that stops at the first speaker whose id equals the argument, so with
        // duplicate ids the earliest one wins.
        Iterator iterator = this.speakers.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            if (Intrinsics.areEqual(((MeetingSpeaker) next).id, id)) {
                found = next;
                break;
            }
        }
        MeetingSpeaker speaker = (MeetingSpeaker) found;
        if (speaker != null) {
            return speaker;
        }
        // For an unknown id "guest1" the placeholder is named "guest1" with a last argument of
        // false. For "me" it is named "You" with true. In both cases the first argument is 0 and
        // the fourth null, and the placeholder is not added to speakers.
        return new MeetingSpeaker(0, id, id.equals("me") ? "You" : id, (String) null, id.equals("me"));
    }

    /**
     * Starts with status "live", no end time, zero minutes and line count, empty strings, empty
     * lists and recording false.
     */
    public Meeting(String id, long startedAt, String title, String source) {
        this(id, title, source, "live", startedAt, (Long) null, 0, "", "", "", (List) EmptyList.INSTANCE, (List) EmptyList.INSTANCE, (List) EmptyList.INSTANCE, 0, "", false);
    }

    /**
     * Each set bit keeps the meeting's current value for one field and ignores the argument: 2
     * title, 512 liveNotes, 1024 lines, 2048 speakers, 8192 lineCount, 16384 preview. For example,
     * mask 16386 (2 + 16384) keeps title and preview and takes the other four from the arguments.
     * All remaining fields are always copied from the meeting.
     */
    public static Meeting copy$default(Meeting meeting, String title, String liveNotes, List lines, List speakers, int lineCount, String preview, int mask) {
        String newTitle;
        String newLiveNotes;
        List newLines;
        List newSpeakers;
        int newLineCount;
        String newPreview;
        if ((mask & 2) != 0) {
            newTitle = meeting.title;
        } else {
            newTitle = title;
        }
        if ((mask & 512) != 0) {
            newLiveNotes = meeting.liveNotes;
        } else {
            newLiveNotes = liveNotes;
        }
        if ((mask & 1024) != 0) {
            newLines = meeting.lines;
        } else {
            newLines = lines;
        }
        if ((mask & 2048) != 0) {
            newSpeakers = meeting.speakers;
        } else {
            newSpeakers = speakers;
        }
        if ((mask & 8192) != 0) {
            newLineCount = meeting.lineCount;
        } else {
            newLineCount = lineCount;
        }
        if ((mask & 16384) != 0) {
            newPreview = meeting.preview;
        } else {
            newPreview = preview;
        }
        // Each reference field except endedAt is null-checked, so a null passed for a replaced
        // field throws here before the copy is built.
        String id = meeting.id;
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(newTitle, "title");
        String source = meeting.source;
        Intrinsics.checkNotNullParameter(source, "source");
        String status = meeting.status;
        Intrinsics.checkNotNullParameter(status, "status");
        String summary = meeting.summary;
        Intrinsics.checkNotNullParameter(summary, "summary");
        String notes = meeting.notes;
        Intrinsics.checkNotNullParameter(notes, "notes");
        Intrinsics.checkNotNullParameter(newLiveNotes, "liveNotes");
        Intrinsics.checkNotNullParameter(newLines, "lines");
        Intrinsics.checkNotNullParameter(newSpeakers, "speakers");
        Intrinsics.checkNotNullParameter(meeting.actions, "actions");
        Intrinsics.checkNotNullParameter(newPreview, "preview");
        return new Meeting(id, newTitle, source, status, meeting.startedAt, meeting.endedAt, meeting.minutes, summary, notes, newLiveNotes, newLines, newSpeakers, meeting.actions, newLineCount, newPreview, meeting.recording);
    }

    @Override
    public final boolean equals(Object obj) {
        // Structural equality over all sixteen fields in declaration order, returning false at the
        // first difference; lists are compared with their own equals.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Meeting)) {
            return false;
        }
        Meeting meeting = (Meeting) obj;
        if (!Intrinsics.areEqual(this.id, meeting.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, meeting.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, meeting.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, meeting.status)) {
            return false;
        }
        if (this.startedAt != meeting.startedAt) {
            return false;
        }
        // endedAt may be null, so it is compared null-safely.
        if (!Intrinsics.areEqual(this.endedAt, meeting.endedAt)) {
            return false;
        }
        if (this.minutes != meeting.minutes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summary, meeting.summary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notes, meeting.notes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveNotes, meeting.liveNotes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lines, meeting.lines)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.speakers, meeting.speakers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actions, meeting.actions)) {
            return false;
        }
        if (this.lineCount != meeting.lineCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preview, meeting.preview)) {
            return false;
        }
        return this.recording == meeting.recording;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals compares them, passing 31 to each helper, so
        // equal meetings get equal hashes.
        int startedHash = Oscillator.hashLong(this.startedAt, Easing.hashString(Easing.hashString(Easing.hashString(this.id.hashCode() * 31, 31, this.title), 31, this.source), 31, this.status), 31);
        // A null end time contributes 0 before the running value is multiplied by 31.
        int endedHash = (startedHash + (this.endedAt == null ? 0 : this.endedAt.hashCode())) * 31;
        return Boolean.hashCode(this.recording) + Easing.hashString(Oscillator.hashInt(this.lineCount, Lerp.hashList(this.actions, Lerp.hashList(this.speakers, Lerp.hashList(this.lines, Easing.hashString(Easing.hashString(Easing.hashString(Oscillator.hashInt(this.minutes, endedHash, 31), 31, this.summary), 31, this.notes), 31, this.liveNotes), 31), 31), 31), 31), 31, this.preview);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order inside "Meeting(...)".
        StringBuilder sb = new StringBuilder("Meeting(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", startedAt=");
        sb.append(this.startedAt);
        sb.append(", endedAt=");
        sb.append(this.endedAt);
        sb.append(", minutes=");
        sb.append(this.minutes);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", notes=");
        sb.append(this.notes);
        sb.append(", liveNotes=");
        sb.append(this.liveNotes);
        sb.append(", lines=");
        sb.append(this.lines);
        sb.append(", speakers=");
        sb.append(this.speakers);
        sb.append(", actions=");
        sb.append(this.actions);
        sb.append(", lineCount=");
        sb.append(this.lineCount);
        sb.append(", preview=");
        sb.append(this.preview);
        sb.append(", recording=");
        return Strings.appendAndClose(sb, this.recording, ")");
    }
}
