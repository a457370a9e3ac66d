/*
 * Provides the app's icon set as ImageVector properties on a single object, each produced by an
 * ico(24f, 24f) block that passes SVG path-data strings to st or fl in the order listed. A
 * capitalised property runs its block only on first read and afterwards returns the stored result,
 * so no icon is built until a screen reads it. The lower-case properties at the end keep no state:
 * each getter reads the matching capitalised property, so both names share one lazy build. Several
 * icons repeat identical strings in separate blocks, so editing one icon's geometry leaves its
 * look-alikes unchanged.
 */
package global.tar.greatsage.ui.components

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * App icon set, built lazily from 24x24 path data with the shared [ico], [st] (stroked path)
 * and [fl] (filled path) helpers.
 */
@Suppress("ObjectPropertyName")
object IoIcons {

    /**
     * Kotlin's lazy uses synchronized mode by default. If two threads read AccountBalanceWallet at
     * once, the block below still runs a single time and both get the same stored value. If the
     * block throws, nothing is stored and the next read tries again.
     */
    val AccountBalanceWallet: ImageVector by lazy {
        // Every icon passes the same 24f, 24f pair, and the path numbers are written on that
        // 24-unit square. For example, the circle strings centred on (12,12) with radius 10 reach
        // from 2 to 22 on both axes.
        ico(24f, 24f) {
            // Read as SVG commands: from (19,20) left to x=5, a radius-2 arc to (3,18), up to y=9,
            // arc to (5,7), right 14 to (19,7), arc to (21,9), down 9 to y=18, arc back to
            // (19,20), then Z closes it. The result is a box from x 3 to 21 and y 7 to 20 with
            // rounded corners.
            st("M19 20H5a2 2 0 0 1-2-2V9a2 2 0 0 1 2-2h14a2 2 0 0 1 2 2v9a2 2 0 0 1-2 2Z")
            // Two arcs of radius 0.5, from (16.5,14) to (16.5,13) and back, close a circle of
            // diameter 1 centred on (16.5,13.5) inside the box. It is the one string in this icon
            // handed to fl instead of st.
            fl("M16.5 14a.5.5 0 1 1 0-1a.5.5 0 0 1 0 1")
            // Starts at (18,7) on the box's top edge and ends at (3,9), the top of the box's left
            // side. If the box string changes, these end points must move with it to stay joined.
            st("M18 7V5.603a2 2 0 0 0-2.515-1.932l-11 2.933A2 2 0 0 0 3 8.537V9")
        }
    }

    val Alarm: ImageVector by lazy {
        ico(24f, 24f) {
            // Lowercase m is relative to the current point: after L7 2 the pen sits at (7,2), so
            // m12 1.5 moves without drawing to (19,3.5) before L17 2. The first part draws from
            // (17,13) to (12,13) and up to (12,8).
            st("M17 13h-5V8M5 3.5L7 2m12 1.5L17 2")
            // Two radius-9 arcs from (12,22) through (12,4) and back close a circle centred on
            // (12,13), the same point where the line above turns.
            st("M12 22a9 9 0 1 0 0-18a9 9 0 0 0 0 18")
        }
    }

    val AllInclusive: ImageVector by lazy {
        ico(24f, 24f) {
            // Under SVG rules a lowercase m that opens a path is taken as absolute, so this starts
            // at (14,9). Its first segment then moves only -.25 and +.375, a short stub.
            st("m14 9l-.25.375M10 9a5 5 0 1 0 0 6l.334-.5M10 9l4 6a5 5 0 1 0 0-6")
        }
    }

    val Assignment: ImageVector by lazy {
        ico(24f, 24f) {
            // Each of the three check marks starts 6 below the last. The first runs (3.8,5.8) to
            // (4.6,6.6) to (6.6,4.6), and m-2.8 7.2 from there lands on (3.8,11.8). That matches
            // the 6-unit gap between the lines at y 6, 12 and 18.
            st("M9 6h11M3.8 5.8l.8.8l2-2m-2.8 7.2l.8.8l2-2m-2.8 7.2l.8.8l2-2M9 12h11M9 18h11")
        }
    }

    val AttachFile: ImageVector by lazy {
        ico(24f, 24f) {
            st("m21.438 11.662l-9.19 9.19a6.003 6.003 0 1 1-8.49-8.49l9.19-9.19a4.002 4.002 0 0 1 5.66 5.66l-9.2 9.19a2.001 2.001 0 1 1-2.83-2.83l8.49-8.48")
        }
    }

    val AttachMoney: ImageVector by lazy {
        ico(24f, 24f) {
            st("M16.154 7.154c-.949-.949-2.619-1.608-4.154-1.65m-4.154 10.65c.893 1.19 2.552 1.868 4.154 1.926m0-12.576c-1.826-.049-3.461.778-3.461 3.034c0 4.154 7.615 2.077 7.615 6.231c0 2.37-2.027 3.387-4.154 3.31m0-12.575V3m0 15.08V21")
        }
    }

    val AutoAwesome: ImageVector by lazy {
        ico(24f, 24f) {
            // Two closed subpaths built from relative cubic curves. The larger has tips at (8,15),
            // (15,8), (22,15) and (15,22); the smaller, after the second M, has tips at (2,6.5),
            // (6.5,2), (11,6.5) and (6.5,11). Each Z closes only its own subpath.
            st("M8 15c4.875 0 7-2.051 7-7c0 4.949 2.11 7 7 7c-4.89 0-7 2.11-7 7c0-4.89-2.125-7-7-7ZM2 6.5c3.134 0 4.5-1.318 4.5-4.5c0 3.182 1.357 4.5 4.5 4.5c-3.143 0-4.5 1.357-4.5 4.5c0-3.143-1.366-4.5-4.5-4.5Z")
        }
    }

    val SmartToy: ImageVector by lazy {
        ico(24f, 24f) {
            st("M12 4v2")
            // A radius-1 circle centred on (12,3). Its lowest point, (12,4), is where the short
            // vertical line from the previous call begins.
            st("M12 2a1 1 0 1 0 0 2a1 1 0 0 0 0-2Z")
            st("M6 9h12a2 2 0 0 1 2 2v8a2 2 0 0 1-2 2H6a2 2 0 0 1-2-2v-8a2 2 0 0 1 2-2Z")
            // Each h.01 is a segment one hundredth of a unit long, at (9,14) and at (15,14); the
            // path itself covers no area there.
            st("M9 14h.01M15 14h.01")
            st("M9 17h6")
        }
    }

    val Autorenew: ImageVector by lazy {
        ico(24f, 24f) {
            st("M21.888 13.5C21.164 18.311 17.013 22 12 22C6.477 22 2 17.523 2 12S6.477 2 12 2c4.1 0 7.625 2.468 9.168 6")
            // Traced: (17,8) right to (21.4,8), a radius-0.6 arc to (22,7.4), then up to (22,3).
            // History's third string is this shape mirrored about y=12: flipping the arc's sweep
            // flag from 0 to 1 and the signs on y gives (17,16) through to (22,21).
            st("M17 8h4.4a.6.6 0 0 0 .6-.6V3")
        }
    }

