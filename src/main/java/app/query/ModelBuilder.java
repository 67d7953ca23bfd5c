/*
 * Acts as a mutable holder whose five untyped slots are shared by several unrelated builders.
 * Depending on the method called, the slots are cast to crash-report fields, a transport request,
 * deep-link inputs, locked navigation state or transport event settings. Each method has its own
 * mapping of slots to meanings, so the caller must fill the slots to match it; a value of the
 * wrong type fails with ClassCastException at the cast. Most build methods check their required
 * slots and throw when one is absent, while optional slots pass through as null.
 */
package app.query;

import actions.NavStateAction;

import android.accounts.Account;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import clocks.ClockSupplier;

import collectionutils.ListUtils;
import collectionutils.NodeStack;

import com.google.android.datatransport.Priority;

import components.ComponentInfo;

import crash.CrashApp;
import crash.CrashDevice;
import crash.CrashEvent;
import crash.CrashEventExtra;
import crash.CrashFrame;
import crash.CrashStackFrames;
import crash.CrashThread;
import crash.FrameList;

import deeplink.NavDeepLinkBuilder;

import events.EventBuilder;

import executors.ExecutorTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import navgraph.NavDestinationEntry;
import navgraph.NavGraph;
import navgraph.NavGraphIterator;

import navstate.NavState;
import navstate.NavStateUpdate;

import requests.TransportRequest;

import scheduling.EventSender;

import settings.EncodingDefaults;

import transport.PayloadEncoding;
import transport.PayloadTransformer;
import transport.TransportCallback;
import transport.TransportEvent;

import transportruntime.EncodedPayload;
import transportruntime.TransportComponent;
import transportruntime.TransportContext;
import transportruntime.TransportMessage;
import transportruntime.TransportRuntime;

public final class ModelBuilder {
    /**
     * Slot meanings vary per method; defaults is set only by the int constructor given 7 and
     * otherwise starts null.
     */
    public Object defaults;
    public Object primary;
    public Object quaternary;
    public Object secondary;
    public Object tertiary;

    /**
     * Only 7 has an effect, presetting defaults to EncodingDefaults.DEFAULT; any other value, such
     * as the 4 used in sendEvent, leaves every slot null.
     */
    public ModelBuilder(int i) {
        if (i == 7) {
            this.defaults = EncodingDefaults.DEFAULT;
        }
    }

    /**
     * No null checks here: primary is the account, secondary the component info, quaternary and
     * tertiary the two strings in that argument order, and defaults the encoding settings.
     */
    public final TransportRequest buildTransportData() {
        return new TransportRequest((Account) this.primary, (ComponentInfo) this.secondary, (String) this.quaternary, (String) this.tertiary, (EncodingDefaults) this.defaults);
    }

