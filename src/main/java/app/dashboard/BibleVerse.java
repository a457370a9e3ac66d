/*
 * Immutable value for one verse, made of a reference and book, chapter and verse numbers, text,
 * version, an optional topic and a sortOrder. Equality and hashing cover all eight fields, so two
 * verses at the same location but with a different sortOrder or topic are distinct. This matters
 * when they sit in verse lists compared by BibleStudyUiState.
 */
package app.dashboard;

import app.anim.Lerp;
import app.motion.Easing;
import app.text.Oscillator;
import kotlin.jvm.internal.Intrinsics;

public final class BibleVerse {
   public final String reference;
   public final String book;
   public final int chapter;
   public final int verse;
   public final String text;
   public final String version;
   public final String topic;
   public final int sortOrder;

   public BibleVerse(String reference, String book, int chapter, int verse, String text, String version, String topic, int sortOrder) {
      this.reference = reference;
      this.book = book;
      this.chapter = chapter;
      this.verse = verse;
      this.text = text;
      this.version = version;
      this.topic = topic;
      this.sortOrder = sortOrder;
   }

   @Override
   public final String toString() {
      return Lerp.finishInt(new StringBuilder("BibleVerse(reference=").append(this.reference).append(", book=").append(this.book)
            .append(", chapter=").append(this.chapter).append(", verse=").append(this.verse).append(", text=").append(this.text)
            .append(", version=").append(this.version).append(", topic=").append(this.topic).append(", sortOrder="), this.sortOrder, ")");
   }

   @Override
   public final int hashCode() {
      // reference is dereferenced directly, so a null reference throws here even though equals
      // would accept it. topic is the only field this method checks for null.
      int hash = Easing.mixHash(this.reference.hashCode() * 31, 31, this.book);
      int hash1 = Oscillator.mixInt(this.chapter, hash, 31);
      int hash2 = Easing.mixHash(Easing.mixHash(Oscillator.mixInt(this.verse, hash1, 31), 31, this.text), 31, this.version);
      String topic = this.topic;
      int hash3 = (hash2 + (topic == null ? 0 : topic.hashCode())) * 31;
      // Integer.hashCode returns the value itself, so a sortOrder of 5 adds exactly 5 to the
      // accumulated hash.
      return Integer.hashCode(this.sortOrder) + hash3;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BibleVerse)) {
         return false;
      } else {
         BibleVerse that = (BibleVerse)other;
         // Strings are compared through Intrinsics.areEqual and ints through ==, in declaration
         // order, and the first mismatch returns false.
         if (!Intrinsics.areEqual(this.reference, that.reference)) {
            return false;
         } else if (!Intrinsics.areEqual(this.book, that.book)) {
            return false;
         } else if (this.chapter != that.chapter) {
            return false;
         } else if (this.verse != that.verse) {
            return false;
         } else if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
         } else if (!Intrinsics.areEqual(this.version, that.version)) {
            return false;
         } else if (!Intrinsics.areEqual(this.topic, that.topic)) {
            return false;
         } else {
            return this.sortOrder == that.sortOrder;
         }
      }
   }
}
