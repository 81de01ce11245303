package app.signin

import app.scrollcount.UpdateInfo

/** A pending notice: the update offer of the update check (e0.s1_2). */
typealias Notice = UpdateInfo

val Notice.message: String get() = "Version $name is ready to download."
