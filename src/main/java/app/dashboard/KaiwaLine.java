/*
 * Immutable value for one line of a conversation: the speaker, Japanese text, its reading, romaji,
 * English and a note. Equality compares all six fields and tolerates nulls, while hashing needs a
 * non-null speaker and note. toString uses the short labels "jp" and "en" for the Japanese and
 * English fields.
 */
package app.dashboard;

import easing.Easing;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class KaiwaLine {
  public final String who;
  
  public final String japanese;
  
  public final String reading;
  
  public final String romaji;
  
  public final String english;
  
  public final String note;
  
  public KaiwaLine(String who, String jp, String reading, String romaji, String english, String note) {
     // Only the Japanese text is checked for null here; the other five arguments are stored
     // unchecked.
     Intrinsics.checkNotNullParameter(jp, "jp");
     this.who = who;
     this.japanese = jp;
     this.reading = reading;
     this.romaji = romaji;
     this.english = english;
     this.note = note;
  }

  @Override
  public final boolean equals(Object other) {
     if (this == other) {
       return true;
    } 
     if (!(other instanceof KaiwaLine)) {
       return false;
    } 
     KaiwaLine line = (KaiwaLine)other;
     if (!Intrinsics.areEqual(this.who, line.who)) {
       return false;
    }
     if (!Intrinsics.areEqual(this.japanese, line.japanese)) {
       return false;
    }
     if (!Intrinsics.areEqual(this.reading, line.reading)) {
       return false;
    }
     if (!Intrinsics.areEqual(this.romaji, line.romaji)) {
       return false;
    }
     if (!Intrinsics.areEqual(this.english, line.english)) {
       return false;
    }
     // Uses Intrinsics.areEqual throughout, so two lines with null notes still compare equal.
     return Intrinsics.areEqual(this.note, line.note);
  }

  @Override
  public final int hashCode() {
     // Calls hashCode on who and note directly, so a line whose speaker or note is null throws
     // here even though equals accepts it.
     return this.note.hashCode() + Easing.mixString(Easing.mixString(Easing.mixString(Easing.mixString(this.who.hashCode() * 31, 31, this.japanese), 31, this.reading), 31, this.romaji), 31, this.english);
  }

  @Override
  public final String toString() {
     StringBuilder builder = new StringBuilder("KaiwaLine(who=");
     builder.append(this.who);
     builder.append(", jp=");
     builder.append(this.japanese);
     builder.append(", reading=");
     builder.append(this.reading);
     builder.append(", romaji=");
     builder.append(this.romaji);
     builder.append(", en=");
     builder.append(this.english);
     builder.append(", note=");
     return Strings.appendWithSuffix(builder, this.note, ")");
  }
}
