/*
 * Shows language codes by their display labels and ticks the app's current language, at the user's
 * font size.
 */
package branolor.bd.mwcs.fragment.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.Language;

import java.util.ArrayList;

// The languages by their own names, the current one ticked.
public class LanguageAdapter extends ArrayAdapter<String> {
    private final MWCSGlobal app;

    public LanguageAdapter(Activity activity, ArrayList<String> codes) {
        // Resource id 0 is passed because getView inflates its own row layout.
        super(activity, 0, codes);
        app = (MWCSGlobal) activity.getApplicationContext();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row layout's root must be a CheckedTextView, because the view is cast to one
            // directly.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.language_row, parent, false);
        }
        CheckedTextView label = (CheckedTextView) convertView;
        String code = getItem(position);
        // Each code must be known to Language.fromValue, since its label is read straight from the
        // result.
        label.setText(Language.fromValue(code).getLabel());
        // The check state is set on every bind, so a recycled row never keeps an old tick.
        label.setChecked(code.equals(app.currentLanguage));
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
        return convertView;
    }
}
