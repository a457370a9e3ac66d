package global.tar.greatsage.ui.components

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons are drawn on a 24-unit square. Most points stay between 2 and 22. Only Target's crosshair
 * reaches 0 and 24. Each string passed to ck equals its property name, so keep the two in step
 * when renaming.
 */
object CkIcons {

    // ===== Domain Icons =====

    val Expense: ImageVector = ck("Expense") {
        // The four slab numbers read as x1, y1, x2, y2 of opposite corners, as the bar comments
        // show. Widths shrink 16, 11, 5, and the base is 18 wide but only 1 tall.
        slab( 3f, 5f, 19f, 7f)    // top bar
        slab( 3f, 10f, 14f, 12f)    // mid bar (shorter)
        slab( 3f, 15f, 8f, 17f)    // small bar
        slab( 3f, 19f, 21f, 20f)    // base line
    }

    val Nutrition: ImageVector = ck("Nutrition") {
        // Step function: staircase shape
        box(4f, 4f, 20f, 20f)  // outer square
        slab( 4f, 4f, 12f, 12f)  // top-left block
        // The notch spans 12..16 on both axes and touches the top-left block only at the corner
        // point (12, 12).
        slab( 12f, 12f, 16f, 16f)  // inner notch (creates step)
    }

    val Schedule: ImageVector = ck("Schedule") {
        // Calendar page: binding + lines
        slab( 4f, 3f, 6f, 21f)    // binding left
        slab( 8f, 5f, 20f, 7f)    // line 1
        slab( 8f, 11f, 15f, 13f)    // line 2
        slab( 8f, 17f, 18f, 19f)    // line 3
    }

    val Task: ImageVector = ck("Task") {
        // Checkbox: square with checkmark
        box(4f, 4f, 20f, 20f)  // outer square
        // These are the same check points as CheckMarked, but the box is inset by 1 on each side
        // (4..20 instead of 3..21).
        poly( 7f, 12f, 11f, 16f, 17f, 8f)  // elbow check
    }

    val Sleep: ImageVector = ck("Sleep") {
        // Stepped line descending from left to right
        poly( 3f, 6f, 8f, 6f, 8f, 11f, 13f, 11f, 13f, 16f, 21f, 16f)
        dot( 21f, 16f)  // cap
    }

    val Chat: ImageVector = ck("Chat") {
        // Speech bubble with small point at lower-left
        poly( 4f, 4f, 20f, 4f, 20f, 16f, 9f, 16f, 4f, 21f, 4f, 4f)
    }

    val Voice: ImageVector = ck("Voice") {
        // 5 sound wave bars
        slab( 3f, 10f, 5f, 14f)    // bar 1 (short)
        slab( 7f, 6f, 9f, 18f)    // bar 2 (medium)
        slab( 11f, 3f, 13f, 21f)    // bar 3 (tallest)
        slab( 15f, 7f, 17f, 17f)    // bar 4 (medium)
        slab( 19f, 11f, 21f, 13f)    // bar 5 (short)
    }

    val System: ImageVector = ck("System") {
        // 4 corner brackets
        poly( 3f, 8f, 3f, 3f, 8f, 3f)        // top-left
        poly( 16f, 3f, 21f, 3f, 21f, 8f)        // top-right
        poly( 21f, 16f, 21f, 21f, 16f, 21f)       // bottom-right
        poly( 8f, 21f, 3f, 21f, 3f, 16f)        // bottom-left
        slab( 9f, 9f, 15f, 15f)                  // center block
    }

    val Settings: ImageVector = ck("Settings") {
        // 3 slider tracks with knobs
        slab( 3f, 5f, 21f, 6f)    // track 1 (top)
        // Each knob is 7 tall, centered on its 1-unit track. Knob x ranges 7..9, 14..16 and 9..11
        // set the three slider positions.
        slab( 7f, 2f, 9f, 9f)    // track 1 knob
        
        slab( 3f, 11f, 21f, 12f)    // track 2 (center)
        slab( 14f, 8f, 16f, 15f)   // track 2 knob
        
        slab( 3f, 17f, 21f, 18f)   // track 3 (bottom)
        slab( 9f, 14f, 11f, 21f)   // track 3 knob
    }

