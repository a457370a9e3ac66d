/*
 * Four coroutine start modes. Declaration order sets the ordinals, from DEFAULT at 0 to
 * UNDISPATCHED at 3.
 */
package app.core.threads;

public enum A_2 {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    A_2() {}
}
