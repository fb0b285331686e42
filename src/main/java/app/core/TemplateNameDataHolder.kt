package app.core

/** The holder of a template name entered in a dialog, under its request id. */
class TemplateNameDataHolder : DataHolder
