package app.signin

import androidx.compose.runtime.MutableState

/** The tab moves of ScreenTransitionContent (to the disclosure or sign-in, and back). */
typealias TabAction = ResetStateAction

/** The screens of the animated switch (UiLambda 11) are the tabs. */
typealias Screen = MainTab

/** MainScreenContent's transition spec (UiLambda kind 11). */
typealias TransitionSpecs = UiLambda

/** The slide offsets of UiLambda 11 (kinds 0/1: a tenth of the width) and 12 (kinds 2/3: a quarter), signed by the direction. */
typealias SlideOffset = PercentScaler

/** Sign-in's one-argument result callback; kind 3: back to the tab sign-in was opened from (current <- previous). */
class TabCallback(private val previous: MutableState<MainTab>, private val current: MutableState<MainTab>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        current.value = previous.value
        return Unit
    }
}
