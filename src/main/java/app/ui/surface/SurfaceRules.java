package app.ui.surface;

import L7.J_2;
import L7.U_2;

import global.tar.greatsage.data.SystemQuest;

import kotlin.jvm.internal.Intrinsics;

/**
 * The two-photo ("before and after") quest's rules: which quests open the surface room, and the
 * quest the room is open on. Used by the widget's room choice and the quest board's routing, like
 * its sibling MobilityQuests.
 */
public final class SurfaceRules {
    public static final SurfaceRules INSTANCE = new SurfaceRules();

    /** The quest the surface room shows; null until the board routes one here. */
    public static final U_2 flow = J_2.b(null);

    /** A quest of kind "surface" (the room's name, as "tribunal" opens the Tribunal). */
    public static boolean isSurfaceQuest(SystemQuest q) {
        Intrinsics.checkNotNullParameter(q, "q");
        return Intrinsics.areEqual(q.getKind(), "surface");
    }
}
