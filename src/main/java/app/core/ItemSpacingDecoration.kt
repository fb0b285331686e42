package app.core

/** The lists' row spacing: 8 dp over the first row and under the last one. */
fun ItemSpacingDecoration(): ItemSpacingDecoration2 = ItemSpacingDecoration2(dpToPx(8), 0)
