package app.anim

/**
 * One layer of an exercise icon: a block of pattern rows, shifted by [x] columns and [y] rows from
 * its bottom-centred place on the canvas (ExerciseIcons.render draws the layers of a list in order).
 * Used by its callers in ExerciseIcons.
 */
class LayoutRow(val pattern: Array<String>, val x: Int = 0, val y: Int = 0)
