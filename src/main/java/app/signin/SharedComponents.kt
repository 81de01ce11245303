package app.signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.stats.Period
import app.ui.AppTheme
import app.ui.TextStyles
import v0.callComposable

/** Shared small components: a labelled button with an icon, the period selector. */
object SharedComponents {
    /** An outlined button with an optional icon before its label; mask bits 2, 3, 5 keep modifier, enabled, color at their defaults. */
    @JvmStatic fun LabelledButton(label: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, icon: ImageVector?, color: Long,
                     composer: Composer, changed: Int, mask: Int) = composer.callComposable {
        val tint = Color((if (mask and 32 == 0) color else AppTheme.ColorWhite).toULong())
        OutlinedButton({ onClick() }, (if (mask and 4 == 0) modifier else null) ?: Modifier, enabled = mask and 8 != 0 || enabled,
            colors = ButtonDefaults.outlinedButtonColors(contentColor = tint)) {
            if (icon != null) Icon(icon, null, Modifier.size(18.dp), tint = tint)
            Text(label, Modifier.padding(start = 8.dp), style = TextStyles.Label)
        }
    }

    /** The period chips; the selected one is highlighted, a tap calls onSelect with its period. */
    @JvmStatic fun PeriodChips(periods: List<Any?>, selected: Period, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) = composer.callComposable {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (p in periods) {
                p as Period
                FilterChip(p == selected, { onSelect(p) }, { Text(p.label, style = TextStyles.Caption) },
                    colors = FilterChipDefaults.filterChipColors(selectedContainerColor = Color(AppTheme.ColorCharcoal.toULong())))
            }
        }
    }
}
