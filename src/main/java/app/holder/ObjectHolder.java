/*
 * Holds three untyped slots plus an integer kind tag, and lets many unrelated roles share that one
 * storage shape. The constructor picks the role: it fills the slots and sets kind, and each method
 * then casts the slots to the types its own role expects. A holder is therefore only usable
 * through the methods of the role it was built for; any other method fails on a cast. The roles
 * include rewinding a buffered image stream for decoding, keeping a most-recent-first linked list
 * of int-keyed queues, storing paging states by load type, running an HTTPS GET with query and
 * headers, and posting lifecycle events through a Handler.
 */
package app.holder;

import a4.z_2;

import af.w_2;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.g1_2;
import androidx.paging.LoadType;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.internal.ads.b80;
import com.google.android.gms.internal.ads.gq;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.encoders.EncodingException;
import com.sybevel.alvatix.R;

import h4.v_2;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.AccessibleObject;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import javax.net.ssl.HttpsURLConnection;

import k8.r2_2;
import k8.w1_2;

import kotlin.NoWhenBranchMatchedException;

import lb.r_2;

import n1.p_2;

import nb.k0_2;

import x1.f0_2;
import x1.j0_2;

/**
 * Each interface method below serves one role and reads the slots as that role's constructor left
 * them. Mixing roles on one instance is not supported.
 */
public class ObjectHolder implements t0.j_2, s0.g_2, v_2, k4.a_2, p8.c_2, s9.f_2 {
    /**
     * Set by every constructor. Only clone and toString branch on it; the other methods rely on
     * the caller knowing which constructor built the instance.
     */
    public int kind;

    /**
     * The meaning of first, second and third depends on kind. For example, with kind 12 first is a
     * SparseArray and second and third are the head and tail of the linked list.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * The slots are stored in rotated order: data goes to third, type to first and callback to
     * second. The five-argument constructor instead stores its values in the order given.
     */
    public ObjectHolder(Object data, Object type, Object callback, int kind) {
        this.kind = kind;
        this.third = data;
        this.first = type;
        this.second = callback;
    }

    @Override
    public final Bitmap a(BitmapFactory.Options options) {
        // first is the stream wrapper built by the kind-10 constructor, and its b field is the
        // buffered stream that a, f and i all share.
        com.bumptech.glide.load.resource.bitmap.a_2 bufferedStream = (com.bumptech.glide.load.resource.bitmap.a_2) ((com.bumptech.glide.load.data.n_2) first).b;
        // Returns the shared stream to its marked position, so decoding reads from the same point
        // as header parsing did. Without this, an earlier f or i call would leave the stream
        // advanced.
        bufferedStream.reset();
        return BitmapFactory.decodeStream(bufferedStream, null, options);
    }

    @Override
    public final int f() throws IOException {
        // third is the parser list and second the array pool, both null-checked in the kind-10
        // constructor.
        List list = (List) third;
        com.bumptech.glide.load.resource.bitmap.a_2 bufferedStream = (com.bumptech.glide.load.resource.bitmap.a_2) ((com.bumptech.glide.load.data.n_2) first).b;
        // Rewinds for the same reason as in a, so that the result does not depend on which of a, f
        // or i ran before.
        bufferedStream.reset();
        return w_2.G((b4.h_2) second, bufferedStream, list);
    }

    @Override
    public final void g() {
    }

    @Override
    public final ImageHeaderParser.ImageType i() throws IOException {
        List list = (List) third;
        com.bumptech.glide.load.resource.bitmap.a_2 bufferedStream = (com.bumptech.glide.load.resource.bitmap.a_2) ((com.bumptech.glide.load.data.n_2) first).b;
        bufferedStream.reset();
        // Works like f: rewind the shared stream, then hand the pool, stream and parser list to a
        // static helper.
        return w_2.M((b4.h_2) second, bufferedStream, list);
    }

    @Override
    public final void c() {
        com.bumptech.glide.load.resource.bitmap.a_2 bufferedStream = (com.bumptech.glide.load.resource.bitmap.a_2) ((com.bumptech.glide.load.data.n_2) first).b;
        // The stream's own monitor is held, so this write to z does not interleave with other code
        // that locks the same stream.
        synchronized (bufferedStream) {
            bufferedStream.z = bufferedStream.x.length;
        }
    }


