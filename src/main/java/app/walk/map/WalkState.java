/*
 * Immutable snapshot of one walk quest: its identity and settings, phase and session, the tracked
 * route, distance and steps, the latest fix, and the result once finished. Changes go through
 * copy, which takes a bit mask naming the fields that keep their old values; questId, title, xp
 * and free always carry over. Elapsed, remaining and progress are worked out from startedAt,
 * minutes and free against a clock value the caller passes in. equals and hashCode cover all
 * nineteen fields.
 */
package app.walk.map;

import Z.v0_2;

import java.util.List;

public final class WalkState {
   public final String countedQuest;
   public final long questId;
   public final String title;
   public final String mode;
   public final int minutes;
   public final int xp;
   public final WalkPhase phase;
   /**
    * sessionId is 0 in a fresh state; WalkStopper posts a stop request only when it is above 0.
    */
   public final long sessionId;
   /**
    * A startedAt of 0 or less means the timer has not started, and elapsedMillis then reports 0.
    */
   public final long startedAt;
   public final List route;
   public final double distanceM;
   public final int steps;
   public final float bearing;
   /**
    * accuracy, here, street, verdict and countedQuest are null in a fresh state.
    */
   public final Float accuracy;
   public final WalkFix here;
   public final String street;
   public final String verdict;
   public final int awardedXp;
   public final boolean free;
   /**
    * Stores the arguments as given, with no checks; phase must not be null, because hashCode calls
    * phase.hashCode().
    */
   public WalkState(long questId, String title, String mode, int minutes, int xp, WalkPhase phase, long sessionId, long startedAt, List route, double distanceM, int steps, float bearing, Float accuracy, WalkFix here, String street, String verdict, int awardedXp, boolean free, String countedQuest) {
      this.questId = questId;
      this.title = title;
      this.mode = mode;
      this.minutes = minutes;
      this.xp = xp;
      this.phase = phase;
      this.sessionId = sessionId;
      this.startedAt = startedAt;
      this.route = route;
      this.distanceM = distanceM;
      this.steps = steps;
      this.bearing = bearing;
      this.accuracy = accuracy;
      this.here = here;
      this.street = street;
      this.verdict = verdict;
      this.awardedXp = awardedXp;
      this.free = free;
      this.countedQuest = countedQuest;
   }

   // Fresh Ready state; mask bit 0x10 zeroes xp, bit 0x20000 clears free.
   public WalkState(long questId, String title, String mode, int minutes, int xp, boolean free, int mask) {
      this(questId, title, mode, minutes, (mask & 16) != 0 ? 0 : xp, WalkPhase.Ready, 0L, 0L, kotlin.collections.EmptyList.INSTANCE, 0.0D, 0, 0.0F, null, null, null, null, 0, (mask & 131072) != 0 ? false : free, null);
   }

   // Copy; every set mask bit keeps the original value of the matching field.
   public static WalkState copy(WalkState state, String mode, int minutes, WalkPhase phase, long sessionId, long startedAt, List route, double distanceM, int steps, float bearing, Float accuracy, WalkFix here, String street, String verdict, int awardedXp, String countedQuest, int mask) {
      // Example: with mask 1024, a passed steps value is ignored and state.steps is kept, while a
      // passed distanceM replaces the old distance.
      if ((mask & 4) != 0) {
         mode = state.mode;
      }

      if ((mask & 8) != 0) {
         minutes = state.minutes;
      }

      if ((mask & 32) != 0) {
         phase = state.phase;
      }

      if ((mask & 64) != 0) {
         sessionId = state.sessionId;
      }

      if ((mask & 128) != 0) {
         startedAt = state.startedAt;
      }

      if ((mask & 256) != 0) {
         route = state.route;
      }

      if ((mask & 512) != 0) {
         distanceM = state.distanceM;
      }

      if ((mask & 1024) != 0) {
         steps = state.steps;
      }

      if ((mask & 2048) != 0) {
         bearing = state.bearing;
      }

      if ((mask & 4096) != 0) {
         accuracy = state.accuracy;
      }

      if ((mask & 8192) != 0) {
         here = state.here;
      }

      if ((mask & 16384) != 0) {
         street = state.street;
      }

      if ((mask & 32768) != 0) {
         verdict = state.verdict;
      }

      if ((mask & 65536) != 0) {
         awardedXp = state.awardedXp;
      }

      if ((mask & 262144) != 0) {
         countedQuest = state.countedQuest;
      }

      // questId, title, xp and free are always read from the original, so copy cannot change them
      // whatever the mask says.
      return new WalkState(state.questId, state.title, mode, minutes, state.xp, phase, sessionId, startedAt, route, distanceM, steps, bearing, accuracy, here, street, verdict, awardedXp, state.free, countedQuest);
   }

   /**
    * Elapsed time in ms since startedAt, measured against the caller's clock.
    */
   public final long elapsedMillis(long nowMillis) {
      if (this.startedAt <= 0L) {
         return 0L;
      } else {
         // A timed walk is clamped to [0, duration]; a free walk is clamped only below. Example:
         // 30 minutes, startedAt 1000 and now 2000000 give 1999000, capped at 1800000 unless free.
         // coerceIn throws IllegalArgumentException when its upper bound is below its lower one,
         // so a timed walk expects minutes of 0 or more.
         return this.free ? kotlin.ranges.RangesKt.coerceAtLeast(nowMillis - this.startedAt, 0L) : kotlin.ranges.RangesKt.coerceIn(nowMillis - this.startedAt, 0L, this.getDurationMillis());
      }
   }