    val Bedtime: ImageVector by lazy {
        ico(24f, 24f) {
            st("M3 11.507a9.493 9.493 0 0 0 18 4.219c-8.507 0-12.726-4.22-12.726-12.726A9.49 9.49 0 0 0 3 11.507")
        }
    }

    val Bolt: ImageVector by lazy {
        ico(24f, 24f) {
            // Mixes absolute and relative commands: (13,10) up to (13,3), to (5,14), h6 to
            // (11,14), v7 to (11,21), l8-11 to (19,10), and z back to (13,10).
            st("M13 10V3L5 14h6v7l8-11z")
        }
    }

    val BusinessCenter: ImageVector by lazy {
        ico(24f, 24f) {
            st("M8 7H4a2 2 0 0 0-2 2v10a2 2 0 0 0 2 2h16a2 2 0 0 0 2-2V9a2 2 0 0 0-2-2h-4M8 7V3.6a.6.6 0 0 1 .6-.6h6.8a.6.6 0 0 1 .6.6V7M8 7h8")
        }
    }

    val CalendarMonth: ImageVector by lazy {
        ico(24f, 24f) {
            // The m commands reposition without drawing: (15,4) up to (15,2), m0 2 back to (15,4),
            // v2 down to (15,6), m0-2 back to (15,4), then h-4.5 left to (10.5,4). CalendarToday
            // and Event pass this exact string too.
            st("M15 4V2m0 2v2m0-2h-4.5M3 10v9a2 2 0 0 0 2 2h14a2 2 0 0 0 2-2v-9zm0 0V6a2 2 0 0 1 2-2h2m0-2v4m14 4V6a2 2 0 0 0-2-2h-.5")
        }
    }

    val CalendarToday: ImageVector by lazy {
        ico(24f, 24f) {
            // Identical to CalendarMonth's string but in its own lazy block, so a change here
            // doesn't reach CalendarMonth or Event, and the reverse holds too.
            st("M15 4V2m0 2v2m0-2h-4.5M3 10v9a2 2 0 0 0 2 2h14a2 2 0 0 0 2-2v-9zm0 0V6a2 2 0 0 1 2-2h2m0-2v4m14 4V6a2 2 0 0 0-2-2h-.5")
        }
    }

    val CameraAlt: ImageVector by lazy {
        ico(24f, 24f) {
            st("M2 19V9a2 2 0 0 1 2-2h.5a2 2 0 0 0 1.6-.8l2.22-2.96A.6.6 0 0 1 8.8 3h6.4a.6.6 0 0 1 .48.24L17.9 6.2a2 2 0 0 0 1.6.8h.5a2 2 0 0 1 2 2v10a2 2 0 0 1-2 2H4a2 2 0 0 1-2-2")
            st("M12 17a4 4 0 1 0 0-8a4 4 0 0 0 0 8")
        }
    }

    val Cameraswitch: ImageVector by lazy {
        ico(24f, 24f) {
            // Same two strings as CameraAlt, built in a separate block.
            st("M2 19V9a2 2 0 0 1 2-2h.5a2 2 0 0 0 1.6-.8l2.22-2.96A.6.6 0 0 1 8.8 3h6.4a.6.6 0 0 1 .48.24L17.9 6.2a2 2 0 0 0 1.6.8h.5a2 2 0 0 1 2 2v10a2 2 0 0 1-2 2H4a2 2 0 0 1-2-2")
            st("M12 17a4 4 0 1 0 0-8a4 4 0 0 0 0 8")
        }
    }

    val Castle: ImageVector by lazy {
        ico(24f, 24f) {
            // Each l.01-.011 is a segment about 0.015 units long, so the six marks at x 10 and 14
            // are practically points within the path. The outline then starts at M6 20.4.
            st("m10 9.01l.01-.011M14 9.01l.01-.011M10 13.01l.01-.011m3.99.011l.01-.011M10 17.01l.01-.011m3.99.011l.01-.011M6 20.4V5.6a.6.6 0 0 1 .6-.6H12V3.6a.6.6 0 0 1 .6-.6h4.8a.6.6 0 0 1 .6.6v16.8a.6.6 0 0 1-.6.6H6.6a.6.6 0 0 1-.6-.6")
        }
    }

    val Chat: ImageVector by lazy {
        ico(24f, 24f) {
            // Draws three diameter-1 circles on y=12. Each pair of arcs ends back at its start, so
            // m-5 0 from (17,12.5) lands on (12,12.5) and then on (7,12.5), exactly 5 apart. Here
            // fl comes before st, the reverse of the order in AccountBalanceWallet.
            fl("M17 12.5a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1m-5 0a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1m-5 0a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1")
            st("M12 22c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12c0 1.821.487 3.53 1.338 5L2.5 21.5l4.5-.838A9.96 9.96 0 0 0 12 22")
        }
    }

    val ChatBubble: ImageVector by lazy {
        ico(24f, 24f) {
            // ChatBubble, Chat, Message and Sms make the same two calls with the same strings in
            // the same order.
            fl("M17 12.5a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1m-5 0a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1m-5 0a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1")
            st("M12 22c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12c0 1.821.487 3.53 1.338 5L2.5 21.5l4.5-.838A9.96 9.96 0 0 0 12 22")
        }
    }

    val ChatBubbleOutline: ImageVector by lazy {
        ico(24f, 24f) {
            // The outline string alone, without the fl dots that the other bubble icons add.
            st("M12 22c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12c0 1.821.487 3.53 1.338 5L2.5 21.5l4.5-.838A9.96 9.96 0 0 0 12 22")
        }
    }

    val CheckCircle: ImageVector by lazy {
        ico(24f, 24f) {
            st("m7 12.5l3 3l7-7")
            // A circle of radius 10 around (12,12), made from four cubic Béziers. c goes to
            // (22,12), each S reflects the previous control point to reach (12,2) and then (2,12),
            // and s returns to (12,22). The 5.523 offsets are 10 times 0.5523, the usual cubic
            // constant for a quarter circle.
            st("M12 22c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12s4.477 10 10 10")
        }
    }

    val Cloud: ImageVector by lazy {
        ico(24f, 24f) {
            st("M12 4c-6 0-6 4-6 6c-1.667 0-5 1-5 5s3.333 5 5 5h12c1.667 0 5-1 5-5s-3.333-5-5-5c0-2 0-6-6-6Z")
        }
    }

    val Code: ImageVector by lazy {
        ico(24f, 24f) {
            // Symmetric about x=12. One stroke runs from (13.5,6) to (10,18.5). Then m-3.5-10
            // moves to (6.5,8.5) for the left angle through (3,12) to (6.5,15.5), and m11-7 moves
            // to (17.5,8.5) for the mirrored angle through (21,12).
            st("M13.5 6L10 18.5m-3.5-10L3 12l3.5 3.5m11-7L21 12l-3.5 3.5")
        }
    }

    val Computer: ImageVector by lazy {
        ico(24f, 24f) {
            st("M7 22h10")
            st("M2 17V4a2 2 0 0 1 2-2h16a2 2 0 0 1 2 2v13a2 2 0 0 1-2 2H4a2 2 0 0 1-2-2Z")
            st("m9 10.5l2 2l4-4")
        }
    }

