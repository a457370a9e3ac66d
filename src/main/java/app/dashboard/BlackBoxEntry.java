/*
 * Immutable record of one black-box entry: an id, text content, image and people collections,
 * optional emotion, valence and category strings, and a creation timestamp. equals, hashCode and
 * toString each walk all eight fields in constructor order, so two entries match only when every
 * field matches.
 */
package app.dashboard;

import app.motion.Easing;
import app.text.Oscillator;
import app.text2.Strings;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BlackBoxEntry {
    public final String category;
    public final String content;
    public final String createdAt;
    public final String emotion;
    public final String emotionValence;
    public final String id;
    /**
     * Typed as Object although the constructor takes a List; equals relies on that list's own
     * equals, and a null here makes equals throw.
     */
    public final Object images;
    public final Object people;

    public BlackBoxEntry(String id, String content, List images, List people, String emotion, String emotionValence, String category, String createdAt) {
        this.id = id;
        this.content = content;
        this.images = images;
        this.people = people;
        this.emotion = emotion;
        this.emotionValence = emotionValence;
        this.category = category;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlackBoxEntry)) {
            return false;
        }
        BlackBoxEntry blackBoxEntry = (BlackBoxEntry) other;
        // id, content, images, people and createdAt are compared with their own equals, so a null
        // in any of them on this side throws; the three optional strings are compared null-safely,
        // so two nulls count as equal.
        return this.id.equals(blackBoxEntry.id) && this.content.equals(blackBoxEntry.content) && this.images.equals(blackBoxEntry.images) && this.people.equals(blackBoxEntry.people) && Intrinsics.areEqual(this.emotion, blackBoxEntry.emotion) && Intrinsics.areEqual(this.emotionValence, blackBoxEntry.emotionValence) && Intrinsics.areEqual(this.category, blackBoxEntry.category) && this.createdAt.equals(blackBoxEntry.createdAt);
    }

    @Override
    public final int hashCode() {
        // The first four fields are folded through the mix helpers with factor 31; each later
        // optional string adds 0 when null before the next multiply by 31, and createdAt is added
        // last without a further multiply.
        int iMix = Oscillator.mix(Oscillator.mix(Easing.mixString(this.id.hashCode() * 31, 31, this.content), 31, this.images), 31, this.people);
        String emotion = this.emotion;
        int iHashCode = (iMix + (emotion == null ? 0 : emotion.hashCode())) * 31;
        String emotionValence = this.emotionValence;
        int iHashCode2 = (iHashCode + (emotionValence == null ? 0 : emotionValence.hashCode())) * 31;
        String category = this.category;
        return this.createdAt.hashCode() + ((iHashCode2 + (category != null ? category.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BlackBoxEntry(id=");
        sb.append(this.id);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", images=");
        sb.append(this.images);
        sb.append(", people=");
        sb.append(this.people);
        sb.append(", emotion=");
        sb.append(this.emotion);
        sb.append(", emotionValence=");
        sb.append(this.emotionValence);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", createdAt=");
        return Strings.appendEnd(sb, this.createdAt, ")");
    }
}
