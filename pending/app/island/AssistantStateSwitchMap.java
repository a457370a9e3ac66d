/*
 * Translates ChatMessageRole ordinals into switch case numbers: ordinal 2 maps to case 1, and
 * every other ordinal stays 0, the default branch.
 */
package app.island;

import chat.ChatMessageRole;

public abstract class AssistantStateSwitchMap {
    public static final int[] $SwitchMap$chat$ChatMessageRole;

    static {
        int[] iArr = new int[ChatMessageRole.values().length];
        try {
            iArr[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$chat$ChatMessageRole = iArr;
    }
}
