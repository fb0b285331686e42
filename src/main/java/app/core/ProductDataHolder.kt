package app.core

/** The holder of a product chosen for a screen, under its request id. */
class ProductDataHolder : DataHolder
