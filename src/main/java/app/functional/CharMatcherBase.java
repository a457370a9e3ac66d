package app.functional;

import com.google.common.base.Predicate;

/**
 * Base for matchers that test a single character.
 */
public abstract class CharMatcherBase implements Predicate {

  /**
   * Returns {@code true} if {@code x} matches this matcher.
   */
  public abstract boolean matches(char x);

  @Override
  public final boolean apply(Object input) {
    // Throws on a null or non-Character input, from the cast or the unboxing.
    return matches((Character) input);
  }
}
