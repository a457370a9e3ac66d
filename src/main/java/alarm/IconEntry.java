package alarm;

/**
 * The companion object of DeskApprovalReceiver (DeskApprovalReceiver.Companion). The receiver reads
 * its extra and action names inline, so the companion carries no members.
 */
public final class IconEntry {
}
