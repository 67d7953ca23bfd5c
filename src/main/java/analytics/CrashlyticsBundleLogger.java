/*
 * Holds one untyped object whose role depends on the caller. serialize and serializeTo cast it to
 * SerializerConfig and write the given object as JSON. onAppException casts it to an analytics
 * core and logs an "_ae" event with origin "clx". The Context constructor fills it with a
 * SharedPreferences instance instead. Calling a method on an instance holding the wrong kind of
 * object fails with ClassCastException.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.x0_2;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;

import analyticsbridge.AnalyticsCore;
import analyticsbridge.AnalyticsProvider;
import eventfilter.EventFilter;
import json.JsonWriter;
import json.SerializerConfig;

public final class CrashlyticsBundleLogger implements AppExceptionCallback {

    public CrashlyticsBundleLogger(Object prefs) {
        this.prefs = prefs;
    }

    /**
     * Builds the JSON in memory through serializeTo and returns the collected text.
     */
    public final String serialize(Object obj) {
        StringWriter writer = new StringWriter();
        try {
            serializeTo(obj, writer);
        } catch (IOException e) {
            // Writing to a StringWriter does not fail.
        }
        return writer.toString();
    }

    public final void serializeTo(Object obj, Writer writer) throws IOException {
        SerializerConfig serializerConfig = (SerializerConfig) this.prefs;
        // Indent, newline, key separator and pretty flag all come from the SerializerConfig held
        // in prefs.
        JsonWriter jsonWriter = new JsonWriter(writer, serializerConfig.indent, serializerConfig.newline, serializerConfig.keySeparator, serializerConfig.pretty);
        jsonWriter.write(obj);
        jsonWriter.finish();
        jsonWriter.out.flush();
    }

    @Override
    public final void onAppException(Bundle bundle) {
        AnalyticsCore analyticsCore = (AnalyticsCore) ((AnalyticsProvider) this.prefs);
        analyticsCore.getClass();
        // The event is logged only when "clx" is not in excludedEvents and "_ae" is not in
        // internalEvents; otherwise the method does nothing.
        boolean contains = EventFilter.excludedEvents.contains("clx");
        String str = "_ae";
        if (!contains && !EventFilter.internalEvents.contains(str)) {
            // Scans requiredKeys; if the bundle already holds any of them, the break leaves
            // without logging, and only when none is present is "_r" set to 1 and the event
            // posted.
            Iterator it = EventFilter.requiredKeys.iterator();
            while (true) {
                if (!it.hasNext()) {
                    bundle.putLong("_r", 1L);
                    d1_2 measurement = (d1_2) analyticsCore.measurement.service;
                    measurement.getClass();
                    // The bundle is passed along after the "_r" flag has been added to it.
                    measurement.b(new x0_2(measurement, "clx", str, bundle, true));
                    return;
                } else if (bundle.containsKey((String) it.next())) {
                    break;
                }
            }
        }
    }

    public CrashlyticsBundleLogger(Context context) {
        this.prefs = context.getSharedPreferences("com.skydoves.powermenu", 0);
    }

    public final Object prefs;
}
