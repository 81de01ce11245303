/*
 * Runs one of two callback bodies, picked by kind. Kind 0 turns one animation frame's delta into a
 * nested scroll on a ContentInViewNode and cancels the animation job when the scroll falls short.
 * Any other kind reads the fields as a KeyCommand, its TextFieldKeyInput and a consumed flag, then
 * carries out that command on the TextFieldPreparedSelection it is given. Text edits go to input.a
 * as lists of EditCommand; cursor and selection moves act on the prepared selection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coroutines

import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.showCharacterPalette
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import kotlin.jvm.internal.Ref

/** Merged lambdas; kind 0 is ContentInViewNode's beforeFrame (scroll by the animation's delta; cancel the job when not consumed); kind 3 is TextFieldKeyInput.process's command block (runs one KeyCommand on the prepared selection). */
class FrameStepLambda(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int, private val d: Any? = null) : (Any?) -> Any? {
    /**
     * Fixes kind at 0 and puts the fourth argument in d, the NestedScrollScope the frame step
     * scrolls through; the frame path casts d, so it needs this constructor.
     */
    constructor(a: Any?, b: Any?, c: Any?, d: Any) : this(a, b, c, 0, d)
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            val node = a as androidx.compose.foundation.gestures.ContentInViewNode
            val delta = p1 as Float
            // When reverseDirection is false, the delta is negated before scrolling and the result
            // negated back, so consumed keeps the delta's sign: delta 10 scrolls by -10, and a
            // return of -10 gives consumed 10.
            val scale = if (node.reverseDirection) 1f else -1f
            val consumed = with(node.scrollingLogic) {
                scale * (d as androidx.compose.foundation.gestures.NestedScrollScope).scrollBy((scale * delta).toOffset(),
                    androidx.compose.ui.input.nestedscroll.NestedScrollSource.UserInput).toFloat()
            }
            // Magnitudes are compared, so the sign does not matter: delta 10 with only 4 consumed
            // cancels the job, with a message naming both values; a full 10 lets the animation go
            // on.
            if (kotlin.math.abs(consumed) < kotlin.math.abs(delta))
                (c as kotlinx.coroutines.Job).cancel(java.util.concurrent.CancellationException("Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"))
            return Unit
        }
        // Key path: a, b and c hold the command, the key input and the flag the caller reads once
        // the block returns.
        val command = a as KeyCommand
        val input = b as TextFieldKeyInput
        val consumed = c as Ref.BooleanRef
        val sel = p1 as TextFieldPreparedSelection
        // The value-change callback; only undo and redo use it, to push the value they restore.
        @Suppress("UNCHECKED_CAST") val onValueChange = input.k as (androidx.compose.ui.text.input.TextFieldValue) -> Unit
        // The delete builders may yield null, meaning nothing to delete; in that case no edit is
        // sent.
        fun apply(cmds: List<EditCommand>?) { if (cmds != null) input.a(cmds) }
        when (command) {
            KeyCommand.COPY -> input.selectionManager?.copy(false)
            KeyCommand.PASTE -> input.selectionManager?.paste()
            KeyCommand.CUT -> input.selectionManager?.cut()
            // The collapse variants run the one-character move only when the selection cannot be
            // collapsed toward that side.
            KeyCommand.LEFT_CHAR -> sel.collapseLeftOr { moveCursorLeft() }
            KeyCommand.RIGHT_CHAR -> sel.collapseRightOr { moveCursorRight() }
            KeyCommand.LEFT_WORD -> sel.moveCursorLeftByWord()
            KeyCommand.RIGHT_WORD -> sel.moveCursorRightByWord()
            KeyCommand.PREV_PARAGRAPH -> sel.moveCursorPrevByParagraph()
            KeyCommand.NEXT_PARAGRAPH -> sel.moveCursorNextByParagraph()
            KeyCommand.UP -> sel.moveCursorUpByLine()
            KeyCommand.DOWN -> sel.moveCursorDownByLine()
            KeyCommand.PAGE_UP -> sel.moveCursorUpByPage()
            KeyCommand.PAGE_DOWN -> sel.moveCursorDownByPage()
            KeyCommand.LINE_START -> sel.moveCursorToLineStart()
            KeyCommand.LINE_END -> sel.moveCursorToLineEnd()
            KeyCommand.LINE_LEFT -> sel.moveCursorToLineLeftSide()
            KeyCommand.LINE_RIGHT -> sel.moveCursorToLineRightSide()
            KeyCommand.HOME -> sel.moveCursorToHome()
            KeyCommand.END -> sel.moveCursorToEnd()
            // Counts back from selection.end: cursor at 7 with the preceding code point or emoji
            // starting at 5 gives DeleteSurroundingTextCommand(2, 0).
            KeyCommand.DELETE_PREV_CHAR -> apply(sel.deleteIfSelectedOr {
                DeleteSurroundingTextCommand(selection.end - getPrecedingCodePointOrEmojiStartIndex(), 0) })
            KeyCommand.DELETE_NEXT_CHAR -> apply(sel.deleteIfSelectedOr {
                val next = getNextCharacterIndex()
                // A next index of -1 means there is no following character, so nothing is deleted;
                // end 3 with next 4 gives DeleteSurroundingTextCommand(0, 1).
                if (next != -1) DeleteSurroundingTextCommand(0, next - selection.end) else null })
            KeyCommand.DELETE_PREV_WORD -> apply(sel.deleteIfSelectedOr {
                // The word and line deletes only build a command when an offset is found,
                // measuring from selection.end to that offset.
                getPreviousWordOffset()?.let { o -> DeleteSurroundingTextCommand(selection.end - o, 0) } })
            KeyCommand.DELETE_NEXT_WORD -> apply(sel.deleteIfSelectedOr {
                getNextWordOffset()?.let { o -> DeleteSurroundingTextCommand(0, o - selection.end) } })
            KeyCommand.DELETE_FROM_LINE_START -> apply(sel.deleteIfSelectedOr {
                getLineStartByOffset()?.let { o -> DeleteSurroundingTextCommand(selection.end - o, 0) } })
            KeyCommand.DELETE_TO_LINE_END -> apply(sel.deleteIfSelectedOr {
                getLineEndByOffset()?.let { o -> DeleteSurroundingTextCommand(0, o - selection.end) } })
            // Multi-line fields commit a newline with the cursor after it. Single-line fields
            // perform the IME action instead and mark the key consumed only when that action is
            // ImeAction.Default.
            KeyCommand.NEW_LINE -> if (!input.singleLine) input.a(listOf(CommitTextCommand("\n", 1)))
                else { input.state.onImeActionPerformed.invoke(input.imeAction); consumed.element = input.imeAction == ImeAction.Default }
            // A single-line field commits no tab and reports the key as not consumed.
            KeyCommand.TAB -> if (!input.singleLine) input.a(listOf(CommitTextCommand("\t", 1))) else consumed.element = false
            KeyCommand.SELECT_ALL -> sel.selectAll()
            // Each SELECT_ command makes the same move as its plain counterpart, then calls
            // selectMovement on the result.
            KeyCommand.SELECT_LEFT_CHAR -> sel.moveCursorLeft().selectMovement()
            KeyCommand.SELECT_RIGHT_CHAR -> sel.moveCursorRight().selectMovement()
            KeyCommand.SELECT_LEFT_WORD -> sel.moveCursorLeftByWord().selectMovement()
            KeyCommand.SELECT_RIGHT_WORD -> sel.moveCursorRightByWord().selectMovement()
            KeyCommand.SELECT_PREV_PARAGRAPH -> sel.moveCursorPrevByParagraph().selectMovement()
            KeyCommand.SELECT_NEXT_PARAGRAPH -> sel.moveCursorNextByParagraph().selectMovement()
            KeyCommand.SELECT_LINE_START -> sel.moveCursorToLineStart().selectMovement()
            KeyCommand.SELECT_LINE_END -> sel.moveCursorToLineEnd().selectMovement()
            KeyCommand.SELECT_LINE_LEFT -> sel.moveCursorToLineLeftSide().selectMovement()
            KeyCommand.SELECT_LINE_RIGHT -> sel.moveCursorToLineRightSide().selectMovement()
            KeyCommand.SELECT_UP -> sel.moveCursorUpByLine().selectMovement()
            KeyCommand.SELECT_DOWN -> sel.moveCursorDownByLine().selectMovement()
            KeyCommand.SELECT_PAGE_UP -> sel.moveCursorUpByPage().selectMovement()
            KeyCommand.SELECT_PAGE_DOWN -> sel.moveCursorDownByPage().selectMovement()
            KeyCommand.SELECT_HOME -> sel.moveCursorToHome().selectMovement()
            KeyCommand.SELECT_END -> sel.moveCursorToEnd().selectMovement()
            KeyCommand.DESELECT -> sel.deselect()
            // The present value is snapshotted before undo, so the latest edits are in the history
            // that undo steps through; the restored value goes out through onValueChange.
            KeyCommand.UNDO -> { input.undoManager?.makeSnapshot(sel.value); input.undoManager?.undo()?.let { onValueChange(it) } }
            KeyCommand.REDO -> input.undoManager?.redo()?.let { onValueChange(it) }
            KeyCommand.CHARACTER_PALETTE -> showCharacterPalette()
            // CENTER has no effect here.
            KeyCommand.CENTER -> Unit
        }
        // Every command, including those that did nothing, ends with Unit.
        return Unit
    }
}
