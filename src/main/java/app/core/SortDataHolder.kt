package app.core

/** The holder of a sort order chosen for a list, under its request id. */
class SortDataHolder : DataHolder
