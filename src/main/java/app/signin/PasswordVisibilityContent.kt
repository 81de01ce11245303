/*
 * One class serves several unrelated lambdas, picked by kind: kind 0 draws the clickable eye icon,
 * kinds 1 and 2 draw a dialog caption plus optional detail text, and any other kind computes a
 * menu pivot from two IntRect values. The shared passwordVisible state changes type with kind:
 * kind 0 reads it as a Boolean, kinds 1 and 2 read it as a String or null, and the last kind
 * writes a TransformOrigin into it. Each instance must therefore be paired with a state of
 * matching type, or the casts throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.signin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import a0.q_2 as ComposeHelpers
import a0.updateCompositeKeyHash
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.IntRect
import app.credentials.actions.StateAction as SettingsClickCallback
import d3.a
import d3.b
import d3.c
import d3.d
import o1.h
import r2.a
import v0.R
import v0.T
import v0.p
import androidx.compose.foundation.c
import x.d
import app.ui.AppTheme
import app.ui.Icons
import app.ui.TextStyles

/**
 * Settings screen content. Kind 0 is the password visibility toggle, kinds 1 and 2 are the
 * bodies of the sign-out-others and new-recovery-code dialogs, and any other kind stores the
 * transform origin computed from two bounds.
 */
class PasswordVisibilityContent(
    @JvmField val passwordVisible: MutableState<Any?>,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * first and second are untyped. For kinds 0 to 2 they must be the Composer and the changed
     * flags, and for other kinds two IntRect values. The result is Unit in every case.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            // Visibility toggle: a clickable box of size 48 holding the eye icon.
            0 -> {
                val composer = first as Composer
                val changed = second as Int
                // Worked bits: changed = 2 passes (2 and 1) = 0 and false, while changed = 3
                // passes 1 and true. When R returns false, only composer.skipToGroupEnd() runs and nothing is
                // emitted.
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.d_2.k(Modifier, 48)
                    // This text is passed to the clickable as its description, and the same text
                    // is worked out again below for the icon; both follow the current Boolean.
                    val str = if (passwordVisible.value as Boolean) "Hide password" else "Show password"
                    val function = o2.h_2(0)
                    // composer.changed is given the state holder, not its value, so flipping the
                    // Boolean alone does not rebuild the callback.
                    val stateChanged = composer.changed(passwordVisible)
                    var onToggle = composer.rememberedValue()
                    // The SettingsClickCallback is rebuilt only when composer.changed reports a change
                    // in passwordVisible or composer.rememberedValue() returns Composer.Empty. Otherwise the stored
                    // callback is reused.
                    if (stateChanged || onToggle === Composer.Empty) {
                        onToggle = SettingsClickCallback(passwordVisible, 2)
                        composer.updateRememberedValue(onToggle)
                    }
                    val clickableModifier = androidx.compose.foundation.a_2.c(
                        modifier,
                        false,
                        str,
                        function,
                        onToggle as () -> Unit,
                        9
                    )
                    val measurePolicy = x.l_2.d(Alignment.Center, false)
                    // Long.hashCode folds the 64-bit composer.T into an int by xoring its two
                    // halves; for example, a value with only bit 32 set hashes to 1.
                    val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = h1.a_2.c(clickableModifier, composer)
                    val nodeFactory = ComposeUiNode.Constructor
                    // On first composition composer.inserting is set and a new node is created
                    // from ComposeUiNode.Constructor. On recomposition the existing node is
                    // reused, and the setters below update its measure policy, locals, key hash
                    // and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    v0.b_2.u(measurePolicy, composer, ComposeUiNode.SetMeasurePolicy)
                    v0.b_2.u(localMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is passed on only when composer.inserting is set or composer.rememberedValue() differs
                    // from it.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(
                            compositeKeyHash,
                            composer,
                            compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    v0.b_2.u(materializedModifier, composer, ComposeUiNode.SetModifier)
                    // While the password is shown the icon is EyeOff, offering to hide it; while
                    // it is hidden the icon is Eye.
                    val resId = if (passwordVisible.value as Boolean) Icons.EyeOff else Icons.Eye
                    val contentDescriptionTemp =
                        if (passwordVisible.value as Boolean) "Hide password" else "Show password"
                    val imageColor = AppTheme.ColorAccent
                    SettingsUtils.SettingsIcon(
                        resId,
                        contentDescriptionTemp,
                        null,
                        imageColor,
                        22,
                        composer,
                        24576,
                        4
                    )
                    composer.p(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.R(1 and changed, (changed and 3) != 2)) {
                    r0.r3_2.b(
                        "Any other phone using this account is signed out. This phone stays signed in.",
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        TextStyles.Caption,
                        composer,
                        6,
                        0,
                        131070
                    )
                    // The caption above is always drawn. Here the state must hold a String or
                    // null, and a non-null value is drawn under the caption as secondary body
                    // text.
                    val value = passwordVisible.value as String?
                    if (value == null) {
                        // Each branch opens a replace group with its own key, so switching between
                        // null and text swaps the group instead of reusing the other branch's
                        // slots. The null branch emits nothing inside its group.
                        composer.startReplaceGroup(416138611)
                    } else {
                        composer.startReplaceGroup(416138612)
                        r0.r3_2.b(
                            value,
                            null,
                            0L,
                            0L,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            r2.p0_2.a(TextStyles.Body, AppTheme.ColorSecondary, 0L, null, null, 0L, 0L, null, 16777214),
                            composer,
                            0,
                            0,
                            131070
                        )
                    }
                    composer.p(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.R(1 and changed, (changed and 3) != 2)) {
                    r0.r3_2.b(
                        "Your current recovery code stops working. You'll see the new one once, so be ready to save it.",
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        TextStyles.Caption,
                        composer,
                        6,
                        0,
                        131070
                    )
                    // Same pattern as kind 1: a fixed caption, then the state's text if there is
                    // any.
                    val value = passwordVisible.value as String?
                    if (value == null) {
                        composer.startReplaceGroup(1290361163)
                    } else {
                        composer.startReplaceGroup(1290361164)
                        r0.r3_2.b(
                            value,
                            null,
                            0L,
                            0L,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            r2.p0_2.a(TextStyles.Body, AppTheme.ColorSecondary, 0L, null, null, 0L, 0L, null, 16777214),
                            composer,
                            0,
                            0,
                            131070
                        )
                    }
                    composer.p(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Transform origin of the second bounds relative to the first.
            else -> {
                val parentBounds = first as IntRect
                val menuBounds = second as IntRect
                val menuLeft = menuBounds.a
                val menuBottom = menuBounds.d
                val menuRight = menuBounds.c
                val menuTop = menuBounds.b
                val parentRight = parentBounds.c
                val parentTop = parentBounds.b
                val parentBottom = parentBounds.d
                val parentLeft = parentBounds.a
                // pivotY starts at 1 and keeps that value when the menu lies wholly above the
                // parent, that is, when menuTop < parentBottom but menuBottom <= parentTop.
                var pivotY = 1.0f
                val pivotX: Float
                // Horizontally, a menu wholly right of the parent (menuLeft >= parentRight) pivots
                // at 0 and one wholly left (menuRight <= parentLeft) at 1. An overlapping menu
                // pivots at the centre of the overlap, measured from menuLeft and divided by
                // menuBounds.c().
                if (menuLeft < parentRight) {
                    if (menuRight <= parentLeft) {
                        pivotX = 1.0f
                    } else if (menuBounds.c() != 0) {
                        val max = Math.max(parentLeft, menuLeft)
                        // The sum is halved in integer arithmetic before the conversion. With
                        // menuLeft 0, menuRight 100, parentLeft 21 and parentRight 60, (60 + 21) /
                        // 2 = 40, minus 0, so pivotX is 40 divided by menuBounds.c(), which gives
                        // 0.4 if that returns 100.
                        pivotX = ((Math.min(parentBounds.c, menuRight) + max) / 2 - menuLeft).toFloat() / menuBounds.c()
                    } else {
                        // A zero menuBounds.c() would divide by zero, so the pivot falls back to
                        // 0.
                        pivotX = 0.0f
                    }
                } else {
                    pivotX = 0.0f
                }
                // The same rule applies vertically: a menu wholly below the parent (menuTop >=
                // parentBottom) pivots at 0, and an overlapping one at the overlap centre over
                // menuBounds.b(), with 0 when that value is zero.
                if (menuTop < parentBottom) {
                    if (menuBottom > parentTop) {
                        if (menuBounds.b() != 0) {
                            val max = Math.max(parentTop, menuTop)
                            pivotY = ((Math.min(parentBottom, menuBottom) + max) / 2 - menuTop).toFloat() / menuBounds.b()
                        } else {
                            pivotY = 0.0f
                        }
                    }
                } else {
                    pivotY = 0.0f
                }
                // The two fractions go through o1.g0_2.h, and the result is wrapped in
                // TransformOrigin and stored in passwordVisible, replacing whatever the state
                // held.
                val packedOrigin = o1.g0_2.h(pivotX, pivotY)
                passwordVisible.value = TransformOrigin(packedOrigin)
            }
        }
        return Unit
    }
}