    val Contacts: ImageVector by lazy {
        ico(24f, 24f) {
            // v0 is a zero-length vertical segment: it leaves the pen at (8,12) between the two
            // radius-7 arcs and changes no geometry. Groups and People pass these same three
            // strings.
            st("M1 20v-1a7 7 0 0 1 7-7v0a7 7 0 0 1 7 7v1")
            st("M13 14v0a5 5 0 0 1 5-5v0a5 5 0 0 1 5 5v.5")
            st("M8 12a4 4 0 1 0 0-8a4 4 0 0 0 0 8m10-3a3 3 0 1 0 0-6a3 3 0 0 0 0 6")
        }
    }

    val Cookie: ImageVector by lazy {
        ico(24f, 24f) {
            st("M12 22c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12s4.477 10 10 10")
            st("M7.5 11a.5.5 0 1 1 0-1a.5.5 0 0 1 0 1m5.5 7a1 1 0 1 1 0-2a1 1 0 0 1 0 2M11 7.01l.01-.011M8 16.01l.01-.011M16 9.01l.01-.011M17 14.01l.01-.011M13 12.01l.01-.011")
        }
    }

    val CrisisAlert: ImageVector by lazy {
        ico(24f, 24f) {
            st("M20.043 21H3.957c-1.538 0-2.5-1.664-1.734-2.997l8.043-13.988c.77-1.337 2.699-1.337 3.468 0l8.043 13.988C22.543 19.336 21.58 21 20.043 21ZM12 9v4")
            st("m12 17.01l.01-.011")
        }
    }

    val DarkMode: ImageVector by lazy {
        ico(24f, 24f) {
            st("M3 11.507a9.493 9.493 0 0 0 18 4.219c-8.507 0-12.726-4.22-12.726-12.726A9.49 9.49 0 0 0 3 11.507")
        }
    }

    val DeleteOutline: ImageVector by lazy {
        ico(24f, 24f) {
            st("m20 9l-1.995 11.346A2 2 0 0 1 16.035 22h-8.07a2 2 0 0 1-1.97-1.654L4 9m17-3h-5.625M3 6h5.625m0 0V4a2 2 0 0 1 2-2h2.75a2 2 0 0 1 2 2v2m-6.75 0h6.75")
        }
    }

    val Description: ImageVector by lazy {
        ico(24f, 24f) {
            st("M4 21.4V2.6a.6.6 0 0 1 .6-.6h11.652a.6.6 0 0 1 .424.176l3.148 3.148A.6.6 0 0 1 20 5.75V21.4a.6.6 0 0 1-.6.6H4.6a.6.6 0 0 1-.6-.6M8 10h8m-8 8h8m-8-4h4")
            st("M16 2v3.4a.6.6 0 0 0 .6.6H20")
        }
    }

    val DinnerDining: ImageVector by lazy {
        ico(24f, 24f) {
            st("M6 20h3m3 0H9m0 0v-5m8 5v-8s2.5-1 2.5-3V4.5m-2.5 4v-4M4.5 11c1 2.128 4.5 4 4.5 4s3.5-1.872 4.5-4c1.08-2.297 0-6.5 0-6.5h-9s-1.08 4.203 0 6.5")
        }
    }

    val DirectionsCar: ImageVector by lazy {
        ico(24f, 24f) {
            st("M8 10h8m-9 4h1m8 0h1")
            st("M3 18v-6.59a2 2 0 0 1 .162-.787l2.319-5.41A2 2 0 0 1 7.319 4h9.362a2 2 0 0 1 1.838 1.212l2.32 5.41a2 2 0 0 1 .161.789V18M3 18v2.4a.6.6 0 0 0 .6.6h2.8a.6.6 0 0 0 .6-.6V18m-4 0h4m14 0v2.4a.6.6 0 0 1-.6.6h-2.8a.6.6 0 0 1-.6-.6V18m4 0h-4M7 18h10")
        }
    }

    val DirectionsRun: ImageVector by lazy {
        ico(24f, 24f) {
            st("M15 7a2 2 0 1 0 0-4a2 2 0 0 0 0 4m-2.387 1.267l-3.308 4.135l4.135 4.135l-2.067 4.55")
            st("m6.41 9.508l3.387-3.309l2.816 2.068l2.895 3.308h3.722M8.892 15.71l-1.241.827H4.343")
        }
    }

    val Eco: ImageVector by lazy {
        ico(24f, 24f) {
            st("M7 21s.5-4.5 4-8.5")
            st("m19.13 4.242l.594 6.175c.374 3.886-2.54 7.346-6.425 7.72c-3.813.367-7.267-2.42-7.634-6.233a6.936 6.936 0 0 1 6.239-7.569l6.571-.632a.6.6 0 0 1 .655.54")
        }
    }

    val Email: ImageVector by lazy {
        ico(24f, 24f) {
            st("m7 9l5 3.5L17 9")
            st("M2 17V7a2 2 0 0 1 2-2h16a2 2 0 0 1 2 2v10a2 2 0 0 1-2 2H4a2 2 0 0 1-2-2Z")
        }
    }

    val EmojiEvents: ImageVector by lazy {
        ico(24f, 24f) {
            st("M6.745 4h10.568s-.88 13.257-5.284 13.257c-2.15 0-3.461-3.164-4.239-6.4C6.976 7.468 6.745 4 6.745 4")
            st("M17.313 4s.921-.983 1.687-1c1.5-.034 1.777 1 1.777 1c.294.61.529 2.194-.88 3.657s-2.987 2.743-3.629 3.2M6.745 4S5.785 3.006 5 3c-1.5-.012-1.777 1-1.777 1c-.294.61-.529 2.194.88 3.657a30 30 0 0 0 3.687 3.2M8.507 20c0-1.829 3.522-2.743 3.522-2.743s3.523.914 3.523 2.743z")
        }
    }

    val Event: ImageVector by lazy {
        ico(24f, 24f) {
            st("M15 4V2m0 2v2m0-2h-4.5M3 10v9a2 2 0 0 0 2 2h14a2 2 0 0 0 2-2v-9zm0 0V6a2 2 0 0 1 2-2h2m0-2v4m14 4V6a2 2 0 0 0-2-2h-.5")
        }
    }

    val Explore: ImageVector by lazy {
        ico(24f, 24f) {
            st("M10.586 10.586L16.95 7.05l-3.536 6.364L7.05 16.95z")
            st("M12 22c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12s4.477 10 10 10")
        }
    }

    val Favorite: ImageVector by lazy {
        ico(24f, 24f) {
            st("M22 8.862a5.95 5.95 0 0 1-1.654 4.13c-2.441 2.531-4.809 5.17-7.34 7.608c-.581.55-1.502.53-2.057-.045l-7.295-7.562c-2.205-2.286-2.205-5.976 0-8.261a5.58 5.58 0 0 1 8.08 0l.266.274l.265-.274A5.6 5.6 0 0 1 16.305 3c1.52 0 2.973.624 4.04 1.732A5.95 5.95 0 0 1 22 8.862Z")
        }
    }

