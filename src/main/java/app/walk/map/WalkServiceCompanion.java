/*
 * Declares an empty final class with no fields or methods.
 */
package app.walk.map;

public final class WalkServiceCompanion {
}
