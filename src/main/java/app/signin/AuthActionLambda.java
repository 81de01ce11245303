/*
 * Packs four captured objects and a kind code into one no-argument callback, and invoke switches
 * on the kind to run one of four actions: copy a profile's friend code and hand on a snackbar
 * effect, step the sign-in flow, retarget a float animation, or move a WorkManager job's WorkSpec
 * into the foreground service. The five-argument constructor takes the kind as its last argument,
 * and the WorkForegroundUpdater constructor fixes kind 3. Each branch casts the four fields back
 * to the types its constructor stored, so the kind and the field contents must be set together.
 */
package app.signin;

import android.content.Context;
import android.content.Intent;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.work.ForegroundInfo;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.utils.WorkForegroundUpdater;

import com.valvaza.net.Profile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import java.util.UUID;

public final class AuthActionLambda implements Function0 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and every other value,
     * including the 3 set by the WorkForegroundUpdater constructor, runs the foreground-work
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public AuthActionLambda(Object first, Object second, Object third, Object fourth, int content) {
        this.kind = content;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Stores the context in first, not fourth, because the default branch reads it back from
     * first.
     */
    public AuthActionLambda(WorkForegroundUpdater workContext, UUID workSpecId, ForegroundInfo notificationInfo, Context context) {
        this.kind = 3;
        this.second = workContext;
        this.third = workSpecId;
        this.fourth = notificationInfo;
        this.first = context;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                Context context = (Context) first;
                Profile profile = (Profile) second;
                CoroutineScope coroutineScope = (CoroutineScope) third;
                SnackbarHostState hostState = (SnackbarHostState) fourth;
                // Copies the profile's friend code to the clipboard under the label "Friend code",
                // then passes a CodeCopyEffect holding the snackbar host state to h8.w_2.s
                // together with the captured scope.
                NavigationActions.copyToClipboard(context, "Friend code", profile.getFriendCode());
                h8.w_2.s(coroutineScope, null, null, new CodeCopyEffect(hostState, null, 1), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 nextStepAction = (Function0) first;
                MutableState stepState = (MutableState) second;
                MutableState emailError = (MutableState) third;
                MutableState passwordError = (MutableState) fourth;
                // From SIGN_IN the action moves forward through nextStepAction; from any other
                // step it returns to SIGN_IN, passing both error states on to setSignInStep.
                if (stepState.getValue() == SignInStep.SIGN_IN) {
                    nextStepAction.invoke();
                } else {
                    NavigationActions.setSignInStep(stepState, emailError, passwordError, SignInStep.SIGN_IN);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Float from = (Float) first;
                InfiniteTransition.TransitionAnimationState animatedItem = (InfiniteTransition.TransitionAnimationState) second;
                Float to = (Float) third;
                AnimationSpec onFinished = (AnimationSpec) fourth;
                // Float.equals compares bit patterns, so 0.0f against -0.0f counts as a change
                // while NaN against NaN does not; when both ends already match, say 0f to 1f
                // again, the animation is left alone and not restarted.
                if (!from.equals(animatedItem.getInitialValue$animation_core()) || !to.equals(animatedItem.getTargetValue$animation_core())) {
                    // TransitionAnimationState.updateValues (its fields are private): the pair, a new
                    // TargetBasedAnimation, a refresh, not finished, start on the next frame.
                    animatedItem.updateValues$animation_core(from, to, onFinished);
                }
                return Unit.INSTANCE;
            }
            default: {
                WorkForegroundUpdater workContext = (WorkForegroundUpdater) second;
                UUID workSpecId = (UUID) third;
                ForegroundInfo notificationInfo = (ForegroundInfo) fourth;
                Context context = (Context) first;
                // The string form of the UUID is the key for both the WorkSpec lookup and the
                // startForeground call.
                String workSpecIdText = workSpecId.toString();
                WorkSpec workSpecRecord = s5.ForegroundUpdaterFields.c(workContext).getWorkSpec(workSpecIdText);
                // Fails when there is no record for the id or when its state is finished.
                if (workSpecRecord == null || workSpecRecord.state.isFinished()) {
                    throw new IllegalStateException(
                            "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                // Processor.startForeground (its lock and work maps are private): moves the running
                // WorkSpec to the foreground service.
                s5.ForegroundUpdaterFields.b(workContext).startForeground(workSpecIdText, notificationInfo);
                // The generational id supplies the WorkSpec id and generation that go into the
                // intent alongside the notification fields.
                WorkGenerationalId systemIdInfo = WorkSpecKt.generationalId(workSpecRecord);
                Intent intent = new Intent(context, SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", notificationInfo.getNotificationId());
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", notificationInfo.getForegroundServiceType());
                intent.putExtra("KEY_NOTIFICATION", notificationInfo.getNotification());
                intent.putExtra("KEY_WORKSPEC_ID", systemIdInfo.getWorkSpecId());
                intent.putExtra("KEY_GENERATION", systemIdInfo.getGeneration());
                // The service receives ACTION_NOTIFY with the notification id, foreground service
                // type, notification and WorkSpec identity; this branch returns null rather than
                // Unit.INSTANCE.
                context.startService(intent);
                return null;
            }
        }
    }
}
