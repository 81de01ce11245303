package w2

import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.TextFieldValue

typealias y_2 = TextFieldValue
typealias e_2 = DeleteSurroundingTextCommand
