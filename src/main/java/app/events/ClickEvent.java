package app.events;

/**
 * A tap handed to a click callback (used by the screens' notice handler and the reader's
 * answer-line handler take it as the callback's argument and read nothing from it; the tap itself
 * is what they answer).
 */
public final class ClickEvent {
}
