// Stands in for the layout factory of TouchEffects (com.lky.toucheffectsmodule, JitPack only, not
// served by the Maven registry), which SettingActivity installs before super.onCreate. It creates
// views through the activity's AppCompat delegate, as that factory does; the touch effects
// themselves are left out.
package inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class LayoutFactory implements LayoutInflater.Factory2 {

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (context instanceof AppCompatActivity) {
            return ((AppCompatActivity) context).getDelegate().createView(parent, name, context, attrs);
        }
        return null;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }
}
