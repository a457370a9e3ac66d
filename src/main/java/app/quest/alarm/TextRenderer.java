package app.quest.alarm;

/**
 * The companion of the daily morning quest work (global.tar.greatsage.notification
 * .QuestMorningWorker, 08:00); the Application touches it before scheduling that work.
 */
public final class TextRenderer {
    public static final TextRenderer INSTANCE = new TextRenderer();

    private TextRenderer() {
    }
}
