/*
 * Coroutine body that derives chart inputs for SceneRenderer2 from a revenue board. It sets the
 * scale from combined all-time revenue, and the palette from (RGB colour, share) pairs for
 * products with positive all-time revenue. It also sets the count to this month's transactions
 * that are not turned away. A null board leaves the renderer untouched, and the body runs straight
 * through without suspending.
 */
package app.ui.screens3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.util.Pair2;
import kotlin.Unit;
import app.listops.ListUtils;
import app.scene2.SceneRenderer2;
import compat.kotlin.SuspendLambda;
import compose.canvas.ColorFactory;
import global.tar.greatsage.data.IcarusProductRevenue;
import global.tar.greatsage.data.IcarusRevenueBoard;
import global.tar.greatsage.data.IcarusTxn;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;

public final class RevenueBoardUpdater extends SuspendLambda implements Function2 {
    public final SceneRenderer2 renderer;
    public final IcarusRevenueBoard board;

    public RevenueBoardUpdater(IcarusRevenueBoard icarusRevenueBoard, SceneRenderer2 sceneRenderer2, Continuation continuation) {
        super(2, continuation);
        this.board = icarusRevenueBoard;
        this.renderer = sceneRenderer2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RevenueBoardUpdater(this.board, this.renderer, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RevenueBoardUpdater) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        IcarusRevenueBoard icarusRevenueBoard = this.board;
        if (icarusRevenueBoard == null) {
            return Unit.INSTANCE;
        }
        // The scale is the combined all-time revenue as reported, with no clamping.
        this.renderer.scale = icarusRevenueBoard.getCombined().getTotals().getRevenueAllTime();
        SceneRenderer2 sceneRenderer2 = this.renderer;
        // The month-to-date total is read here, but the value is discarded.
        icarusRevenueBoard.getCombined().getTotals().getRevenueMtd();
        sceneRenderer2.getClass();
        Iterator<IcarusProductRevenue> iterator = icarusRevenueBoard.getProducts().iterator();
        // Sums month-to-date revenue over all products, with negatives clamped to 0: 120, -30 and
        // 80 give 200.
        double d = 0.0d;
        while (iterator.hasNext()) {
            d += kotlin.ranges.RangesKt.coerceAtLeast(iterator.next().getTotals().getRevenueMtd(), 0.0d);
        }
        SceneRenderer2 sceneRenderer22 = this.renderer;
        Iterable products = icarusRevenueBoard.getProducts();
        ArrayList arrayList = new ArrayList<>();
        for (Object obj2 : products) {
            // Only products with all-time revenue above zero get a slice; zero or negative ones
            // are left out.
            if (((IcarusProductRevenue) obj2).getTotals().getRevenueAllTime() > 0.0d) {
                arrayList.add(obj2);
            }
        }
        ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        List arrayList3 = arrayList2;
        for (IcarusProductRevenue icarusProductRevenue2 : (ArrayList<IcarusProductRevenue>) arrayList) {
            // RGB part of the product colour, alpha dropped
            int color = ColorFactory.toArgb(RevenuePortKt.productColor(icarusProductRevenue2.getProduct())) & 16777215;
            // Example: a month-to-date of 50 with a sum of 200 gives 0.25. When the sum is 0, each
            // kept product gets 1 divided by the total product count: with 4 products and 3 kept,
            // that is 0.25 each, so the slices total 0.75.
            double share = d > 0.0d
                    ? kotlin.ranges.RangesKt.coerceAtLeast(icarusProductRevenue2.getTotals().getRevenueMtd(), 0.0d) / d
                    : 1.0d / icarusRevenueBoard.getProducts().size();
            arrayList2.add(new Pair2(new Integer(color), new Double(share)));
        }
        // When no product is kept, the palette falls back to one slice with share 1.0.
        if (arrayList2.isEmpty()) {
            // single full slice when no product has revenue
            arrayList3 = ListUtils.listOf(new Pair2(new Integer(5997311), new Double(1.0d)));
        }
        sceneRenderer22.getClass();
        sceneRenderer22.palette = arrayList3;
        // Year-month text in ISO form, used below as a prefix on each transaction's whenIso to
        // keep only the current month.
        String localDate = YearMonth.now().toString();
        Intrinsics.checkNotNullExpressionValue(localDate, "toString(...)");
        SceneRenderer2 sceneRenderer23 = this.renderer;
        List<IcarusTxn> recent = icarusRevenueBoard.getRecent();
        int i = 0;
        // A null or empty recent list leaves the count at 0.
        if (recent != null && !recent.isEmpty()) {
            Iterator<IcarusTxn> iterator2 = recent.iterator();
            i = 0;
            while (iterator2.hasNext()) {
                IcarusTxn next = iterator2.next();
                // Counts a transaction only when it is not turned away and its timestamp starts
                // with the current year-month; the match is case-sensitive.
                if (!widgets.PortWidgetsKt.isTurnedAway(next.getStatus()) && StringsKt.startsWith(next.getWhenIso(), localDate, false)) {
                    int i2 = i + 1;
                    i = i2;
                    // Throws instead of letting the count wrap to a negative value.
                    if (i2 < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        sceneRenderer23.count = i;
        return Unit.INSTANCE;
    }
}
