/*
 * Builds image vectors on demand: each instance holds an integer id fixed at construction, and
 * each invoke call creates a new ImageVectorBuilder, feeds it one to three path-data strings
 * through IconPathBuilder, and returns the built result. Ids 0 through 28 each pick their own
 * branch, and any other id, negative ones included, falls to the default branch. Nothing is cached
 * here, so repeated invoke calls on one instance construct a new builder and a new result each
 * time.
 */
package app.ui.components3;

import app.ui.components3.IconPathBuilder;
import app.text.ImageVectorBuilder;
import kotlin.jvm.functions.Function0;

/**
 * Implements the no-argument Function0, so callers get the result only through invoke, typed as
 * Object, and must cast it themselves.
 */
public final class IconoirIconFactory implements Function0 {
    // Selects which Iconoir icon this instance builds
    public final int classId;

    /**
     * Accepts any int with no range check; only 0 through 28 select a branch of their own in
     * invoke, and every other value yields the default branch's output.
     */
    public IconoirIconFactory(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: an instance built with 4 jumps to case 4 and returns what addPathsAndBuild
        // produces there; one built with 29 or -1 matches no case label and runs the default
        // branch.
        switch (this.classId) {
            case 0:
                // Every branch passes this identical argument list to the constructor, so branches
                // differ only in the strings they add; a change meant for every output has to be
                // repeated in each branch.
                ImageVectorBuilder builder = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                // Single-string pattern: one path call adds the string, then build turns the
                // builder's accumulated content into the returned object.
                IconPathBuilder.path(builder, "m10 9.01l.01-.011M14 9.01l.01-.011M10 13.01l.01-.011m3.99.011l.01-.011M10 17.01l.01-.011m3.99.011l.01-.011M6 20.4V5.6a.6.6 0 0 1 .6-.6H12V3.6a.6.6 0 0 1 .6-.6h4.8a.6.6 0 0 1 .6.6v16.8a.6.6 0 0 1-.6.6H6.6a.6.6 0 0 1-.6-.6");
                return builder.build();
            case 1:
                // Each branch declares its own numbered builder variable because all case labels
                // of a switch share one block scope, so reusing a name in a later case would not
                // compile.
                ImageVectorBuilder builder2 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                // Calls run in the order written, so this dot string reaches the builder before
                // the path string below; dot strings go through a different IconPathBuilder helper
                // than path strings.
                IconPathBuilder.dot(builder2, "M17 12.5a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1m-5 0a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1m-5 0a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1");
                IconPathBuilder.path(builder2, "M12 22c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12c0 1.821.487 3.53 1.338 5L2.5 21.5l4.5-.838A9.96 9.96 0 0 0 12 22");
                return builder2.build();
            // Adds the same two strings in the same order as case 1, so ids 1 and 2 produce
            // identical output.
            case 2:
                ImageVectorBuilder builder3 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.dot(builder3, "M17 12.5a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1m-5 0a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1m-5 0a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1");
                IconPathBuilder.path(builder3, "M12 22c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12c0 1.821.487 3.53 1.338 5L2.5 21.5l4.5-.838A9.96 9.96 0 0 0 12 22");
                return builder3.build();
            case 3:
                ImageVectorBuilder builder4 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                // Uses only the second string of cases 1 and 2, with no dot call.
                IconPathBuilder.path(builder4, "M12 22c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12c0 1.821.487 3.53 1.338 5L2.5 21.5l4.5-.838A9.96 9.96 0 0 0 12 22");
                return builder4.build();
            case 4:
                ImageVectorBuilder builder5 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                // addPathsAndBuild receives the builder twice, each time followed by a string, and
                // its return value stands in for a separate build call; the first string is passed
                // before the second.
                return IconPathBuilder.addPathsAndBuild(builder5, "M17 13h-5V8M5 3.5L7 2m12 1.5L17 2", builder5, "M12 22a9 9 0 1 0 0-18a9 9 0 0 0 0 18");
            case 5:
                ImageVectorBuilder builder6 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                // The second string here is also used by cases 11 and 25, though case 11 passes it
                // first rather than second.
                return IconPathBuilder.addPathsAndBuild(builder6, "m7 12.5l3 3l7-7", builder6, "M12 22c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12s4.477 10 10 10");
            case 6:
                ImageVectorBuilder builder7 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.path(builder7, "M19 20H5a2 2 0 0 1-2-2V9a2 2 0 0 1 2-2h14a2 2 0 0 1 2 2v9a2 2 0 0 1-2 2Z");
                // This dot call sits between two path calls, so the builder receives path, dot,
                // path in that order; moving it changes that sequence.
                IconPathBuilder.dot(builder7, "M16.5 14a.5.5 0 1 1 0-1a.5.5 0 0 1 0 1");
                IconPathBuilder.path(builder7, "M18 7V5.603a2 2 0 0 0-2.515-1.932l-11 2.933A2 2 0 0 0 3 8.537V9");
                return builder7.build();
            case 7:
                ImageVectorBuilder builder8 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.path(builder8, "M12 4c-6 0-6 4-6 6c-1.667 0-5 1-5 5s3.333 5 5 5h12c1.667 0 5-1 5-5s-3.333-5-5-5c0-2 0-6-6-6Z");
                return builder8.build();
            case 8:
                ImageVectorBuilder builder9 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.path(builder9, "M13.5 6L10 18.5m-3.5-10L3 12l3.5 3.5m11-7L21 12l-3.5 3.5");
                return builder9.build();
            case 9:
                ImageVectorBuilder builder10 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.path(builder10, "M7 22h10");
                // Mixes both styles: one string through path, then two more through
                // addPathsAndBuild, three strings in all; the path call has to come first because
                // addPathsAndBuild ends the branch by returning.
                return IconPathBuilder.addPathsAndBuild(builder10, "M2 17V4a2 2 0 0 1 2-2h16a2 2 0 0 1 2 2v13a2 2 0 0 1-2 2H4a2 2 0 0 1-2-2Z", builder10, "m9 10.5l2 2l4-4");
            case 10:
                ImageVectorBuilder builder11 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.path(builder11, "M1 20v-1a7 7 0 0 1 7-7v0a7 7 0 0 1 7 7v1");
                // Same three-string pattern as case 9: one path call on builder11, then two
                // strings handed to addPathsAndBuild on that same builder.
                return IconPathBuilder.addPathsAndBuild(builder11, "M13 14v0a5 5 0 0 1 5-5v0a5 5 0 0 1 5 5v.5", builder11, "M8 12a4 4 0 1 0 0-8a4 4 0 0 0 0 8m10-3a3 3 0 1 0 0-6a3 3 0 0 0 0 6");
            case 11:
                ImageVectorBuilder builder12 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                // Passes the string shared with cases 5 and 25 first; the second string packs
                // several subpaths into a single argument.
                return IconPathBuilder.addPathsAndBuild(builder12, "M12 22c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12s4.477 10 10 10", builder12, "M7.5 11a.5.5 0 1 1 0-1a.5.5 0 0 1 0 1m5.5 7a1 1 0 1 1 0-2a1 1 0 0 1 0 2M11 7.01l.01-.011M8 16.01l.01-.011M16 9.01l.01-.011M17 14.01l.01-.011M13 12.01l.01-.011");
            // Case 28 repeats these two strings in the same order, so ids 12 and 28 return
            // identical output.
            case 12:
                ImageVectorBuilder builder13 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                return IconPathBuilder.addPathsAndBuild(builder13, "M20.043 21H3.957c-1.538 0-2.5-1.664-1.734-2.997l8.043-13.988c.77-1.337 2.699-1.337 3.468 0l8.043 13.988C22.543 19.336 21.58 21 20.043 21ZM12 9v4", builder13, "m12 17.01l.01-.011");
            case 13:
                ImageVectorBuilder builder14 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.path(builder14, "M3 11.507a9.493 9.493 0 0 0 18 4.219c-8.507 0-12.726-4.22-12.726-12.726A9.49 9.49 0 0 0 3 11.507");
                return builder14.build();
            case 14:
                ImageVectorBuilder builder15 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.path(builder15, "m20 9l-1.995 11.346A2 2 0 0 1 16.035 22h-8.07a2 2 0 0 1-1.97-1.654L4 9m17-3h-5.625M3 6h5.625m0 0V4a2 2 0 0 1 2-2h2.75a2 2 0 0 1 2 2v2m-6.75 0h6.75");
                return builder15.build();
            case 15:
                ImageVectorBuilder builder16 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                return IconPathBuilder.addPathsAndBuild(builder16, "M4 21.4V2.6a.6.6 0 0 1 .6-.6h11.652a.6.6 0 0 1 .424.176l3.148 3.148A.6.6 0 0 1 20 5.75V21.4a.6.6 0 0 1-.6.6H4.6a.6.6 0 0 1-.6-.6M8 10h8m-8 8h8m-8-4h4", builder16, "M16 2v3.4a.6.6 0 0 0 .6.6H20");
            case 16:
                ImageVectorBuilder builder17 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.path(builder17, "m14 9l-.25.375M10 9a5 5 0 1 0 0 6l.334-.5M10 9l4 6a5 5 0 1 0 0-6");
                return builder17.build();
            case 17:
                ImageVectorBuilder builder18 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                return IconPathBuilder.addPathsAndBuild(builder18, "M21 3.6v16.8a.6.6 0 0 1-.6.6H3.6a.6.6 0 0 1-.6-.6V3.6a.6.6 0 0 1 .6-.6h16.8a.6.6 0 0 1 .6.6", builder18, "m3 16l7-3l11 5m-5-8a2 2 0 1 1 0-4a2 2 0 0 1 0 4");
            case 18:
                ImageVectorBuilder builder19 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.path(builder19, "M6 20h3m3 0H9m0 0v-5m8 5v-8s2.5-1 2.5-3V4.5m-2.5 4v-4M4.5 11c1 2.128 4.5 4 4.5 4s3.5-1.872 4.5-4c1.08-2.297 0-6.5 0-6.5h-9s-1.08 4.203 0 6.5");
                return builder19.build();
            case 19:
                ImageVectorBuilder builder20 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                return IconPathBuilder.addPathsAndBuild(builder20, "M8 10h8m-9 4h1m8 0h1", builder20, "M3 18v-6.59a2 2 0 0 1 .162-.787l2.319-5.41A2 2 0 0 1 7.319 4h9.362a2 2 0 0 1 1.838 1.212l2.32 5.41a2 2 0 0 1 .161.789V18M3 18v2.4a.6.6 0 0 0 .6.6h2.8a.6.6 0 0 0 .6-.6V18m-4 0h4m14 0v2.4a.6.6 0 0 1-.6.6h-2.8a.6.6 0 0 1-.6-.6V18m4 0h-4M7 18h10");
            case 20:
                ImageVectorBuilder builder21 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                return IconPathBuilder.addPathsAndBuild(builder21, "M15 7a2 2 0 1 0 0-4a2 2 0 0 0 0 4m-2.387 1.267l-3.308 4.135l4.135 4.135l-2.067 4.55", builder21, "m6.41 9.508l3.387-3.309l2.816 2.068l2.895 3.308h3.722M8.892 15.71l-1.241.827H4.343");
            case 21:
                ImageVectorBuilder builder22 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                return IconPathBuilder.addPathsAndBuild(builder22, "M7 21s.5-4.5 4-8.5", builder22, "m19.13 4.242l.594 6.175c.374 3.886-2.54 7.346-6.425 7.72c-3.813.367-7.267-2.42-7.634-6.233a6.936 6.936 0 0 1 6.239-7.569l6.571-.632a.6.6 0 0 1 .655.54");
            case 22:
                ImageVectorBuilder builder23 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                return IconPathBuilder.addPathsAndBuild(builder23, "m7 9l5 3.5L17 9", builder23, "M2 17V7a2 2 0 0 1 2-2h16a2 2 0 0 1 2 2v10a2 2 0 0 1-2 2H4a2 2 0 0 1-2-2Z");
            case 23:
                ImageVectorBuilder builder24 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                return IconPathBuilder.addPathsAndBuild(builder24, "M6.745 4h10.568s-.88 13.257-5.284 13.257c-2.15 0-3.461-3.164-4.239-6.4C6.976 7.468 6.745 4 6.745 4", builder24, "M17.313 4s.921-.983 1.687-1c1.5-.034 1.777 1 1.777 1c.294.61.529 2.194-.88 3.657s-2.987 2.743-3.629 3.2M6.745 4S5.785 3.006 5 3c-1.5-.012-1.777 1-1.777 1c-.294.61-.529 2.194.88 3.657a30 30 0 0 0 3.687 3.2M8.507 20c0-1.829 3.522-2.743 3.522-2.743s3.523.914 3.523 2.743z");
            case 24:
                ImageVectorBuilder builder25 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.path(builder25, "M15 4V2m0 2v2m0-2h-4.5M3 10v9a2 2 0 0 0 2 2h14a2 2 0 0 0 2-2v-9zm0 0V6a2 2 0 0 1 2-2h2m0-2v4m14 4V6a2 2 0 0 0-2-2h-.5");
                return builder25.build();
            case 25:
                ImageVectorBuilder builder26 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                return IconPathBuilder.addPathsAndBuild(builder26, "M10.586 10.586L16.95 7.05l-3.536 6.364L7.05 16.95z", builder26, "M12 22c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12s4.477 10 10 10");
            // Cases 26 and 27 add the very same single string, so ids 26 and 27 yield identical
            // output.
            case 26:
                ImageVectorBuilder builder27 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.path(builder27, "M22 8.862a5.95 5.95 0 0 1-1.654 4.13c-2.441 2.531-4.809 5.17-7.34 7.608c-.581.55-1.502.53-2.057-.045l-7.295-7.562c-2.205-2.286-2.205-5.976 0-8.261a5.58 5.58 0 0 1 8.08 0l.266.274l.265-.274A5.6 5.6 0 0 1 16.305 3c1.52 0 2.973.624 4.04 1.732A5.95 5.95 0 0 1 22 8.862Z");
                return builder27.build();
            case 27:
                ImageVectorBuilder builder28 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.path(builder28, "M22 8.862a5.95 5.95 0 0 1-1.654 4.13c-2.441 2.531-4.809 5.17-7.34 7.608c-.581.55-1.502.53-2.057-.045l-7.295-7.562c-2.205-2.286-2.205-5.976 0-8.261a5.58 5.58 0 0 1 8.08 0l.266.274l.265-.274A5.6 5.6 0 0 1 16.305 3c1.52 0 2.973.624 4.04 1.732A5.95 5.95 0 0 1 22 8.862Z");
                return builder28.build();
            // Same two strings as case 12, in the same order.
            case 28:
                ImageVectorBuilder builder29 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                return IconPathBuilder.addPathsAndBuild(builder29, "M20.043 21H3.957c-1.538 0-2.5-1.664-1.734-2.997l8.043-13.988c.77-1.337 2.699-1.337 3.468 0l8.043 13.988C22.543 19.336 21.58 21 20.043 21ZM12 9v4", builder29, "m12 17.01l.01-.011");
            // Reached by every id outside 0 to 28, so an unexpected id still returns a built
            // result instead of throwing.
            default:
                ImageVectorBuilder builder30 = new ImageVectorBuilder("Iconoir", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                IconPathBuilder.path(builder30, "M9 6h11M3.8 5.8l.8.8l2-2m-2.8 7.2l.8.8l2-2m-2.8 7.2l.8.8l2-2M9 12h11M9 18h11");
                return builder30.build();
        }
    }
}
