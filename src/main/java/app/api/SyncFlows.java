package app.api;

import h8.l1_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Process-wide static state shared by every caller; all flows start from the same k7.u_2.e value.
 */
public abstract class SyncFlows {
    public static final m8.d_2 scope;

    public static final LinkedHashMap cache;

    public static final k8.n0_2 enabledFlow;

    public static final k8.n0_2 selectedFlow;

    public static final k8.n0_2 resultFlow;

    public static final k8.n0_2 resultFlowView;

    public static final k8.c0_2 eventFlow;

    public static final k8.c0_2 eventFlowView;

    static {
        l1_2 job = new l1_2(null);
        o8.e_2 dispatcher = h8.f0_2.a;
        scope = h8.w_2.a(r5.f_2.B(job, m8.o_2.a.j));
        cache = new LinkedHashMap();
        k7.u_2 empty = k7.u_2.e;
        enabledFlow = k8.d0_2.b(empty);
        selectedFlow = k8.d0_2.b(empty);
        k8.n0_2 stateFlow = k8.d0_2.b(empty);
        resultFlow = stateFlow;
        // The View fields are the same objects as resultFlow and eventFlow, so both names see
        // identical updates.
        resultFlowView = resultFlow;
        eventFlow = k8.d0_2.a(4, 5, null);
        eventFlowView = eventFlow;
    }

    /**
     * Call after selectedFlow or enabledFlow changes; resultFlow is never updated on its own.
     */
    public static void refreshResult() {
        Set combined = k7.z_2.H((Set) selectedFlow.getValue(), (Iterable) enabledFlow.getValue());
        k8.n0_2 stateFlow = resultFlow;
        stateFlow.k(null, combined);
    }

    public static void retainEnabled(Set set) {
        k8.n0_2 stateFlow;
        Object v;
        Set filtered;
        // retry until the compare-and-set succeeds
        do {
            stateFlow = enabledFlow;
            v = stateFlow.getValue();
            Iterable iterable = (Iterable) v;
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                // An empty set matches nothing, so every element is dropped.
                if (set.contains(obj)) {
                    arrayList.add(obj);
                }
            }
            filtered = (Set) k7.l_2.m0(arrayList);
        } while (!stateFlow.i(v, filtered));
        // Runs once after the update succeeds, so resultFlow reflects the narrowed set.
        SyncFlows.refreshResult();
    }
}