    val FavoriteBorder: ImageVector by lazy {
        ico(24f, 24f) {
            // Same string and same st call as Favorite, so both icons draw alike.
            st("M22 8.862a5.95 5.95 0 0 1-1.654 4.13c-2.441 2.531-4.809 5.17-7.34 7.608c-.581.55-1.502.53-2.057-.045l-7.295-7.562c-2.205-2.286-2.205-5.976 0-8.261a5.58 5.58 0 0 1 8.08 0l.266.274l.265-.274A5.6 5.6 0 0 1 16.305 3c1.52 0 2.973.624 4.04 1.732A5.95 5.95 0 0 1 22 8.862Z")
        }
    }

    val FitnessCenter: ImageVector by lazy {
        ico(24f, 24f) {
            st("M7.4 7H4.6a.6.6 0 0 0-.6.6v8.8a.6.6 0 0 0 .6.6h2.8a.6.6 0 0 0 .6-.6V7.6a.6.6 0 0 0-.6-.6m12 0h-2.8a.6.6 0 0 0-.6.6v8.8a.6.6 0 0 0 .6.6h2.8a.6.6 0 0 0 .6-.6V7.6a.6.6 0 0 0-.6-.6")
            st("M1 14.4V9.6a.6.6 0 0 1 .6-.6h1.8a.6.6 0 0 1 .6.6v4.8a.6.6 0 0 1-.6.6H1.6a.6.6 0 0 1-.6-.6m22 0V9.6a.6.6 0 0 0-.6-.6h-1.8a.6.6 0 0 0-.6.6v4.8a.6.6 0 0 0 .6.6h1.8a.6.6 0 0 0 .6-.6M8 12h8")
        }
    }

    val Flight: ImageVector by lazy {
        ico(24f, 24f) {
            st("M10.5 4.5v4.667a.6.6 0 0 1-.282.51l-7.436 4.647a.6.6 0 0 0-.282.508v.9a.6.6 0 0 0 .746.582l6.508-1.628a.6.6 0 0 1 .746.582v2.96a.6.6 0 0 1-.205.451l-2.16 1.89c-.458.402-.097 1.151.502 1.042l3.256-.591a.6.6 0 0 1 .214 0l3.256.591c.599.11.96-.64.502-1.041l-2.16-1.89a.6.6 0 0 1-.205-.452v-2.96a.6.6 0 0 1 .745-.582l6.51 1.628a.6.6 0 0 0 .745-.582v-.9a.6.6 0 0 0-.282-.508l-7.436-4.648a.6.6 0 0 1-.282-.509V4.5a1.5 1.5 0 0 0-3 0")
        }
    }

    val GpsFixed: ImageVector by lazy {
        ico(24f, 24f) {
            // Each relative m continues from the last end point. The radius-7 circle ends at
            // (12,19) and v2 runs to (12,21). Then m-7-9 jumps to (5,12) and H3 runs to (3,12);
            // m9-7 jumps to (12,5) and V3 runs to (12,3); m7 9 jumps to (19,12) and h2 runs to
            // (21,12). TrackChanges uses the same string.
            st("M12 19a7 7 0 1 0 0-14a7 7 0 0 0 0 14m0 0v2m-7-9H3m9-7V3m7 9h2")
        }
    }

    val Groups: ImageVector by lazy {
        ico(24f, 24f) {
            st("M1 20v-1a7 7 0 0 1 7-7v0a7 7 0 0 1 7 7v1")
            st("M13 14v0a5 5 0 0 1 5-5v0a5 5 0 0 1 5 5v.5")
            st("M8 12a4 4 0 1 0 0-8a4 4 0 0 0 0 8m10-3a3 3 0 1 0 0-6a3 3 0 0 0 0 6")
        }
    }

    val Handshake: ImageVector by lazy {
        ico(24f, 24f) {
            st("m2 11l2.807-3.157A4 4 0 0 1 7.797 6.5H8m-6 13h5.5l4-3s.81-.547 2-1.5c2.5-2 0-5.166-2.5-3.5C8.964 12.857 7 14 7 14")
            st("M8 13.5V7a2 2 0 0 1 2-2h10a2 2 0 0 1 2 2v6a2 2 0 0 1-2 2h-6.5")
            st("M18.25 12c.5-1.5.5-2.5 0-4M16 9c.227.5.227 1.5 0 2")
        }
    }

    val Handyman: ImageVector by lazy {
        ico(24f, 24f) {
            st("m10.05 10.607l-7.07 7.07a2 2 0 0 0 0 2.83v0a2 2 0 0 0 2.828 0l7.07-7.072m4.315.365l3.878 3.878a2 2 0 0 1 0 2.828v0a2 2 0 0 1-2.828 0l-6.209-6.208M6.733 5.904L4.61 6.61L2.49 3.075l1.414-1.414L7.44 3.782zm0 0l2.83 2.83")
            st("M10.05 10.607c-.844-2.153-.679-4.978 1.061-6.718s4.95-2.121 6.717-1.06l-3.04 3.04l-.283 3.111l3.111-.282l3.04-3.041c1.062 1.768.68 4.978-1.06 6.717c-1.74 1.74-4.564 1.905-6.717 1.061")
        }
    }

    val Hearing: ImageVector by lazy {
        ico(24f, 24f) {
            st("M1 13.857v-3.714a2 2 0 0 1 2-2h2.9a1 1 0 0 0 .55-.165l6-3.956a1 1 0 0 1 1.55.835v14.286a1 1 0 0 1-1.55.835l-6-3.956a1 1 0 0 0-.55-.165H3a2 2 0 0 1-2-2Z")
            st("M17.5 7.5S19 9 19 11.5s-1.5 4-1.5 4m3-11S23 7 23 11.5s-2.5 7-2.5 7")
        }
    }

    val History: ImageVector by lazy {
        ico(24f, 24f) {
            st("M12 6v6h6")
            st("M21.888 10.5C21.164 5.689 17.013 2 12 2C6.477 2 2 6.477 2 12s4.477 10 10 10c4.1 0 7.625-2.468 9.168-6")
            st("M17 16h4.4a.6.6 0 0 1 .6.6V21")
        }
    }

    val HourglassEmpty: ImageVector by lazy {
        ico(24f, 24f) {
            st("M12 12a7 7 0 0 0 7-7H5a7 7 0 0 0 7 7m0 0a7 7 0 0 1 7 7H5a7 7 0 0 1 7-7M5 2h14M5 22h14")
        }
    }

    val Hub: ImageVector by lazy {
        ico(24f, 24f) {
            st("M6.5 7v3.5a2 2 0 0 0 2 2h7a2 2 0 0 0 2-2V7M12 12.5V17")
            // A rectangle in comma-separated absolute form: (3,2) across to x=10, down to y=7,
            // back to x=3, then Z. The next two strings are the same 7 by 5 shape at x 8.5 and x
            // 14.
            st("M3.0,2.0H10.0V7.0H3.0Z")
            st("M8.5,17.0H15.5V22.0H8.5Z")
            st("M14.0,2.0H21.0V7.0H14.0Z")
        }
    }

    val Inbox: ImageVector by lazy {
        ico(24f, 24f) {
            st("m5 9l4.5 3L14 9")
            st("M17 19H3a2 2 0 0 1-2-2V7a2 2 0 0 1 2-2h13a2 2 0 0 1 2 2v2")
            st("M23 14h-6m0 0l3-3m-3 3l3 3")
        }
    }

