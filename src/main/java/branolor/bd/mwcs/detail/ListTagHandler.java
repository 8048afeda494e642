/*
 * Adds list numbering, bullets and monospace runs to text built by Html.fromHtml through its tag
 * handler hook. handleTag keeps a stack of open list tags, which sets the nesting depth and
 * decides whether a closing li gets a bullet or a number. It marks a code run with a zero-length
 * span that it later extends.
 */
package branolor.bd.mwcs.detail;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.TypefaceSpan;

import java.util.Vector;

import org.xml.sax.XMLReader;

public class ListTagHandler implements Html.TagHandler {
    /**
     * The item counter for numbered lists; it resets to 0 whenever any ul, ol or dd opens or
     * closes.
     */
    private int listIndex = 0;
    /**
     * A stack of the open ul, ol and dd names; its size gives the indent level.
     */
    private Vector<String> openTags = new Vector<String>();

    // Returns the most recent marker span of the given type, or null if there is none.
    private Object findSpan(Editable text, @SuppressWarnings("rawtypes") Class type) {
        // Scans from the end, so the last marker returned by getSpans wins; spans with any other
        // flags, such as finished code spans, are skipped.
        Object[] spans = text.getSpans(0, text.length(), type);
        if (spans.length == 0) {
            return null;
        }
        for (int i = spans.length; i > 0; i--) {
            if (text.getSpanFlags(spans[i - 1]) == Spannable.SPAN_MARK_MARK) {
                return spans[i - 1];
            }
        }
        return null;
    }

    /**
     * Needs at least one open list tag; a dd on top returns with no change. Example: text ending
     * in a, newline, foo gets a newline, so the length is 6; split drops the trailing empty piece,
     * leaving foo last, and startPos = 6 - 3 - 1 = 2, the start of foo.
     */
    private void applyListItem(Editable text) {
        int startPos = 0;
        Object listSpan;
        if (openTags.lastElement().equals("ul")) {
            text.append("\n");
            String[] lines = text.toString().split("\n");
            int lastindex = lines.length - 1;
            startPos = text.length() - lines[lastindex].length() - 1;
            // A gap of 15 per open level, for example 30 inside a nested list.
            listSpan = new BulletSpan(15 * openTags.size());
        } else if (openTags.lastElement().equals("ol")) {
            listIndex++;
            text.append("\n");
            String[] lines = text.toString().split("\n");
            int lastindex = lines.length - 1;
            startPos = text.length() - lines[lastindex].length() - 1;
            // The number goes before the item text, so the span below starts at the number.
            text.insert(startPos, listIndex + ". ");
            listSpan = new LeadingMarginSpan.Standard(15 * openTags.size());
        } else {
            return;
        }

        text.setSpan(listSpan, startPos, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equals("ul") || tag.equals("ol") || tag.equals("dd")) {
            if (opening) {
                openTags.add(tag);
            } else {
                // Removes the last matching entry, keeping outer levels in place.
                openTags.remove(openTags.lastIndexOf(tag));
            }
            listIndex = 0;
        } else if (tag.equals("li") && !opening) {
            applyListItem(output);
        } else if (tag.equalsIgnoreCase("code")) {
            if (opening) {
                // A zero-length mark at the current end records where the code run starts.
                output.setSpan(new TypefaceSpan("monospace"), output.length(), output.length(), Spannable.SPAN_MARK_MARK);
            } else {
                TypefaceSpan s = (TypefaceSpan) this.findSpan(output, TypefaceSpan.class);
                int start = output.getSpanStart(s);
                // The monospace span runs from the marker's start to the current end.
                output.setSpan(new TypefaceSpan("monospace"), start, output.length(), 0);
            }
        }
    }
}