    val Dojo: ImageVector = ck("Dojo") {
        // Two brackets joined by a center bar
        poly( 6f, 5f, 3f, 5f, 3f, 19f, 6f, 19f)   // left bracket
        poly( 18f, 5f, 21f, 5f, 21f, 19f, 18f, 19f)   // right bracket
        // The bar runs 6..18, so it meets the open bracket ends at x 6 and 18.
        slab( 6f, 11f, 18f, 13f)   // center bar
    }

    val Drill: ImageVector = ck("Drill") {
        // Concentric rings + center dot
        box(3f, 3f, 21f, 21f)    // outer ring
        box(8f, 8f, 16f, 16f)    // mid ring
        // The third dot argument appears only on some dots, with values 1, 2, 2.5 and 3.
        dot(12f, 12f, 2f) // center dot
    }

    val Evolution: ImageVector = ck("Evolution") {
        // 3 bars growing — bottom-anchored
        slab( 3f, 17f, 8f, 21f)    // short
        slab( 9f, 12f, 14f, 21f)    // medium
        slab( 15f, 5f, 20f, 21f)   // tall
    }

    val Gallery: ImageVector = ck("Gallery") {
        // Window pane: frame + cross dividers
        box(3f, 3f, 21f, 21f)    // outer frame
        slab( 3f, 12f, 21f, 13f)    // horizontal center bar
        slab( 12f, 3f, 13f, 21f)    // vertical center bar
        // The filled panel runs from the divider edge 13 to the frame edge 21 on both axes.
        slab( 13f, 13f, 21f, 21f)   // bottom-right panel
    }

    val Contact: ImageVector = ck("Contact") {
        // Head block + shoulders outline
        slab(9f, 3f, 15f, 9f)     // head
        poly(3f, 21f, 3f, 15f, 21f, 15f, 21f, 21f)   // shoulders
    }

    val Scripture: ImageVector = ck("Scripture") {
        // Open book: outer page, center fold, text lines
        box(3f, 4f, 21f, 20f)   // outer page
        slab( 11f, 4f, 13f, 20f)    // center fold
        slab( 5f, 8f, 9f, 9f)    // left line 1
        slab( 15f, 8f, 19f, 9f)   // right line 1
        slab( 5f, 12f, 9f, 13f)   // left line 2
    }

    val Japanese: ImageVector = ck("Japanese") {
        // Square divided into quadrants + two dots
        box(3f, 3f, 21f, 21f)    // outer square
        // Bounds of 11.5..12.5 center a 1-unit line on 12. Integer bounds 11..12 would sit half a
        // unit off center. Integration's bar and Globe's meridian use the same trick.
        slab( 11.5f, 3f, 12.5f, 21f)  // vertical center line
        slab( 3f, 11.5f, 21f, 12.5f)  // horizontal center line
        dot( 7f, 7f)  // small dot
        dot( 17f, 17f)  // small dot
    }

    val Learning: ImageVector = ck("Learning") {
        // Two overlapping squares: front box + back outline
        box( 3f, 7f, 17f, 21f)   // main box
        // This outline is open. It starts at (7, 7) on the main box's top edge and ends at (17,
        // 17) on its right edge, so the part of the back square behind the box is never drawn.
        poly( 7f, 7f, 7f, 3f, 21f, 3f, 21f, 17f, 17f, 17f)   // back outline
    }

    val Activity: ImageVector = ck("Activity") {
        // Heartbeat / pulse waveform
        // Flat line on left, spike up, down low, back up to the right end
        poly( 2f, 16f, 7f, 16f, 10f, 8f, 14f, 19f, 17f, 12f, 22f, 12f)
        dot( 22f, 12f)  // end cap
    }

    val Route: ImageVector = ck("Route") {
        // Two blocks connected by an L-shaped path
        slab( 3f, 4f, 9f, 10f)     // top-left square
        slab( 15f, 14f, 21f, 20f)     // bottom-right square
        // The path starts at the bottom-edge center of the top-left square, (6, 10), and ends on
        // the left edge of the bottom-right square, (15, 17).
        poly( 6f, 10f, 6f, 17f, 15f, 17f)   // L-path
    }

    val Stack: ImageVector = ck("Stack") {
        // 3 horizontal layers of equal width, offset right
        slab( 3f, 4f, 17f, 8f)    // top
        slab( 5f, 10f, 19f, 14f)   // mid
        // Every layer is 14 wide. Each one is shifted 2 right and 6 down from the one above.
        slab( 7f, 16f, 21f, 20f)   // bottom
    }

