/*
 * Stateless Gesture with one shared INSTANCE and no fields.
 */
package app.anim;

public final class Tap implements Gesture {
    public static final Tap INSTANCE = new Tap();
}
