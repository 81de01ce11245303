/*
 * Bundles seven actions behind one function reference: caseId picks the branch and the bound
 * receiver supplies the object that branch works on. Case 0 turns a key event into typed text or
 * an editing command and returns whether the event was handled. Cases 1 and 2 format a
 * dash-grouped code and check that it has 16 characters besides dashes. The remaining cases fail a
 * continuation, open a text context menu, forward a snapshot callback, or update a clickable
 * node's key-press interactions from a Boolean.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coroutines

import android.view.KeyCharacterMap
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuGestureNode
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuDropdownProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.node.OwnerSnapshotObserver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import java.util.Locale
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import g0.a
import g0.b
import g2.z0
import h8.l
import kotlinx.coroutines.CancellableContinuation
import p0.f
import p0.g
import r2.b
import s.a
import s.c
import w2.a
import w2.b
import y1.a

class ScrollActionFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseId: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val keyEvent = (p1 as KeyEvent).a
                val scroller = receiver as TextFieldKeyInput
                val selectionState = scroller.f
                val editable = scroller.d
                // Only key-down events (action 0) with a non-control code point can commit text;
                // every other event goes to the command mapping below.
                val action = keyEvent.action
                var handled = true
                val commitCommand: CommitTextCommand?
                if (action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val state = scroller.i
                    val unicodeChar = keyEvent.unicodeChar
                    val unicodeChar2: Int?
                    if ((Integer.MIN_VALUE and unicodeChar) != 0) {
                        // A dead key: keep its accent to combine it with the next character
                        state.a = unicodeChar and Integer.MAX_VALUE
                        unicodeChar2 = null
                    } else {
                        val charAccent = state.a
                        if (charAccent != null) {
                            state.a = null
                            // This key consumes the stored accent. When getDeadChar finds no
                            // combination it returns 0, and the plain character is committed
                            // without the accent.
                            val deadChar = KeyCharacterMap.getDeadChar(charAccent, unicodeChar)
                            unicodeChar2 = if (deadChar != 0) deadChar else unicodeChar
                        } else {
                            unicodeChar2 = unicodeChar
                        }
                    }
                    commitCommand = if (unicodeChar2 != null) {
                        // appendCodePoint keeps characters outside the Basic Multilingual Plane
                        // intact as a surrogate pair.
                        CommitTextCommand(StringBuilder().appendCodePoint(unicodeChar2).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    commitCommand = null
                }
                if (commitCommand != null) {
                    // A read-only field rejects typed text and returns false, so the event counts
                    // as unhandled.
                    if (editable) {
                        scroller.a(a.a_2.D(commitCommand))
                        selectionState.a = null
                    } else {
                        handled = false
                    }
                } else if (y1.c_2.I(keyEvent) == 2) {
                    val keyMapping = scroller.j.a(keyEvent)
                    // Commands whose e flag is set run only in an editable field; otherwise the
                    // key is reported as unhandled.
                    if (keyMapping != null && (!keyMapping.e || editable)) {
                        val result = Ref.BooleanRef()
                        result.element = true
                        val commandAction = FrameStepLambda(keyMapping, scroller, result, 3)
                        val textFieldValue = scroller.c
                        val selection = TextFieldPreparedSelection(textFieldValue, scroller.g, scroller.a.d(), selectionState)
                        // handled is read back from result after the command runs, so it stays
                        // true unless that lambda changes it.
                        commandAction.invoke(selection)
                        // onValueChange fires only if the selection or the text differs, so a
                        // command that changes nothing triggers no update.
                        if (!TextRange.b(selection.f, textFieldValue.b) || selection.g != textFieldValue.a) {
                            val onValueChange = scroller.k
                            val selectionRange = selection.f
                            onValueChange.invoke(TextFieldValue.a(textFieldValue, selection.g, selectionRange, 4))
                        }
                        val stateHolder = scroller.h
                        if (stateHolder != null) {
                            stateHolder.e = true
                        }
                        handled = result.element
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }
            // Uppercases with Locale.ROOT so the result doesn't depend on the device locale, drops
            // every character that isn't a letter or digit, and passes the rest through e8.i_2.a1
            // with 16. The result is split into 4-character chunks joined by dashes, so
            // ABCD1234EFGH5678 becomes ABCD-1234-EFGH-5678.
            1 -> {
                val str = p1 as String
                e8.i_2.a1(StringBuilder().let { sb ->
                    for (ch in str.uppercase(Locale.ROOT)) if (Character.isLetterOrDigit(ch)) sb.append(ch)
                    sb
                }.toString(), 16).chunked(4).joinToString("-")
            }
            // True only when exactly 16 characters besides dashes remain: ABCD-1234-EFGH-5678
            // passes and a 15-character code fails. Where the dashes sit is not checked.
            2 -> {
                var count = 0
                for (ch in (p1 as String)) if (ch != '-') count++
                count == 16
            }
            3 -> {
                (receiver as CancellableContinuation<*>).l(p1 as Throwable)
                Unit
            }
            4 -> {
                val position = (p1 as Offset).packedValue
                // Nothing is launched when the lookup finds no TextContextMenuProvider.
                val node = receiver as TextContextMenuGestureNode
                (g2.f_2.i(node, LocalTextContextMenuDropdownProvider) as TextContextMenuProvider?)?.let { target ->
                    val action = k0.e_2(node, position)
                    h8.w_2.s(node.z0(), null, null, b0.LaunchLambda(node, target, action, null, 6), 3)
                }
                Unit
            }
            5 -> {
                val callback = p1 as Function1<*, *>
                (receiver as OwnerSnapshotObserver).b.a(callback)
                Unit
            }
            else -> {
                // When the flag is false, entries.a() and onCancelKeyInput run even if
                // interactionSource is null; only the per-interaction launches depend on it.
                val bool = p1 as Boolean
                val listener = receiver as AbstractClickableNode
                val entries = listener.currentKeyPressInteractions
                if (bool) {
                    listener.initializeIndicationAndInteractionSourceIfNeeded()
                } else {
                    if (listener.interactionSource != null) {
                        // Walks the occupied slots of the packed hash map
                        val values = entries.c
                        val metadata = entries.a
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                // Skips any group whose eight control bytes are all empty or
                                // deleted, so only groups with at least one occupied slot are
                                // scanned.
                                if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Every group scans 8 slots except the last. With lastGroup 2,
                                    // group 0 gives (0 - 2).inv() ushr 31 = 0, so 8 slots; at
                                    // group == lastGroup, 0.inv() ushr 31 = 1, so 7 slots, and the
                                    // loop then stops.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // A control byte below 128 has its high bit clear and
                                        // marks an occupied slot; its value sits at index group *
                                        // 8 + slot.
                                        if ((0xffL and slots) < 128L) {
                                            val handler = values[(group shl 3) + slot] as v.m_2
                                            h8.w_2.s(listener.z0(), null, null, s.FocusLossCancel(listener, handler, null, 0), 3)
                                        }
                                        slots = slots shr 8
                                    }
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                    }
                    entries.a()
                    listener.onCancelKeyInput()
                }
                Unit
            }
        }
    }
}
