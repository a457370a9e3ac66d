package app.pledge;

/**
 * The companion object of {@link CoolList} (CoolList.Companion). The wishlist value has no
 * static members, so its companion holds none.
 */
public final class CoolListCompanion {
}
