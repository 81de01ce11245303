/*
 * Keeps Set-of-string state flows and an event flow in static fields. resultFlow holds the union
 * of selectedFlow and enabledFlow, recomputed by refreshResult. retainEnabled narrows enabledFlow
 * and then recomputes that union. Code that writes selectedFlow or enabledFlow directly must call
 * refreshResult afterwards, or resultFlow stays stale.
 */
package app.api;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Process-wide static state shared by every caller; all flows start from the same empty set.
 */
public abstract class SyncFlows {
    public static final CoroutineScope scope;

    public static final LinkedHashMap cache;

    public static final MutableStateFlow<Set<String>> enabledFlow;

    public static final MutableStateFlow<Set<String>> selectedFlow;

    public static final MutableStateFlow resultFlow;

    public static final MutableStateFlow resultFlowView;

    public static final MutableSharedFlow<String> eventFlow;

    public static final MutableSharedFlow eventFlowView;

    static {
        // With a SupervisorJob, a failing child coroutine leaves the scope and its other children
        // running.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The immediate main dispatcher lets work launched from the main thread start without
        // being re-dispatched.
        scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()));
        cache = new LinkedHashMap();
        Set empty = SetsKt.emptySet();
        enabledFlow = StateFlowKt.MutableStateFlow(empty);
        selectedFlow = StateFlowKt.MutableStateFlow(empty);
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(empty);
        resultFlow = stateFlow;
        resultFlowView = resultFlow;
        // eventFlow keeps no replay and buffers four events; when a subscriber has four events it
        // has not taken yet, emit suspends instead of dropping one.
        eventFlow = SharedFlowKt.MutableSharedFlow(0, 4, BufferOverflow.SUSPEND);
        eventFlowView = eventFlow;
    }

    public static void refreshResult() {
        // Set.plus keeps the selected items first, in order, and then adds enabled items not
        // already present; for example, selected {a,b} and enabled {b,c} give {a,b,c}.
        Set combined = SetsKt.plus((Set) selectedFlow.getValue(), (Iterable) enabledFlow.getValue());
        MutableStateFlow stateFlow = resultFlow;
        stateFlow.setValue(combined);
    }

    public static void retainEnabled(Set set) {
        MutableStateFlow stateFlow;
        Object v;
        Set filtered;
        // retry until the compare-and-set succeeds
        do {
            // Each pass rereads the current value, so a concurrent change between getValue and
            // compareAndSet makes the filter run again on the newer set.
            stateFlow = enabledFlow;
            v = stateFlow.getValue();
            Iterable iterable = (Iterable) v;
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                // Keeps only entries also in set, in their existing order; enabled {a,b,c} with
                // set {c,a} gives {a,c}, and an empty set empties enabledFlow.
                if (set.contains(obj)) {
                    arrayList.add(obj);
                }
            }
            filtered = (Set) CollectionsKt.toSet(arrayList);
        } while (!stateFlow.compareAndSet(v, filtered));
        // Runs after the swap succeeds; selectedFlow is not filtered, so its entries stay in the
        // union.
        SyncFlows.refreshResult();
    }
}
