package app.core

/** The holder of a selection shared by a screen and its dialog, under its request id. */
class SelectionDataHolder : DataHolder
