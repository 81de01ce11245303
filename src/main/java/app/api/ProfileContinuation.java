package app.api;

import com.valvaza.net.Profile;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State of a suspended BackendApi.updateName call; savedText and profile survive across
 * suspension points, label records the step reached.
 */
public final class ProfileContinuation extends ContinuationImpl {
    public String savedText;
    public Profile profile;
    public Object result;
    public int label;
    public final BackendApi api;

    public ProfileContinuation(BackendApi api, ContinuationImpl continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.api.updateName(null, this);
    }
}
