/*
 * Exposes one shared, field-less instance, created when the class initializes.
 */
package app.music;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
