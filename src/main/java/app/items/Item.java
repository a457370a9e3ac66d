package app.items;

/**
 * An item handed to a pick callback (the screens' state updater takes it as the picked
 * item, checks it is there and reads nothing from it; the pick itself closes the picker and raises
 * the done flag).
 */
public final class Item {
}
