package app.core

/** The holder of a search shared by a screen and its dialog, under its request id. */
class SearchDataHolder : DataHolder
