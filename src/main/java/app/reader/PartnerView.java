/*
 * Holds one immutable set of thirteen values for the partner view and gives it value semantics.
 * Two instances are equal when all thirteen fields match, and hashCode and toString walk the same
 * fields in declaration order. Every field is final, so any change needs a new instance.
 */
package app.reader;

import java.util.List;

/**
 * Immutable snapshot of the partner view state.
 */
public final class PartnerView {
	public final ReadingState phase;
	public final boolean voiceOn;
	public final float speed;
	public final List turns;
	public final kotlin.Pair saying;
	public final int sayingWord;
	public final String held;
	public final int heldCount;
	public final int readingLine;
	public final int lineCount;
	public final String heard;
	public final String error;
	public final String draft;

	public PartnerView(ReadingState phase, boolean voiceOn, float speed, List turns, kotlin.Pair saying, int sayingWord, String held, int heldCount, int readingLine, int lineCount, String heard, String error, String draft) {
		// Only phase, turns and draft are checked for null. saying, held, heard and error may be
		// null, and the remaining fields are primitives.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phase, "phase");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(turns, "turns");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(draft, "draft");
		this.phase = phase;
		this.voiceOn = voiceOn;
		this.speed = speed;
		this.turns = turns;
		this.saying = saying;
		this.sayingWord = sayingWord;
		this.held = held;
		this.heldCount = heldCount;
		this.readingLine = readingLine;
		this.lineCount = lineCount;
		this.heard = heard;
		this.error = error;
		this.draft = draft;
	}

	@Override public boolean equals(Object obj) {
		if (this == obj) { return true; }
		if (!(obj instanceof PartnerView)) { return false; }
		PartnerView other = (PartnerView) obj;
		if (this.phase != other.phase) { return false; }
		if (this.voiceOn != other.voiceOn) { return false; }
		// Float.compare treats two NaN speeds as equal and treats 0.0f and -0.0f as different,
		// unlike ==.
		if (Float.compare(this.speed, other.speed) != 0) { return false; }
		// areEqual is null-aware, so two nulls match and a null never equals a non-null value.
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.turns, other.turns)) { return false; }
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.saying, other.saying)) { return false; }
		if (this.sayingWord != other.sayingWord) { return false; }
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.held, other.held)) { return false; }
		if (this.heldCount != other.heldCount) { return false; }
		if (this.readingLine != other.readingLine) { return false; }
		if (this.lineCount != other.lineCount) { return false; }
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.heard, other.heard)) { return false; }
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, other.error)) { return false; }
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.draft, other.draft)) { return false; }
		return true;
	}

	@Override public int hashCode() {
		// Fields are folded in declaration order, with 31 passed as the multiplier at each step.
		int hashCode = L0.L_2.g(this.phase.hashCode() * 31, 31, this.voiceOn);
		hashCode = L0.L_2.d(this.speed, hashCode, 31);
		hashCode = A4.c_2.e(this.turns, hashCode, 31);
		kotlin.Pair pair = this.saying;
		// A null saying, held or error adds 0 before the multiplication, so it still shifts every
		// later field by a factor of 31.
		hashCode = (hashCode + (pair == null ? 0 : pair.hashCode())) * 31;
		hashCode = L0.L_2.e(this.sayingWord, hashCode, 31);
		hashCode = (hashCode + (this.held == null ? 0 : this.held.hashCode())) * 31;
		hashCode = L0.L_2.e(this.heldCount, hashCode, 31);
		hashCode = L0.L_2.e(this.readingLine, hashCode, 31);
		hashCode = q0.i_2.e(L0.L_2.e(this.lineCount, hashCode, 31), 31, this.heard);
		hashCode = (hashCode + (this.error != null ? this.error.hashCode() : 0)) * 31;
		// draft is added last with no further multiplication; it cannot be null because the
		// constructor checks it.
		return this.draft.hashCode() + hashCode;
	}

	@Override 
	public String toString() {
		// The output reads PartnerView(phase=..., voiceOn=..., ...) with the fields in declaration
		// order; null fields print as null through StringBuilder.append.
		StringBuilder sb = new StringBuilder("PartnerView(phase=");
		sb.append(this.phase);
		sb.append(", voiceOn=");
		sb.append(this.voiceOn);
		sb.append(", speed=");
		sb.append(this.speed);
		sb.append(", turns=");
		sb.append(this.turns);
		sb.append(", saying=");
		sb.append(this.saying);
		sb.append(", sayingWord=");
		sb.append(this.sayingWord);
		sb.append(", held=");
		sb.append(this.held);
		sb.append(", heldCount=");
		sb.append(this.heldCount);
		sb.append(", readingLine=");
		sb.append(this.readingLine);
		sb.append(", lineCount=");
		sb.append(this.lineCount);
		sb.append(", heard=");
		sb.append(this.heard);
		sb.append(", error=");
		sb.append(this.error);
		sb.append(", draft=");
		return Z.v0_2.n(sb, this.draft, ")");
	}
}