    val Integration: ImageVector = ck("Integration") {
        // Side-by-side squares + horizontal bar connecting
        box( 2f, 8f, 10f, 16f)   // left square
        box( 14f, 8f, 22f, 16f)   // right square
        slab( 10f, 11.5f, 14f, 12.5f)  // connecting bar
    }

    val BlackBox: ImageVector = ck("BlackBox") {
        // Square outline with a gap at the top + center block
        poly( 12f, 3f, 3f, 3f, 3f, 21f, 21f, 21f, 21f, 3f, 16f, 3f)   // outline
        slab( 7f, 7f, 17f, 17f)    // center block
    }

    val Feedback: ImageVector = ck("Feedback") {
        // Speech bubble with "!" inside
        box( 3f, 3f, 21f, 17f)   // bubble
        slab( 11f, 6f, 13f, 11f)    // ! line
        dot( 12f, 14f)  // ! dot
        // The tail starts on the bubble's bottom edge at y 17.
        poly( 8f, 17f, 8f, 21f, 12f, 17f)   // tail
    }

    val Achievement: ImageVector = ck("Achievement") {
        // Diamond/gem shape
        poly( 12f, 2f, 22f, 12f, 12f, 22f, 2f, 12f, 12f, 2f)   // diamond outline
        dot( 12f, 12f, 2.5f)  // inner gem
    }

    val Dashboard: ImageVector = ck("Dashboard") {
        // 2×2 grid
        slab( 3f, 3f, 12f, 13f)    // top-left
        slab( 14f, 3f, 21f, 8f)    // top-right
        slab( 14f, 10f, 21f, 21f)    // bottom-right
        slab( 3f, 15f, 12f, 21f)    // bottom-left
    }

    val Habit: ImageVector = ck("Habit") {
        // 4 bars, the last one outlined
        slab( 2f, 9f, 6f, 15f)    // bar 1
        slab( 8f, 9f, 12f, 15f)    // bar 2
        slab( 14f, 9f, 18f, 15f)   // bar 3
        // This bar is 2 wide, while the three filled bars are 4 wide.
        box(20f, 9f, 22f, 15f)   // bar 4
    }

    val Water: ImageVector = ck("Water") {
        // Drop shape
        poly( 12f, 3f, 19f, 13f, 12f, 21f, 5f, 13f, 12f, 3f)
    }

    val Energy: ImageVector = ck("Energy") {
        // Lightning bolt
        poly( 13f, 2f, 5f, 13f, 11f, 13f, 11f, 22f, 19f, 11f, 13f, 11f, 13f, 2f)
    }

    val Streak: ImageVector = ck("Streak") {
        // 2 stacked chevrons
        poly( 4f, 20f, 12f, 12f, 20f, 20f)    // bottom chevron
        poly( 4f, 12f, 12f, 4f, 20f, 12f)     // top chevron
    }

    val Close: ImageVector = ck("Close") {
        // 2 strokes
        poly( 5f, 5f, 19f, 19f)
        poly( 19f, 5f, 5f, 19f)
    }

    val Check: ImageVector = ck("Check") {
        // Elbow
        poly( 4f, 12f, 10f, 18f, 20f, 6f)
    }

    val CheckMarked: ImageVector = ck("CheckMarked") {
        // This uses the same check points as Task inside a larger 3..21 box.
        box( 3f, 3f, 21f, 21f)
        poly( 7f, 12f, 11f, 16f, 17f, 8f)
    }

    val Add: ImageVector = ck("Add") {
        // Geometric plus — 2 strokes
        poly( 12f, 4f, 12f, 20f)
        poly( 4f, 12f, 20f, 12f)
    }

    val Minus: ImageVector = ck("Minus") {
        // Geometric minus — 1 stroke
        poly( 4f, 12f, 20f, 12f)
    }

    val ArrowBack: ImageVector = ck("ArrowBack") {
        // The shaft is drawn first. The head's tip shares the point (4, 12) with the shaft end.
        poly( 20f, 12f, 4f, 12f)
        poly( 10f, 6f, 4f, 12f, 10f, 18f)
    }

