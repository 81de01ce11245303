/*
 * Maps a single argument to a result through one of many bodies picked by kind, so one class
 * stands in for semantics setters, value extractors, validators and animation helpers. Several
 * kinds set accessibility semantics such as a heading flag or a fixed description. Others convert
 * between Offset and AnimationVector2D or build screen transition specs from the pair of values in
 * a p.q_2 scope. Kinds 9 and 10 are created by kind 11 as offset functions for its vertical
 * slides. Many kinds ignore their input and return Unit, and any kind above 28 or below 0 wraps
 * the argument in an AnimationVector1D.
 */
package app.signin

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.valvaza.data.Day
import java.text.BreakIterator
import i1.b
import kotlinx.coroutines.CoroutineDispatcher
import o2.a
import o2.f
import p.a
import p.b
import p.c
import q.a
import q.b

/** Bundles several UI lambdas into one type (kind selects the body). */
class UiLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val receiver = o as SemanticsPropertyReceiver
            // Combines the NewUsername and Password entries with + before wrapping, so one field
            // carries both content types.
            val contentType = i1.e_2(ContentType.NewUsername.b + ContentType.Password.b)
            SemanticsProperties.ContentType.a(receiver, contentType)
            Unit
        }
        1 -> {
            (o as SemanticsPropertyReceiver).f(SemanticsProperties.Heading, Unit)
            Unit
        }

        2 -> Unit
        3 -> Unit
        4 -> {
            (o as SemanticsPropertyReceiver).f(SemanticsProperties.Heading, Unit)
            Unit
        }

        5 -> o as String

        6 -> {
            o2.v_2.b(o as SemanticsPropertyReceiver, "Loading the leaderboard")
            Unit
        }
        7 -> (o as Day).date

        8 -> Unit
        // Integer division truncates toward zero, so 800 gives 100 and 7 gives 0; kind 10 does the
        // same.
        9 -> (o as Int) / 8
        10 -> (o as Int) / 8
        11 -> {
            val scope = o as p.q_2
            // Transitions where c() reports SETTINGS, SIGNIN or DISCLOSURE slide vertically, the
            // else-if handles those screens reported by b(), and all other pairs slide
            // horizontally. The c() test runs first, so a pair with both screens in the set takes
            // the first branch.
            if (scope.c() == Screen.SETTINGS || scope.c() == Screen.SIGNIN || scope.c() == Screen.DISCLOSURE) {
                val slideSpec = q.d_2.m(260, 6, null)
                val slideIn = a2.VerticalSlideOffset(23, UiLambda(9))
                val enter = p.j0_2(p.u0_2(null, p.s0_2(slideIn, slideSpec), null, null, 61))
                    .a(p.f0_2.a(q.d_2.m(260, 6, null), 2))
                val exit = p.f0_2.b(q.d_2.m(160, 6, null), 2)
                p.v_2(enter, exit)
            } else if (scope.b() == Screen.SETTINGS || scope.b() == Screen.SIGNIN || scope.b() == Screen.DISCLOSURE) {
                val enter = p.f0_2.a(q.d_2.m(220, 6, null), 2)
                val slideSpec = q.d_2.m(220, 6, null)
                val slideOut = a2.VerticalSlideOffset(24, UiLambda(10))
                val exit = p.k0_2(p.u0_2(null, p.s0_2(slideOut, slideSpec), null, null, 61))
                    .a(p.f0_2.b(q.d_2.m(200, 6, null), 2))
                p.v_2(enter, exit)
            } else {
                // Slide direction follows the order of the screens
                val direction = if ((scope.c() as Screen).ordinal > (scope.b() as Screen).ordinal) 1 else -1
                val enterSpec = q.d_2.m(260, 6, null)
                val enterOffset = SlideOffset(direction, 0)
                val slideIn = p.HorizontalSlideOffset(enterOffset, 0)
                val enter = p.j0_2(p.u0_2(null, p.s0_2(slideIn, enterSpec), null, null, 61))
                    .a(p.f0_2.a(q.d_2.m(260, 6, null), 2))
                val exitSpec = q.d_2.m(200, 6, null)
                val exitOffset = SlideOffset(direction, 1)
                val slideOut = p.HorizontalSlideOffset(exitOffset, 1)
                val exit = p.k0_2(p.u0_2(null, p.s0_2(slideOut, exitSpec), null, null, 61))
                    .a(p.f0_2.b(q.d_2.m(160, 6, null), 2))
                p.v_2(enter, exit)
            }
        }
        12 -> {
            val scope = o as p.q_2
            // Same direction rule as kind 11 but on integer values read through Number, so 3
            // against 1 gives 1 and 2 against 2 gives -1.
            val direction = if ((scope.c() as Number).toInt() > (scope.b() as Number).toInt()) 1 else -1
            val enterOffset = SlideOffset(direction, 2)
            // IntOffset(1, 1) packed into a long, used as visibility threshold
            val one = 1L
            // A 1 in the low half and a 1 shifted into the high half give 0x0000000100000001,
            // which is 4294967297.
            val threshold = (one and 0xffffffffL) or (one shl 32)
            val enterSpec = q.d_2.l(0.0f, 400.0f, d3.j_2(threshold), 1)
            val slideIn = p.HorizontalSlideOffset(enterOffset, 0)
            val enter = p.j0_2(p.u0_2(null, p.s0_2(slideIn, enterSpec), null, null, 61)).a(p.f0_2.a(null, 3))
            val exitOffset = SlideOffset(direction, 3)
            val exitSpec = q.d_2.l(0.0f, 400.0f, d3.j_2(threshold), 1)
            val slideOut = p.HorizontalSlideOffset(exitOffset, 1)
            val exit = p.k0_2(p.u0_2(null, p.s0_2(slideOut, exitSpec), null, null, 61))
                .a(p.f0_2.b(null, 3))
            p.v_2(enter, exit)
        }
        13 -> {
            o2.v_2.b(o as SemanticsPropertyReceiver, "How much do you really scroll?")
            Unit
        }
        14 -> Unit
        // Only the exact string "DELETE" gives true; different case, surrounding spaces or a null
        // input give false.
        15 -> o.let { it == "DELETE" }
        16 -> {
            val name = o as String
            var valid = false
            // Blank input, including the empty string, stays invalid; otherwise the trimmed text
            // passes at up to 24 characters.
            if (!name.isBlank()) {
                val trimmed = name.trim()
                // Count user-perceived characters, not UTF-16 units
                val characters = BreakIterator.getCharacterInstance()
                characters.setText(trimmed)
                var count = 0
                // Each call to next moves to the next boundary until it returns -1, so a trimmed
                // "héllo" counts 5 even when é is written as two code points.
                while (characters.next() != -1) {
                    count++
                }
                if (count <= 24) {
                    valid = true
                }
            }
            valid
        }
        17 -> Unit
        18 -> Unit
        19 -> Unit
        20 -> Unit
        // A safe cast, so any non-dispatcher input gives null instead of throwing.
        21 -> o as? CoroutineDispatcher
        22 -> Unit
        23 -> Unit

        24 -> {
            val offset = o as Offset
            val packed = offset.packedValue
            // An unspecified offset is stored as a pair of NaN coordinates
            if ((packed and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                AnimationVector2D(Float.fromBits((packed shr 32).toInt()), Float.fromBits((offset.packedValue and 0xffffffffL).toInt()))
            } else {
                p0.t0_2.a
            }
        }

        25 -> {
            val vector = o as AnimationVector2D
            val x = vector.a
            val y = vector.b
            // The raw bits of y are masked to 32 bits after widening, since toLong sign-extends a
            // negative value and would overwrite the high half holding x; x = 1.0f and y = 2.0f
            // pack as 0x3F80000040000000, which kind 24 reads back.
            Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
        }
        26 -> p0.c1_2(o as Long)
        27 -> Unit
        28 -> {
            (o as () -> Any?)()
            Unit
        }
        else -> AnimationVector1D(o as Float)
    }
}
