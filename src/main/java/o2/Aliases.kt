/*
 * Sets semantics properties through plain function calls: generic setters on a receiver or a key,
 * a content-description shortcut, reflective access to the library's delegated-property array, and
 * a Role lookup by value.
 */
package o2

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.reflect.KProperty

/** receiver[key] = value */
fun <T> SemanticsPropertyReceiver.f(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

/** key.setValue(receiver, property, value), the property argument dropped */
fun <T> SemanticsPropertyKey<T>.a(receiver: SemanticsPropertyReceiver, value: T) = receiver.set(this, value)

/**
 * a_3 is read once, when v_2 is first loaded, so a throwing Class.forName or getDeclaredField
 * fails that class's initialization. b wraps the text in a one-element list because
 * ContentDescription holds a list of strings.
 */
object v_2 {
    /** SemanticsPropertiesKt.$$delegatedProperties (synthetic, so read reflectively) */
    @Suppress("UNCHECKED_CAST")
    @JvmField val a_3: Array<KProperty<*>> = Class.forName("androidx.compose.ui.semantics.SemanticsPropertiesKt").getDeclaredField("\$\$delegatedProperties")
        .apply { isAccessible = true }.get(null) as Array<KProperty<*>>
    /** receiver.contentDescription = text */
    @JvmStatic fun b(receiver: SemanticsPropertyReceiver, text: String) { receiver.set(SemanticsProperties.ContentDescription, listOf(text)) }
}

/** Role from its value (0 = Button) */
fun h_2(value: Int) = listOf(androidx.compose.ui.semantics.Role.Button, androidx.compose.ui.semantics.Role.Checkbox, androidx.compose.ui.semantics.Role.Switch,
    androidx.compose.ui.semantics.Role.RadioButton, androidx.compose.ui.semantics.Role.Tab, androidx.compose.ui.semantics.Role.Image).first { it.hashCode() == value }
