@file:Suppress("UNCHECKED_CAST")

package app.signin

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import v0.O
import v0.Z
import v0.f
import v0.h
import v0.j0
import v0.p

/** Content of the animated screen switch: draws the screen for the given [MainTab]. */
class ScreenTransitionContent(
    @JvmField val count: Int,
    @JvmField val currentTab: MutableState<MainTab>,
    @JvmField val previousTab: MutableState<MainTab>,
    @JvmField val context: Context,
) : (AnimatedContentScope, MainTab, Composer, Int) -> Unit {

    /**
     * Branching uses the `tab` argument, not `currentTab.value`. While a transition runs, the two
     * can differ.
     */
    override fun invoke(scope: AnimatedContentScope, tab: MainTab, composer: Composer, changed: Int) {
        // Screens are chosen by ordinal. Reordering the `MainTab` constants changes which screen
        // each tab draws.
        val ordinal = tab.ordinal
        val count = this.count
        val currentTab = this.currentTab
        val previousTab = this.previousTab
        val empty: Any = Composer.Empty
        when (ordinal) {
            0 -> {
                // Each branch opens with its own key and closes with one `p(false)`, keeping the
                // screens' stored values apart.
                composer.Z(689673905)
                val tabChanged = composer.f(currentTab)
                var first = composer.O()
                if (tabChanged || first === empty) {
                    first = a0.b0_2(currentTab, 7)
                    composer.j0(first)
                }
                val firstAction = first as Function0<Unit>
                // This action reads both tab states, so it is rebuilt if either reports a change.
                val statesChanged = composer.f(previousTab) or composer.f(currentTab)
                var second = composer.O()
                if (statesChanged || second === empty) {
                    // The last argument selects the `TabAction` behaviour. The values are 1 here,
                    // 2 for the limit screen, 3 and 4 for settings, 5 for sign-in and 0 for the
                    // disclosure screen.
                    second = TabAction(previousTab, currentTab, 1)
                    composer.j0(second)
                }
                Screens.HomeScreen(count, firstAction, second as Function0<Unit>, composer, 0)
                composer.p(false)
            }
            1 -> {
                composer.Z(689678803)
                Screens.ChartScreen(0, composer)
                composer.p(false)
            }
            2 -> {
                composer.Z(689680721)
                Screens.TipsScreen(0, composer)
                composer.p(false)
            }
            3 -> {
                composer.Z(689682737)
                val tabChanged = composer.f(currentTab)
                var first = composer.O()
                if (tabChanged || first === empty) {
                    first = a0.b0_2(currentTab, 8)
                    composer.j0(first)
                }
                val firstAction = first as Function0<Unit>
                val statesChanged = composer.f(previousTab) or composer.f(currentTab)
                var second = composer.O()
                if (statesChanged || second === empty) {
                    second = TabAction(previousTab, currentTab, 2)
                    composer.j0(second)
                }
                Screens.LimitScreen(count, firstAction, second as Function0<Unit>, composer, 0)
                composer.p(false)
            }
            4 -> {
                composer.Z(689687800)
                val tabChanged = composer.f(currentTab)
                var first = composer.O()
                if (tabChanged || first === empty) {
                    first = a0.b0_2(currentTab, 9)
                    composer.j0(first)
                }
                val firstAction = first as Function0<Unit>
                val statesChanged = composer.f(previousTab) or composer.f(currentTab)
                var second = composer.O()
                if (statesChanged || second === empty) {
                    second = TabAction(previousTab, currentTab, 3)
                    composer.j0(second)
                }
                val secondAction = second as Function0<Unit>
                // The third action uses the same inputs as the second but a different behaviour
                // value (4 instead of 3).
                val statesChangedAgain = composer.f(previousTab) or composer.f(currentTab)
                var third = composer.O()
                if (statesChangedAgain || third === empty) {
                    third = TabAction(previousTab, currentTab, 4)
                    composer.j0(third)
                }
                Screens.SettingsScreen(count, firstAction, secondAction, third as Function0<Unit>, composer, 0)
                composer.p(false)
            }
            5 -> {
                composer.Z(689693944)
                val statesChanged = composer.f(currentTab) or composer.f(previousTab)
                var first = composer.O()
                if (statesChanged || first === empty) {
                    first = TabAction(previousTab, currentTab, 5)
                    composer.j0(first)
                }
                val firstAction = first as Function0<Unit>
                val statesChangedAgain = composer.f(currentTab) or composer.f(previousTab)
                var second = composer.O()
                if (statesChangedAgain || second === empty) {
                    // The sign-in screen takes this as a one-argument callback, unlike the
                    // no-argument actions elsewhere.
                    second = TabCallback(previousTab, currentTab, 3)
                    composer.j0(second)
                }
                Screens.SignInScreen(firstAction, second as Function1<Any?, Any?>, composer, 0)
                composer.p(false)
            }
            6 -> {
                composer.Z(689698569)
                val statesChanged = composer.f(currentTab) or composer.f(previousTab)
                val context = this.context
                // The disclosure action also closes over `context`, so a different context
                // rebuilds it.
                val inputsChanged = statesChanged or composer.h(context)
                var first = composer.O()
                if (inputsChanged || first === empty) {
                    first = b0.d_2(context, previousTab, currentTab, 6)
                    composer.j0(first)
                }
                val firstAction = first as Function0<Unit>
                val statesChangedAgain = composer.f(currentTab) or composer.f(previousTab)
                var second = composer.O()
                if (statesChangedAgain || second === empty) {
                    second = TabAction(previousTab, currentTab, 0)
                    composer.j0(second)
                }
                Screens.DisclosureScreen(firstAction, second as Function0<Unit>, composer, 0)
                composer.p(false)
            }
            else -> {
                composer.Z(689673299)
                composer.p(false)
                // Ordinals outside 0 to 6 close the group and then throw. A new `MainTab` constant
                // therefore needs its own branch here.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
