package e5

typealias c_2 = kotlin.NoWhenBranchMatchedException
