package b7

typealias a_2 = com.google.common.util.concurrent.ListenableFuture<*>
