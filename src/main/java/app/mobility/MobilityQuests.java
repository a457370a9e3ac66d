/*
 * Holds a shared questFlow created from a null start value and tests whether a quest is a mobility
 * move quest.
 */
package app.mobility;

import L7.J_2;
import L7.U_2;

import global.tar.greatsage.data.SystemQuest;
import kotlin.jvm.internal.Intrinsics;


public final class MobilityQuests {
    public static final MobilityQuests INSTANCE = new MobilityQuests();
    public static final U_2 questFlow = J_2.b(null);

    public static boolean isMobilityQuest(SystemQuest q) {
        Intrinsics.checkNotNullParameter(q, "q");
        // areEqual accepts nulls, so a null kind or subject just gives false.
        return Intrinsics.areEqual(q.getKind(), "move") && Intrinsics.areEqual(q.getSubject(), "mobility");
    }
}
