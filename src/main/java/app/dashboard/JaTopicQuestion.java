/*
 * Immutable value for one question in a Japanese topic drill. It holds the question type, prompt
 * and its reading, the choice list with its readings, the answer, the expected text, the romaji
 * and whether the answer is written. Equality and hashing cover all nine fields. Only five fields
 * have getters; the rest are read through the public fields.
 */
package app.dashboard;

import easing.Easing;
import java.util.ArrayList;
import app.text2.Strings;
import app.text.Oscillator;

public final class JaTopicQuestion {
  public final String type;
  
  public final String prompt;
  
  public final String reading;
  
  public final ArrayList choices;
  
  public final ArrayList choiceReadings;
  
  public final String answer;
  
  public final String expected;
  
  public final String romaji;
  
  /**
   * Exposed through isWrite and compared and hashed like the other fields.
   */
  public final boolean write;
  
  public JaTopicQuestion(String type, String prompt, String reading, ArrayList choices, ArrayList choiceReadings, String answer, String expected, String romaji, boolean write) {
     this.type = type;
     this.prompt = prompt;
     this.reading = reading;
     this.choices = choices;
     this.choiceReadings = choiceReadings;
     this.answer = answer;
     this.expected = expected;
     this.romaji = romaji;
     this.write = write;
  }

  public final String getType() {
     return this.type;
  }

  public final String getPrompt() {
     return this.prompt;
  }

  public final String getRomaji() {
     return this.romaji;
  }

  public final String getAnswer() {
     return this.answer;
  }

  public final boolean isWrite() {
     return this.write;
  }

  @Override
  public final boolean equals(Object other) {
     if (this == other) {
       return true;
    } 
     if (!(other instanceof JaTopicQuestion)) {
       return false;
    } 
     JaTopicQuestion question = (JaTopicQuestion)other;
     // Calls equals on this object's fields directly, so every string and list field here must be
     // non-null or a NullPointerException is thrown.
     if (!this.type.equals(question.type)) {
       return false;
    }
     if (!this.prompt.equals(question.prompt)) {
       return false;
    }
     if (!this.reading.equals(question.reading)) {
       return false;
    }
     // ArrayList equality compares element by element, so the same choices in another order make
     // two questions unequal.
     if (!this.choices.equals(question.choices)) {
       return false;
    }
     if (!this.choiceReadings.equals(question.choiceReadings)) {
       return false;
    }
     if (!this.answer.equals(question.answer)) {
       return false;
    }
     if (!this.expected.equals(question.expected)) {
       return false;
    }
     if (!this.romaji.equals(question.romaji)) {
       return false;
    }
     return this.write == question.write;
  }

  @Override
  public final int hashCode() {
     // Mixes type, prompt and reading, then the two lists, then answer, expected and romaji, each
     // with multiplier 31; this field order must stay in step with equals.
     int hash = Easing.mixString(Easing.mixString(Easing.mixString(Oscillator.mixList(this.choiceReadings, Oscillator.mixList(this.choices, Easing.mixString(Easing.mixString(this.type.hashCode() * 31, 31, this.prompt), 31, this.reading), 31), 31), 31, this.answer), 31, this.expected), 31, this.romaji);
    // The write flag's hash is added last, after the mixing chain.
    return Boolean.hashCode(this.write) + hash;
  }

  @Override
  public final String toString() {
     StringBuilder builder = new StringBuilder("JaTopicQuestion(type=");
     builder.append(this.type);
     builder.append(", prompt=");
     builder.append(this.prompt);
     builder.append(", reading=");
     builder.append(this.reading);
     builder.append(", choices=");
     builder.append(this.choices);
     builder.append(", choiceReadings=");
     builder.append(this.choiceReadings);
     builder.append(", answer=");
     builder.append(this.answer);
     builder.append(", expected=");
     builder.append(this.expected);
     builder.append(", romaji=");
     builder.append(this.romaji);
     builder.append(", write=");
     return Strings.appendWithSuffix(builder, this.write, ")");
  }
}
