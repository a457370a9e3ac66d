/*
 * Supplies a value on demand through a single untyped getter.
 */
package app.callback;

public interface ValueProvider {
  Object get();
}
