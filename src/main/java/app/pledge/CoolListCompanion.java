package app.pledge;

/**
 * Lost from the first commit; written from its caller: the companion object of {@link CoolList}
 * (CoolList.Companion). The wishlist value has no static members, so its companion holds none.
 */
public final class CoolListCompanion {
}
