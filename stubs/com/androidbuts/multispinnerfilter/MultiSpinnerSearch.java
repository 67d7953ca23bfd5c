// Stands in for com.androidbuts.multispinnerfilter.MultiSpinnerSearch (pratikbutani MultiSelectSpinner, on
// JitPack only, not served here): a spinner that opens a dialog of check rows with a search box. The rows are the
// tree's copy of the library's adapter (app.multispinner.ui); that copy and FilterActivity use the fields below.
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
    public static AlertDialog.Builder builder;
    /** Selected row count, kept by the row clicks. */
    public int selected;
    /** Most rows that may be selected; 0 or less for no limit. */
    public int limit = -1;
    /** Alternate row colours. */
    public boolean colorSeparation;
    /** Text colour of a selected row. */
    public int textColor = Color.BLACK;
    /** Highlight selected rows with highlightColor. */
    public boolean highlightSelected;
    public int highlightColor = Color.LTGRAY;
    public MultiSpinnerAdapter listAdapter;
    public List<SpinnerItem> items = new ArrayList<>();
    public MultiSpinnerListener listener;
    /** The text the spinner shows. */
    public String spinnerText = "";

    public MultiSpinnerSearch(Context context) {
        super(context);
    }

    public MultiSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        selected = 0;
        for (SpinnerItem item : items) {
            if (item.selected) {
                selected++;
            }
        }
        Context context = getContext();
        listAdapter = new MultiSpinnerAdapter(this, context, items);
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
                listAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ListView listView = new ListView(context);
        listView.setAdapter(listAdapter);
        content.addView(search);
        content.addView(listView);

        builder = new AlertDialog.Builder(context);
        builder.setView(content);
        builder.setPositiveButton(android.R.string.ok, new DismissListener());
        builder.setNeutralButton(R.string.SelectAllKey, new SelectionToggleListener(this, 0));
        builder.setNegativeButton(R.string.ClearAllKey, new SelectionToggleListener(this, 1));
        builder.setOnCancelListener(this);
        builder.show();
        return true;
    }

    /**
     * The dialog closed: the spinner shows the selected names, and the listener gets every row.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        StringBuilder summary = new StringBuilder();
        for (SpinnerItem item : items) {
            if (item.selected) {
                if (summary.length() > 0) {
                    summary.append(", ");
                }
                summary.append(item.label);
            }
        }
        spinnerText = summary.toString();
        setAdapter(new ArrayAdapter<>(getContext(), R.layout.textview_for_spinner, new String[]{spinnerText}));
        if (listener != null) {
            listener.onItemsSelected(items);
        }
    }
}
