package o6

typealias m_2 = com.google.android.gms.identitycredentials.PendingGetCredentialHandle
