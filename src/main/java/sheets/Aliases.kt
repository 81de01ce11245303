package sheets

import androidx.compose.runtime.Composer

/** DialogContent branch 1's library types and restart target: not identified in the build's libraries; nothing constructs that branch. */
interface SheetState
interface SheetConfig
interface SheetContent

object SheetHost {
    @JvmStatic fun show(state: SheetState, config: SheetConfig, first: Any?, second: Any?, content: SheetContent, composer: Composer, changed: Int): Unit =
        throw UnsupportedOperationException("DialogContent branch 1: library restart not identified")
}
