/*
 * Draws a relic's icon outline behind or around a composable's content, as a drawWithContent
 * block. The kind chosen at construction picks the mode. Kind 0 fills the icon path inside a
 * pill-shaped clip, then draws the content unclipped on top. Any other kind clips the content
 * itself to that icon path. QuestIcons.iconPath builds the icon path from the relic, the current
 * size, the border width, the corner radius and the alpha. Each mode saves the draw context before
 * clipping and restores it afterwards.
 */
package app.animation;


import kotlin.Unit;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import app.tls.ComposeHelpers;
import androidx.compose.ui.graphics.Path;
import drawing.DrawScope;
import drawing.SizeInfo;
import kotlin.jvm.functions.Function1;
import app.geometry.DpUtil;
import geometry.Size2;
import node.NodeDrawScope;
import shapes.RoundRects;
import app.text.Oscillator;
import A.f_2;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.CornerRadiusKt;

public final class ContentDrawer implements Function1 {
    /**
     * 0 selects the pill-clipped fill; every other value selects the icon-shaped clip of the
     * content.
     */
    public final int kind;
    public final RelicType relic;
    public final float borderWidth;
    public final float cornerRadius;

    public ContentDrawer(RelicType relic, float borderWidth, float cornerRadius, int kind) {
        this.kind = kind;
        this.relic = relic;
        this.borderWidth = borderWidth;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        RelicType relic = this.relic;
        NodeDrawScope contentScope = (NodeDrawScope) obj;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(contentScope, "$this$drawWithContent");
                Path path = ColorFactory.createPath();
                SizeInfo sizeInfo = contentScope.drawScope;
                float width = Size2.width(sizeInfo.size());
                float height = Size2.height(sizeInfo.size());
                // The corner radius is half the height, so the rounded rect is a pill: for a
                // 120×40 area the radius is 20 on both axes, giving fully round ends.
                float halfHeight = Size2.height(sizeInfo.size()) / 2;
                long corner = CornerRadiusKt.CornerRadius(halfHeight, halfHeight);
                ComposeHelpers.addRoundRect(path, RoundRects.cornerRadii(0.0f, 0.0f, width, height,
                        DpUtil.unpackX(corner),
                        DpUtil.unpackY(corner)));
                Path pathIconPath = QuestIcons.iconPath(relic, Size2.width(sizeInfo.size()),
                        Size2.height(sizeInfo.size()), this.borderWidth, this.cornerRadius, sizeInfo.alpha());
                DrawContext drawContext = sizeInfo.context;
                // Saving first and restoring before drawContent keeps the pill clip off the
                // content. On an exception, the catch restores through Oscillator.restoreSafely
                // and rethrows, so the context is not left clipped.
                long saved = drawContext.save();
                drawContext.saveStack().push();
                // Fill the icon outline inside the pill-shaped clip, then draw the content on top
                try {
                    A.f_2.of(drawContext).clipPath(path, 1);
                    DrawScope.drawPath$default(contentScope, pathIconPath, Color2.DEFAULT, 0.0f, null, 60);
                } catch (Throwable th) {
                    Oscillator.restoreSafely(drawContext, saved);
                    throw th;
                }
                drawContext.saveStack().pop();
                drawContext.restore(saved);
                contentScope.drawContent();
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(contentScope, "$this$drawWithContent");
                SizeInfo sizeInfo2 = contentScope.drawScope;
                Path pathIconPath2 = QuestIcons.iconPath(relic, Size2.width(sizeInfo2.size()),
                        Size2.height(sizeInfo2.size()), this.borderWidth, this.cornerRadius, sizeInfo2.alpha());
                DrawContext drawContext2 = sizeInfo2.context;
                long saved2 = drawContext2.save();
                drawContext2.saveStack().push();
                try {
                    // Here the content is drawn while the icon clip is active, so anything outside
                    // the icon path is cut off. The finally block restores the context whether
                    // drawContent returns or throws.
                    A.f_2.of(drawContext2).clipPath(pathIconPath2, 1);
                    contentScope.drawContent();
                } finally {
                    Oscillator.restoreSafely(drawContext2, saved2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