    val ArrowForward: ImageVector = ck("ArrowForward") {
        poly( 4f, 12f, 20f, 12f)
        poly( 14f, 6f, 20f, 12f, 14f, 18f)
    }

    val ChevronRight: ImageVector = ck("ChevronRight") {
        // All four chevrons are 16 long and 8 deep, centered on 12.
        poly( 9f, 4f, 17f, 12f, 9f, 20f)
    }

    val ChevronLeft: ImageVector = ck("ChevronLeft") {
        poly( 15f, 4f, 7f, 12f, 15f, 20f)
    }

    val ChevronDown: ImageVector = ck("ChevronDown") {
        poly( 4f, 9f, 12f, 17f, 20f, 9f)
    }

    val ChevronUp: ImageVector = ck("ChevronUp") {
        poly( 4f, 15f, 12f, 7f, 20f, 15f)
    }

    val Search: ImageVector = ck("Search") {
        // Magnifying glass: lens + handle
        box( 4f, 4f, 16f, 16f)
        // The handle starts exactly at the lens corner (16, 16).
        poly( 16f, 16f, 21f, 21f)
    }

    val Delete: ImageVector = ck("Delete") {
        // Geometric trash can: lid + handle + body + slot
        poly( 4f, 6f, 20f, 6f)                   // lid (wide top)
        poly( 9f, 6f, 9f, 3f, 15f, 3f, 15f, 6f)  // handle on lid
        poly( 6f, 6f, 6f, 21f, 18f, 21f, 18f, 6f)      // body
        slab( 11f, 9f, 13f, 18f)                 // center slot
    }

    val Lock: ImageVector = ck("Lock") {
        // Locked padlock: body + arch shackle
        box( 4f, 11f, 20f, 21f)   // body
        // The shackle arms end at y 11, which is the body's top edge.
        poly( 8f, 11f, 8f, 6f, 16f, 6f, 16f, 11f)   // shackle
        dot( 12f, 16f)   // keyhole
    }

    val Unlock: ImageVector = ck("Unlock") {
        // Open padlock: body + open shackle (one arm missing)
        box( 4f, 11f, 20f, 21f)   // body
        // The right arm is dropped, but the top bar still reaches x 16.
        poly( 8f, 11f, 8f, 6f, 16f, 6f)  // shackle (open, missing right arm)
        dot( 12f, 16f)  // keyhole dot
    }

    val Calendar: ImageVector = ck("Calendar") {
        // Calendar grid: body + top bar + rings + day dots
        box( 3f, 5f, 21f, 21f)   // body border
        slab( 3f, 9f, 21f, 10f)    // top bar
        slab( 7f, 2f, 9f, 7f)     // ring left
        slab( 15f, 2f, 17f, 7f)    // ring right
        // Day dots
        dot( 8f, 14f)
        dot( 12f, 14f)
        dot( 16f, 14f)
        dot( 8f, 18f)
    }

    val Clock: ImageVector = ck("Clock") {
        // Analog clock: outer ring + 2 hands
        box( 3f, 3f, 21f, 21f)    // outer ring
        // Both hands start from the center (12, 12). One goes 5 up and the other 4 right.
        poly( 12f, 7f, 12f, 12f, 16f, 12f) // hands (up, then right)
    }

    val Timer: ImageVector = ck("Timer") {
        // Button top + body
        poly( 9f, 2f, 15f, 2f)
        box( 4f, 6f, 20f, 22f)
        // Timer hand
        poly( 12f, 10f, 12f, 14f)
    }

    val Bell: ImageVector = ck("Bell") {
        // Bell: dome body + clapper
        poly( 5f, 17f, 5f, 10f, 12f, 4f, 19f, 10f, 19f, 17f, 5f, 17f)  // bell body
        slab( 9f, 19f, 15f, 21f)   // clapper
    }

    val Mail: ImageVector = ck("Mail") {
        // Envelope: body + V flap
        box( 2f, 5f, 22f, 19f)   // envelope body
        poly( 2f, 5f, 12f, 13f, 22f, 5f)      // V flap
    }

    val Sync: ImageVector = ck("Sync") {
        // Refresh: 2 arrows with arrowheads
        poly( 4f, 12f, 4f, 6f, 18f, 6f)    // top-left arrow pointing right
        poly( 14f, 2f, 18f, 6f, 14f, 10f)    // top arrow arrowhead
        poly( 20f, 12f, 20f, 18f, 6f, 18f)   // bottom-right arrow pointing left
        poly( 10f, 14f, 6f, 18f, 10f, 22f)   // bottom arrow arrowhead
    }

