package i1

import androidx.compose.ui.autofill.ContentType

object l_2 { @JvmField val a = ContentType.Companion }

/** ContentType.Companion's values, in declaration order. */
object k_2 {
    @JvmField val a = ContentType.Username
    @JvmField val b = ContentType.Password
    @JvmField val c = ContentType.EmailAddress
    @JvmField val d = ContentType.NewUsername
    @JvmField val e = ContentType.NewPassword
    @JvmField val f = ContentType.PostalAddress
}

/** A content type's autofill hints, and the content type of a set of hints (ContentType's plus) */
val ContentType.b: Set<String> get() = androidx.compose.ui.autofill.hintsOf(this)
fun e_2(hints: Set<String>): ContentType = androidx.compose.ui.autofill.contentTypeOf(hints)
