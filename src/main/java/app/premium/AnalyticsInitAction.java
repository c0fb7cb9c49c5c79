/*
 * Suspend body run when analytics start up. It attaches a process lifecycle observer to the
 * registry from the service locator and registers activity lifecycle callbacks on the application.
 * Each step checks a field first, so running the body again leaves the earlier observer and
 * callbacks in place. The callbacks field belongs to the static tracker, so that guard holds for
 * every Analytics instance in the process.
 */
package app.premium;

import android.app.Application;

import androidx.lifecycle.H_2;

import di.ServiceLocator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import lifecycle.ProcessLifecycleObserver;
import lifecycle.ProcessLifecycleRegistry;

import tracking.ActivityLifecycleTracker;

@DebugMetadata(c = "com.zipoapps.premiumhelper.Analytics$init$2", f = "Analytics.kt", l = {}, m = "invokeSuspend")
public final class AnalyticsInitAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // One tracker for the process, so a later run finds its logger already registered.
    public static final ActivityLifecycleTracker tracker = new ActivityLifecycleTracker();
    public final Analytics analytics;

    public AnalyticsInitAction(Analytics analytics, Continuation<? super AnalyticsInitAction> continuation) {
        super(2, (Continuation) continuation);
        this.analytics = analytics;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AnalyticsInitAction(this.analytics, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((AnalyticsInitAction) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Fetches the process lifecycle registry from the service locator; its observer field is
        // the guard tested below.
        ProcessLifecycleRegistry processLifecycleRegistry = (ProcessLifecycleRegistry) ServiceLocator.instance.value;
        H_2 process = H_2.k;
        if (processLifecycleRegistry.observer == null) {
            ProcessLifecycleObserver observer = new ProcessLifecycleObserver(processLifecycleRegistry, true);
            // The observer is stored in the registry, so the null check above fails on any later
            // run.
            processLifecycleRegistry.observer = observer;
            process.h.a(observer);
        }
        Application context = this.analytics.application;
        ActivityLifecycleTracker callbacks = tracker;
        if (callbacks.callbacks != null) {
            // A second run only logs this message, and no extra callbacks object is created.
            Na.a_2.e("a").c("Trying to register second ActivityLifeCycleLogger");
        } else {
            ActivityLifecycleTracker.TrackingCallbacks trackingCallbacks = new ActivityLifecycleTracker.TrackingCallbacks();
            callbacks.callbacks = trackingCallbacks;
            // Registering on the Application makes the callbacks receive events for all of its
            // activities.
            context.registerActivityLifecycleCallbacks(trackingCallbacks);
        }
        return Unit.INSTANCE;
    }
}