    val Terminal: ImageVector = ck("Terminal") {
        // Terminal: box + > + _ 
        box( 2f, 4f, 22f, 20f)   // terminal window
        // > chevron
        poly( 6f, 9f, 10f, 12f, 6f, 15f)
        // _ cursor bar
        slab( 12f, 14f, 18f, 15f)
    }

    val Shield: ImageVector = ck("Shield") {
        // Shield: pointed top, straight sides, pointed bottom
        poly( 12f, 2f, 21f, 6f, 21f, 13f, 12f, 22f, 3f, 13f, 3f, 6f, 12f, 2f)
        // Center dot
        dot( 12f, 11f, 2f)
    }

    // ===== State Icons =====

    val Star: ImageVector = ck("Star") {
        f {
            // Outer points lie 10 from the center (12, 12). Inner points sit at (15, 9), (15, 15),
            // (9, 15) and (9, 9). close() joins back to (12, 2).
            moveTo(12f, 2f); lineTo(15f, 9f); lineTo(22f, 12f); lineTo(15f, 15f)
            lineTo(12f, 22f); lineTo(9f, 15f); lineTo(2f, 12f); lineTo(9f, 9f)
            close()
        }
    }

    val Play: ImageVector = ck("Play") {
        f { moveTo(6f, 3f); lineTo(21f, 12f); lineTo(6f, 21f); close() }
    }

    val Pause: ImageVector = ck("Pause") {
        slab( 6f, 4f, 10f, 20f)
        slab( 14f, 4f, 18f, 20f)
    }

    // ===== Utility Icons =====

    val Image: ImageVector = ck("Image") {
        box( 3f, 4f, 21f, 20f)
        // The ridge line starts and ends on the frame edges at x 3 and 21.
        poly( 3f, 17f, 9f, 11f, 14f, 16f, 17f, 13f, 21f, 17f)
        dot( 8f, 8f)
    }

    val Sun: ImageVector = ck("Sun") {
        // Center square + 4 cardinal rays
        box( 8f, 8f, 16f, 16f)   // center
        poly( 12f, 2f, 12f, 5f)      // top ray
        poly( 12f, 19f, 12f, 22f)    // bottom ray
        poly( 2f, 12f, 5f, 12f)      // left ray
        poly( 19f, 12f, 22f, 12f)    // right ray
    }

    val Moon: ImageVector = ck("Moon") {
        // Outline with filled right half
        box( 3f, 3f, 21f, 21f)   // outline
        // The filled half starts at 12, the midpoint of the 3..21 outline.
        slab( 12f, 3f, 21f, 21f)   // filled right half
    }

    val Person: ImageVector = ck("Person") {
        // Silhouette: head block + body outline
        slab( 9f, 3f, 15f, 9f)    // head
        poly( 4f, 21f, 4f, 14f, 20f, 14f, 20f, 21f)   // body
    }

    val Group: ImageVector = ck("Group") {
        // 3 figures side by side
        // Left small
        slab( 3f, 4f, 8f, 9f)      // head
        slab( 2f, 12f, 9f, 19f)    // body
        // Center big
        slab( 11f, 3f, 17f, 9f)    // head
        slab( 10f, 12f, 18f, 20f)  // body
        // Right small
        slab( 19f, 6f, 22f, 9f)    // head  
        slab( 19f, 12f, 22f, 18f)  // body
    }

    val Book: ImageVector = ck("Book") {
        // Closed book: cover + spine + lines
        poly( 4f, 3f, 4f, 21f, 20f, 21f, 20f, 3f, 4f, 3f)  // cover
        slab( 7f, 3f, 8f, 21f)   // spine
        // Page lines
        slab( 11f, 8f, 17f, 9f)
        slab( 11f, 12f, 17f, 13f)
    }

    val Doc: ImageVector = ck("Doc") {
        // Document: sheet with folded corner + text lines
        poly( 5f, 2f, 15f, 2f, 19f, 6f, 19f, 22f, 5f, 22f, 5f, 2f)  // sheet
        // The fold reuses (15, 2) and (19, 6), the two sheet points on either side of the cut
        // corner.
        poly( 15f, 2f, 15f, 6f, 19f, 6f)  // folded corner
        // Text lines
        slab( 8f, 11f, 16f, 12f)
        slab( 8f, 15f, 16f, 16f)
    }

