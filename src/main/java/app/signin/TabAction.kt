package app.signin

/** The tab moves of ScreenTransitionContent (to the disclosure or sign-in, and back). */
typealias TabAction = ResetStateAction
