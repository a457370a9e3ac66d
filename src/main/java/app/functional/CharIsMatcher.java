/*
 * Matches exactly one character and prints itself as a CharMatcher.is expression, with the
 * character written as a Unicode escape.
 */
package app.functional;

public final class CharIsMatcher extends CharMatcherBase {
  public CharIsMatcher(char match) {
    this.match = match;
  }

  @Override
  public final boolean matches(char part) {
    return part == this.match;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("CharMatcher.is('");
    char c = this.match;
    char[] escape = new char[6];
    escape[0] = '\\';
    escape[1] = 'u';
    // Hex digits are filled from the lowest four bits upward; for 'a' (0x61) the four digits read
    // 0061, after a backslash and u.
    escape[5] = "0123456789ABCDEF".charAt(c & 15);
    escape[4] = "0123456789ABCDEF".charAt((c >>= 4) & 15);
    escape[3] = "0123456789ABCDEF".charAt((c >>= 4) & 15);
    escape[2] = "0123456789ABCDEF".charAt((c >> 4) & 15);
    return sb.append(String.copyValueOf(escape)).append("')").toString();
  }

  public final char match;
}
