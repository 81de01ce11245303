package detect

/** The scroll verdict beside VideoCount and AppInSurface: the event neither counts nor keeps a session alive. */
data object NotCounted
