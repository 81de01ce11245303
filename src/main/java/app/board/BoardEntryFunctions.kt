/*
 * Bundles 29 numbered small functions and a fallback into one (Any?) -> Any? class, where the
 * selector fixed at construction decides which branch every call runs. Branches read BoardEntry
 * fields, set JsonBuilder flags, build DeleteSurroundingTextCommand values from a
 * TextFieldPreparedSelection, restore scroller and saveable state from saved values, list
 * text-processing activities, notify snapshot observers and test single characters. Each branch
 * casts p1 to the type it expects, so an argument of the wrong type fails at that cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.board

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import com.valvaza.data.BoardEntry
import app.coroutines.b
import app.coroutines.g
import app.coroutines.w0_2
import f1.o_2
import j7.a
import java.util.ArrayList
import kotlin.random.Random
import kotlinx.serialization.json.JsonBuilder
import o2.a
import o2.f
import o2.v_2
import p0.b
import p0.c
import p0.e
import p0.f
import p0.g
import r2.c
import r2.f
import u8.b
import u8.c
import z7.a

/**
 * The selector is only read in invoke, and any value outside 0 to 28, negative ones included,
 * reaches the else branch.
 */
class BoardEntryFunctions(val selector: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                v_2.a_3
                receiver.f(SemanticsProperties.SelectableGroup, Unit.a)
                return Unit.a
            }

            1 -> return (p1 as BoardEntry).videos
            2 -> return (p1 as BoardEntry).seconds
            // lowercase() uses the root locale, so the result does not change with the device
            // language.
            3 -> return (p1 as BoardEntry).displayName.lowercase()
            4 -> {
                val receiver = p1 as JsonBuilder
                receiver.b = true
                return Unit.a
            }

            // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives a value from 65536
            // up to 2147483647, which is Int.MAX_VALUE.
            5 -> return Random.Default.a().nextInt(2147418112) + 65536
            6 -> {
                p1 as TextLayoutResult
                e0.k_2.a
                return Unit.a
            }

            // Fails for any argument that is not a Long.
            7 -> return p1 as Long
            8 -> {
                p1 as TextFieldValue
                return Unit.a
            }

            9 -> {
                val h1 = p1 as TextFieldPreparedSelection
                val str = h1.g.f
                val selection = h1.f
                // Only the low 32 bits of the packed selection are used as the offset here.
                val start = (selection and 0xFFFFFFFFL).toInt()
                // Prefer the boundary finder when available, else step back one code point
                val offset = if (start > 0) {
                    val boundaryFinder = w0_2.q()
                    if (boundaryFinder == null) {
                        // offsetByCodePoints steps over a whole surrogate pair, so an emoji just
                        // before offset 5 gives 3 rather than 4.
                        Character.offsetByCodePoints(str, start, -1)
                    } else {
                        // The search starts at start - 1, and a negative result falls back to the
                        // single code-point step.
                        val found = boundaryFinder.b(str, start - 1)
                        if (found < 0) Character.offsetByCodePoints(str, start, -1) else found
                    }
                } else {
                    -1
                }
                // The command deletes the characters between offset and the selection, e.g. start
                // 5 and offset 3 give DeleteSurroundingTextCommand(2, 0); at start 0 the result is
                // null.
                val i = if (offset != -1) DeleteSurroundingTextCommand(
                    (h1.f and 0xFFFFFFFFL).toInt() - offset,
                    0
                ) else null
                return i
            }

            10 -> {
                val h1 = p1 as TextFieldPreparedSelection
                val str = h1.g.f
                val selection = h1.f
                // A result of -1 gives null instead of a command; otherwise the command deletes
                // offset minus start characters after the selection.
                val offset = w0_2.m(str, (selection and 0xFFFFFFFFL).toInt())
                val i = if (offset != -1) DeleteSurroundingTextCommand(
                    0,
                    offset - (h1.f and 0xFFFFFFFFL).toInt()
                ) else null
                return i
            }

            11 -> {
                val h1 = p1 as TextFieldPreparedSelection
                val number = h1.e()
                // Cases 11 and 13 delete backwards by start minus the returned offset, and a null
                // offset gives a null command instead of a deletion.
                val i = if (number != null) {
                    val intValue = number.toInt()
                    val selection = h1.f
                    DeleteSurroundingTextCommand((selection and 0xFFFFFFFFL).toInt() - intValue, 0)
                } else null
                return i
            }

            12 -> {
                val h1 = p1 as TextFieldPreparedSelection
                val number = h1.getNextWordOffset()
                // Cases 12 and 14 delete forwards, e.g. start 10 and a returned offset of 14 give
                // DeleteSurroundingTextCommand(0, 4).
                val i = if (number != null) {
                    val intValue = number.toInt()
                    val selection = h1.f
                    DeleteSurroundingTextCommand(0, intValue - (selection and 0xFFFFFFFFL).toInt())
                } else null
                return i
            }

            13 -> {
                val h1 = p1 as TextFieldPreparedSelection
                val number = h1.c()
                val i = if (number != null) {
                    val intValue = number.toInt()
                    val selection = h1.f
                    DeleteSurroundingTextCommand((selection and 0xFFFFFFFFL).toInt() - intValue, 0)
                } else null
                return i
            }

            14 -> {
                val h1 = p1 as TextFieldPreparedSelection
                val number = h1.b()
                val i = if (number != null) {
                    val intValue = number.toInt()
                    val selection = h1.f
                    DeleteSurroundingTextCommand(0, intValue - (selection and 0xFFFFFFFFL).toInt())
                } else null
                return i
            }

            15 -> {
                val list = p1 as List<*>
                // The saved list holds the Float position at index 0 and, at index 1, a Boolean
                // that selects Vertical when true.
                val p = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
                return TextFieldScrollerPosition(p, list[0] as Float)
            }

            16 -> {
                val map = p1 as Map<String, List<Any?>>

                // The saved map is handed straight to the holder as its restored state.
                return SaveableStateHolderImpl(map)
            }

            // Returns its argument unchanged, null included.
            17 -> return p1
            18 -> {
                val receiver = p1 as JsonBuilder
                // Case 18 sets the same flag as case 4, while case 19 sets c instead of b.
                receiver.b = true
                return Unit.a
            }

            19 -> {
                val receiver = p1 as JsonBuilder
                receiver.c = true
                return Unit.a
            }

            20 -> {
                val context = p1 as Context
                // Finds every activity that handles ACTION_PROCESS_TEXT for text/plain, with no
                // query flags.
                val queryIntentActivities = context.packageManager.queryIntentActivities(
                    Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0
                )
                val arrayList = ArrayList<ResolveInfo>(queryIntentActivities.size)
                for (resolveInfo in queryIntentActivities) {
                    val packageName = resolveInfo.activityInfo.packageName
                    // Other apps' activities must be exported and usable with our permissions
                    if (context.packageName != packageName) {
                        val activityInfo = resolveInfo.activityInfo
                        if (!activityInfo.exported) {
                            continue
                        }
                        val permission = activityInfo.permission
                        if (permission != null &&
                            context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                        ) {
                            continue
                        }
                    }
                    // Activities in this app's own package are kept without the export or
                    // permission checks.
                    arrayList.add(resolveInfo)
                }
                return arrayList
            }

            21 -> {
                // Observers run while the snapshot lock is held, so they cannot overlap other code
                // holding that lock; the list size is read once before the loop.
                synchronized(androidx.compose.runtime.snapshots.lock) {
                    val observers = o_2.i as List<*>
                    val size = observers.size
                    for (index in 0 until size) {
                        (observers[index] as (Any?) -> Any?).invoke(p1)
                    }
                }
                return Unit.a
            }

            22 -> {
                p1 as SnapshotIdSet
                o_2.a
                return Unit.a
            }

            // Cases 23 to 28 are single-character tests returning a Boolean: hyphen, the letter T
            // in either case, colon and ASCII digit.
            23 -> return ((p1 as Char) == '-')
            24 -> return ((p1 as Char) == '-')
            25 -> return ((p1 as Char) == 't' || p1 == 'T')
            26 -> return ((p1 as Char) == ':')
            27 -> return ((p1 as Char) == ':')
            28 -> return ((p1 as Char) in '0'..'9')
            else -> {
                // Marks the receiver's content type as PostalAddress for every selector not
                // matched above.
                val receiver = p1 as SemanticsPropertyReceiver
                val format = ContentType.PostalAddress
                val key = SemanticsProperties.ContentType
                v_2.a_3[8]
                key.a(receiver, format)

                return Unit.a
            }
        }
    }
}
