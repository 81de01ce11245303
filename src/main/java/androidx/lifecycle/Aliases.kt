package androidx.lifecycle

typealias t_2 = LifecycleOwner