    public final void initialize(Context context, AttributeSet attr) {
        // The context and attributes are kept even when no helper is present; first holds the
        // helper from the kind-24 constructor.
        third = context;
        second = attr;
        if ((ad.a_2) first != null) {
            ((ad.a_2) first).h(
                    context, attr
            );
        }
    }

    public void onProgress(int progress, int total) {
        // Forwards only when a helper was supplied. Without one, progress is silently dropped.
        if ((ad.a_2) first != null) {
            ((ad.a_2) first).i(progress, total);
        }
    }

    public final k0_2 buildInfo() {
        // The name of every null slot is collected, so one exception reports all of the missing
        // properties together. For example, with first "x" and second and third null, the message
        // ends with ": code address".
        StringBuilder missing = new StringBuilder();
        if ((String) first == null) {
            missing.append(" name");
        }

        if ((String) second == null) {
            missing.append(" code");
        }

        if ((Long) third == null) {
            missing = missing.append(" address");
        }

        if (missing.toString().isEmpty()) {
            // Reached only when all three slots are non-null.
            return new k0_2((String) first, (String) second, (Long) third);
        } else {
            throw new IllegalStateException("Missing required properties:" + missing.toString());
        }
    }

    public final y7.b_2 buildConfig() {
        // This follows the same pattern as buildInfo, but for two Long slots and a Set. With first
        // 5L, second null and third a Set, the method throws with " maxAllowedDelay".
        StringBuilder missing = new StringBuilder();
        if ((Long) first == null) {
            missing.append(" delta");
        }

        if ((Long) second == null) {
            missing.append(" maxAllowedDelay");
        }

        if ((Set) third == null) {
            missing = missing.append(" flags");
        }

        if (missing.toString().isEmpty()) {
            return new y7.b_2((Long) first, (Long) second, (Set) third);
        } else {
            throw new IllegalStateException("Missing required properties:" + missing.toString());
        }
    }

    public final void attachController(w1_2 controller) {
        // first is the plain lock Object created by the kind-15 constructor. setVideoCallbacks
        // locks the same object, so the controller and the callbacks change together.
        synchronized (first) {
            second = controller;

            // Callbacks registered before a controller existed are replayed here, so they still
            // reach the controller. The nested lock taken by setVideoCallbacks is re-entrant, so
            // it does not block.
            b80 callbacks = (b80) third;
            if (callbacks != null) {
                setVideoCallbacks(callbacks);
            }
        }
    }

    /**
     * The caller must pass at least one entry, because the first entry is read without a hasNext
     * check. Null values become empty strings, and the order follows the map's iteration order.
     * For example, {a=1, b=null} gives "a=1&b=".
     */
    public static String appendQuery(String url, Map params) {
        StringBuilder query = new StringBuilder();
        Iterator entries = params.entrySet().iterator();
        Map.Entry entry = (Map.Entry) entries.next();
        query.append((String) entry.getKey() + "=" + ((entry.getValue() != null) ? (String) entry.getValue() : ""));

        while (entries.hasNext()) {
            entry = (Map.Entry) entries.next();
            query.append("&" + (String) entry.getKey() + "=" + (entry.getValue() != null ? (String) entry.getValue() : ""));
        }

        String queryString = query.toString();
        if (queryString.isEmpty()) {
            return url;
        } else if (url.contains("?")) {
            if (!url.endsWith("&")) {
                queryString = "&" + queryString;
            }

            return android.support.v4.media.b_2.m(url, queryString);
        } else {
            // For a url without "?", the url, the "?" separator and the query are passed to the
            // helper as separate pieces.
            return g.j_2.t(url, "?", queryString);
        }
    }

    public static void requireLegacyApi() {
        // Throws an Error rather than an exception on API 29 and later. The default branch of the
        // int constructor calls this before its reflective lookups.
        if (Build.VERSION.SDK_INT >= 29) {
            throw new UnsupportedClassVersionError(
                    "This function can only be used for API Level < 29."
            );
        }
    }

