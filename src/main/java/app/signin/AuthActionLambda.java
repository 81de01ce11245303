package app.signin;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;

import com.valvaza.net.Profile;
import j7.y_2;
import v0.w0_2;
import w7.a_2;

import java.util.UUID;

/**
 * Zero-argument action whose kind selects one of four jobs. The UUID constructor always sets kind
 * 3, which falls to default.
 */
public final class AuthActionLambda implements a_2 {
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
     * Context goes into first even though it is the last parameter.
     */
    public AuthActionLambda(s5.l_2 workContext, UUID workSpecId, i5.m_2 notificationInfo, Context context) {
        this.kind = 3;
        this.second = workContext;
        this.third = workSpecId;
        this.fourth = notificationInfo;
        this.first = context;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 0: {
                Context context = (Context) first;
                Profile profile = (Profile) second;
                h8.t_2 coroutineScope = (h8.t_2) third;
                r0.x2_2 hostState = (r0.x2_2) fourth;
                NavigationActions.copyToClipboard(context, "Friend code", profile.friendCode);
                // Starts only after the friend code has been copied.
                h8.w_2.s(coroutineScope, null, null, new CodeCopyEffect(hostState, null, 1), 3);
                return y_2.a;
            }
            case 1: {
                a_2 nextStepAction = (a_2) first;
                w0_2 stepState = (w0_2) second;
                w0_2 emailError = (w0_2) third;
                w0_2 passwordError = (w0_2) fourth;
                // At the SIGN_IN step the next action runs; from any other step this only returns
                // to SIGN_IN.
                if (stepState.getValue() == SignInStep.SIGN_IN) {
                    nextStepAction.a();
                } else {
                    NavigationActions.setSignInStep(stepState, emailError, passwordError, SignInStep.SIGN_IN);
                }
                return y_2.a;
            }
            case 2: {
                Float from = (Float) first;
                q.d0_2 animatedItem = (q.d0_2) second;
                Float to = (Float) third;
                q.c0_2 onFinished = (q.c0_2) fourth;
                // Float.equals counts NaN as equal to NaN but 0.0f and -0.0f as different, so the
                // latter pair restarts the animation.
                if (!from.equals(animatedItem.e) || !to.equals(animatedItem.f)) {
                    animatedItem.e = from;
                    animatedItem.f = to;
                    // e and f are stored first, so a repeat call with the same pair does nothing.
                    animatedItem.h = new q.z0_2(onFinished, q.d_2.j, from, to, null);
                    animatedItem.l.b.setValue(Boolean.TRUE);
                    animatedItem.i = false;
                    animatedItem.j = true;
                }
                return y_2.a;
            }
            default: {
                s5.l_2 workContext = (s5.l_2) second;
                UUID workSpecId = (UUID) third;
                i5.m_2 notificationInfo = (i5.m_2) fourth;
                Context context = (Context) first;
                String workSpecIdText = workSpecId.toString();
                r5.o_2 workSpecRecord = workContext.c.h(workSpecIdText);
                // Fails when there is no record for the id or when a0.q_2.a is true for its b.
                if (workSpecRecord == null || a0.q_2.a(workSpecRecord.b)) {
                    throw new IllegalStateException(
                            "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                j5.e_2 processor = workContext.b;
                // The removal from g and the insert into f happen together inside the block
                // synchronized on processor.k.
                synchronized (processor.k) {
                    i5.u_2.d().e(j5.e_2.l, "Moving WorkSpec (" + workSpecIdText + ") to the foreground");
                    j5.h0_2 foregroundTask = (j5.h0_2) processor.g.remove(workSpecIdText);
                    if (foregroundTask != null) {
                        // The lock object is created and acquired only while processor.a is null,
                        // so repeat calls do not acquire it again.
                        if (processor.a == null) {
                            processor.a = s5.i_2.a(processor.b, "ProcessorForegroundLck");
                            processor.a.acquire();
                        }
                        processor.f.put(workSpecIdText, foregroundTask);
                        Intent systemIntent = q5.a_2.a(processor.b, f9.l_2.r(foregroundTask.a_3), notificationInfo);
                        processor.b.startForegroundService(systemIntent);
                    }
                }
                r5.j_2 systemIdInfo = f9.l_2.r(workSpecRecord);
                String action = q5.a_2.n;
                Intent intent = new Intent(context, SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", notificationInfo.a);
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", notificationInfo.b);
                intent.putExtra("KEY_NOTIFICATION", notificationInfo.c);
                intent.putExtra("KEY_WORKSPEC_ID", systemIdInfo.a);
                intent.putExtra("KEY_GENERATION", systemIdInfo.b);
                // Unlike the other kinds, this one returns null.
                context.startService(intent);
                return null;
            }
        }
    }
}
