package c7

/** The initial values of state holders (kind 24: onboarded, 25/26: the current and previous tab). */
typealias b_2 = app.stats.DefaultValues
