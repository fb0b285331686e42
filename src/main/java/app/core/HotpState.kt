package app.core

/** Whether an HOTP account's code is shown, being refreshed, or hidden until revealed. */
enum class HotpState { DEFAULT, NEW_OR_REVEALED_CODE, UNDER_REFRESH }
