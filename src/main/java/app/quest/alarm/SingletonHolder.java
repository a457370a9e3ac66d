/*
 * Has no behavior; its only declared member is the shared INSTANCE.
 */
package app.quest.alarm;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
