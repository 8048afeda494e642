package branolor.bd.mwcs.database;

import android.text.Spanned;

public class HtmlUtils {

    // Html.fromHtml ends a paragraph with blank lines: drop them
    public static CharSequence toDisplayText(Spanned text) {
        // Only trailing whitespace is cut. Leading whitespace stays, and an all-whitespace text
        // becomes empty.
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }
}