    val Money: ImageVector = ck("Money") {
        // Money note: rectangle + center vertical bar + horizontal line
        box( 2f, 6f, 22f, 18f)   // note body
        slab( 11f, 3f, 13f, 21f)    // top-to-bottom vertical bar
        slab( 7f, 11f, 17f, 13f)    // horizontal line through center
    }

    val Target: ImageVector = ck("Target") {
        // Bullseye: ring + dot center + crosshair
        box( 4f, 4f, 20f, 20f)  // outer ring
        dot( 12f, 12f, 3f) // center dot
        // Crosshair lines
        poly( 12f, 0f, 12f, 4f)
        poly( 12f, 20f, 12f, 24f)
        poly( 0f, 12f, 4f, 12f)
        poly( 20f, 12f, 24f, 12f)
    }

    val Warning: ImageVector = ck("Warning") {
        // Warning sign: triangle + ! inside
        poly( 12f, 3f, 22f, 20f, 2f, 20f, 12f, 3f)   // triangle outline
        slab( 11f, 9f, 13f, 15f)   // ! line
        // The dot center at 17.5 sits 2.5 below the end of the ! line at 15.
        dot( 12f, 17.5f, 1f)  // ! dot
    }

    val Info: ImageVector = ck("Info") {
        // Info: outline + i dot + i line
        box( 3f, 3f, 21f, 21f)   // outline
        dot( 12f, 8f)  // i dot
        slab( 11f, 11f, 13f, 17f)  // i line
    }

    val More: ImageVector = ck("More") {
        // 3 horizontal dots
        dot( 5f, 12f)
        dot( 12f, 12f)
        dot( 19f, 12f)
    }

    val Menu: ImageVector = ck("Menu") {
        // 3 lines
        slab( 3f, 5f, 21f, 7f)
        slab( 3f, 11f, 21f, 13f)
        slab( 3f, 17f, 21f, 19f)
    }

    val Filter: ImageVector = ck("Filter") {
        // This is a closed seven-point funnel. Its stem spans x 10..14, and the right side ends
        // lower (21) than the left (18).
        poly( 2f, 4f, 22f, 4f, 14f, 13f, 14f, 21f, 10f, 18f, 10f, 13f, 2f, 4f)
    }

    val Edit: ImageVector = ck("Edit") {
        // Geometric pencil — 2 strokes
        poly( 3f, 21f, 3f, 16f, 16f, 3f, 21f, 8f, 8f, 21f, 3f, 21f)
        poly( 13f, 6f, 18f, 11f)
    }

    val Link: ImageVector = ck("Link") {
        // Two brackets joined by a center bar
        poly( 10f, 6f, 6f, 6f, 6f, 18f, 10f, 18f)      // left bracket
        poly( 14f, 6f, 18f, 6f, 18f, 18f, 14f, 18f)      // right bracket
        slab( 8f, 11f, 16f, 13f)                   // center bar
    }

    val Download: ImageVector = ck("Download") {
        // Geometric download: vertical bar + arrowhead + tray line
        poly( 12f, 3f, 12f, 15f)                               // vertical bar
        // The arrowhead tip at y 16 reaches 1 below the shaft end at 15.
        poly( 6f, 10f, 12f, 16f, 18f, 10f)    // arrowhead
        poly(3f, 20f, 21f, 20f)                                  // tray line
    }

    val Brain: ImageVector = ck("Brain") {
        // Brain: outline + grid lines + center dot
        box( 4f, 4f, 20f, 20f)
        // Horizontal neural lines
        slab( 4f, 9f, 20f, 10f)
        slab( 4f, 14f, 20f, 15f)
        // Vertical connectors
        slab( 9f, 4f, 10f, 20f)
        slab( 14f, 4f, 15f, 20f)
        // Center origin dot
        dot( 12f, 12f, 2f)
    }

    val Fingerprint: ImageVector = ck("Fingerprint") {
        // Fingerprint: concentric outlines + solid core + side dashes
        box( 3f, 3f, 21f, 21f)    // outer arc
        box( 7f, 7f, 17f, 17f)   // second arc
        slab( 11f, 11f, 13f, 13f)    // solid core
        // Dashes between the outlines
        poly(3f, 12f, 7f, 12f)      // left
        poly(17f, 12f, 21f, 12f)   // right
    }

