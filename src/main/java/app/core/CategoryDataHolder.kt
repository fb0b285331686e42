package app.core

/** The holder of a category chosen for a screen, under its request id. */
class CategoryDataHolder : DataHolder
