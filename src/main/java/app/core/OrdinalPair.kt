package app.core

/** The sort choice and the other value pairs the screens pass around: Kotlin's own Pair. */
typealias OrdinalPair<A, B> = Pair<A, B>
