/*
 * Immutable snapshot of run and tracking counters. It holds the run start text, run length in
 * seconds, run and lifetime XP, the current level with its progress and next-level XP, an unlocked
 * kingdom count and a kingdoms list, tokens, the best streak in seconds, a today flag and the
 * tracking start text. equals and hashCode fold all thirteen fields in declaration order.
 */
package app.dashboard;

import app.text.Oscillator;
import app.text2.Strings;
import java.util.List;

public final class CurseState {
   public final String runStartedAt;
   /**
    * The seconds and XP counters are long, so hashCode folds them through mixLong, while the two
    * int fields go through mixInt.
    */
   public final long runSeconds;
   public final long runXp;
   public final long lifetimeXp;
   public final int level;
   public final long levelXp;
   public final long nextLevelXp;
   /**
    * kingdomsUnlocked is stored independently of kingdoms, and nothing here checks it against the
    * number of unlocked entries in the list.
    */
   public final int kingdomsUnlocked;
   /**
    * It is declared as Object, but the constructor only accepts a List, so equals and hashCode
    * follow the list's own behaviour: element order and each element's equals decide equality.
    */
   public final Object kingdoms;
   public final long tokens;
   public final long bestStreakSeconds;
   public final boolean todayClean;
   public final String trackingStartedAt;

   public CurseState(String runStartedAt, long runSeconds, long runXp, long lifetimeXp, int level, long levelXp, long nextLevelXp, int kingdomsUnlocked, List kingdoms, long tokens, long bestStreakSeconds, boolean todayClean, String trackingStartedAt) {
      this.runStartedAt = runStartedAt;
      this.runSeconds = runSeconds;
      this.runXp = runXp;
      this.lifetimeXp = lifetimeXp;
      this.level = level;
      this.levelXp = levelXp;
      this.nextLevelXp = nextLevelXp;
      this.kingdomsUnlocked = kingdomsUnlocked;
      this.kingdoms = kingdoms;
      this.tokens = tokens;
      this.bestStreakSeconds = bestStreakSeconds;
      this.todayClean = todayClean;
      this.trackingStartedAt = trackingStartedAt;
   }

   @Override
   public final String toString() {
      return Strings.finishString(new StringBuilder("CurseState(runStartedAt=").append(this.runStartedAt).append(", runSeconds=").append(this.runSeconds)
            .append(", runXp=").append(this.runXp).append(", lifetimeXp=").append(this.lifetimeXp).append(", level=").append(this.level)
            .append(", levelXp=").append(this.levelXp).append(", nextLevelXp=").append(this.nextLevelXp).append(", kingdomsUnlocked=")
            .append(this.kingdomsUnlocked).append(", kingdoms=").append(this.kingdoms).append(", tokens=").append(this.tokens).append(", bestStreakSeconds=")
            .append(this.bestStreakSeconds).append(", todayClean=").append(this.todayClean).append(", trackingStartedAt="), this.trackingStartedAt, ")");
   }

   @Override
   public final int hashCode() {
      // runStartedAt and trackingStartedAt are dereferenced directly here and in equals, so both
      // must be non-null. No field in this class gets a null check.
      int hash = this.runStartedAt.hashCode() * 31;
      int hash1 = Oscillator.mixLong(this.runSeconds, hash, 31);
      int hash2 = Oscillator.mixLong(this.runXp, hash1, 31);
      int hash3 = Oscillator.mixLong(this.lifetimeXp, hash2, 31);
      int hash4 = Oscillator.mixInt(this.level, hash3, 31);
      int hash5 = Oscillator.mixLong(this.levelXp, hash4, 31);
      int hash6 = Oscillator.mixLong(this.nextLevelXp, hash5, 31);
      int hash7 = Oscillator.mixObject(Oscillator.mixInt(this.kingdomsUnlocked, hash6, 31), 31, this.kingdoms);
      int hash8 = Oscillator.mixLong(this.tokens, hash7, 31);
      int hash9 = Oscillator.mixBoolean(Oscillator.mixLong(this.bestStreakSeconds, hash8, 31), 31, this.todayClean);
      return this.trackingStartedAt.hashCode() + hash9;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CurseState)) {
         return false;
      } else {
         CurseState that = (CurseState)other;
         // Checks run in declaration order and stop at the first difference. The two timestamp
         // strings are compared first and last.
         if (!this.runStartedAt.equals(that.runStartedAt)) {
            return false;
         } else if (this.runSeconds != that.runSeconds) {
            return false;
         } else if (this.runXp != that.runXp) {
            return false;
         } else if (this.lifetimeXp != that.lifetimeXp) {
            return false;
         } else if (this.level != that.level) {
            return false;
         } else if (this.levelXp != that.levelXp) {
            return false;
         } else if (this.nextLevelXp != that.nextLevelXp) {
            return false;
         } else if (this.kingdomsUnlocked != that.kingdomsUnlocked) {
            return false;
         } else if (!this.kingdoms.equals(that.kingdoms)) {
            return false;
         } else if (this.tokens != that.tokens) {
            return false;
         } else if (this.bestStreakSeconds != that.bestStreakSeconds) {
            return false;
         } else if (this.todayClean != that.todayClean) {
            return false;
         } else {
            return this.trackingStartedAt.equals(that.trackingStartedAt);
         }
      }
   }
}
