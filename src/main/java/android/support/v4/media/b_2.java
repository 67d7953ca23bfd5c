/*
 * Gathers small static helpers with no fields or shared state, so they can be called in any order.
 * Some pass their arguments into a new bv, c20, to, d50 or ip object and return what jb1.b makes
 * of it. Some add two or three ints to a value computed from a tag, some join strings, and several
 * only throw ClassCastException. The rest format a log message, ask a factory for a model, or
 * return a one-element iterator.
 */
package android.support.v4.media;

import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.l1_2;

import app.core.ui.SharedHolder;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.bv;
import com.google.android.gms.internal.ads.c20;
import com.google.android.gms.internal.ads.d50;
import com.google.android.gms.internal.ads.f71;
import com.google.android.gms.internal.ads.gq;
import com.google.android.gms.internal.ads.ip;
import com.google.android.gms.internal.ads.jb1;
import com.google.android.gms.internal.ads.n80;
import com.google.android.gms.internal.ads.o61;
import com.google.android.gms.internal.ads.pb1;
import com.google.android.gms.internal.ads.rb1;
import com.google.android.gms.internal.ads.to;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.play_billing.g_2;
import com.google.android.gms.internal.play_billing.l_2;
import com.revenuecat.purchases.common.LogIntent;
import com.revenuecat.purchases.common.LogWrapperKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import platformcoroutines.DefaultDispatcherFactory;
import platformcoroutines.DefaultExceptionHandler;

import viewmodel.ModelExtras;

public abstract class b_2 {
    public static rb1 g(rb1 source, int index) {
        return jb1.b(new bv(source, index));
    }

    /**
     * Adds the three ints to x3_2.M(tag) in plain int arithmetic, so a large total wraps silently.
     * For example, if M(tag) gave 1, the arguments 2, 3 and 4 would give 10.
     */
    public static int c(int tag, int first, int second, int third) {
        return x3_2.M(tag) + first + second + third;
    }

    /**
     * Throws for any non-null holder and returns normally only for null, so the only value that
     * passes through without error is null.
     */
    public static void v(SharedHolder sharedHolder) {
        if (sharedHolder != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Gives the prefix followed by the decimal value, so "id" and 7 give "id7". A null prefix
     * makes the StringBuilder constructor throw NullPointerException.
     */
    public static String k(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static rb1 y(pb1 provider, int index) {
        return jb1.b(new c20(provider, index));
    }

    public static void r(f71 value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Java concatenation turns a null operand into the text "null", so m(null, "x") gives "nullx".
     */
    public static String m(String first, String second) {
        return first + second;
    }

    public static rb1 f(pb1 provider, int index) {
        return jb1.b(new bv(provider, index));
    }

    /**
     * Formats only the first count entries of args. If count is larger than args, Arrays.copyOf
     * pads with nulls that print as "null", and a negative count throws
     * NegativeArraySizeException. For example, args a, b, c with count 2 and format "%s-%s" log
     * "a-b". The name is the text reported if the message is null, before the message is logged
     * under logIntent.
     */
    public static void w(Object[] args, int count, String format, String name, LogIntent logIntent) {
        String message = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(message, name);
        LogWrapperKt.log(logIntent, message);
    }

    /**
     * Returns the builder rather than a String so callers can keep appending; a null first
     * argument throws NullPointerException.
     */
    public static StringBuilder o(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder n(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static int B(int tag, int first, int second) {
        return l_2.O0(tag) + first + second;
    }

    public static void A(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * The fragment is appended through its toString, or as "null" when it is null.
     */
    public static String l(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static rb1 i(rb1 source, n80 module, rb1 other, int index) {
        return jb1.b(new to(source, module, other, index));
    }

    public static int b(int tag, int first, int second) {
        return o61.s(tag) + first + second;
    }

    public static rb1 j(rb1 source, rb1 other, int index) {
        return jb1.b(new ip(source, other, index));
    }

    public static int x(int tag, int first, int second) {
        return x3_2.M(tag) + first + second;
    }

    /**
     * Rejects a null class or extras, then asks the factory with the class alone; the extras are
     * checked but never passed on.
     */
    public static i1_2 a(l1_2 factory, Class modelClass, ModelExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        return factory.d(modelClass);
    }

    public static void s(l4_2 value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Throws for every argument, null included.
     */
    public static void t(g_2 value) {
        throw new ClassCastException();
    }

    public static void q(Parcelable parcelable) {
        if (parcelable != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Reports the message and cause through gq.d, then returns a RemoteException that carries
     * neither of them; the caller decides whether to throw it.
     */
    public static RemoteException e(String message, Throwable cause) {
        gq.d(message, cause);
        return new RemoteException();
    }

    public static rb1 h(rb1 source, n80 module, int index) {
        return jb1.b(new d50(source, module, index));
    }

    /**
     * Wraps any Throwable raised while building the single DefaultExceptionHandler in a
     * ServiceConfigurationError with the same message and cause.
     */
    public static Iterator p() {
        try {
            return Arrays.asList(new DefaultExceptionHandler()).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }

    /**
     * Hands the client a u0_2 holding the receiver and index before calling receiver.g0 with the
     * timeout, so the request is submitted before the Bundle is read.
     */
    public static Bundle d(d1_2 client, e0_2 receiver, int index, long timeout) {
        client.b(new u0_2(client, receiver, index));
        return receiver.g0(timeout);
    }

    public static Iterator z() {
        try {
            return Arrays.asList(new DefaultDispatcherFactory()).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }

    /**
     * Throws for every argument, null included.
     */
    public static void u(Object value) {
        throw new ClassCastException();
    }
}
