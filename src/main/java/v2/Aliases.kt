package v2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

typealias m_2 = FontListFontFamily
typealias s_2 = FontVariation.Settings
typealias y_2 = Font

object t_2 {
    @JvmField val i = FontWeight.Normal
    @JvmField val j = FontWeight.Medium
    @JvmField val k = FontWeight.SemiBold
    @JvmField val l = FontWeight.Bold
}
