package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State of a suspended AuthRepository.signInWithGoogle call; result holds the resumed value, label the step
 * reached.
 */
public final class LoginContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepository repository;

    public LoginContinuation(AuthRepository repo, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.signInWithGoogle(null, null, this);
    }
}
