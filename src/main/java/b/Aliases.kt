package b

typealias y_2 = androidx.activity.OnBackPressedDispatcher
