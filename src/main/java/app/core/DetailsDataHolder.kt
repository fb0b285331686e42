package app.core

/** The holder of a details shared by a screen and its dialog, under its request id. */
class DetailsDataHolder : DataHolder