   public final double getDistanceM() {
      return this.distanceM;
   }

   public final boolean isFree() {
      return this.free;
   }

   /**
    * An exact, case-sensitive match on "run"; any other mode, including null, is not run mode.
    */
   public final boolean isRunMode() {
      return kotlin.jvm.internal.Intrinsics.areEqual(this.mode, "run");
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Stops at the first field that differs, comparing in declaration order.
      if (this == other) {
         result = true;
      } else if (!(other instanceof WalkState)) {
         result = false;
      } else {
         WalkState that = (WalkState)other;
         if (this.questId != that.questId) {
            result = false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) {
            result = false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.mode, that.mode)) {
            result = false;
         } else if (this.minutes != that.minutes) {
            result = false;
         } else if (this.xp != that.xp) {
            result = false;
         } else if (this.phase != that.phase) {
            result = false;
         } else if (this.sessionId != that.sessionId) {
            result = false;
         } else if (this.startedAt != that.startedAt) {
            result = false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.route, that.route)) {
            result = false;
         } else if (Double.compare(this.distanceM, that.distanceM) != 0) {
            result = false;
         } else if (this.steps != that.steps) {
            result = false;
         } else if (Float.compare(this.bearing, that.bearing) != 0) {
            result = false;
         } else if (!app.collections.Intrinsics.b(this.accuracy, that.accuracy)) {
            result = false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.here, that.here)) {
            result = false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.street, that.street)) {
            result = false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.verdict, that.verdict)) {
            result = false;
         } else if (this.awardedXp != that.awardedXp) {
            result = false;
         } else if (this.free != that.free) {
            result = false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.countedQuest, that.countedQuest)) {
            result = false;
         } else {
            result = true;
         }
      }

      return result;
   }

   public final long getStartedAt() {
      return this.startedAt;
   }

   /**
    * The cast to long comes before the multiply by 60000, so large minute counts do not overflow
    * int; 30 minutes gives 1800000.
    */
   public final long getDurationMillis() {
      return (long)this.minutes * 60000L;
   }

   /**
    * A free walk can run past its duration, so the clamp keeps the result at 0 instead of going
    * negative; 30 minutes with 40 elapsed gives 0. Before the start, the full duration is
    * returned.
    */
   public final long remainingMillis(long nowMillis) {
      return kotlin.ranges.RangesKt.coerceAtLeast(this.getDurationMillis() - this.elapsedMillis(nowMillis), 0L);
   }

   @Override
   public final int hashCode() {
      // A multiplier chain of 31 over the same fields equals compares, so equal states hash alike;
      // each nullable field adds 0 when null.
      int hash = q0.i_2.e(q0.i_2.e(Long.hashCode(this.questId) * 31, 31, this.title), 31, this.mode);
      hash = L0.L_2.e(this.minutes, hash, 31);
      hash = L0.L_2.e(this.xp, hash, 31);
      hash = (this.phase.hashCode() + hash) * 31;
      hash = L0.L_2.h(this.sessionId, hash, 31);
      hash = L0.L_2.h(this.startedAt, hash, 31);
      hash = A4.c_2.e(this.route, hash, 31);
      hash = A4.c_2.d(this.distanceM, hash, 31);
      hash = L0.L_2.e(this.steps, hash, 31);
      hash = L0.L_2.d(this.bearing, hash, 31);
      Float accuracy = this.accuracy;
      hash = (hash + (accuracy == null ? 0 : accuracy.hashCode())) * 31;
      WalkFix here = this.here;
      hash = (hash + (here == null ? 0 : here.hashCode())) * 31;
      String street = this.street;
      hash = (hash + (street == null ? 0 : street.hashCode())) * 31;
      String verdict = this.verdict;
      hash = (hash + (verdict == null ? 0 : verdict.hashCode())) * 31;
      hash = L0.L_2.g(L0.L_2.e(this.awardedXp, hash, 31), 31, this.free);
      String countedQuest = this.countedQuest;
      return hash + (countedQuest != null ? countedQuest.hashCode() : 0);
   }

   public final float progressFraction(long nowMillis) {
      // A duration of zero or less gives 0 instead of dividing. Otherwise the ratio is capped at
      // 1, which matters for free walks that run past their minutes; 15 of 30 minutes gives 0.5.
      return this.getDurationMillis() <= 0L ? 0.0F : kotlin.ranges.RangesKt.coerceAtMost((float)this.elapsedMillis(nowMillis) / (float)this.getDurationMillis(), 1.0F);
   }

   @Override
   public final String toString() {
      return v0_2.n((new StringBuilder("WalkState(questId=")).append(this.questId).append(", title=").append(this.title).append(", mode=").append(this.mode).append(", minutes=").append(this.minutes).append(", xp=").append(this.xp).append(", phase=").append(this.phase).append(", sessionId=").append(this.sessionId).append(", startedAt=").append(this.startedAt).append(", route=").append(this.route).append(", distanceM=").append(this.distanceM).append(", steps=").append(this.steps).append(", bearing=").append(this.bearing).append(", accuracy=").append(this.accuracy).append(", here=").append(this.here).append(", street=").append(this.street).append(", verdict=").append(this.verdict).append(", awardedXp=").append(this.awardedXp).append(", free=").append(this.free).append(", countedQuest="), this.countedQuest, ")");
   }
}