    public final CrashEvent buildLogEvent() {
        // Collects the names of missing required slots in str; with timestamp and type both unset,
        // str becomes " timestamp type" and the message reads "Missing required properties:
        // timestamp type". defaults, the extra, is optional and may be null.
        String str = ((Long) this.primary) == null ? " timestamp" : "";
        if (((String) this.secondary) == null) {
            str = str.concat(" type");
        }
        if (((CrashApp) this.quaternary) == null) {
            str = android.support.v4.media.b_2.m(str, " app");
        }
        if (((CrashDevice) this.tertiary) == null) {
            str = android.support.v4.media.b_2.m(str, " device");
        }
        if (str.isEmpty()) {
            return new CrashEvent((Long) this.primary, (String) this.secondary, (CrashApp) this.quaternary, (CrashDevice) this.tertiary, (CrashEventExtra) this.defaults);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    public ModelBuilder() {
    }

    public final CrashThread buildStackTrace() {
        // Requires primary (type), quaternary (frames) and defaults (overflowCount); secondary and
        // tertiary go into the thread unchecked and may be null.
        String str = ((String) this.primary) == null ? " type" : "";
        if (((FrameList) this.quaternary) == null) {
            str = str.concat(" frames");
        }
        if (((Integer) this.defaults) == null) {
            str = android.support.v4.media.b_2.m(str, " overflowCount");
        }
        if (str.isEmpty()) {
            return new CrashThread((String) this.primary, (String) this.secondary, (FrameList) this.quaternary, (CrashStackFrames) this.tertiary, (Integer) this.defaults);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    public final CrashFrame buildFrame() {
        // Requires pc, symbol, offset and importance in primary, secondary, tertiary and defaults;
        // quaternary is an optional string passed third.
        String str = ((Long) this.primary) == null ? " pc" : "";
        if (((String) this.secondary) == null) {
            str = str.concat(" symbol");
        }
        if (((Long) this.tertiary) == null) {
            str = android.support.v4.media.b_2.m(str, " offset");
        }
        if (((Integer) this.defaults) == null) {
            str = android.support.v4.media.b_2.m(str, " importance");
        }
        if (str.isEmpty()) {
            return new CrashFrame((Long) this.primary, (String) this.secondary, (String) this.quaternary, (Long) this.tertiary, (Integer) this.defaults);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    public final NavDeepLinkBuilder buildDeepLink() {
        androidx.navigation.g_2 previousDestination;
        if (((NavGraph) this.quaternary) == null) {
            throw new IllegalStateException("You must call setGraph() before constructing the deep link".toString());
        } else if (!((Collection) ((List) this.tertiary)).isEmpty()) {
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            Iterator iterator = ((List) this.tertiary).iterator();
            androidx.navigation.g_2 destination = null;
            // previousDestination takes the last pass's destination at the top of each pass, so
            // the first entry sees null and each later entry sees the destination found for the
            // entry before it.
            while (true) {
                previousDestination = destination;
                if (!iterator.hasNext()) {
                    break;
                }
                NavDestinationEntry navDestinationEntry = (NavDestinationEntry) iterator.next();
                int i = navDestinationEntry.destinationId;
                destination = findDestination(i);
                if (destination != null) {
                    // Each id from the returned array is paired with this entry's arguments, which
                    // keeps the id and argument lists the same length and index-aligned; one entry
                    // can add several ids.
                    for (int i2 : destination.k(previousDestination)) {
                        arrayList.add(Integer.valueOf(i2));
                        arrayList2.add(navDestinationEntry.arguments);
                    }
                } else {
                    int i3 = androidx.navigation.g_2.G;
                    throw new IllegalArgumentException(android.support.v4.media.b_2.n("Navigation destination ", androidx.navigation.f_2.c((Context) this.primary, i), " cannot be found in the navigation graph ").append((NavGraph) this.quaternary).toString());
                }
            }
            // The ids and arguments go onto the stored intent before it is copied, so the copy
            // queued in the builder carries them too.
            int[] deepLinkIds = ListUtils.toIntArray(arrayList);
            ((Intent) this.secondary).putExtra("android-support-nav:controller:deepLinkIds", deepLinkIds);
            ((Intent) this.secondary).putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", arrayList2);
            NavDeepLinkBuilder navDeepLinkBuilder = new NavDeepLinkBuilder((Context) this.primary);
            Intent intent = new Intent((Intent) this.secondary);
            ComponentName component = intent.getComponent();
            // An intent without an explicit component is resolved through the package manager; if
            // nothing resolves, no component is added, but the intent is still queued.
            if (component == null) {
                component = intent.resolveActivity(navDeepLinkBuilder.context.getPackageManager());
            }
            if (component != null) {
                navDeepLinkBuilder.addComponent(component);
            }
            navDeepLinkBuilder.intents.add(intent);
            int size = navDeepLinkBuilder.intents.size();
            int i4 = 0;
            // Puts the stored intent as an extra on every non-null intent in the builder's list,
            // including any that were already there.
            while (i4 < size) {
                Intent intent2 = (Intent) navDeepLinkBuilder.intents.get(i4);
                if (intent2 != null) {
                    intent2.putExtra("android-support-nav:controller:deepLinkIntent", (Intent) this.secondary);
                    i4++;
                } else {
                    i4++;
                }
            }
            return navDeepLinkBuilder;
        } else {
            throw new IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link".toString());
        }
    }

    /**
     * Depth-first search of the graph in quaternary using an explicit stack: a node matches when
     * its E equals i, and each graph pushes all its children. The stack is last-in first-out, so
     * the last child pushed is checked first; the first match is returned, or null if there is
     * none. A null graph fails checkNotNull.
     */
    public final androidx.navigation.g_2 findDestination(int i) {
        NodeStack nodeStack = new NodeStack();
        NavGraph navGraph = (NavGraph) this.quaternary;
        Intrinsics.checkNotNull(navGraph);
        nodeStack.push(navGraph);
        while (!nodeStack.isEmpty()) {
            androidx.navigation.g_2 destination = (androidx.navigation.g_2) nodeStack.pop();
            if (destination.E == i) {
                return destination;
            }
            if (destination instanceof NavGraph) {
                NavGraphIterator navGraphIterator = new NavGraphIterator((NavGraph) destination);
                while (navGraphIterator.hasNext()) {
                    nodeStack.push((androidx.navigation.g_2) navGraphIterator.next());
                }
            }
        }
        return null;
    }

    /**
     * Holds the lock in tertiary across both the store and the action, so no other holder of that
     * lock runs between them; unlock runs in finally even if the action throws. A null update
     * keeps the previous value in quaternary.
     */
    public final void updateLocked(NavStateUpdate navStateUpdate, NavStateAction navStateAction) {
        ((ReentrantLock) this.tertiary).lock();
        try {
            if (navStateUpdate != null) {
                this.quaternary = navStateUpdate;
            }
            navStateAction.invoke((NavState) this.primary, (NavState) this.secondary);
        } finally {
            ((ReentrantLock) this.tertiary).unlock();
        }
    }

    public final void sendEvent(TransportEvent transportEvent, TransportCallback transportCallback) {
        // Inputs come from the slots: primary is the context, secondary the transport name,
        // tertiary the transformer, quaternary the encoding, and defaults the runtime that
        // supplies the clocks and the scheduler. They are checked in that order, the first null
        // throws NullPointerException naming it, and all are copied into a fresh builder before
        // use.
        TransportRuntime pendingEventBuilder = (TransportRuntime) this.defaults;
        ModelBuilder pendingEventBuilder2 = new ModelBuilder(4);
        TransportContext transportContext = (TransportContext) this.primary;
        if (transportContext != null) {
            pendingEventBuilder2.primary = transportContext;
            pendingEventBuilder2.quaternary = transportEvent;
            String str = (String) this.secondary;
            if (str != null) {
                pendingEventBuilder2.secondary = str;
                PayloadTransformer payloadTransformer = (PayloadTransformer) this.tertiary;
                if (payloadTransformer != null) {
                    pendingEventBuilder2.tertiary = payloadTransformer;
                    PayloadEncoding payloadEncoding = (PayloadEncoding) this.quaternary;
                    if (payloadEncoding != null) {
                        pendingEventBuilder2.defaults = payloadEncoding;
                        String str2 = ((PayloadEncoding) pendingEventBuilder2.defaults) == null ? android.support.v4.media.b_2.m("", " encoding") : "";
                        if (str2.isEmpty()) {
                            TransportContext context = (TransportContext) pendingEventBuilder2.primary;
                            String transportName = (String) pendingEventBuilder2.secondary;
                            TransportEvent event = (TransportEvent) pendingEventBuilder2.quaternary;
                            PayloadTransformer transformer = (PayloadTransformer) pendingEventBuilder2.tertiary;
                            PayloadEncoding encoding = (PayloadEncoding) pendingEventBuilder2.defaults;
                            TransportComponent transportComponent = (TransportComponent) pendingEventBuilder;
                            Priority priority = event.priority;
                            // Copies the context with the event's priority.
                            TransportContextBuilder contextBuilder = TransportContext.builder();
                            contextBuilder.setBackendName(context.backendName);
                            contextBuilder.setPriority(priority);
                            contextBuilder.extras = context.extras;
                            TransportContext prioritizedContext = contextBuilder.build();
                            // Event time and uptime come from the runtime's two clocks at the
                            // moment of sending; the payload bytes are the transformer's output
                            // for event.payload tagged with the encoding, and code is left null.
                            EventBuilder eventBuilder = new EventBuilder(2);
                            eventBuilder.metadata = new HashMap<>();
                            eventBuilder.eventMillis = ((ClockSupplier) transportComponent.eventClock).getTime();
                            eventBuilder.uptimeMillis = ((ClockSupplier) transportComponent.uptimeClock).getTime();
                            if (transportName == null) {
                                throw new NullPointerException("Null transportName");
                            }
                            eventBuilder.transportName = transportName;
                            eventBuilder.setEncodedPayload(new EncodedPayload(encoding, (byte[]) transformer.apply(event.payload)));
                            eventBuilder.code = null;
                            TransportMessage transportMessage = eventBuilder.build();
                            EventSender eventSender = (EventSender) transportComponent.scheduler;
                            // Sending is handed to the scheduler's executor along with the
                            // prioritized context and the callback, so this method can return
                            // before the task runs, and the outcome is not known when it does.
                            ExecutorTask executorTask = new ExecutorTask(eventSender, prioritizedContext, transportCallback, transportMessage, 1);
                            eventSender.executor.execute(executorTask);
                            return;
                        }
                        throw new IllegalStateException("Missing required properties:".concat(str2));
                    }
                    throw new NullPointerException("Null encoding");
                }
                throw new NullPointerException("Null transformer");
            }
            throw new NullPointerException("Null transportName");
        }
        throw new NullPointerException("Null transportContext");
    }

    /**
     * Runs the same lookup as buildDeepLink on every entry in tertiary without building anything;
     * the first unknown id throws IllegalArgumentException, and an empty list passes.
     */
    public final void validateDestinations() {
        for (NavDestinationEntry navDestinationEntry : (List<NavDestinationEntry>) this.tertiary) {
            int i = navDestinationEntry.destinationId;
            if (findDestination(i) == null) {
                int i2 = androidx.navigation.g_2.G;
                throw new IllegalArgumentException(android.support.v4.media.b_2.n("Navigation destination ", androidx.navigation.f_2.c((Context) this.primary, i), " cannot be found in the navigation graph ").append((NavGraph) this.quaternary).toString());
            }
        }
    }

    /**
     * Fills the deep-link slots: primary is the context, secondary the base intent, tertiary an
     * empty destination list, and quaternary the value from the controller that findDestination
     * later uses as the graph.
     */
    public ModelBuilder(androidx.navigation.d_2 controller) {
        Intent intent;
        Context context = controller.a;
        Intrinsics.checkNotNullParameter(context, "context");
        this.primary = context;
        // An Activity context targets its own class explicitly; otherwise the package's launch
        // intent is used, with an empty Intent as the fallback when the package has none.
        if (context instanceof Activity) {
            intent = new Intent((Context) this.primary, ((Activity) this.primary).getClass());
        } else {
            intent = ((Context) this.primary).getPackageManager().getLaunchIntentForPackage(((Context) this.primary).getPackageName());
            if (intent == null) {
                intent = new Intent();
            }
        }
        // addFlags adds these bits rather than replacing the flags, so any flags already on a
        // launch intent are kept.
        intent.addFlags(268468224);
        this.secondary = intent;
        this.tertiary = new ArrayList();
        this.quaternary = controller.j();
    }
}