    val Insights: ImageVector by lazy {
        ico(24f, 24f) {
            st("M20 20H4V4")
            st("M4 16.5L12 9l3 3l4.5-4.5")
        }
    }

    val KeyboardArrowDown: ImageVector by lazy {
        ico(24f, 24f) {
            // Runs (6,9) to (12,15) to (18,9): a V whose point sits 6 below its ends, centred on
            // x=12.
            st("m6 9l6 6l6-6")
        }
    }

    val Language: ImageVector by lazy {
        ico(24f, 24f) {
            st("M2 12c0 5.523 4.477 10 10 10s10-4.477 10-10S17.523 2 12 2S2 6.477 2 12")
            st("M13 2.05S16 6 16 12s-3 9.95-3 9.95m-2 0S8 18 8 12s3-9.95 3-9.95M2.63 15.5h18.74m-18.74-7h18.74")
        }
    }

    val Lightbulb: ImageVector by lazy {
        ico(24f, 24f) {
            st("M9 18h6m-5 3h4m-5-6c.001-2-.499-2.5-1.5-3.5S6.025 9.487 6 8c-.047-3.05 2-5 6-5c4.001 0 6.049 1.95 6 5c-.023 1.487-.5 2.5-1.5 3.5c-.999 1-1.499 1.5-1.5 3.5")
        }
    }

    val LocalFireDepartment: ImageVector by lazy {
        ico(24f, 24f) {
            st("M8 18c0 2.415 1.79 3 4 3c3.759 0 5-2.5 2.5-7.5C11 18 10.5 11 11 9c-1.5 3-3 5.818-3 9")
            st("M12 21c5.05 0 8-2.904 8-7.875C20 8.155 12 3 12 3S4 8.154 4 13.125C4 18.095 6.95 21 12 21")
        }
    }

    val LocationOn: ImageVector by lazy {
        ico(24f, 24f) {
            // The same outline as WaterDrop flipped top to bottom. Here the radius-8 arc runs over
            // the top from (4,10) to (20,10) around (12,10), and the two curves meet at (12,22).
            st("M20 10c0 4.418-8 12-8 12s-8-7.582-8-12a8 8 0 1 1 16 0Z")
            // A radius-1 circle centred on (12,10), the centre of the arc above.
            fl("M12 11a1 1 0 1 0 0-2a1 1 0 0 0 0 2")
        }
    }

    val Looks3: ImageVector by lazy {
        ico(24f, 24f) {
            st("M12 22c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12s4.477 10 10 10")
            fl("M12 13a1 1 0 1 0 0-2a1 1 0 0 0 0 2")
            st("m19 19l-1.5-1.5m-2-2l-1-1")
        }
    }

    val Loop: ImageVector by lazy {
        ico(24f, 24f) {
            st("M21.168 8A10 10 0 0 0 12 2c-5.185 0-9.45 3.947-9.95 9")
            st("M17 8h4.4a.6.6 0 0 0 .6-.6V3M2.881 16c1.544 3.532 5.068 6 9.168 6c5.186 0 9.45-3.947 9.951-9")
            st("M7.05 16h-4.4a.6.6 0 0 0-.6.6V21")
        }
    }

    val LunchDining: ImageVector by lazy {
        ico(24f, 24f) {
            st("M6 20h3m3 0H9m0 0v-5m8 5v-8s2.5-1 2.5-3V4.5m-2.5 4v-4M4.5 11c1 2.128 4.5 4 4.5 4s3.5-1.872 4.5-4c1.08-2.297 0-6.5 0-6.5h-9s-1.08 4.203 0 6.5")
        }
    }

    val Memory: ImageVector by lazy {
        ico(24f, 24f) {
            st("M8 15.4V8.6a.6.6 0 0 1 .6-.6h6.8a.6.6 0 0 1 .6.6v6.8a.6.6 0 0 1-.6.6H8.6a.6.6 0 0 1-.6-.6")
            st("M20 4.6v14.8a.6.6 0 0 1-.6.6H4.6a.6.6 0 0 1-.6-.6V4.6a.6.6 0 0 1 .6-.6h14.8a.6.6 0 0 1 .6.6M17 4V2m-5 2V2M7 4V2m0 18v2m5-2v2m5-2v2m3-5h2m-2-5h2m-2-5h2M4 17H2m2-5H2m2-5H2")
        }
    }

    val MenuBook: ImageVector by lazy {
        ico(24f, 24f) {
            st("M4 19V5a2 2 0 0 1 2-2h13.4a.6.6 0 0 1 .6.6v13.114M6 17h14M6 21h14")
            st("M6 21a2 2 0 1 1 0-4")
            st("M9 7h6")
        }
    }

    val Message: ImageVector by lazy {
        ico(24f, 24f) {
            fl("M17 12.5a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1m-5 0a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1m-5 0a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1")
            st("M12 22c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12c0 1.821.487 3.53 1.338 5L2.5 21.5l4.5-.838A9.96 9.96 0 0 0 12 22")
        }
    }

    val Mic: ImageVector by lazy {
        ico(24f, 24f) {
            st("M5 10v1a7 7 0 0 0 7 7v0a7 7 0 0 0 7-7v-1m-7 8v4m0 0H9m3 0h3")
            // A 6 by 12 rectangle from (9,2) to (15,14), in the same comma form as Hub's.
            st("M9.0,2.0H15.0V14.0H9.0Z")
        }
    }

    val MilitaryTech: ImageVector by lazy {
        ico(24f, 24f) {
            st("M14.272 10.445L18 2m-8.684 8.632L5 2m7.762 8.048L8.835 2m5.525 0l-1.04 2.5M6 16a6 6 0 1 0 12 0a6 6 0 0 0-12 0")
        }
    }

    val MonitorHeart: ImageVector by lazy {
        ico(24f, 24f) {
            // A single open polyline: (3,12) right to (6,12), l3-9 to (9,3), l6 18 to (15,21),
            // l3-9 to (18,12), then h3 to (21,12).
            st("M3 12h3l3-9l6 18l3-9h3")
        }
    }

    val MonitorWeight: ImageVector by lazy {
        ico(24f, 24f) {
            st("M16.5 5h3.9a.6.6 0 0 1 .6.6v14.8a.6.6 0 0 1-.6.6H3.6a.6.6 0 0 1-.6-.6V5.6a.6.6 0 0 1 .6-.6h3.9")
            st("m16.279 6.329l.205-1.23a.6.6 0 0 0 0-.198l-.206-1.23A2 2 0 0 0 14.307 2H9.694a2 2 0 0 0-1.973 1.671l-.205 1.23a.6.6 0 0 0 0 .198l.205 1.23A2 2 0 0 0 9.694 8h4.612a2 2 0 0 0 1.973-1.671M12 8l-1-2.5")
        }
    }

    val Movie: ImageVector by lazy {
        ico(24f, 24f) {
            st("M7 14a2 2 0 1 0 0-4a2 2 0 0 0 0 4m10 0a2 2 0 1 0 0-4a2 2 0 0 0 0 4m-5-5a2 2 0 1 0 0-4a2 2 0 0 0 0 4m0 10a2 2 0 1 0 0-4a2 2 0 0 0 0 4")
            st("M2 12c0 5.523 4.477 10 10 10s10-4.477 10-10S17.523 2 12 2S2 6.477 2 12m0 0v10")
        }
    }

