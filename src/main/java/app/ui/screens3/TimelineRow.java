package app.ui.screens3;

/**
 * One line of the dashboard's today card timeline (used by ScreenContentLambda5's TodayCard rows): the time it
 * is at (null when it has none, shown as a dash), the colour of its dot (a packed Color value) and its title.
 */
public final class TimelineRow {
    public final String time;
    public final long dot;
    public final String title;

    public TimelineRow(String time, long dot, String title) {
        this.time = time;
        this.dot = dot;
        this.title = title;
    }
}
