@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coroutines

import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.findFollowingBreak
import androidx.emoji2.text.EmojiCompat

internal typealias a2_2 = TextFieldScrollerPosition

/** TextFieldScrollerPosition.Saver */
internal val TextFieldScrollerPosition.Companion.g get() = Saver

object w0_2 {
    @JvmStatic fun q(): EmojiCompat? = androidx.compose.foundation.text.getEmojiCompatIfLoaded()
    @JvmStatic fun m(text: String, index: Int): Int = text.findFollowingBreak(index)
}

/** EmojiCompat.getEmojiStart */
fun EmojiCompat.b(text: CharSequence, offset: Int): Int = getEmojiStart(text, offset)
