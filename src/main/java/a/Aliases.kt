package a

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import com.valvaza.R

object a_2 {
    /** List.lastIndex */
    @JvmStatic fun z(list: List<*>): Int = list.lastIndex

    /** listOf(element) */
    @JvmStatic fun <T> D(element: T): List<T> = listOf(element)

    /** Font(resId, weight); a null weight is Normal. */
    @JvmStatic fun c(resId: Int, weight: FontWeight?, mask: Int): Font = Font(resId, weight ?: FontWeight.Normal)

    /** One weight of the variable Barlow font (res/font/barlow.ttf), its resource id fixed in this call. */
    @OptIn(ExperimentalTextApi::class)
    @JvmStatic fun b(weight: FontWeight, settings: FontVariation.Settings): Font = Font(R.font.barlow, weight, variationSettings = settings)
    /** Channel(capacity) */
    @JvmStatic fun a(capacity: Int, mask: Int, onUndeliveredElement: Any?) = kotlinx.coroutines.channels.Channel<Any?>(capacity)
}
