/*
 * Asks an Android TextClassifier to widen a packed selection range into a suggested selection,
 * running under the caller's continuation through cps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package p0

import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.ui.text.TextRange
import kotlin.coroutines.Continuation

/** suggestSelectionForLongPressOrDoubleClick's block: the classifier's suggested selection around the range. */
internal class SuggestSelectionBlock(private val range: Long, private val text: CharSequence, completion: Continuation<*>?, private val owner: PlatformSelectionBehaviorsImpl) :
    (Any?, Continuation<Any?>) -> Any? {
    override fun invoke(classifier: Any?, cont: Continuation<Any?>) = app.work.coroutines.cps(cont) {
        // TextRange(packed) unpacks the start and end. min and max put them in order, so a
        // reversed selection still gives the builder a start no later than its end.
        val selected = TextRange(range)
        val request = TextSelection.Request.Builder(text, selected.min, selected.max).setDefaultLocales(owner.androidLocalList).build()
        // The cast throws if classifier is not a TextClassifier.
        val suggestion = (classifier as TextClassifier).suggestSelection(request)
        TextRange(suggestion.selectionStartIndex, suggestion.selectionEndIndex)
    }
}
