/*
 * Calls LazyColumn for callers that pass their composer and change mask explicitly. It forwards
 * the modifier, list state, padding, arrangement, alignment, fling behavior, scroll-enabled flag,
 * overscroll and item content.
 */
package containers

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import v0.callComposable

/** LazyColumn in its lowered form, without reverseLayout (always false; a library restart) */
object AppContext {
    @JvmStatic fun Render(modifier: Modifier, state: LazyListState, contentPadding: PaddingValues, verticalArrangement: Arrangement.Vertical,
                          horizontalAlignment: Alignment.Horizontal, flingBehavior: FlingBehavior, userScrollEnabled: Boolean,
                          overscrollEffect: OverscrollEffect?, content: LazyListScope.() -> Unit, composer: Composer, changed: Int) =
        composer.callComposable {
            // The fourth positional argument is reverseLayout, fixed to false so items are laid
            // out from the top. The other arguments keep their positions in LazyColumn's parameter
            // list.
            LazyColumn(modifier, state, contentPadding, false, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content)
        }
}
