package app.quest.alarm;

/**
 * The companion of the daily Japanese-streak work (global.tar.greatsage.notification
 * .JapaneseStreakWorker, 21:00); the Application touches it before scheduling that work.
 */
public final class QuestAlarmHolder {
    public static final QuestAlarmHolder INSTANCE = new QuestAlarmHolder();

    private QuestAlarmHolder() {
    }
}
