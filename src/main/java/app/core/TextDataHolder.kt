package app.core

/** The holder of a text entered in a dialog for a screen, under its request id. */
class TextDataHolder : DataHolder