    val Notes: ImageVector by lazy {
        ico(24f, 24f) {
            st("M8 14h8m-8-4h2m-2 8h4M10 3H6a2 2 0 0 0-2 2v15a2 2 0 0 0 2 2h12a2 2 0 0 0 2-2V5a2 2 0 0 0-2-2h-3.5M10 3V1m0 2v2")
        }
    }

    val Notifications: ImageVector by lazy {
        ico(24f, 24f) {
            st("M18 8.4c0-1.697-.632-3.325-1.757-4.525S13.59 2 12 2s-3.117.674-4.243 1.875C6.632 5.075 6 6.703 6 8.4C6 15.867 3 18 3 18h18s-3-2.133-3-9.6M13.73 21a2 2 0 0 1-3.46 0")
        }
    }

    val NotificationsOff: ImageVector by lazy {
        ico(24f, 24f) {
            st("M6.27 6.5C6.093 7.11 6 7.75 6 8.4C6 15.867 3 18 3 18h15M7.757 3.875C8.883 2.675 10.41 2 12 2s3.117.674 4.243 1.875C17.368 5.075 18 6.703 18 8.4c0 7.467 3 9.6 3 9.6m-7.27 3a2 2 0 0 1-3.46 0M3 3l18 18")
        }
    }

    val OpenInNew: ImageVector by lazy {
        ico(24f, 24f) {
            st("M21 3h-6m6 0l-9 9m9-9v6")
            st("M21 13v6a2 2 0 0 1-2 2H5a2 2 0 0 1-2-2V5a2 2 0 0 1 2-2h6")
        }
    }

    val People: ImageVector by lazy {
        ico(24f, 24f) {
            st("M1 20v-1a7 7 0 0 1 7-7v0a7 7 0 0 1 7 7v1")
            st("M13 14v0a5 5 0 0 1 5-5v0a5 5 0 0 1 5 5v.5")
            st("M8 12a4 4 0 1 0 0-8a4 4 0 0 0 0 8m10-3a3 3 0 1 0 0-6a3 3 0 0 0 0 6")
        }
    }

    val PersonAdd: ImageVector by lazy {
        ico(24f, 24f) {
            // The first part draws a plus centred on (20,10). It goes h3 to (20,10), m3 0 to
            // (23,10), h-3 back, V7 up to (20,7), m0 3 back to (20,10) and v3 to (20,13), so its
            // arms span 17 to 23 and 7 to 13.
            st("M17 10h3m3 0h-3m0 0V7m0 3v3M1 20v-1a7 7 0 0 1 7-7v0a7 7 0 0 1 7 7v1m-7-8a4 4 0 1 0 0-8a4 4 0 0 0 0 8")
        }
    }

    val Phone: ImageVector by lazy {
        ico(24f, 24f) {
            st("M18.118 14.702L14 15.5c-2.782-1.396-4.5-3-5.5-5.5l.77-4.13L7.815 2H4.064c-1.128 0-2.016.932-1.847 2.047c.42 2.783 1.66 7.83 5.283 11.453c3.805 3.805 9.286 5.456 12.302 6.113c1.165.253 2.198-.655 2.198-1.848v-3.584z")
        }
    }

    val PictureAsPdf: ImageVector by lazy {
        ico(24f, 24f) {
            st("M4 21.4V2.6a.6.6 0 0 1 .6-.6h11.652a.6.6 0 0 1 .424.176l3.148 3.148A.6.6 0 0 1 20 5.75V21.4a.6.6 0 0 1-.6.6H4.6a.6.6 0 0 1-.6-.6M8 10h8m-8 8h8m-8-4h4")
            st("M16 2v3.4a.6.6 0 0 0 .6.6H20")
        }
    }

    val Psychology: ImageVector by lazy {
        ico(24f, 24f) {
            st("M7 14a3 3 0 1 0 1 5.83")
            st("M4.264 15.605a4 4 0 0 1-.874-6.636m.03-.081A2.5 2.5 0 0 1 7 5.5m.238.065A2.5 2.5 0 1 1 12 4.5V20m-4 0a2 2 0 1 0 4 0m0-13a3 3 0 0 0 3 3m2 4a3 3 0 1 1-1 5.83")
            st("M19.736 15.605a4 4 0 0 0 .874-6.636m-.03-.081A2.5 2.5 0 0 0 17 5.5m-5-1a2.5 2.5 0 1 1 4.762 1.065M16 20a2 2 0 1 1-4 0")
        }
    }

    val RadioButtonUnchecked: ImageVector by lazy {
        ico(24f, 24f) {
            // The same radius-10 circle string as CheckCircle's second call and Cookie's first,
            // here with nothing else.
            st("M12 22c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12s4.477 10 10 10")
        }
    }

    val RateReview: ImageVector by lazy {
        ico(24f, 24f) {
            st("M8 10h8m-8 4h4m0 8c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12c0 1.821.487 3.53 1.338 5L2.5 21.5l4.5-.838A9.96 9.96 0 0 0 12 22")
        }
    }

    val Receipt: ImageVector by lazy {
        ico(24f, 24f) {
            st("M2 17V7a2 2 0 0 1 2-2h16a2 2 0 0 1 2 2v10a2 2 0 0 1-2 2H4a2 2 0 0 1-2-2")
            st("M12 15a3 3 0 1 1 0-6a3 3 0 0 1 0 6m6.5-2.99l.01-.011M5.5 12.01l.01-.011")
        }
    }

    val Repeat: ImageVector by lazy {
        ico(24f, 24f) {
            st("M17 17H8c-1.667 0-5-1-5-5s3.333-5 5-5h8c1.667 0 5 1 5 5c0 1.494-.465 2.57-1.135 3.331")
            st("M14.5 14.5L17 17l-2.5 2.5")
        }
    }

    val Reply: ImageVector by lazy {
        ico(24f, 24f) {
            st("M2 10h14c8 0 8 11 0 11M2 10l7-7m-7 7l7 7")
        }
    }

    val Restaurant: ImageVector by lazy {
        ico(24f, 24f) {
            st("M6 20h3m3 0H9m0 0v-5m8 5v-8s2.5-1 2.5-3V4.5m-2.5 4v-4M4.5 11c1 2.128 4.5 4 4.5 4s3.5-1.872 4.5-4c1.08-2.297 0-6.5 0-6.5h-9s-1.08 4.203 0 6.5")
        }
    }

    val RocketLaunch: ImageVector by lazy {
        ico(24f, 24f) {
            st("M16.061 10.404L14 17h-4l-2.061-6.596a6 6 0 0 1 .998-5.484l2.59-3.315a.6.6 0 0 1 .946 0l2.59 3.315a6 6 0 0 1 .998 5.484M10 20c0 2 2 3 2 3s2-1 2-3m-5.5-7.5C5 15 7 19 7 19l3-2m5.931-4.5c3.5 2.5 1.5 6.5 1.5 6.5l-3-2")
            st("M12 11a2 2 0 1 1 0-4a2 2 0 0 1 0 4")
        }
    }

