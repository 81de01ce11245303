package androidx.credentials.playservices

typealias c_2 = Runnable
