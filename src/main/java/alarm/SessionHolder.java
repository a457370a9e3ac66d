package alarm;

/**
 * The companion object of NudgeActionReceiver (NudgeActionReceiver.Companion). The receiver keeps
 * its action name in a private constant, so the companion carries no members.
 */
public final class SessionHolder {
}
