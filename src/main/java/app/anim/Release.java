/*
 * Stateless Gesture with one shared INSTANCE and no fields.
 */
package app.anim;

public final class Release implements Gesture {
    public static final Release INSTANCE = new Release();
}
