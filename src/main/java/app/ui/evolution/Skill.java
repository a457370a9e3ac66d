/*
 * Holds one skill as an immutable value: names and titles, lore and description, core and rarity,
 * an earned flag with an integer progress, optional session counts, an acquisition string, an icon
 * string and a list of paths. SkillIconDraw reads rarity to pick the body shape and progress as a
 * percentage for the unearned ring, but takes its earned state from its own flag rather than this
 * field. equals, hashCode and toString each cover all fifteen fields.
 */
package app.ui.evolution;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Skill {
    public final String name;
    public final String displayName;
    public final String title;
    public final String titleJa;
    public final String lore;
    public final String description;
    public final String core;
    public final String rarity;
    public final boolean earned;
    /**
     * Read by SkillIconDraw as a percent of a full turn; this class applies no range check.
     */
    public final int progress;
    /**
     * Boxed so it can be null; equals compares it by value through Integer.equals, not by
     * identity.
     */
    public final Integer sessions;
    public final Integer sessionsNeeded;
    public final String acquiredAt;
    public final String icon;
    public final List paths;

    public Skill(String name, String displayName, String title, String titleJa, String lore, String description, String core, String rarity, boolean earned, int progress, Integer sessions, Integer sessionsNeeded, String acquiredAt, String icon, List paths) {
        this.name = name;
        this.displayName = displayName;
        this.title = title;
        this.titleJa = titleJa;
        this.lore = lore;
        this.description = description;
        this.core = core;
        this.rarity = rarity;
        this.earned = earned;
        this.progress = progress;
        this.sessions = sessions;
        this.sessionsNeeded = sessionsNeeded;
        this.acquiredAt = acquiredAt;
        this.icon = icon;
        this.paths = paths;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Skill)) {
            return false;
        }
        Skill otherSkill = (Skill) other;
        if (!Intrinsics.areEqual(this.name, otherSkill.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, otherSkill.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, otherSkill.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleJa, otherSkill.titleJa)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lore, otherSkill.lore)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, otherSkill.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.core, otherSkill.core)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rarity, otherSkill.rarity)) {
            return false;
        }
        // earned and progress are primitives, so they are compared directly with !=.
        if (this.earned != otherSkill.earned) {
            return false;
        }
        if (this.progress != otherSkill.progress) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessions, otherSkill.sessions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionsNeeded, otherSkill.sessionsNeeded)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acquiredAt, otherSkill.acquiredAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, otherSkill.icon)) {
            return false;
        }
        return Intrinsics.areEqual(this.paths, otherSkill.paths);
    }

    @Override
    public final int hashCode() {
        // name is dereferenced directly, as is paths at the end, so hashCode needs both non-null;
        // title, titleJa and lore add 0 when null.
        int h = q0.i_2.e(this.name.hashCode() * 31, 31, this.displayName);
        h = (((((h + (this.title == null ? 0 : this.title.hashCode())) * 31) + (this.titleJa == null ? 0 : this.titleJa.hashCode())) * 31) + (this.lore != null ? this.lore.hashCode() : 0)) * 31;
        h = L0.L_2.e(this.progress, L0.L_2.g(q0.i_2.e(q0.i_2.e(q0.i_2.e(h, 31, this.description), 31, this.core), 31, this.rarity), 31, this.earned), 31);
        // sessions and sessionsNeeded add 0 when null, as do acquiredAt and icon below; each step
        // multiplies by 31 before the next field is added.
        h = (((h + (this.sessions == null ? 0 : this.sessions.hashCode())) * 31) + (this.sessionsNeeded == null ? 0 : this.sessionsNeeded.hashCode())) * 31;
        String str = this.acquiredAt;
        return ((((h + (str == null ? 0 : str.hashCode())) * 31) + (this.icon == null ? 0 : this.icon.hashCode())) * 31) + this.paths.hashCode();
    }

    @Override
    public final String toString() {
        return "Skill(name=" + this.name + ", displayName=" + this.displayName + ", title=" + this.title + ", titleJa=" + this.titleJa + ", lore=" + this.lore + ", description=" + this.description + ", core=" + this.core + ", rarity=" + this.rarity + ", earned=" + this.earned + ", progress=" + this.progress + ", sessions=" + this.sessions + ", sessionsNeeded=" + this.sessionsNeeded + ", acquiredAt=" + this.acquiredAt + ", icon=" + this.icon + ", paths=" + this.paths + ")";
    }
}
