// Stands in for com.androidbuts.multispinnerfilter.MultiSpinnerSearch (pratikbutani MultiSelectSpinner, on
// JitPack only, not served here): a spinner that opens a dialog of check rows with a search box. The rows are the
// tree's copy of the library's adapter (app.multispinner.ui); the fields keep the one-letter names that copy and
// FilterActivity use.
package com.androidbuts.multispinnerfilter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.sybevel.alvatix.R;

import java.util.ArrayList;
import java.util.List;

import app.multispinner.ui.DismissListener;
import app.multispinner.ui.MultiSpinnerAdapter;
import app.multispinner.ui.SelectionToggleListener;
import app.multispinner.ui.SpinnerItem;

public class MultiSpinnerSearch extends AppCompatSpinner implements DialogInterface.OnCancelListener {
    /** The builder of the dialog last opened. */
    public static AlertDialog.Builder W;
    /** Selected row count, kept by the row clicks. */
    public int K;
    /** Most rows that may be selected; 0 or less for no limit. */
    public int J = -1;
    /** Alternate row colours. */
    public boolean Q;
    /** Text colour of a selected row. */
    public int I = Color.BLACK;
    /** Highlight selected rows with H. */
    public boolean G;
    public int H = Color.LTGRAY;
    public MultiSpinnerAdapter T;
    public List<SpinnerItem> U = new ArrayList<>();
    public MultiSpinnerListener S;
    /** The text the spinner shows. */
    public String L = "";

    public MultiSpinnerSearch(Context context) {
        super(context);
    }

    public MultiSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        K = 0;
        for (SpinnerItem item : U) {
            if (item.selected) {
                K++;
            }
        }
        Context context = getContext();
        T = new MultiSpinnerAdapter(this, context, U);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(context);
        search.setHint(android.R.string.search_go);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                T.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ListView listView = new ListView(context);
        listView.setAdapter(T);
        content.addView(search);
        content.addView(listView);

        W = new AlertDialog.Builder(context);
        W.setView(content);
        W.setPositiveButton(android.R.string.ok, new DismissListener());
        W.setNeutralButton(R.string.SelectAllKey, new SelectionToggleListener(this, 0));
        W.setNegativeButton(R.string.ClearAllKey, new SelectionToggleListener(this, 1));
        W.setOnCancelListener(this);
        W.show();
        return true;
    }

    /**
     * The dialog closed: the spinner shows the selected names, and the listener gets every row.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        StringBuilder builder = new StringBuilder();
        for (SpinnerItem item : U) {
            if (item.selected) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(item.label);
            }
        }
        L = builder.toString();
        setAdapter(new ArrayAdapter<>(getContext(), R.layout.textview_for_spinner, new String[]{L}));
        if (S != null) {
            S.onItemsSelected(U);
        }
    }
}
