/*
 * Builds the activity's root composition directly against the Composer. Variant 0 checks whether
 * it may skip, then hands a variant-1 instance to AppTheme.ThemedContent. Variant 1 remembers the
 * intro flag, the current and previous tab and a pending notice, wires back handling and an intro
 * effect, then emits one layout node. Inside that node it shows either the intro screen, or an
 * optional notice dialog, the animated tab content from ScreenTransitionContent and, except on
 * three listed tabs, a divider plus the bottom bar. Remembered values are read by position, so the
 * order of reads must stay the same on every composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.signin

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import app.stats.DefaultValues
import app.ui.AppTheme
import com.valvaza.ui.MainActivity
import v0.R
import v0.T
import v0.h
import v0.j
import v0.p

/**
 * Root content of [MainActivity]. Variant 0 wraps variant 1 in the app theme;
 * variant 1 shows the intro screen or the animated tab screens with the bottom bar.
 */
class MainScreenContent(
    @JvmField val activity: MainActivity,
    @JvmField val variant: Int,
) : (Composer, Int) -> Unit {

    /**
     * changed carries change bits from the caller; both variants test only its low two bits.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val activity = this.activity
        when (variant) {
            0 -> {
                // The body runs when R returns true. Its second argument is false only when the
                // low two bits equal 2; for example, changed = 6 gives 6 and 3 = 2. Otherwise the
                // group is skipped.
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    // The themed content is a fresh variant-1 instance of this class, passed
                    // through d1.l_2.d with a fixed integer key.
                    AppTheme.ThemedContent(d1.l_2.d(1681591369, MainScreenContent(activity, 1), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val empty: Any = Composer.Empty

                    // Each rememberedValue call reads the next slot in order. Composer.Empty marks
                    // a slot not yet filled, so the initializer is created and stored only on the
                    // first composition.
                    var introInit = composer.rememberedValue()
                    if (introInit === empty) {
                        introInit = DefaultValues(24)
                        composer.updateRememberedValue(introInit)
                    }
                    // The result is used as a MutableState<Boolean> telling whether the intro has
                    // finished; while it is false, the intro screen is shown instead of the tabs.
                    val introDone = e1.l_2.c(arrayOf<Any?>(), introInit as Function0<Any?>, composer, 48) as MutableState<Boolean>

                    var tabInit = composer.rememberedValue()
                    if (tabInit === empty) {
                        tabInit = DefaultValues(25)
                        composer.updateRememberedValue(tabInit)
                    }
                    // currentTab selects what the animated area draws; previousTab is kept
                    // alongside it and handed to the tab screens' actions.
                    val currentTab = e1.l_2.c(arrayOf<Any?>(), tabInit as Function0<Any?>, composer, 48) as MutableState<MainTab>

                    var previousInit = composer.rememberedValue()
                    if (previousInit === empty) {
                        previousInit = DefaultValues(26)
                        composer.updateRememberedValue(previousInit)
                    }
                    val previousTab = e1.l_2.c(arrayOf<Any?>(), previousInit as Function0<Any?>, composer, 48) as MutableState<MainTab>

                    // count is taken from activity.countState through h() and passed unchanged to
                    // the intro screen and to the tab content.
                    val count = activity.countState.h()
                    val context = composer.j(LocalContext) as Context

                    // The notice holder is remembered once, starting from null; a non-null value
                    // later brings up the notice dialog.
                    var noticeHolder = composer.rememberedValue()
                    if (noticeHolder === empty) {
                        noticeHolder = v0.b_2.q(null)
                        composer.updateRememberedValue(noticeHolder)
                    }
                    val notice = noticeHolder as MutableState<Notice?>

                    // Back navigation is only handled away from the home tab once the intro is done.
                    val backEnabled = introDone.value && currentTab.value != MainTab.TODAY
                    // onBack is rebuilt only on the first composition or when composer.changed
                    // sees a different currentTab object; otherwise the same lambda instance is
                    // reused.
                    val tabChanged = composer.changed(currentTab)
                    var onBack = composer.rememberedValue()
                    if (tabChanged || onBack === empty) {
                        onBack = a0.StateValueLambda(currentTab, 10)
                        composer.updateRememberedValue(onBack)
                    }
                    // backEnabled and onBack are passed together. For example, with the intro done
                    // and SETTINGS current, backEnabled is true; on TODAY, or while the intro
                    // still shows, it is false.
                    k6.a_2.a(backEnabled, onBack as Function0<Unit>, composer, 0, 0)

                    // introValue is read here as the first argument to v0.b_2.f. The effect object
                    // built from introDone and notice is rebuilt whenever the introDone state
                    // object changes.
                    val introValue = introDone.value
                    val introChanged = composer.changed(introDone)
                    var introEffect = composer.rememberedValue()
                    if (introChanged || introEffect === empty) {
                        introEffect = e0.s1_2(introDone, notice, null)
                        composer.updateRememberedValue(introEffect)
                    }
                    v0.b_2.f(introValue, composer, introEffect as Function2<Any?, Any?, Any?>)

                    // The root modifier starts from the fill element, adds AppTheme.background
                    // drawn with a rectangle shape, then is wrapped by h1.a_2.a together with
                    // x.v0_2(2).
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    val background = AppTheme.background
                    val rectangle: Shape = RectangleShape
                    val modifier: Modifier = h1.a_2.a(androidx.compose.foundation.a_2.a(fill, background, rectangle), x.v0_2(2))
                    // The measure policy for the node is built from Arrangement.Top and
                    // Alignment.Start.
                    val measurePolicy: MeasurePolicy = x.p_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = h1.a_2.c(modifier, composer)
                    val createNode: () -> ComposeUiNode = ComposeUiNode.Constructor
                    // On first insertion a new node is created with ComposeUiNode.Constructor; on
                    // later compositions the existing node is reused. In both cases the measure
                    // policy, composition locals and modifier are then set on it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    v0.b_2.u(measurePolicy, composer, ComposeUiNode.SetMeasurePolicy)
                    v0.b_2.u(localMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written only on insertion or when it differs from
                    // the remembered value, so unchanged recompositions skip that write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        a0.q_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    v0.b_2.u(materialized, composer, ComposeUiNode.SetModifier)
                    // Each startReplaceGroup below is matched by a composer.p(false) on the same
                    // path, and each branch uses its own integer key. Any group added or removed
                    // here must keep that pairing on every path.
                    composer.startReplaceGroup(-424124132)
                    // While the intro is unfinished, only IntroScreen is composed. Its
                    // onIntroFinished lambda is built around introDone and rebuilt when that state
                    // object changes.
                    if (!introDone.value) {
                        composer.startReplaceGroup(-424230649)
                        val introStateChanged = composer.changed(introDone)
                        var onIntroFinished = composer.rememberedValue()
                        if (introStateChanged || onIntroFinished === empty) {
                            onIntroFinished = a0.StateValueLambda(introDone, 11)
                            composer.updateRememberedValue(onIntroFinished)
                        }
                        Screens.IntroScreen(count, onIntroFinished as Function0<Unit>, composer, 0)
                        composer.p(false)
                        composer.p(false)
                    } else {
                        composer.startReplaceGroup(-429599229)
                        composer.p(false)
                        // The dialog appears only while notice holds a value. Both the null and
                        // non-null paths open and close a group, with keys that differ by one, so
                        // their slots never overlap.
                        val pending = notice.value
                        if (pending == null) {
                            composer.startReplaceGroup(-424044619)
                            composer.p(false)
                        } else {
                            composer.startReplaceGroup(-424044618)
                            val message = pending.message
                            // onOpen depends on the Context instance and on the notice itself, so
                            // a change to either rebuilds it. onDismiss depends only on the notice
                            // and also captures the notice holder.
                            val openChanged = composer.changedInstance(context) or composer.changed(pending)
                            var onOpen = composer.rememberedValue()
                            if (openChanged || onOpen === empty) {
                                onOpen = NoticeActions(25, context, pending)
                                composer.updateRememberedValue(onOpen)
                            }
                            val open = onOpen as Function0<Unit>
                            val dismissChanged = composer.changed(pending)
                            var onDismiss = composer.rememberedValue()
                            if (dismissChanged || onDismiss === empty) {
                                onDismiss = NoticeActions(26, pending, notice)
                                composer.updateRememberedValue(onDismiss)
                            }
                            Screens.NoticeDialog(message, open, onDismiss as Function0<Unit>, composer, 0)
                            composer.p(false)
                        }
                        // tab is the target value for the screen switch; ScreenTransitionContent
                        // receives each tab it must draw and branches on its ordinal.
                        val tab = currentTab.value
                        if (!(1.0f > 0.0)) {
                            y.a_2.a("invalid weight; must be greater than zero")
                        }
                        // A weight of 1 with fill set to true lets the animated area share the
                        // node's space with the divider and bottom bar that follow it.
                        val weight = LayoutWeightElement(1.0f, true)
                        var spec = composer.rememberedValue()
                        if (spec === empty) {
                            // The transition spec is remembered without keys, so one
                            // TransitionSpecs(11) instance serves every composition.
                            spec = TransitionSpecs(11)
                            composer.updateRememberedValue(spec)
                        }
                        val transitionSpec = spec as Function1<Any?, Any?>
                        val content: androidx.compose.runtime.internal.ComposableLambda = d1.l_2.d(-1697604476, ScreenTransitionContent(count, currentTab, previousTab, context), composer)
                        val tabState: State<MainTab> = currentTab
                        // tab, the weight modifier, the transition spec and the content lambda are
                        // passed to androidx.compose.animation.a_2.a under the label "screen".
                        androidx.compose.animation.a_2.a(tab, weight, transitionSpec, null, "screen", null, content, composer, 1597824)
                        // The divider and bottom bar are hidden on the settings, sign-in and disclosure screens.
                        if (tabState.value != MainTab.SETTINGS && tabState.value != MainTab.SIGNIN
                            && tabState.value != MainTab.DISCLOSURE
                        ) {
                            composer.startReplaceGroup(-421195005)
                            // The divider modifier is sized through d_2.d with 1.0f and d_2.k with
                            // 1, and is painted AppTheme.divider with the shared rectangle shape.
                            x.l_2.a(
                                androidx.compose.foundation.a_2.a(
                                    androidx.compose.foundation.layout.d_2.k(
                                        androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), 1
                                    ),
                                    AppTheme.divider,
                                    rectangle
                                ),
                                composer,
                                0
                            )
                            // The bottom bar gets the background colour and a BottomBarItems(1,
                            // tabState) content, so its items read the same tab state as the
                            // screen switch.
                            r0.t1_2.a(null, background, 0L, 0, null, d1.l_2.d(103742648, BottomBarItems(1, tabState), composer), composer, 199680)
                        } else {
                            // For example, on SETTINGS the condition fails, so only an empty group
                            // is opened and neither the divider nor the bar is composed.
                            composer.startReplaceGroup(-429599229)
                        }
                        composer.p(false)
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