    // Rethrows any throwable without the caller having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so nothing is checked at runtime and the original throwable
        // propagates unchanged. The return type lets callers write "throw sneakyThrow(e)" so the
        // compiler sees that the path ends.
        throw (T) thrown;
    }

    public final kc.g_2 createDecodeRequest(String backendName, q7.b_2 encoding, q7.c_2 transformer) {
        // first is the set of accepted encodings. An encoding outside it is rejected with a
        // message that lists the whole set.
        if (((Set) first).contains(encoding)) {
            t7.i_2 transportContext = (t7.i_2) second;
            t7.o_2 transportRuntime = (t7.o_2) third;
            // Each field of the new object is filled from this holder's context (second) and
            // runtime (third) plus the three arguments, and a fresh object is returned per call.
            kc.g_2 transport = new kc.g_2();
            transport.a = transportContext;
            transport.b = backendName;
            transport.c = encoding;
            transport.d = transformer;
            transport.e = transportRuntime;
            return transport;
        } else {
            String message = String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, (Set) first);
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public final s9.o_2 m(Object obj) {
        rb.a_2 settings = (rb.a_2) obj;
        // With null settings no tasks are scheduled. A warning is logged and the helper's result
        // for null is returned.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", (Throwable) null);
            return com.bumptech.glide.c_2.B(null);
        } else {
            s9.g_2[] tasks = new s9.g_2[2];

            lb.f_2 controller = (lb.f_2) third;
            tasks[0] = com.google.firebase.crashlytics.internal.common.a_2.b(controller.f);

            lb.f_2 reportController = (lb.f_2) third;
            r_2 uploader = reportController.f.k;
            Executor executor = (Executor) first;
            // The string in second is passed only when the controller's e flag is true; otherwise
            // null is passed. first supplies the executor that the second task runs on.
            tasks[1] = uploader.d(!reportController.e ? null : (String) second, executor);
            return com.bumptech.glide.c_2.p0((List) Arrays.asList(tasks));
        }
    }

    /**
     * Moves node to the head of a doubly linked list, in which second is the head, third is the
     * tail, node.a links toward the head and node.d toward the tail. When node is already the
     * head, nothing changes.
     */
    public final void addNode(c7.j_2 node) {
        if ((c7.j_2) second != node) {
            // The node is unlinked first, so it never appears twice in the list even if it was
            // already somewhere in the middle.
            removeNode(node);
            c7.j_2 head = (c7.j_2) second;
            if (head == null) {
                // In an empty list the single node is both head and tail.
                second = node;
                third = node;
            } else {
                node.d = head;
                head.a = node;
                second = node;
            }
        }

    }

    /**
     * Appends obj to the queue kept for key and moves that key's node to the front. For example,
     * addPending(3,"x"), then (5,"y"), then (3,"z") leaves node 3 at the head holding [x, z] and
     * node 5 at the tail.
     */
    public final void addPending(int key, Object obj) {
        synchronized (this) {
            SparseArray nodes = (SparseArray) first;
            c7.j_2 node = (c7.j_2) nodes.get(key);
            // The first use of a key creates an unlinked node with an empty queue and registers it
            // in the SparseArray from the kind-12 constructor.
            if (node == null) {
                LinkedList values = new LinkedList();
                node = new c7.j_2();
                node.a = null;
                node.b = key;
                node.c = values;
                node.d = null;
                ((SparseArray) first).put(key, node);
            }

            node.c.addLast(obj);
            // Called while holding this object's monitor, the same monitor that removeNode takes,
            // so relinking is atomic with the append.
            addNode(node);
        }
    }

    @Override
    public final z_2 e(z_2 resource, y3.f_2 options) {
        Drawable drawable = (Drawable) resource.get();
        // A bitmap drawable is unwrapped, its Bitmap is wrapped again using the object in first,
        // and the result goes to the transcoder in second.
        if (drawable instanceof BitmapDrawable) {
            k4.a_2 bitmapTranscoder = (k4.a_2) second;
            h4.d_2 bitmapResource = h4.d_2.e(((BitmapDrawable) drawable).getBitmap(), (b4.d_2) first);
            return bitmapTranscoder.e(bitmapResource, options);
        } else {
            boolean isGif = drawable instanceof j4.c_2;
            // Drawables of type j4.c_2 skip unwrapping and go to the transcoder in third. Every
            // other drawable type yields null.
            if (isGif) {
                k4.a_2 gifTranscoder = (k4.a_2) third;
                return gifTranscoder.e(resource, options);
            } else {
                return null;
            }
        }
    }

    public final void dispatchEvent(Lifecycle.Event event) {
        // A previously posted task that may not have run yet is run immediately. This delivers
        // events in order before the new one is queued.
        g1_2 pending = (g1_2) third;
        if (pending != null) {
            pending.run();
        }

        c0_2 registry = (c0_2) first;
        g1_2 future = new g1_2(registry, event);
        this.third = future;
        ((Handler) second).postAtFrontOfQueue(future);
    }

    public final void encodeObject(w7.a_2 value, ByteArrayOutputStream stream) throws IOException {
        Map encoders = (Map) first;
        // The writer is built over the caller's stream from both encoder maps and the fallback in
        // third, before the top-level encoder is looked up.
        xb.e_2 jsonWriter = new xb.e_2(stream, encoders, (Map) second, (ub.c_2) third);
        ub.a_2 objectEncoder = (ub.c_2) encoders.get(w7.a_2.class);
        if (objectEncoder != null) {
            objectEncoder.a(value, jsonWriter);
        } else {
            // Encoding fails when the map in first has no entry keyed by the w7.a_2 class.
            throw new EncodingException("No encoder for " + String.valueOf(w7.a_2.class));
        }
    }

    public final u3.i_2 fetchUrl() throws IOException {
        HttpsURLConnection connection = null;
        InputStream is = null;
        String body = null;
        try {
            // The query from the map in second is appended to the base URL in first, and the
            // connection is opened. Any failure is rethrown unchanged.
            String url = appendQuery((String) first, (Map) second);
            Log.isLoggable("FirebaseCrashlytics", 2);
            connection = (HttpsURLConnection) new URL(url).openConnection();
        } catch (Throwable e) {
            if (is != null) {
                is.close();
            }

            if (connection != null) {
                connection.disconnect();
            }

            throw sneakyThrow(e);
        }

        int responseCode;
        try {
            // Both timeouts are 10,000 ms. Headers come from the map in third and must all be set
            // before connect.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            Iterator headers = ((Map) third).entrySet().iterator();

            while (headers.hasNext()) {
                Map.Entry header = (Map.Entry) headers.next();
                connection.addRequestProperty((String) header.getKey(), (String) header.getValue());
            }

            connection.connect();
            responseCode = connection.getResponseCode();
            is = connection.getInputStream();
            if (is != null) {
                // The body is decoded as UTF-8 and read in 8192-char chunks until read returns -1.
                // body stays null if no stream was returned.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder builder = new StringBuilder();

                while (true) {
                    int read = reader.read(buffer);
                    if (read == -1) {
                        body = builder.toString();
                        break;
                    }

                    builder.append(buffer, 0, read);
                }
            }
        } catch (Throwable e) {
            // On any failure the stream is closed and the connection dropped before the original
            // throwable is rethrown.
            if (is != null) {
                is.close();
            }

            if (connection != null) {
                connection.disconnect();
            }

            throw sneakyThrow(e);
        }

        if (is != null) {
            is.close();
        }

        connection.disconnect();
        // The result pairs the status code with the body text, which may be null.
        u3.i_2 response = new u3.i_2();
        response.a = responseCode;
        response.b = body;
        return response;
    }

    public final n1.o_2 getStateFor(LoadType loadType) {
        e9.c_2.m(
                "loadType", loadType
        );
        // Ordinals 0, 1 and 2 map to first, second and third. setStateFor writes to the same
        // slots, and any other ordinal throws.
        int ordinal = loadType.ordinal();
        n1.o_2 state;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    state = (n1.o_2) third;
                }
            } else {
                state = (n1.o_2) second;
            }
        } else {
            state = (n1.o_2) first;
        }

        return state;
    }

    @Override
    public final Uri d() {
        // first, second and third serve here as two Uris and a ClipDescription, returned as
        // stored.
        return (Uri) first;
    }

    @Override
    public final Object b() {
        return null;
    }

    public final ArrayList getTagsForWork(String workSpecId) {
        TreeMap queryPool = j0_2.F;
        // A single-parameter query: a null id binds SQL NULL through w(1), and otherwise the id is
        // bound as a string.
        j0_2 query = na.e_2.k(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (workSpecId == null) {
            query.w(1);
        } else {
            query.o(1, workSpecId);
        }

        ((f0_2) first).b();
        Cursor cursor = com.facebook.imagepipeline.nativecode.b_2.n((f0_2) first, query);

        ArrayList tags;
        try {
            tags = new ArrayList<>(cursor.getCount());
            // Column 0 of each row is copied, and SQL NULLs are kept as null entries. DISTINCT
            // means no tag repeats, and no rows give an empty list.
            while (cursor.moveToNext()) {
                tags.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            // The cursor is closed and r is called on the query even when reading throws.
            cursor.close();
            query.r();
        }
        return tags;
    }

    @Override
    public final Uri h() {
        return (Uri) third;
    }

    @Override
    public final ClipDescription getDescription() {
        return (ClipDescription) second;
    }

    public final void updateImages(List images) {
        // A non-empty list replaces the viewer's images and, when an adapter exists, the adapter's
        // data, then refreshes the adapter. An empty list calls d on the viewer instead.
        if (!images.isEmpty()) {
            com.stfalcon.imageviewer.viewer.dialog.a_2 dialog = (com.stfalcon.imageviewer.viewer.dialog.a_2) third;
            // getClass is used only for its side effect of throwing NullPointerException when the
            // dialog or the viewer is null.
            dialog.getClass();
            com.stfalcon.imageviewer.viewer.view.a_2 viewerView = dialog.b;
            viewerView.getClass();
            viewerView.T = images;
            wd.c_2 adapter = viewerView.K;
            if (adapter != null) {
                adapter.d = images;
                adapter.notifyDataSetChanged();
            }
        } else {
            ((com.stfalcon.imageviewer.viewer.dialog.a_2) third).b.d();
        }
    }

    public static ObjectHolder inflateMenu(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_material_power_menu_library_skydoves, null, false);
        // missingId is advanced only after each view is found, so the exception names the first
        // view that is absent.
        int missingId = R.id.power_menu_card;
        MaterialCardView card = (MaterialCardView) root.findViewById(R.id.power_menu_card);
        if (card != null) {
            missingId = R.id.power_menu_listView;
            ListView listView = (ListView) root.findViewById(R.id.power_menu_listView);
            if (listView != null) {
                // Uses the five-argument constructor, so the root, card and list land in first,
                // second and third in that order, with kind 25.
                ObjectHolder binding = new ObjectHolder((FrameLayout) root, card, listView, 25, 0);
                return binding;
            }
        }

        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }

    public final void setStateFor(LoadType loadType, n1.o_2 value) {
        e9.c_2.m(
                "type", loadType
        );
        int ordinal = loadType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    // These are the same ordinal-to-slot rules as getStateFor, applied as writes.
                    third = value;
                }
            } else {
                second = value;
            }
        } else {
            first = value;
        }

    }

    /**
     * Detaches node and repairs its neighbours' links. If node was the head or tail, that end
     * moves to its neighbour. Its own links are cleared, so a later addNode starts clean.
     */
    public final void removeNode(c7.j_2 node) {
        synchronized (this) {
            c7.j_2 previous = node.a;
            c7.j_2 next = node.d;
            if (previous != null) {
                previous.d = next;
            }

            if (next != null) {
                next.a = previous;
            }

            node.a = null;
            node.d = null;
            // For a node that is not in the list, both links are already null and neither end
            // matches, so nothing changes.
            if (node == (c7.j_2) second) {
                second = next;
            }

            if (node == (c7.j_2) third) {
                third = previous;
            }

        }
    }

    public final void restoreStates(p_2 states) {
        e9.c_2.m(
                "states", states
        );
        // The inverse of snapshotStates: a, b and c go back to first, second and third.
        first = states.a;
        third = states.c;
        second = states.b;
    }


    public final void setVideoCallbacks(b80 videoLifecycleCallbacks) {
        Object lock = first;
        synchronized (lock) {
            // The callbacks are stored even without a controller, so that attachController can
            // replay them later.
            third = videoLifecycleCallbacks;
            w1_2 controller = (w1_2) second;
            if (controller != null) {
                try {
                    controller.H2(
                            new r2_2(videoLifecycleCallbacks)
                    );
                } catch (RemoteException e) {
                    // A RemoteException is logged and swallowed. The callbacks stay stored
                    // regardless.
                    gq.d("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }

    public final p_2 snapshotStates() {
        p_2 states = new p_2(
                (n1.o_2) first, (n1.o_2) second, (n1.o_2) third
        );
        return states;
    }


    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (kind) {
            case 17: {
                // For kind 17 the copy is deep: it is built from a clone of first, and each event
                // in third is cloned into the copy's list. The copy's second comes from that
                // constructor, not from this.second.
                ObjectHolder copy = new ObjectHolder(((com.google.android.gms.internal.measurement.b_2) first).clone());
                for (com.google.android.gms.internal.measurement.b_2 event : (List<com.google.android.gms.internal.measurement.b_2>) third) {
                    ((List) copy.third).add(event.clone());
                }

                return copy;
            }
            default:
                return super.clone();
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 3: {
                String text = "[ ";
                u.g_2 row = (u.g_2) first;
                if (row != null) {
                    // The nine entries of first's E array are printed only when first is non-null.
                    // With a null first the result is "[ ] null".
                    for (int i = 0; i < 9; i++) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(text);
                        builder.append(((u.g_2) first).E[i]);
                        builder.append(" ");
                        text = builder.toString();
                    }
                }

                return text + "] " + (u.g_2) first;
            }
            case 6: {
                StringBuilder sb = new StringBuilder("NavDeepLinkRequest{");
                // Only non-null parts are printed. For example, with only action "VIEW" the result
                // is "NavDeepLinkRequest{ action=VIEW }".
                if ((Uri) first != null) {
                    sb.append(" uri=");
                    Object uri = first;
                    sb.append(String.valueOf((Uri) uri));
                }

                if ((String) second != null) {
                    sb.append(" action=");
                    Object action = second;
                    sb.append((String) action);
                }

                if ((String) third != null) {
                    sb.append(" mimetype=");
                    Object mimetype = third;
                    sb.append((String) mimetype);
                }

                sb.append(" }");
                String result = sb.toString();
                e9.c_2.l("sb.toString()", result);
                return result;
            }
            default:
                return super.toString();
        }
    }

    public final boolean containsDestination(androidx.navigation.g_2 destination) {
        e9.c_2.m("destination", destination);
        int ignored = androidx.navigation.g_2.G;

        // Each destination in the hierarchy yielded for destination is checked against the id set
        // in first. The first match ends the search with true.
        for (Iterator hierarchy = androidx.navigation.f_2.d(destination).iterator(); hierarchy.hasNext(); ) {
            androidx.navigation.g_2 candidate = (androidx.navigation.g_2) hierarchy.next();
            Set topLevelIds = (Set) first;
            if (topLevelIds.contains(candidate.E)) {
                // A matched j1.r_2 counts only when destination's E equals the E of the
                // destination that f_2.a returns for it. Otherwise the search continues upward.
                if (candidate instanceof j1.r_2) {
                    int destinationId = destination.E;
                    int ignoredGraph = j1.r_2.L;
                    if (destinationId != androidx.navigation.f_2.a((j1.r_2) candidate).E) {
                        continue;
                    }
                }

                return true;
            }
        }

        return false;
    }

    /**
     * The unused int only distinguishes this signature from the four-argument constructor. This
     * one stores its values in the order given.
     */
    public ObjectHolder(Object first, Object second, Object third, int kind, int ignored) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ObjectHolder(Set set, w0.d_2 layout, jc.k_2 listener) {
        // Kind 7 stores the set, layout and listener in first, second and third.
        this(set, layout, listener, 7, 0);
    }

    public ObjectHolder(com.google.android.gms.internal.measurement.b_2 initial) {
        kind = 17;
        first = initial;
        // Kind 17 keeps the initial value and an independent clone of it, with an empty list for
        // later events that clone copies one by one.
        second = initial.clone();
        third = new ArrayList<>();
    }

    public ObjectHolder(ad.a_2 helper) {
        kind = 24;
        first = helper;
    }

    public ObjectHolder(a0_2 provider) {
        kind = 5;
        e9.c_2.m("provider", provider);
        // Kind 5. The argument-less Handler binds to the calling thread's Looper, so this must run
        // on a thread that has one.
        first = new c0_2(provider);
        second = new Handler();
    }

    public ObjectHolder(f0_2 database) {
        kind = 0;
        first = database;
        // Kind 0. Both helpers get this holder and the database, which also stays in first for
        // getTagsForWork.
        second = new DatabaseAdapter(this, database, 6);
        third = new DatabaseStatement(this, database, 2);
    }

    public ObjectHolder(String name, HashMap values) {
        kind = 22;
        first = name;
        second = values;
        // Kind 22 starts third as an empty map next to the given name and values.
        third = new HashMap<>();
    }

    public ObjectHolder(u.f_2 primary, u.f_2 secondary) {
        kind = 3;
        // first stays null in kind 3, so the kind-3 toString prints only "[ ] " and null.
        third = primary;
        second = secondary;
    }

    public ObjectHolder(b4.h_2 arrayPool, InputStream stream, List parsers) {
        kind = 10;
        // The pool and parser list are null-checked before use. The stream is handed unchecked to
        // the wrapper that a, f, i and c read.
        if (arrayPool == null) {
            throw new NullPointerException("Argument must not be null");
        }
        second = arrayPool;
        if (parsers == null) {
            throw new NullPointerException("Argument must not be null");
        }
        third = (List) parsers;
        first = new com.bumptech.glide.load.data.n_2(stream, arrayPool);
    }

    public ObjectHolder(Context context, xd.a_2 builder) {
        kind = 26;
        first = context;
        second = builder;
        // The dialog is created here, because updateImages reads it from third without creating
        // one.
        third = new com.stfalcon.imageviewer.viewer.dialog.a_2(context, builder);
    }

    public ObjectHolder(Intent intent) {
        // Kind 6 holds the intent's data, action and MIME type, which the kind-6 toString prints.
        this(intent.getData(), intent.getAction(), intent.getType(), 6, 0);
    }

    public ObjectHolder(ObjectHolder other) {
        kind = 18;
        // Each array is copied to exactly ten elements: a shorter source is padded with zeros and
        // a longer one truncated. The copy shares no arrays with other.
        first = Arrays.copyOf((long[]) other.first, 10);
        second = Arrays.copyOf((long[]) other.second, 10);
        third = Arrays.copyOf((long[]) other.third, 10);
    }

    public ObjectHolder(PairHolder source) throws NoSuchMethodException {
        // Starts from three zeroed ten-element arrays, then fills each array from source through
        // the static helper.
        this(18);
        za.c_2.h((long[]) this.first, (long[]) ((ObjectHolder) source.first).first, (long[]) source.second);
        long[] target = (long[]) this.second;
        ObjectHolder point = (ObjectHolder) source.first;
        za.c_2.h(target, (long[]) point.second, (long[]) point.third);
        za.c_2.h((long[]) third, (long[]) ((ObjectHolder) source.first).third, (long[]) source.second);
    }

    public ObjectHolder(int kind) throws NoSuchMethodException {
        this.kind = kind;
        switch (kind) {
            case 8: {
                // Kind 8 starts all three load-type slots on the same state object.
                n1.n_2 state = n1.n_2.c;
                first = state;
                second = state;
                third = state;
                break;
            }
            case 12:
                // Kind 12 gets the key-to-node map used by addPending. The list's head and tail
                // start null.
                first = new SparseArray<>();
                break;
            case 14:
            case 21:
                break;
            case 15:
                // Kind 15 gets a private lock object for attachController and setVideoCallbacks.
                first = new Object();
                break;
            case 17:
                first = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
                second = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
                third = new ArrayList<>();
                break;
            case 18:
                first = new long[10];
                second = new long[10];
                third = new long[10];
                break;
            default:
                first = null;
                second = null;
                third = null;
                // Throws on API 29 and later, so the lookups below run only on older releases.
                requireLegacyApi();
                // Hidden AutoCompleteTextView methods, looked up reflectively; missing ones stay null.
                try {
                    AccessibleObject beforeTextChanged = AutoCompleteTextView.class
                            .getDeclaredMethod("doBeforeTextChanged");
                    first = beforeTextChanged;
                    beforeTextChanged.setAccessible(true);
                } catch (NoSuchMethodException e) {
                }
                try {
                    AccessibleObject afterTextChanged = AutoCompleteTextView.class
                            .getDeclaredMethod("doAfterTextChanged");
                    second = afterTextChanged;
                    afterTextChanged.setAccessible(true);
                } catch (NoSuchMethodException e) {
                }
                try {
                    // getMethod finds only a public method, though it may be inherited. The two
                    // lookups above use getDeclaredMethod, which searches AutoCompleteTextView
                    // itself at any visibility.
                    AccessibleObject ensureImeVisible = AutoCompleteTextView.class
                            .getMethod("ensureImeVisible", boolean.class);
                    third = ensureImeVisible;
                    ensureImeVisible.setAccessible(true);
                } catch (NoSuchMethodException e) {
                }
                break;
        }
    }
}