    val Schedule: ImageVector by lazy {
        ico(24f, 24f) {
            st("M12 6v6h6")
            st("M12 22c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12s4.477 10 10 10")
        }
    }

    val School: ImageVector by lazy {
        ico(24f, 24f) {
            st("m2.573 8.463l8.659-4.329a.6.6 0 0 1 .536 0l8.659 4.33a.6.6 0 0 1 0 1.073l-8.659 4.329a.6.6 0 0 1-.536 0l-8.659-4.33a.6.6 0 0 1 0-1.073")
            st("M22.5 13V9.5l-2-1m-16 2v5.412a2 2 0 0 0 1.142 1.807l5 2.374a2 2 0 0 0 1.716 0l5-2.374a2 2 0 0 0 1.142-1.807V10.5")
        }
    }

    val Science: ImageVector by lazy {
        ico(24f, 24f) {
            st("M18.5 15h-13")
            st("M16 4H8m1 .5v5.76a2 2 0 0 1-.481 1.302L3.48 17.438A2 2 0 0 0 3 18.74V19a2 2 0 0 0 2 2h14a2 2 0 0 0 2-2v-.26a2 2 0 0 0-.482-1.302l-5.036-5.876A2 2 0 0 1 15 10.26V4.5m-3 4.51l.01-.011M11 2.01l.01-.011")
        }
    }

    val SelfImprovement: ImageVector by lazy {
        ico(24f, 24f) {
            st("m14.571 15.004l.858 1.845s3.857.819 3.857 2.767C19.286 21 17.57 21 17.57 21H13l-2.25-1.25")
            st("m9.429 15.004l-.857 1.845s-3.858.819-3.858 2.767C4.714 21 6.43 21 6.43 21H8.5l2.25-1.25L13.5 18")
            st("M3 15.926s2.143-.461 3.429-.922C7.714 8.546 11.57 9.007 12 9.007s4.286-.461 5.571 5.997c1.286.46 3.429.922 3.429.922M12 7a2 2 0 1 0 0-4a2 2 0 0 0 0 4")
        }
    }

    val Send: ImageVector by lazy {
        ico(24f, 24f) {
            // After the outline (22,12), (3,20), (6.563,12) via l3.563-8, and (3,4), z returns to
            // (22,12). A separate M then draws the line from (6.5,12) to (22,12).
            st("M22 12L3 20l3.563-8L3 4zM6.5 12H22")
        }
    }

    val ShoppingBag: ImageVector by lazy {
        ico(24f, 24f) {
            st("m19.26 9.696l1.385 9A2 2 0 0 1 18.67 21H5.33a2 2 0 0 1-1.977-2.304l1.385-9A2 2 0 0 1 6.716 8h10.568a2 2 0 0 1 1.977 1.696M14 5a2 2 0 1 0-4 0")
        }
    }

    val Sms: ImageVector by lazy {
        ico(24f, 24f) {
            fl("M17 12.5a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1m-5 0a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1m-5 0a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1")
            st("M12 22c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12c0 1.821.487 3.53 1.338 5L2.5 21.5l4.5-.838A9.96 9.96 0 0 0 12 22")
        }
    }

    val Spa: ImageVector by lazy {
        ico(24f, 24f) {
            st("M12 15a3 3 0 1 0 0-6a3 3 0 0 0 0 6m1-6s1-2 1-4s-2-4-2-4s-2 2-2 4s1 4 1 4")
            st("M9 11s-2-1-4-1s-4 2-4 2s2 2 4 2s4-1 4-1m4 2s1 2 1 4s-2 4-2 4s-2-2-2-4s1-4 1-4m4-4s2-1 4-1s4 2 4 2s-2 2-4 2s-4-1-4-1m-4.414-3.828S9.879 7.05 8.464 5.636C7.05 4.222 4.222 4.222 4.222 4.222s0 2.828 1.414 4.243c1.414 1.414 3.536 2.121 3.536 2.121m0 2.828s-2.122.707-3.536 2.122c-1.414 1.414-1.414 4.242-1.414 4.242s2.828 0 4.242-1.414s2.122-3.536 2.122-3.536m4.243-1.414s2.12.707 3.535 2.122c1.414 1.414 1.414 4.242 1.414 4.242s-2.828 0-4.242-1.414s-2.122-3.536-2.122-3.536m0-5.656s.707-2.122 2.122-3.536c1.414-1.414 4.242-1.414 4.242-1.414s0 2.828-1.414 4.243c-1.414 1.414-3.536 2.121-3.536 2.121")
        }
    }

    val Style: ImageVector by lazy {
        ico(24f, 24f) {
            // Three radius-6 circles, each drawn by arcs from its bottom point up 12 units and
            // back. They are centred on (12,8.5), (16,15.5) and (8,15.5).
            st("M12 14.5a6 6 0 1 0 0-12a6 6 0 0 0 0 12")
            st("M16 21.5a6 6 0 1 0 0-12a6 6 0 0 0 0 12")
            st("M8 21.5a6 6 0 1 0 0-12a6 6 0 0 0 0 12")
        }
    }

    val Subscriptions: ImageVector by lazy {
        ico(24f, 24f) {
            st("M2 11h14M2 17h11M2 5h18")
            st("M20 18.5a1.5 1.5 0 1 1-3 0a1.5 1.5 0 0 1 3 0Zm0 0v-7.9a.6.6 0 0 1 .6-.6H22")
        }
    }

    val SwapHoriz: ImageVector by lazy {
        ico(24f, 24f) {
            // Both shafts run vertically. One sits at x=17 from y 20 up to 4, with head strokes to
            // (20,7) and (14,7). The other sits at x=7 from 4 down to 20, with head strokes to
            // (10,17) and (4,17).
            st("M17 20V4m0 0l3 3m-3-3l-3 3M7 4v16m0 0l3-3m-3 3l-3-3")
        }
    }

    val Terrain: ImageVector by lazy {
        ico(24f, 24f) {
            st("M8 21v-5m0 0V3.577a.6.6 0 0 1 .916-.51l8.79 5.442a.6.6 0 0 1 .017 1.009z")
        }
    }

    val TextFields: ImageVector by lazy {
        ico(24f, 24f) {
            // Runs (19,7) up to (19,5), across to (5,5), down to (5,7). Then m7-2 moves to (12,5)
            // and v14 draws to (12,19). Finally h-2 and, after m2 0, h2 add a foot from x 10 to
            // 14.
            st("M19 7V5H5v2m7-2v14m0 0h-2m2 0h2")
        }
    }

    val TrackChanges: ImageVector by lazy {
        ico(24f, 24f) {
            st("M12 19a7 7 0 1 0 0-14a7 7 0 0 0 0 14m0 0v2m-7-9H3m9-7V3m7 9h2")
        }
    }

    val Translate: ImageVector by lazy {
        ico(24f, 24f) {
            st("M2 5h7m7 0h-2.5M9 5h4.5M9 5V3m4.5 2c-.82 2.735-2.539 5.32-4.5 7.593M4 17.5c1.585-1.359 3.376-3.026 5-4.907m0 0C8 11.5 6.4 9.3 6 8.5m3 4.093l3 2.907m1.5 5.5l1.143-3m6.857 3l-1.143-3m-5.714 0l2.857-7.5l2.857 7.5m-5.714 0h5.714")
        }
    }

