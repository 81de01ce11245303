/*
 * Shared slots for lazy-list headers and snackbars, plus a pass-through measure policy, each held
 * as a top-level value so every use refers to one instance. Both snackbar slots use identical
 * styling: 6 dp corners and the app's snackbar colors.
 */
package app.signin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.ui.AppColors

internal val defaultSnackbar: @Composable (SnackbarData) -> Unit = { data ->
    Snackbar(
        snackbarData = data,
        shape = RoundedCornerShape(6.dp),
        containerColor = AppColors.snackbarBackground,
        contentColor = AppColors.snackbarText,
        actionColor = AppColors.snackbarAction,
    )
}

/**
 * Item content for a lazy list, showing the History section title.
 */
internal val historyHeaderItem: @Composable LazyItemScope.() -> Unit = {
    SettingsUtils.SectionTitle("History")
}

/**
 * Item content for a lazy list, showing the Every day section label.
 */
internal val everyDayHeaderItem: @Composable LazyItemScope.() -> Unit = {
    SettingsUtils.SectionLabel("Every day")
}

internal val secondarySnackbar: @Composable (SnackbarData) -> Unit = { data ->
    Snackbar(
        snackbarData = data,
        shape = RoundedCornerShape(6.dp),
        containerColor = AppColors.snackbarBackground,
        contentColor = AppColors.snackbarText,
        actionColor = AppColors.snackbarAction,
    )
}

// Measures the child with the incoming constraints and takes its size as is
internal val measureAsIs: MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    layout(placeable.width, placeable.height) {
        // The layout takes the child's size, so placing at the origin fills it exactly. In
        // right-to-left layouts placeRelative mirrors x, which gives width minus width minus zero,
        // still 0.
        placeable.placeRelative(0, 0)
    }
}
