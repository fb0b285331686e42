package app.core

/** The holder of a template chosen from the template list, under its request id. */
class TemplateListDataHolder : DataHolder
