package app.core

/**
 * A row of the data exchange warnings sheet: a group's header or one result under it.
 */
abstract class WarningItem
