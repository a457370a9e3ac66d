package state;

/**
 * An item that a picker hands on to be held in a MutableState as the current choice (StateUpdater
 * kinds 0 and 7 store it as it comes, never null).
 */
public interface StateItem {
}
