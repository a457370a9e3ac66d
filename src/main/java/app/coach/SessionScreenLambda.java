/*
 * Restart body for the permissive session screen. It stores every argument of one
 * showPermissiveSession call: the view model, repository, session id, six strings, focus, item
 * list, seed, count and action. When Compose invokes it with a composer, it calls that composable
 * again with the same values. The two changed-flag words are forwarded separately.
 */
package app.coach;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components.DictateScreenKt;

import app.dashboard.SystemViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import global.tar.greatsage.data.PermissiveFocus;
import global.tar.greatsage.data.SageRepository;

import java.util.List;

import kotlin.Unit;

public final class SessionScreenLambda implements Function2 {
    public final int changed;
    public final String caption;
    public final int count;
    public final SystemViewModel scope;
    public final String detail;
    public final PermissiveFocus focus;
    public final int forceChanged;
    public final String hint;
    public final long seed;
    public final String groupName;
    public final List items;
    public final Function0 onAction;
    public final SageRepository repository;
    public final long sessionId;
    public final String subtitle;
    public final String title;

    /**
     * Arguments arrive in call order with the two flag ints last. changed and forceChanged are
     * Compose flag words, not counters.
     */
    public SessionScreenLambda(SystemViewModel systemViewModel, SageRepository sageRepository, long j, String str, String str2, String str3, String str4, String str5, String str6, PermissiveFocus permissiveFocus, List list, long j2, int i, Function0 function0, int i2, int i3) {
        this.scope = systemViewModel;
        this.repository = sageRepository;
        this.sessionId = j;
        this.title = str;
        this.subtitle = str2;
        this.hint = str3;
        this.groupName = str4;
        this.detail = str5;
        this.caption = str6;
        this.focus = permissiveFocus;
        this.items = list;
        this.seed = j2;
        this.count = i;
        this.onAction = function0;
        this.changed = i2;
        this.forceChanged = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The composer's own flag integer is only type-checked; the captured flags are passed on
        // instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SystemViewModel systemViewModel = this.scope;
        SageRepository sageRepository = this.repository;
        long j = this.sessionId;
        String str = this.title;
        String str2 = this.subtitle;
        String str3 = this.hint;
        String str4 = this.groupName;
        String str5 = this.detail;
        String str6 = this.caption;
        PermissiveFocus permissiveFocus = this.focus;
        List list = this.items;
        // Only the first flag word is ORed with 1, which sets Compose's forced-recomposition bit.
        // The second word is only passed through updateChangedFlags.
        DictateScreenKt.showPermissiveSession(systemViewModel, sageRepository, j, str, str2, str3, str4, str5, str6, permissiveFocus, list, this.seed, this.count, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.forceChanged));
        return Unit.INSTANCE;
    }
}
