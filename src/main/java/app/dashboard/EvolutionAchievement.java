/*
 * Immutable value record for one achievement shown on the dashboard, holding its text, XP bonus,
 * unlock state, rarity, art and optional progress counters. The full constructor rejects a null
 * name, description, icon, art or author. The masked constructor always builds an unlocked entry
 * and takes some arguments from bits of mask. equals, hashCode and toString each cover the same
 * fourteen fields in declaration order, so two records are equal only when every field matches,
 * and equal records hash alike.
 */
package app.dashboard;

import app.motion.Easing;
import app.text.Oscillator;
import app.ui.components3.AchievementArt;
import app.ui.components3.AchievementArtFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Achievement (unlocked or locked).
 */
public final class EvolutionAchievement {

    public final String id;
    public final String name;
    public final String description;
    public final String icon;
    public final int xpBonus;
    public final boolean isUnlocked;
    /**
     * Nullable; the masked constructor sets it to null when mask bit 64 is set, and hashCode
     * counts a null as 0.
     */
    public final String unlockedAt;
    public final String rarity;
    public final AchievementArt art;
    public final String flavor;
    public final String author;
    public final String track;
    /**
     * progressCurrent and progressTarget are both nullable, and the masked constructor passes null
     * for each; no check ties current to target.
     */
    public final Integer progressCurrent;
    public final Integer progressTarget;

    /**
     * id, unlockedAt, rarity, flavor, track and the two progress values are not null-checked and
     * may arrive null. A null in any of the five checked parameters throws a NullPointerException
     * naming that parameter before any field is set.
     */
    public EvolutionAchievement(String id, String name, String description, String icon, int xpBonus, boolean isUnlocked, String unlockedAt, String rarity, AchievementArt art, String flavor, String author, String track, Integer progressCurrent, Integer progressTarget) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(art, "art");
        Intrinsics.checkNotNullParameter(author, "author");
        this.id = id;
        this.name = name;
        this.description = description;
        this.icon = icon;
        this.xpBonus = xpBonus;
        this.isUnlocked = isUnlocked;
        this.unlockedAt = unlockedAt;
        this.rarity = rarity;
        this.art = art;
        this.flavor = flavor;
        this.author = author;
        this.track = track;
        this.progressCurrent = progressCurrent;
        this.progressTarget = progressTarget;
    }

    /**
     * Each listed mask bit replaces one argument: 64 nulls unlockedAt, 256 takes art from
     * AchievementArtFactory.fromName(name), 512 nulls flavor, 1024 sets author to "rules", and
     * 2048 nulls track. id, name, description, icon, xpBonus and rarity always pass through.
     * Example: mask 256 | 1024 keeps the given unlockedAt, flavor and track, derives art from the
     * name and sets author to "rules".
     */
    public EvolutionAchievement(String id, String name, String description, String icon, int xpBonus, String unlockedAt, String rarity, AchievementArt art, String flavor, String author, String track, int mask) {
        this(id, name, description, icon, xpBonus, true, (mask & 64) != 0 ? null : unlockedAt, rarity, (mask & 256) != 0 ? AchievementArtFactory.fromName(name) : art, (mask & 512) != 0 ? null : flavor, (mask & 1024) != 0 ? "rules" : author, (mask & 2048) != 0 ? null : track, null, null);
    }

    /**
     * Checks identity first, then type, then compares fields in declaration order with null-safe
     * equality, returning false at the first difference.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EvolutionAchievement)) {
            return false;
        }
        EvolutionAchievement achievement = (EvolutionAchievement) other;
        if (!Intrinsics.areEqual(this.id, achievement.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, achievement.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, achievement.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, achievement.icon)) {
            return false;
        }
        if (this.xpBonus != achievement.xpBonus) {
            return false;
        }
        if (this.isUnlocked != achievement.isUnlocked) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unlockedAt, achievement.unlockedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rarity, achievement.rarity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.art, achievement.art)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flavor, achievement.flavor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, achievement.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.track, achievement.track)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progressCurrent, achievement.progressCurrent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progressTarget, achievement.progressTarget)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from id's hash times 31 and folds in name, description and icon with factor 31.
        // The later steps add xpBonus, isUnlocked, then each remaining field in declaration order.
        int base = Easing.mixHash(Easing.mixHash(Easing.mixHash(this.id.hashCode() * 31, 31, this.name), 31, this.description), 31, this.icon);
        int withFlags = Oscillator.mixBoolean(Oscillator.mixInt(this.xpBonus, base, 31), 31, this.isUnlocked);
        String unlocked = this.unlockedAt;
        // A null unlockedAt adds 0, as a null flavor, track or progress value does further down,
        // so a null field and a field whose hash is 0 contribute the same.
        int withRarity = Easing.mixHash((withFlags + (unlocked == null ? 0 : unlocked.hashCode())) * 31, 31, this.rarity);
        int withArt = (this.art.hashCode() + withRarity) * 31;
        String flavorText = this.flavor;
        int withAuthor = Easing.mixHash((withArt + (flavorText == null ? 0 : flavorText.hashCode())) * 31, 31, this.author);
        String trackName = this.track;
        int withTrack = (withAuthor + (trackName == null ? 0 : trackName.hashCode())) * 31;
        Integer current = this.progressCurrent;
        int withCurrent = (withTrack + (current == null ? 0 : current.hashCode())) * 31;
        Integer target = this.progressTarget;
        return withCurrent + (target != null ? target.hashCode() : 0);
    }

    public final String toString() {
        return "EvolutionAchievement(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", icon=" + this.icon + ", xpBonus=" + this.xpBonus + ", isUnlocked=" + this.isUnlocked + ", unlockedAt=" + this.unlockedAt + ", rarity=" + this.rarity + ", art=" + this.art + ", flavor=" + this.flavor + ", author=" + this.author + ", track=" + this.track + ", progressCurrent=" + this.progressCurrent + ", progressTarget=" + this.progressTarget + ")";
    }
}
