package app.core

/** An activity that first offers a back press to the handler a screen sets. */
interface BackPressHost {
    var backPressHandler: Ready?
}
