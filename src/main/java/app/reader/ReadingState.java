/*
 * Reader phases; stream events move THINKING to SPEAKING and LOADING to READING.
 */
package app.reader;

public enum ReadingState {

    IDLE, LOADING, READING, PAUSED, THINKING, SPEAKING, LISTENING, HEARING;
}
