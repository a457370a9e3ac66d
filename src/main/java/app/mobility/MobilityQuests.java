package app.mobility;

import L7.J_2;
import L7.U_2;

import global.tar.greatsage.data.SystemQuest;

import app.collections.l_2;

public final class MobilityQuests {
    public static final MobilityQuests INSTANCE = new MobilityQuests();
    /**
     * The flow starts out holding null.
     */
    public static final U_2 questFlow = J_2.b(null);

    public static boolean isMobilityQuest(SystemQuest q) {
        l_2.f(q, "q");
        // A quest counts only when kind is "move" and subject is "mobility".
        return l_2.b(q.getKind(), "move") && l_2.b(q.getSubject(), "mobility");
    }
}
