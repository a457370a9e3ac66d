package app.integration;

/**
 * The companion object of SocialSender; it holds no members.
 */
public final class Animations {
}
