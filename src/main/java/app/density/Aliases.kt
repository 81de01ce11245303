package app.density

typealias Density = androidx.compose.ui.unit.Density
typealias TextUnit = androidx.compose.ui.unit.TextUnit
typealias TextUnitType = androidx.compose.ui.unit.TextUnitType