    val Tune: ImageVector by lazy {
        ico(24f, 24f) {
            st("M4 3h16a1 1 0 0 1 1 1v1.586a1 1 0 0 1-.293.707l-6.414 6.414a1 1 0 0 0-.293.707v6.305a1 1 0 0 1-1.243.97l-2-.5a1 1 0 0 1-.757-.97v-5.805a1 1 0 0 0-.293-.707L3.293 6.293A1 1 0 0 1 3 5.586V4a1 1 0 0 1 1-1")
        }
    }

    val Wallpaper: ImageVector by lazy {
        ico(24f, 24f) {
            st("M21 3.6v16.8a.6.6 0 0 1-.6.6H3.6a.6.6 0 0 1-.6-.6V3.6a.6.6 0 0 1 .6-.6h16.8a.6.6 0 0 1 .6.6")
            st("m3 16l7-3l11 5m-5-8a2 2 0 1 1 0-4a2 2 0 0 1 0 4")
        }
    }

    val WarningAmber: ImageVector by lazy {
        ico(24f, 24f) {
            st("M20.043 21H3.957c-1.538 0-2.5-1.664-1.734-2.997l8.043-13.988c.77-1.337 2.699-1.337 3.468 0l8.043 13.988C22.543 19.336 21.58 21 20.043 21ZM12 9v4")
            st("m12 17.01l.01-.011")
        }
    }

    val WaterDrop: ImageVector by lazy {
        ico(24f, 24f) {
            // The reverse of LocationOn's outline: the curves meet at (12,2) at the top, and the
            // radius-8 arc closes the bottom around (12,14).
            st("M20 14c0-4.418-8-12-8-12S4 9.582 4 14a8 8 0 1 0 16 0Z")
        }
    }

    val WbSunny: ImageVector by lazy {
        ico(24f, 24f) {
            // A radius-6 circle around (12,12), then eight one-unit ticks such as (22,12) to
            // (23,12) and (12,2) to (12,1), each placed by an m or an M.
            st("M12 18a6 6 0 1 0 0-12a6 6 0 0 0 0 12m10-6h1M12 2V1m0 22v-1m8-2l-1-1m1-15l-1 1M4 20l1-1M4 4l1 1m-4 7h1")
        }
    }

    val Work: ImageVector by lazy {
        ico(24f, 24f) {
            st("M8 7H4a2 2 0 0 0-2 2v10a2 2 0 0 0 2 2h16a2 2 0 0 0 2-2V9a2 2 0 0 0-2-2h-4M8 7V3.6a.6.6 0 0 1 .6-.6h6.8a.6.6 0 0 1 .6.6V7M8 7h8")
        }
    }

    val WorkspacePremium: ImageVector by lazy {
        ico(24f, 24f) {
            st("M14.272 10.445L18 2m-8.684 8.632L5 2m7.762 8.048L8.835 2m5.525 0l-1.04 2.5M6 16a6 6 0 1 0 12 0a6 6 0 0 0-12 0")
        }
    }

    // A plain plus, for the screens that read IoIcons.add (SleepScreen's log button).
    val Add: ImageVector by lazy {
        ico(24f, 24f) {
            // Two 14-unit strokes crossing at (12,12): from (12,5) down to (12,19), then from
            // (5,12) across to (19,12).
            st("M12 5v14M5 12h14")
        }
    }

    // The lower-case names some screens read: the same icons as the capitalised ones above
    // (their JVM getters renamed, as the capitalised ones already hold getX).
    @get:JvmName("calendarMonthLower") val calendarMonth: ImageVector get() = CalendarMonth
    /**
     * Without the JvmName, this getter and Event's would both compile to getEvent(), a platform
     * declaration clash that stops the build. Kotlin callers still write IoIcons.event; only
     * JVM-level callers see eventLower.
     */
    @get:JvmName("eventLower") val event: ImageVector get() = Event
    /**
     * These are computed getters with no backing field, not `val flight = Flight`. An initialised
     * val would read Flight, and so build it, as soon as IoIcons is initialised. A getter defers
     * that to the first read and returns Flight's stored value every time.
     */
    @get:JvmName("flightLower") val flight: ImageVector get() = Flight
    @get:JvmName("groupsLower") val groups: ImageVector get() = Groups
    @get:JvmName("locationOnLower") val locationOn: ImageVector get() = LocationOn
    @get:JvmName("sendLower") val send: ImageVector get() = Send
    @get:JvmName("chatLower") val chat: ImageVector get() = Chat
    @get:JvmName("messageLower") val message: ImageVector get() = Message
    @get:JvmName("notificationsLower") val notifications: ImageVector get() = Notifications
    @get:JvmName("replyLower") val reply: ImageVector get() = Reply
    @get:JvmName("assignmentLower") val assignment: ImageVector get() = Assignment
    /**
     * Each JvmName must be unique within the object and differ from every other getter's JVM name.
     * The name-plus-Lower pattern keeps them apart from the getX names of the capitalised icons.
     */
    @get:JvmName("autoAwesomeLower") val autoAwesome: ImageVector get() = AutoAwesome
    @get:JvmName("bedtimeLower") val bedtime: ImageVector get() = Bedtime
    @get:JvmName("emojiEventsLower") val emojiEvents: ImageVector get() = EmojiEvents
    @get:JvmName("fitnessCenterLower") val fitnessCenter: ImageVector get() = FitnessCenter
    /**
     * Only the icons listed here have a lower-case form; reading, say, IoIcons.bolt wouldn't
     * compile. A screen that needs another lower-case name needs a line added here.
     */
    @get:JvmName("hubLower") val hub: ImageVector get() = Hub
    @get:JvmName("lightbulbLower") val lightbulb: ImageVector get() = Lightbulb
    @get:JvmName("loopLower") val loop: ImageVector get() = Loop
    @get:JvmName("menuBookLower") val menuBook: ImageVector get() = MenuBook
    @get:JvmName("micLower") val mic: ImageVector get() = Mic
    @get:JvmName("openInNewLower") val openInNew: ImageVector get() = OpenInNew
    @get:JvmName("peopleLower") val people: ImageVector get() = People
    @get:JvmName("pictureAsPdfLower") val pictureAsPdf: ImageVector get() = PictureAsPdf
    /**
     * restaurant returns Restaurant, whose string DinnerDining and LunchDining share. Reading it
     * runs only Restaurant's lazy block.
     */
    @get:JvmName("restaurantLower") val restaurant: ImageVector get() = Restaurant
    @get:JvmName("spaLower") val spa: ImageVector get() = Spa
    @get:JvmName("waterDropLower") val waterDrop: ImageVector get() = WaterDrop
    @get:JvmName("wbSunnyLower") val wbSunny: ImageVector get() = WbSunny
    /**
     * Add is declared after most icons, yet order doesn't matter for these getters. They run only
     * when read, after the object and all its lazy delegates exist.
     */
    @get:JvmName("addLower") val add: ImageVector get() = Add
}
