/*
 * Six block kinds: title, heading, bullet, quote, prose and media.
 */
package app.reader;

public enum BlockType {
    TITLE,
    HEADING,
    BULLET,
    QUOTE,
    PROSE,
    MEDIA
}
