/*
 * Base activity that obtains the FirebaseAnalytics instance in onCreate and exposes it through a
 * getter.
 */
package listeners;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Calling this before onCreate has run throws an uninitialized-property exception rather than
     * returning null.
     */
    public final FirebaseAnalytics getFirebaseAnalytics() {
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            return firebaseAnalytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public FirebaseAnalytics firebaseAnalytics;
}
