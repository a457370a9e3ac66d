/*
 * Declares twelve constants whose ordinals run from 0 for Research to 11 for Generic, in the order
 * listed.
 */
package app.island;

public enum SuggestionCategory {
    Research,
    Money,
    Spend,
    Message,
    Inbox,
    Checklist,
    Reminder,
    Schedule,
    Image,
    Health,
    Memory,
    Generic;

    SuggestionCategory() {
    }
}
