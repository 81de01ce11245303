/*
 * Runs one of many small behaviours, chosen by caseId, behind a single two-argument function type.
 * A few cases save state from SaveableStateRegistry objects, one packs a text field's scroll
 * position, and cases 1 to 8 pass a cancellation signal and a callback to
 * CredentialProviderController. The rest draw Compose content: fixed labels, icons and sign-in
 * routes. Composable cases take the Composer as p1 and the changed flags as p2, and skip their
 * group when startButton returns false. Case 10 is the only case that writes to state outside the
 * call, the holder's savedStates map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.credentials.actions

import android.os.CancellationSignal
import androidx.collection.MutableScatterMap
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.credentials.playservices.controllers.CredentialProviderController
import app.common.ScrollUtils
import app.coroutines.offsetState
import app.coroutines.orientationState
import androidx.compose.foundation.gestures.Orientation
import app.graphics.rasterIcon
import app.images.ThemedGlyph
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import app.runtime.startButton
import app.signin.AllowlistDomainRow
import app.signin.CreateAccountRoute
import app.signin.RequestRestoreRoute
import app.signin.RequestSigninRoute
import app.signin.RestoreSigninRoute
import app.signin.RosterCandidate
import app.signin.TwoFactorRoute
import app.state.savedStates
import app.state.slots
import androidx.compose.ui.text.TextStyle.Companion as TextStyleFactory
import r2.a as copyStyle
import app.ui.AppTheme.ColorAccent
import app.ui.AppTheme.ColorGreen
import app.ui.AppTheme.ColorGrey
import app.ui.AppTheme.ColorYellow
import app.ui.Icons
import app.ui.TextStyles
import r0.r3_2.b as asMessageStatusLine

/**
 * Each instance is fixed to one caseId for its whole life, so this one class can serve as many
 * distinct lambdas. Calling the instance runs invoke.
 */
