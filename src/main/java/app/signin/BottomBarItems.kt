/*
 * Draws the main screen's bottom navigation. BottomBarItems is the content of the navigation bar's
 * row. When invoked, it runs TabItems, which adds one NavigationBarItem for each entry of items.
 * Every item reads the shared tab state to decide its highlight and writes to it on click, so all
 * items recompose whenever the tab changes.
 */
package app.signin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.signin.MainTab
import app.ui.AppTheme
import app.ui.Icons
import app.ui.TextStyles
import v0.callComposable

/** Merged lambdas; kind 1: the bottom bar's items (Today, History, Stats, Friends), each selecting its tab. */
class BottomBarItems(private val kind: Int, private val tab: State<MainTab>) : (RowScope, Composer, Int) -> Unit {
    /**
     * The state is cast to MutableState because the items write to it, so the caller must pass a
     * state that was created mutable.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.callComposable { scope.TabItems(tab as MutableState<MainTab>) }
}

/**
 * The order of this list is the order of the items in the bar.
 */
private val items = listOf(MainTab.TODAY to Icons.Today, MainTab.HISTORY to Icons.History, MainTab.STATS to Icons.Stats, MainTab.FRIENDS to Icons.Board)

@Composable
private fun RowScope.TabItems(tab: MutableState<MainTab>) {
    val colors = NavigationBarItemDefaults.colors(
        selectedIconColor = Color(AppTheme.ColorWhite.toULong()), selectedTextColor = Color(AppTheme.ColorWhite.toULong()),
        indicatorColor = Color(AppTheme.ColorSlate.toULong()), unselectedIconColor = Color(AppTheme.ColorGrey.toULong()),
        unselectedTextColor = Color(AppTheme.ColorGrey.toULong()),
    )
    for ((t, icon) in items) {
        // TODAY becomes "Today".
        val label = t.name.lowercase().replaceFirstChar { it.uppercase() }
        NavigationBarItem(tab.value == t, { tab.value = t }, { Icon(icon, null) }, label = { Text(label, style = TextStyles.Caption) }, colors = colors)
    }
}
