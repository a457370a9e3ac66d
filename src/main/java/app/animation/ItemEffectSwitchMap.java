/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package app.animation;

public abstract class ItemEffectSwitchMap {
}
