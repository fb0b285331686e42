package app.core

/**
 * The online-invoicing (OSZ) backend service, which the app also calls ApiServices and OszService;
 * its calls are added here as the screens that make them come into the build.
 */
interface ExchangeServices
