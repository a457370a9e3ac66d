package app.integration;

/**
 * The companion object of ContactsManager; it holds no members.
 */
public final class FrameTask {
}