    val Globe: ImageVector = ck("Globe") {
        // Globe: outline + latitude bars + center meridian
        box( 3f, 3f, 21f, 21f)    // outer sphere
        // Latitude bars (horizontal)
        slab( 3f, 8f, 21f, 9f)    // upper latitude
        slab( 3f, 15f, 21f, 16f)   // lower latitude
        // Vertical meridian
        slab( 11.5f, 3f, 12.5f, 21f) // center meridian
    }

    val Flag: ImageVector = ck("Flag") {
        // Flag: pole + flag with notched edge
        slab( 4f, 2f, 6f, 22f)    // pole
        // The notch point (17, 8) sits 3 in from the free edge at x 20.
        poly( 6f, 3f, 20f, 3f, 17f, 8f, 20f, 13f, 6f, 13f)  // flag with notch
    }

    val Fire: ImageVector = ck("Fire") {
        // Flame: outline + inner block
        poly( 12f, 2f, 18f, 9f, 18f, 16f, 12f, 22f, 6f, 16f, 6f, 9f, 12f, 2f)
        // Inner block
        slab( 10f, 12f, 14f, 18f)
    }

    val Scale: ImageVector = ck("Scale") {
        // Scale: base + stand + full-width beam + hanging pans
        poly( 3f, 20f, 21f, 20f)                           // base
        slab( 11f, 4f, 13f, 20f)                           // stand pole
        poly(4f, 8f, 20f, 8f)                               // beam (full width)
        // Left pan (hanging below beam)
        poly(4f, 8f, 2f, 14f)
        // Right pan (hanging below beam)
        poly(20f, 8f, 22f, 14f)
    }

    val Bag: ImageVector = ck("Bag") {
        // Shopping bag: body + handle arc
        poly( 3f, 8f, 21f, 8f, 19f, 21f, 5f, 21f, 3f, 8f)   // body
        poly( 8f, 8f, 8f, 4f, 16f, 4f, 16f, 8f)       // handle arc
    }

    val Camera: ImageVector = ck("Camera") {
        // Camera: top bump + body + center lens
        poly( 2f, 7f, 8f, 7f, 10f, 4f, 14f, 4f, 16f, 7f, 22f, 7f, 22f, 20f, 2f, 20f, 2f, 7f) // body
        // Lens
        box( 9f, 11f, 15f, 17f)
    }

    val Mountain: ImageVector = ck("Mountain") {
        // Two peaks + base line
        poly( 2f, 20f, 9f, 8f, 13f, 14f, 16f, 10f, 22f, 20f, 2f, 20f)  // peaks
        // The base slab's top edge at 20 matches the outline's baseline.
        slab( 2f, 20f, 22f, 21f)  // base line
    }

    val Leaf: ImageVector = ck("Leaf") {
        // Leaf: diamond shape with center stem
        poly( 12f, 3f, 20f, 11f, 12f, 21f, 4f, 11f, 12f, 3f)
        // The stem runs 6..19, staying inside the tips at y 3 and 21.
        poly( 12f, 6f, 12f, 19f)
    }

    // The lower-case names some screens read: the same icons as the capitalised ones above
    // (their JVM getters renamed, as the capitalised ones already hold getX).
    @get:JvmName("flagLower") val flag: ImageVector get() = Flag
    @get:JvmName("lockLower") val lock: ImageVector get() = Lock
    @get:JvmName("brainLower") val brain: ImageVector get() = Brain
    @get:JvmName("checkLower") val check: ImageVector get() = Check
    @get:JvmName("closeLower") val close: ImageVector get() = Close
    @get:JvmName("dojoLower") val dojo: ImageVector get() = Dojo
    @get:JvmName("fingerprintLower") val fingerprint: ImageVector get() = Fingerprint
    @get:JvmName("globeLower") val globe: ImageVector get() = Globe
    @get:JvmName("moneyLower") val money: ImageVector get() = Money
    @get:JvmName("personLower") val person: ImageVector get() = Person
    @get:JvmName("shieldLower") val shield: ImageVector get() = Shield
    @get:JvmName("terminalLower") val terminal: ImageVector get() = Terminal
}
