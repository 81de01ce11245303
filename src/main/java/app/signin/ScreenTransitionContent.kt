/*
 * Draws one tab screen inside the animated switch, choosing it by the tab's ordinal: 0 home, 1
 * chart, 2 tips, 3 limit, 4 settings, 5 sign-in, 6 disclosure. Each branch opens a replace group
 * with its own key, remembers the action objects it hands to its screen, and closes the group. The
 * actions are built around currentTab and previousTab, plus the Context on the disclosure screen,
 * each with a variant code. They are rebuilt only when those inputs change. count reaches only the
 * home, limit and settings screens.
 */
@file:Suppress("UNCHECKED_CAST")

package app.signin

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import v0.p

/** Content of the animated screen switch: draws the screen for the given [MainTab]. */
class ScreenTransitionContent(
    @JvmField val count: Int,
    @JvmField val currentTab: MutableState<MainTab>,
    @JvmField val previousTab: MutableState<MainTab>,
    @JvmField val context: Context,
) : (AnimatedContentScope, MainTab, Composer, Int) -> Unit {

    /**
     * scope and changed are never read; what gets composed depends only on tab and the captured
     * fields.
     */
    override fun invoke(scope: AnimatedContentScope, tab: MainTab, composer: Composer, changed: Int) {
        val ordinal = tab.ordinal
        val count = this.count
        val currentTab = this.currentTab
        val previousTab = this.previousTab
        val empty: Any = Composer.Empty
        // Each branch uses a separate group key, so the remembered slots of one screen are never
        // matched against another screen's slots when the ordinal changes.
        when (ordinal) {
            0 -> {
                composer.startReplaceGroup(689673905)
                val tabChanged = composer.changed(currentTab)
                var first = composer.rememberedValue()
                // Composer.Empty means the slot is new. Otherwise the lambda is rebuilt only when
                // composer.changed reports a different currentTab object.
                if (tabChanged || first === empty) {
                    first = a0.StateValueLambda(currentTab, 7)
                    composer.updateRememberedValue(first)
                }
                val firstAction = first as Function0<Unit>
                // The non-short-circuit or makes both changed calls run every time. Each call uses
                // a slot, so skipping one would shift every slot read after it.
                val statesChanged = composer.changed(previousTab) or composer.changed(currentTab)
                var second = composer.rememberedValue()
                if (statesChanged || second === empty) {
                    second = TabAction(previousTab, currentTab, 1)
                    composer.updateRememberedValue(second)
                }
                // HomeScreen gets StateValueLambda code 7 and TabAction code 1, both built over
                // the tab states.
                Screens.HomeScreen(count, firstAction, second as Function0<Unit>, composer, 0)
                composer.p(false)
            }
            1 -> {
                composer.startReplaceGroup(689678803)
                // The chart and tips screens take only a changed value of 0 and remember nothing
                // in this branch.
                Screens.ChartScreen(0, composer)
                composer.p(false)
            }
            2 -> {
                composer.startReplaceGroup(689680721)
                Screens.TipsScreen(0, composer)
                composer.p(false)
            }
            3 -> {
                composer.startReplaceGroup(689682737)
                val tabChanged = composer.changed(currentTab)
                var first = composer.rememberedValue()
                if (tabChanged || first === empty) {
                    first = a0.StateValueLambda(currentTab, 8)
                    composer.updateRememberedValue(first)
                }
                val firstAction = first as Function0<Unit>
                val statesChanged = composer.changed(previousTab) or composer.changed(currentTab)
                var second = composer.rememberedValue()
                if (statesChanged || second === empty) {
                    second = TabAction(previousTab, currentTab, 2)
                    composer.updateRememberedValue(second)
                }
                // This branch has the same shape as the home branch, with codes 8 and 2.
                Screens.LimitScreen(count, firstAction, second as Function0<Unit>, composer, 0)
                composer.p(false)
            }
            4 -> {
                composer.startReplaceGroup(689687800)
                val tabChanged = composer.changed(currentTab)
                var first = composer.rememberedValue()
                if (tabChanged || first === empty) {
                    first = a0.StateValueLambda(currentTab, 9)
                    composer.updateRememberedValue(first)
                }
                val firstAction = first as Function0<Unit>
                val statesChanged = composer.changed(previousTab) or composer.changed(currentTab)
                var second = composer.rememberedValue()
                if (statesChanged || second === empty) {
                    second = TabAction(previousTab, currentTab, 3)
                    composer.updateRememberedValue(second)
                }
                val secondAction = second as Function0<Unit>
                // Settings needs two TabAction instances, codes 3 and 4. Each sits in its own slot
                // and is keyed on both tab states.
                val statesChangedAgain = composer.changed(previousTab) or composer.changed(currentTab)
                var third = composer.rememberedValue()
                if (statesChangedAgain || third === empty) {
                    third = TabAction(previousTab, currentTab, 4)
                    composer.updateRememberedValue(third)
                }
                Screens.SettingsScreen(count, firstAction, secondAction, third as Function0<Unit>, composer, 0)
                composer.p(false)
            }
            5 -> {
                composer.startReplaceGroup(689693944)
                // The sign-in branch checks currentTab before previousTab. Because it runs in its
                // own group, that order only has to stay fixed within this branch.
                val statesChanged = composer.changed(currentTab) or composer.changed(previousTab)
                var first = composer.rememberedValue()
                if (statesChanged || first === empty) {
                    first = TabAction(previousTab, currentTab, 5)
                    composer.updateRememberedValue(first)
                }
                val firstAction = first as Function0<Unit>
                val statesChangedAgain = composer.changed(currentTab) or composer.changed(previousTab)
                var second = composer.rememberedValue()
                if (statesChangedAgain || second === empty) {
                    second = TabCallback(previousTab, currentTab, 3)
                    composer.updateRememberedValue(second)
                }
                // The second argument is TabCallback code 3, a one-argument function rather than a
                // Function0.
                Screens.SignInScreen(firstAction, second as Function1<Any?, Any?>, composer, 0)
                composer.p(false)
            }
            6 -> {
                composer.startReplaceGroup(689698569)
                val statesChanged = composer.changed(currentTab) or composer.changed(previousTab)
                val context = this.context
                // The disclosure click action also captures the Context, so a different Context
                // instance, checked with changedInstance, rebuilds it.
                val inputsChanged = statesChanged or composer.changedInstance(context)
                var first = composer.rememberedValue()
                if (inputsChanged || first === empty) {
                    first = b0.ClickActions(context, previousTab, currentTab, 6)
                    composer.updateRememberedValue(first)
                }
                val firstAction = first as Function0<Unit>
                val statesChangedAgain = composer.changed(currentTab) or composer.changed(previousTab)
                var second = composer.rememberedValue()
                if (statesChangedAgain || second === empty) {
                    // TabAction code 0 is used only in this branch.
                    second = TabAction(previousTab, currentTab, 0)
                    composer.updateRememberedValue(second)
                }
                Screens.DisclosureScreen(firstAction, second as Function0<Unit>, composer, 0)
                composer.p(false)
            }
            else -> {
                composer.startReplaceGroup(689673299)
                composer.p(false)
                // An ordinal above 6 still opens and closes a group, then throws
                // NoWhenBranchMatchedException. A new MainTab constant therefore reaches this
                // throw until a branch handles it.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
