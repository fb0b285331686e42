package app.core

/** The holder of a partner chosen for a screen, under its request id. */
class PartnerDataHolder : DataHolder
