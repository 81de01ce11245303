/*
 * Gathers static composable helpers and thin forwarding functions used by the sign-in and stats
 * screens. The two text helpers add heading semantics so screen readers can jump between sections,
 * and BarChart wraps a CountBarChartDrawer in a fixed-height Canvas that exposes one spoken
 * description. The remaining members forward to package-level functions, AppIcons and
 * NavigationActions under the names their callers use. Several of them cast star-projected
 * MutableState arguments to concrete types, and the file-wide unchecked-cast suppression covers
 * those casts.
 */
@file:Suppress("UNCHECKED_CAST")

package app.signin

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorWhite
import app.ui.TextStyles

object SettingsUtils {
    /** A screen's title ("History", "Stats"). */
    @JvmStatic
    @Composable
    fun SectionTitle(text: String) =
        Text(text, Modifier.padding(top = 24.dp, bottom = 8.dp).semantics { heading() }, style = TextStyles.LabelAccent)

    /** A small heading above a part of a screen ("Last 14 days", "Every day"). */
    @JvmStatic
    @Composable
    fun SectionLabel(text: String, modifier: Modifier = Modifier) =
        Text(text, modifier.padding(top = 20.dp, bottom = 4.dp).semantics { heading() }, style = TextStyles.LabelStrong)

    /**
     * Column chart drawn by [CountBarChartDrawer]: bars against [maxValue], its figure on the right,
     * a dashed line at [typicalHorizontalAxisValue], a label under each column.
     */
    @JvmStatic
    @Composable
    fun BarChart(columnValues: List<Int>, columnLabels: List<String>, contentDescription: String, maxValue: Int, typicalHorizontalAxisValue: Double?) {
        // The measurer is remembered across recompositions and handed to the drawer so it can lay
        // out the figures and column labels.
        val measurer = rememberTextMeasurer()
        // The 11sp caption style is built once per composition. It serves as the label style here
        // and, recoloured white, as the last drawer argument.
        val style = remember { TextStyles.Caption.copy(fontSize = 11.sp) }
        // The drawer is rebuilt on every recomposition, so it always draws the current values,
        // labels and typical-line position.
        val drawer = CountBarChartDrawer(measurer, maxValue, style, 120f, columnValues, typicalHorizontalAxisValue, columnLabels, null, style.copy(color = ColorWhite))
        // clearAndSetSemantics drops any semantics from inside the Canvas, so accessibility
        // services announce only the caller's contentDescription. The Canvas passes its DrawScope
        // to the drawer.
        Canvas(Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 4.dp).height(142.dp).clearAndSetSemantics { this.contentDescription = contentDescription }) { drawer(this) }
    }

    /**
     * The package qualifier is needed: an unqualified call inside this object would resolve to the
     * member itself and recurse without end.
     */
    @JvmStatic fun openUrl(context: android.content.Context, url: String) = app.signin.openUrl(context, url)
    @JvmStatic fun openAppSettings(context: android.content.Context) = app.signin.openAppSettings(context)

    /** IconWithText in its lowered form (the password field's eye) */
    @JvmStatic fun SettingsIcon(icon: androidx.compose.ui.graphics.vector.ImageVector, description: String?, modifier: Modifier?, tint: Long, size: Int,
                                composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        app.ui.AppIcons.TintedIcon(icon, description, modifier, tint, size, composer, changed, default)

    /** NavigationActions' isBusy, ActionButton and launchAction under the names AccountCodeActions calls */
    @JvmStatic fun isBusy(busy: androidx.compose.runtime.MutableState<*>) = NavigationActions.isBusy(busy as androidx.compose.runtime.MutableState<Boolean>)
    /**
     * The composer, changed and default values pass through unchanged, so the caller's
     * recomposition and default-argument bits reach NavigationActions as given.
     */
    @JvmStatic fun ActionButton(text: String, description: String?, onClick: () -> Unit, color: Long, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        NavigationActions.ActionButton(text, description, onClick, color, composer, changed, default)
    /**
     * Generics are erased, so both casts are unchecked. A state holding another type fails only
     * later, when NavigationActions reads or writes its value.
     */
    @JvmStatic fun launchAction(scope: kotlinx.coroutines.CoroutineScope, busy: androidx.compose.runtime.MutableState<*>, error: androidx.compose.runtime.MutableState<*>,
                                snackbar: androidx.compose.material3.SnackbarHostState, showInline: Boolean, block: suspend () -> Unit) =
        NavigationActions.launchAction(scope, busy as androidx.compose.runtime.MutableState<Boolean>, error as androidx.compose.runtime.MutableState<String?>, snackbar, showInline, block)
}
