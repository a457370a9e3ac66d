/*
 * Holds the five profile fields decoded from a token's claims, with value-style equality, hashing
 * and a readable string form.
 */
package app.auth;

import app.text2.Strings;

import motion.Easing;
import kotlin.jvm.internal.Intrinsics;


/**
 * Represents the authenticated user's profile.
 */
public final class SageUser {
    public final String id;
    public final String email;
    public final String username;
    public final String avatar;
    public final String globalRole;

    /**
     * No argument is checked here. The sign-in exchange passes empty strings for missing claims,
     * but hashCode still dereferences id and globalRole directly.
     */
    public SageUser(String id, String email, String username, String avatar, String globalRole) {
        this.id = id;
        this.email = email;
        this.username = username;
        this.avatar = avatar;
        this.globalRole = globalRole;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SageUser)) {
            return false;
        }
        SageUser other = (SageUser) o;
        // Two users are equal only when all five fields match, each compared in a null-aware way.
        return Intrinsics.areEqual(id, other.id)
                && Intrinsics.areEqual(email, other.email)
                && Intrinsics.areEqual(username, other.username)
                && Intrinsics.areEqual(avatar, other.avatar)
                && Intrinsics.areEqual(globalRole, other.globalRole);
    }

    @Override
    public final int hashCode() {
        // The fold starts from id's hash times 31, then combines email, username and avatar
        // through Easing.addHash with factor 31, and adds globalRole's hash last.
        int hash = Easing.addHash(Easing.addHash(Easing.addHash(id.hashCode() * 31, 31, email), 31, username), 31, avatar);
        return globalRole.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Produces SageUser(id=..., email=..., username=..., avatar=..., globalRole=...), with
        // appendClosing given the role and the closing parenthesis.
        return Strings.appendClosing(new StringBuilder("SageUser(id=").append(id).append(", email=").append(email)
                .append(", username=").append(username).append(", avatar=").append(avatar).append(", globalRole="),
                globalRole, ")");
    }
}