class CredentialActionHandler(val caseId: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is discarded and only the second becomes caseId, so
     * CredentialActionHandler(0, 5) behaves exactly like CredentialActionHandler(5).
     */
    constructor(unused: Int, caseId: Int) : this(caseId)

    /**
     * Arguments arrive untyped and each case casts them to what it needs, so a wrong type, or a
     * null cast to a non-null type, throws at the cast. Cases 0, 9, 10 and 11 read only p2, and
     * the route cases read only p1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (caseId) {
            0 -> {
                // An empty save result becomes null, so a registry with nothing to save yields no
                // value rather than an empty map.
                return (p2 as SaveableStateRegistry).performSave().ifEmpty { null }
            }
            // Cases 1 to 8 run the callback unless the request was cancelled.
            1 -> {
                // p1 may be null because it is cast to a nullable CancellationSignal, and the
                // callback in p2 is handed over rather than called here.
                CredentialProviderController.cancelOrCallbackExceptionOrResult(
                    p1 as CancellationSignal?,
                    p2 as () -> Unit
                )
                return unit
            }
            2 -> {
                CredentialProviderController.cancelOrCallbackExceptionOrResult(
                    p1 as CancellationSignal?,
                    p2 as () -> Unit
                )
                return unit
            }
            3 -> {
                CredentialProviderController.cancelOrCallbackExceptionOrResult(
                    p1 as CancellationSignal?,
                    p2 as () -> Unit
                )
                return unit
            }
            4 -> {
                CredentialProviderController.cancelOrCallbackExceptionOrResult(
                    p1 as CancellationSignal?,
                    p2 as () -> Unit
                )
                return unit
            }
            5 -> {
                CredentialProviderController.cancelOrCallbackExceptionOrResult(
                    p1 as CancellationSignal?,
                    p2 as () -> Unit
                )
                return unit
            }
            6 -> {
                CredentialProviderController.cancelOrCallbackExceptionOrResult(
                    p1 as CancellationSignal?,
                    p2 as () -> Unit
                )
                return unit
            }
            7 -> {
                CredentialProviderController.cancelOrCallbackExceptionOrResult(
                    p1 as CancellationSignal?,
                    p2 as () -> Unit
                )
                return unit
            }
            8 -> {
                CredentialProviderController.cancelOrCallbackExceptionOrResult(
                    p1 as CancellationSignal?,
                    p2 as () -> Unit
                )
                return unit
            }
            9 -> {
                val position = p2 as TextFieldScrollerPosition
                // Combines the current scroll offset with a flag that is true only for vertical
                // orientation; a horizontal field at offset 12.5 passes 12.5 and false to
                // ScrollUtils.pack.
                return ScrollUtils.pack(
                    position.offsetState.floatValue,
                    position.orientationState.value as Orientation == Orientation.Vertical
                )
            }
            10 -> {
                val selectedEntry = p2 as SaveableStateHolder
                // savedStates belongs to the holder and is updated in place, so the entries
                // written below outlive this call and that same map is returned.
                val savedStates = selectedEntry.savedStates
                val slots: MutableScatterMap<Any?, Any?> = selectedEntry.slots
                val keys = slots.keys
                val values = slots.values
                val metadata = slots.metadata
                // The scan ends at the second-to-last metadata word. A one-word metadata array
                // gives lastIndex -1, so no slot is visited and the existing savedStates is
                // returned as is.
                val lastIndex = metadata.size - 2
                // Walks the slot table eight slots per metadata word; a slot is in use when its byte is below 0x80.
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var word = metadata[i]
                        // A word that fails this mask test is skipped without reading its bytes.
                        // Any other word is scanned byte by byte, lowest byte first.
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 while i is below lastIndex, because (i - lastIndex).inv()
                            // is then non-negative, and 7 when i equals lastIndex, where it is -1.
                            // With lastIndex 1, word 0 scans 8 slots and word 1 scans 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((word and 0xffL) < 128L) {
                                    // Byte j of word i maps to slot i*8 + j, so byte 2 of word 1
                                    // is slot 10.
                                    val index = (i shl 3) + j
                                    val key = keys[index]
                                    val saved = (values[index] as SaveableStateRegistry).performSave()
                                    // An empty save removes the key instead of storing an empty
                                    // map, so state left from an earlier save does not survive.
                                    if (saved.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates[key] = saved
                                    }
                                }
                                word = word shr 8
                            }
                            // Fewer than eight scanned bytes marks the last word, so the loop ends
                            // here before the i == lastIndex check.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // Null comes back when the map ends up empty, the same convention as case 0.
                return savedStates.ifEmpty { null }
            }
            // p2 is returned unchanged and p1 is ignored.
            11 -> return p2
            12 -> {
                // p2 is ignored here, and the flags are always updateChangedFlags(1).
                RosterCandidate(updateChangedFlags(1), p1 as Composer)
                return unit
            }
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // startButton receives the low bit of the changed flags and whether the low two
                // bits differ from 2: changed 2 gives (0, false) and changed 3 gives (1, true).
                // When it returns false, the group is skipped and nothing new is emitted.
                if (composer.startButton(changed and 1, (changed and 3) != 2)) {
                    asMessageStatusLine("Email", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.startButton(changed and 1, (changed and 3) != 2)) {
                    // Differs from case 13 in its text, in passing ColorGrey instead of 0L as the
                    // third argument, and in its trailing integers.
                    asMessageStatusLine(
                        "8 to 128 characters", null, ColorGrey, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262138
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.startButton(changed and 1, (changed and 3) != 2)) {
                    // Same shape as case 14, with ColorGreen as the third argument.
                    asMessageStatusLine(
                        "Looks good", null, ColorGreen, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.startButton(changed and 1, (changed and 3) != 2)) {
                    asMessageStatusLine(
                        "6-digit code", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.startButton(changed and 1, (changed and 3) != 2)) {
                    asMessageStatusLine("123456", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Emits nothing in either branch and only skips the group when startButton returns
                // false, so it acts as empty content.
                if (!composer.startButton(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            19 -> {
                val c = p1 as Composer
                val changed = p2 as Int
                if (c.startButton(changed and 1, (changed and 3) != 2)) {
                    // Emits two lines in order. The first is a heading styled by copyStyle applied
                    // to TextStyles.LabelMuted with ColorYellow, and the second is a longer
                    // message in TextStyles.DisplayEmphasis.
                    asMessageStatusLine(
                        "Backend not set up", null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                        TextStyleFactory.copyStyle(
                            TextStyles.LabelMuted, ColorYellow, 0L, null, null, 0L, 0L, null, 16777214
                        ),
                        c, 6, 0, 131070
                    )
                    asMessageStatusLine(
                        "This build has no server address. Your history and stats still work offline.", null, 0L,
                        0L, 0L, 0L, 0, false, 0, 0, TextStyles.DisplayEmphasis, c, 6, 0, 131070
                    )
                } else {
                    c.skipToGroupEnd()
                }
                return unit
            }
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.startButton(changed and 1, (changed and 3) != 2)) {
                    asMessageStatusLine("e.g. Sam", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.startButton(changed and 1, (changed and 3) != 2)) {
                    // Shows Icons.Trash tinted ColorAccent; case 23 makes the same call with
                    // Icons.Mail and ColorGrey.
                    AllowlistDomainRow(Icons.Trash, null, null, ColorAccent, 0.0f, composer, 48, 20)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.startButton(changed and 1, (changed and 3) != 2)) {
                    asMessageStatusLine("ABC123", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.startButton(changed and 1, (changed and 3) != 2)) {
                    AllowlistDomainRow(Icons.Mail, null, null, ColorGrey, 0.0f, composer, 48, 20)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            24 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.startButton(changed and 1, (changed and 3) != 2)) {
                    // The Google icon is rasterised with the composer, then passed to ThemedGlyph
                    // with a modifier built by d_2.k(Modifier, 24).
                    ThemedGlyph(
                        rasterIcon(Icons.GoogleG, composer),
                        d_2.k(Modifier, 24),
                        null,
                        null,
                        0.0f,
                        composer,
                        440
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            25 -> {
                // As in case 12, every route case ignores p2 and passes updateChangedFlags(1) with
                // the composer from p1.
                RestoreSigninRoute(updateChangedFlags(1), p1 as Composer)
                return unit
            }
            26 -> {
                RequestSigninRoute(updateChangedFlags(1), p1 as Composer)
                return unit
            }
            27 -> {
                RequestRestoreRoute(updateChangedFlags(1), p1 as Composer)
                return unit
            }
            28 -> {
                TwoFactorRoute(updateChangedFlags(1), p1 as Composer)
                return unit
            }
            else -> {
                // Any caseId not matched above, including negatives and values past 28, lands here
                // and shows CreateAccountRoute.
                CreateAccountRoute(updateChangedFlags(1), p1 as Composer)
                return unit
            }
        }
    }
}
