package app.ui.screens3;

/**
 * One dictation of the dictation history (the server's items of /dictate/history): its id, when it was
 * made, its status, the cleaned text and the raw transcript, its word count and length, the app it was
 * dictated into, the error when it failed and how it was delivered. Lost from the first commit, written
 * from its callers (the history loader builds it; the retry, the copy action and the item's reload read it).
 */
public final class DictationEntry {
    public final int itemId;
    public final String createdAt;
    public final String status;
    public final String text;
    public final String raw;
    public final int words;
    public final int durationMs;
    public final String app;
    public final String error;
    public final String delivery;

    public DictationEntry(int itemId, String createdAt, String status, String text, String raw, int words,
            int durationMs, String app, String error, String delivery) {
        this.itemId = itemId;
        this.createdAt = createdAt;
        this.status = status;
        this.text = text;
        this.raw = raw;
        this.words = words;
        this.durationMs = durationMs;
        this.app = app;
        this.error = error;
        this.delivery = delivery;
    }
}
