/*
 * Builds one vector icon on demand, picked by the integer fixed at construction. invoke switches
 * on $id, creates a new builder with identical arguments in every branch, appends one to five SVG
 * path strings and returns the finished vector. Ids 0 through 28 each have their own branch, and
 * any other value, negative ones included, falls into default. Nothing is cached, so every invoke
 * call starts again from a fresh builder. Two ways of finishing appear: addPath followed by
 * builder.b(), or a final addPathsAndBuild call whose return value is passed back unchanged.
 */
package app.ui.components3;

import app.ui.components3.IconPathBuilder;
import kotlin.jvm.functions.Function0;

public final class IconFactory implements Function0 {
    /**
     * Selects the branch in invoke; it is set once in the constructor and never reassigned, so one
     * instance always yields the same icon.
     */
    public final int $id;

    public IconFactory(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke() {
        // Every branch returns, so no case falls through; a new id needs its own case ahead of
        // default, which catches every unlisted value.
        switch (this.$id) {
            case 0: {
                float size = 24;
                // These constructor arguments are repeated verbatim in all 30 branches, so
                // changing them for every icon means editing each copy.
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // addPathsAndBuild takes the builder before each of its two path strings and
                // returns the built icon, so no b() call follows. In the second string, the
                // subpath M12 8 draws l-1-2.5 to (11, 5.5).
                return IconPathBuilder.addPathsAndBuild(builder, "M16.5 5h3.9a.6.6 0 0 1 .6.6v14.8a.6.6 0 0 1-.6.6H3.6a.6.6 0 0 1-.6-.6V5.6a.6.6 0 0 1 .6-.6h3.9", builder, "m16.279 6.329l.205-1.23a.6.6 0 0 0 0-.198l-.206-1.23A2 2 0 0 0 14.307 2H9.694a2 2 0 0 0-1.973 1.671l-.205 1.23a.6.6 0 0 0 0 .198l.205 1.23A2 2 0 0 0 9.694 8h4.612a2 2 0 0 0 1.973-1.671M12 8l-1-2.5");
            }
            case 1: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // One path string holding three subpaths, each begun by an M; b() then turns the
                // builder's contents into the returned vector.
                IconPathBuilder.addPath(builder, "M8 7H4a2 2 0 0 0-2 2v10a2 2 0 0 0 2 2h16a2 2 0 0 0 2-2V9a2 2 0 0 0-2-2h-4M8 7V3.6a.6.6 0 0 1 .6-.6h6.8a.6.6 0 0 1 .6.6V7M8 7h8");
                return builder.b();
            }
            case 2: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // In the first path, a2 2 0 1 0 0-4 arcs from (7, 14) to (7, 10), and the next arc
                // returns, giving a circle of radius 2 centred at (7, 12).
                return IconPathBuilder.addPathsAndBuild(builder, "M7 14a2 2 0 1 0 0-4a2 2 0 0 0 0 4m10 0a2 2 0 1 0 0-4a2 2 0 0 0 0 4m-5-5a2 2 0 1 0 0-4a2 2 0 0 0 0 4m0 10a2 2 0 1 0 0-4a2 2 0 0 0 0 4", builder, "M2 12c0 5.523 4.477 10 10 10s10-4.477 10-10S17.523 2 12 2S2 6.477 2 12m0 0v10");
            }
            case 3: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.addPath(builder, "M8 14h8m-8-4h2m-2 8h4M10 3H6a2 2 0 0 0-2 2v15a2 2 0 0 0 2 2h12a2 2 0 0 0 2-2V5a2 2 0 0 0-2-2h-3.5M10 3V1m0 2v2");
                return builder.b();
            }
            case 4: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // Lowercase commands are relative: from (13.73, 21), a2 2 0 0 1-3.46 0 ends at
                // (10.27, 21).
                IconPathBuilder.addPath(builder, "M18 8.4c0-1.697-.632-3.325-1.757-4.525S13.59 2 12 2s-3.117.674-4.243 1.875C6.632 5.075 6 6.703 6 8.4C6 15.867 3 18 3 18h18s-3-2.133-3-9.6M13.73 21a2 2 0 0 1-3.46 0");
                return builder.b();
            }
            case 5: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // Both subpaths end in Z, which closes them back to their start points (8, 15) and
                // (2, 6.5).
                IconPathBuilder.addPath(builder, "M8 15c4.875 0 7-2.051 7-7c0 4.949 2.11 7 7 7c-4.89 0-7 2.11-7 7c0-4.89-2.125-7-7-7ZM2 6.5c3.134 0 4.5-1.318 4.5-4.5c0 3.182 1.357 4.5 4.5 4.5c-3.143 0-4.5 1.357-4.5 4.5c0-3.143-1.366-4.5-4.5-4.5Z");
                return builder.b();
            }
            case 6: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // The final M3 3l18 18 runs from (3, 3) to (21, 21) inside the same path string,
                // so it is drawn as part of this one path.
                IconPathBuilder.addPath(builder, "M6.27 6.5C6.093 7.11 6 7.75 6 8.4C6 15.867 3 18 3 18h15M7.757 3.875C8.883 2.675 10.41 2 12 2s3.117.674 4.243 1.875C17.368 5.075 18 6.703 18 8.4c0 7.467 3 9.6 3 9.6m-7.27 3a2 2 0 0 1-3.46 0M3 3l18 18");
                return builder.b();
            }
            case 7: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // In the first path, h-6 goes from (21, 3) to (15, 3), m6 0 moves back to (21, 3)
                // without drawing, then l-9 9 reaches (12, 12).
                return IconPathBuilder.addPathsAndBuild(builder, "M21 3h-6m6 0l-9 9m9-9v6", builder, "M21 13v6a2 2 0 0 1-2 2H5a2 2 0 0 1-2-2V5a2 2 0 0 1 2-2h6");
            }
            case 8: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // Three paths in total: one appended here and two more passed to addPathsAndBuild,
                // which also finishes the build.
                IconPathBuilder.addPath(builder, "M1 20v-1a7 7 0 0 1 7-7v0a7 7 0 0 1 7 7v1");
                return IconPathBuilder.addPathsAndBuild(builder, "M13 14v0a5 5 0 0 1 5-5v0a5 5 0 0 1 5 5v.5", builder, "M8 12a4 4 0 1 0 0-8a4 4 0 0 0 0 8m10-3a3 3 0 1 0 0-6a3 3 0 0 0 0 6");
            }
            case 9: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // h3 reaches (20, 10), m3 0 and h-3 return there, m0 0 restarts at (20, 10), V7
                // rises to (20, 7), and m0 3v3 draws from (20, 10) to (20, 13).
                IconPathBuilder.addPath(builder, "M17 10h3m3 0h-3m0 0V7m0 3v3M1 20v-1a7 7 0 0 1 7-7v0a7 7 0 0 1 7 7v1m-7-8a4 4 0 1 0 0-8a4 4 0 0 0 0 8");
                return builder.b();
            }
            case 10: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // The closing z returns the outline to its start at (18.118, 14.702).
                IconPathBuilder.addPath(builder, "M18.118 14.702L14 15.5c-2.782-1.396-4.5-3-5.5-5.5l.77-4.13L7.815 2H4.064c-1.128 0-2.016.932-1.847 2.047c.42 2.783 1.66 7.83 5.283 11.453c3.805 3.805 9.286 5.456 12.302 6.113c1.165.253 2.198-.655 2.198-1.848v-3.584z");
                return builder.b();
            }
            case 11: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // The second path goes from (16, 2) down to (16, 5.4), arcs to (16.6, 6), then H20
                // runs to (20, 6).
                return IconPathBuilder.addPathsAndBuild(builder, "M4 21.4V2.6a.6.6 0 0 1 .6-.6h11.652a.6.6 0 0 1 .424.176l3.148 3.148A.6.6 0 0 1 20 5.75V21.4a.6.6 0 0 1-.6.6H4.6a.6.6 0 0 1-.6-.6M8 10h8m-8 8h8m-8-4h4", builder, "M16 2v3.4a.6.6 0 0 0 .6.6H20");
            }
            case 12: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // Four open strokes, then M6 16 followed by two radius-6 arcs out to (18, 16) and
                // back, which draws a full circle.
                IconPathBuilder.addPath(builder, "M14.272 10.445L18 2m-8.684 8.632L5 2m7.762 8.048L8.835 2m5.525 0l-1.04 2.5M6 16a6 6 0 1 0 12 0a6 6 0 0 0-12 0");
                return builder.b();
            }
            case 13: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // Three paths; this first one arcs from (7, 14) to a point 1 unit right and 5.83
                // units down, at (8, 19.83).
                IconPathBuilder.addPath(builder, "M7 14a3 3 0 1 0 1 5.83");
                return IconPathBuilder.addPathsAndBuild(builder, "M4.264 15.605a4 4 0 0 1-.874-6.636m.03-.081A2.5 2.5 0 0 1 7 5.5m.238.065A2.5 2.5 0 1 1 12 4.5V20m-4 0a2 2 0 1 0 4 0m0-13a3 3 0 0 0 3 3m2 4a3 3 0 1 1-1 5.83", builder, "M19.736 15.605a4 4 0 0 0 .874-6.636m-.03-.081A2.5 2.5 0 0 0 17 5.5m-5-1a2.5 2.5 0 1 1 4.762 1.065M16 20a2 2 0 1 1-4 0");
            }
            case 14: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // One outline made of cubic curves (c, S, s): (12, 22) to (22, 12), then (12, 2),
                // then (2, 12), and back to (12, 22).
                IconPathBuilder.addPath(builder, "M12 22c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12s4.477 10 10 10");
                return builder.b();
            }
            case 15: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // After the two short strokes, m0 8 moves from (12, 14) down to (12, 22), where
                // the outline begins.
                IconPathBuilder.addPath(builder, "M8 10h8m-8 4h4m0 8c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12c0 1.821.487 3.53 1.338 5L2.5 21.5l4.5-.838A9.96 9.96 0 0 0 12 22");
                return builder.b();
            }
            case 16: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // Two paths; the l.01-.011 segments in the second one each move only about a
                // hundredth of a unit.
                return IconPathBuilder.addPathsAndBuild(builder, "M2 17V7a2 2 0 0 1 2-2h16a2 2 0 0 1 2 2v10a2 2 0 0 1-2 2H4a2 2 0 0 1-2-2", builder, "M12 15a3 3 0 1 1 0-6a3 3 0 0 1 0 6m6.5-2.99l.01-.011M5.5 12.01l.01-.011");
            }
            case 17: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // Five paths, the most of any branch: three appended one at a time here and the
                // last two through addPathsAndBuild.
                IconPathBuilder.addPath(builder, "M12 4v2");
                IconPathBuilder.addPath(builder, "M12 2a1 1 0 1 0 0 2a1 1 0 0 0 0-2Z");
                IconPathBuilder.addPath(builder, "M6 9h12a2 2 0 0 1 2 2v8a2 2 0 0 1-2 2H6a2 2 0 0 1-2-2v-8a2 2 0 0 1 2-2Z");
                return IconPathBuilder.addPathsAndBuild(builder, "M9 14h.01M15 14h.01", builder, "M9 17h6");
            }
            case 18: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // The second path runs from (14.5, 14.5) to (17, 17), then l-2.5 2.5 continues to
                // (14.5, 19.5).
                return IconPathBuilder.addPathsAndBuild(builder, "M17 17H8c-1.667 0-5-1-5-5s3.333-5 5-5h8c1.667 0 5 1 5 5c0 1.494-.465 2.57-1.135 3.331", builder, "M14.5 14.5L17 17l-2.5 2.5");
            }
            case 19: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // m-7 7 jumps from (9, 3) back to (2, 10), so both diagonal strokes leave the same
                // point and the second ends at (9, 17).
                IconPathBuilder.addPath(builder, "M2 10h14c8 0 8 11 0 11M2 10l7-7m-7 7l7 7");
                return builder.b();
            }
            case 20: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // (6, 20) to (9, 20), a move to (12, 20), H9 back to (9, 20), then m0 0v-5 up to
                // (9, 15).
                IconPathBuilder.addPath(builder, "M6 20h3m3 0H9m0 0v-5m8 5v-8s2.5-1 2.5-3V4.5m-2.5 4v-4M4.5 11c1 2.128 4.5 4 4.5 4s3.5-1.872 4.5-4c1.08-2.297 0-6.5 0-6.5h-9s-1.08 4.203 0 6.5");
                return builder.b();
            }
            case 21: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // The second path is a circle of radius 2: from (12, 11) an arc goes to (12, 7)
                // and another comes back.
                return IconPathBuilder.addPathsAndBuild(builder, "M16.061 10.404L14 17h-4l-2.061-6.596a6 6 0 0 1 .998-5.484l2.59-3.315a.6.6 0 0 1 .946 0l2.59 3.315a6 6 0 0 1 .998 5.484M10 20c0 2 2 3 2 3s2-1 2-3m-5.5-7.5C5 15 7 19 7 19l3-2m5.931-4.5c3.5 2.5 1.5 6.5 1.5 6.5l-3-2", builder, "M12 11a2 2 0 1 1 0-4a2 2 0 0 1 0 4");
            }
            case 22: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // M12 6v6h6 goes from (12, 6) down to (12, 12), then right to (18, 12).
                return IconPathBuilder.addPathsAndBuild(builder, "M12 6v6h6", builder, "M12 22c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12s4.477 10 10 10");
            }
            case 23: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // (13, 10) to (13, 3) to (5, 14), h6 to (11, 14), v7 to (11, 21), l8-11 to (19,
                // 10), and z closes back to (13, 10).
                IconPathBuilder.addPath(builder, "M13 10V3L5 14h6v7l8-11z");
                return builder.b();
            }
            case 24: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                return IconPathBuilder.addPathsAndBuild(builder, "m2.573 8.463l8.659-4.329a.6.6 0 0 1 .536 0l8.659 4.33a.6.6 0 0 1 0 1.073l-8.659 4.329a.6.6 0 0 1-.536 0l-8.659-4.33a.6.6 0 0 1 0-1.073", builder, "M22.5 13V9.5l-2-1m-16 2v5.412a2 2 0 0 0 1.142 1.807l5 2.374a2 2 0 0 0 1.716 0l5-2.374a2 2 0 0 0 1.142-1.807V10.5");
            }
            case 25: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // The first path is a single horizontal stroke from (18.5, 15) to (5.5, 15).
                return IconPathBuilder.addPathsAndBuild(builder, "M18.5 15h-13", builder, "M16 4H8m1 .5v5.76a2 2 0 0 1-.481 1.302L3.48 17.438A2 2 0 0 0 3 18.74V19a2 2 0 0 0 2 2h14a2 2 0 0 0 2-2v-.26a2 2 0 0 0-.482-1.302l-5.036-5.876A2 2 0 0 1 15 10.26V4.5m-3 4.51l.01-.011M11 2.01l.01-.011");
            }
            case 26: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // Three paths: one appended here and two through addPathsAndBuild.
                IconPathBuilder.addPath(builder, "m14.571 15.004l.858 1.845s3.857.819 3.857 2.767C19.286 21 17.57 21 17.57 21H13l-2.25-1.25");
                return IconPathBuilder.addPathsAndBuild(builder, "m9.429 15.004l-.857 1.845s-3.858.819-3.858 2.767C4.714 21 6.43 21 6.43 21H8.5l2.25-1.25L13.5 18", builder, "M3 15.926s2.143-.461 3.429-.922C7.714 8.546 11.57 9.007 12 9.007s4.286-.461 5.571 5.997c1.286.46 3.429.922 3.429.922M12 7a2 2 0 1 0 0-4a2 2 0 0 0 0 4");
            }
            case 27: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // L3 20 goes to (3, 20), l3.563-8 to (6.563, 12), L3 4 to (3, 4), and z closes to
                // (22, 12); the second subpath runs from (6.5, 12) to (22, 12).
                IconPathBuilder.addPath(builder, "M22 12L3 20l3.563-8L3 4zM6.5 12H22");
                return builder.b();
            }
            case 28: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // The trailing M14 5a2 2 0 1 0-4 0 arcs from (14, 5) to (10, 5), which is half a
                // circle of radius 2.
                IconPathBuilder.addPath(builder, "m19.26 9.696l1.385 9A2 2 0 0 1 18.67 21H5.33a2 2 0 0 1-1.977-2.304l1.385-9A2 2 0 0 1 6.716 8h10.568a2 2 0 0 1 1.977 1.696M14 5a2 2 0 1 0-4 0");
                return builder.b();
            }
            default: {
                float size = 24;
                app.text.ImageVectorBuilder builder = new app.text.ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
                // Used for any id other than 0 through 28, such as -1 or 29, so those ids all get
                // this icon.
                return IconPathBuilder.addPathsAndBuild(builder, "M21.888 13.5C21.164 18.311 17.013 22 12 22C6.477 22 2 17.523 2 12S6.477 2 12 2c4.1 0 7.625 2.468 9.168 6", builder, "M17 8h4.4a.6.6 0 0 0 .6-.6V3");
            }
        }
    }
}
