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
