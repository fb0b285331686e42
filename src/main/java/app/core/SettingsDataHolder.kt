package app.core

/** The holder of settings changed in a dialog, under its request id. */
class SettingsDataHolder : DataHolder
