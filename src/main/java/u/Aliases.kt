package u

import androidx.compose.foundation.gestures.Orientation

typealias p0_2 = Orientation
