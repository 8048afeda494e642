/*
 * Renders a mixed list of Classified entries as four kinds of Android list rows: selectable
 * options with an optional icon, numbered questions shown in a WebView, option headers, and
 * swipeable photo groups. Each entry is wrapped in a single-key map under "item" and stored in
 * rows. getCount, getItem and getView all read rows rather than the list handed to the
 * ArrayAdapter superclass. setSelections supplies SectionItem values whose order is matched
 * against row positions to decide which option rows are checked. Icon and photo taps go to the
 * fragment, which is cast to Callback when the adapter is built.
 */
package branolor.bd.mwcs.search.adapter2;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.Icon;
import branolor.bd.mwcs.detail.ListTagHandler;
import branolor.bd.mwcs.database.BitmapLoader;
import branolor.bd.mwcs.database.HtmlUtils;
import branolor.bd.mwcs.database.WebContentLoader;
import branolor.bd.mwcs.model.DetailedItem;
import branolor.bd.mwcs.model.GroupedItem;
import branolor.bd.mwcs.model.SectionItem;
import branolor.bd.mwcs.model.TypedItem;
import branolor.bd.mwcs.data.question.Classified;
import branolor.bd.mwcs.f.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OptionListAdapter extends ArrayAdapter<Classified> {
	private Resources resources;
	Locale locale;
	private LayoutInflater inflater;
	private MWCSGlobal app;
	private Context context;
	private Fragment fragment;

	/**
	 * Each element is a map holding one entry under the key "item"; this list is the adapter's
	 * data set, replaced wholesale by setItems.
	 */
	private List<Map<String, Classified>> rows;
	private Callback listener;

	/**
	 * Kept as a private list: setSelections clears it and copies the given elements in, so later
	 * changes to the caller's list do not reach it.
	 */
	private ArrayList<SectionItem> selections = new ArrayList<SectionItem>();

	@SuppressWarnings("deprecation")
	public static void applyLocale(Resources resources, Locale newLocale) {
		Configuration newConfig = new Configuration(resources.getConfiguration());
		Locale.setDefault(newLocale);
		newConfig.locale = newLocale;
		resources.updateConfiguration(newConfig, null);
	}

	/**
	 * The locale is read here, once, and reapplied later; the fragment cast to Callback throws
	 * ClassCastException if the fragment does not implement it.
	 */
	public OptionListAdapter(Context c, ArrayList<Classified> list, Fragment fragment,
			 Resources resources) {
		super(c, 0, list);
		this.resources = resources;
		this.locale = resources.getConfiguration().locale;
		setItems(list);
		this.inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.app = (MWCSGlobal) c.getApplicationContext();
		this.context = c;
		this.fragment = fragment;
		this.listener = (Callback) fragment;
	}

	/**
	 * Appends without calling notifyDataSetChanged, so a visible list does not redraw from this
	 * call alone.
	 */
	public void addEntry(Classified object) {
		Map<String, Classified> m = new HashMap<String, Classified>();
		m.put("item", object);
		this.rows.add(m);
	}

	public void clearEntries() {
		this.rows.clear();
	}

	/**
	 * Reads from rows, so a position outside 0..getCount()-1 throws IndexOutOfBoundsException.
	 */
	public Classified getItem(int position) {
		return this.rows.get(position).get("item");
	}

	/**
	 * Builds a fresh rows list, so entries added earlier with addEntry are dropped; duplicates in
	 * items are kept as separate rows.
	 */
	public void setItems(ArrayList<Classified> items) {
		this.rows = new ArrayList<Map<String, Classified>>();
		for (int i = 0; i < items.size(); i++)
			addEntry(items.get(i));
	}

	public void setSelections(ArrayList<SectionItem> selections) {
		this.selections.clear();
		this.selections.addAll(selections);
	}

	public int getCount() {
		return this.rows.size();
	}

	/**
	 * The id is the position itself, so ids shift whenever rows are inserted or removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	public static class PhotoHolder {
		public LinearLayout layout;
		public LinearLayout indicators;
		public ViewPager pager;
	}

	public static class OptionHolder {
		public TextView title;

		public CheckBox checkBox;
		public ImageView icon;
	}

	public static class HeaderHolder {
		public LinearLayout container;
		public TextView text;
	}

	public static class QuestionHolder {
		public LinearLayout container;
		public WebView webView;
	}

	/**
	 * Chooses a row layout from the entry's category; the option, header and photo cases reuse
	 * convertView only when its tag already holds the matching holder type, and the question case
	 * always inflates a new row.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = null;
		PhotoHolder pHolder;
		OptionHolder oHolder;
		HeaderHolder hHolder;
		QuestionHolder qHolder;
		final Classified object = this.rows.get(position).get("item");
		switch (object.getCategory()) {
		case OPTION:
			DetailedItem dItem = (DetailedItem) object;
			ListTagHandler tagHandler = new ListTagHandler();
			// A recycled view from another category carries a different holder type; dropping it
			// forces a fresh inflate instead of a ClassCastException at the cast below.
			if ((convertView != null) && !(convertView.getTag() instanceof OptionHolder)) {
				convertView = null;
			}
			if (convertView == null) {
				oHolder = new OptionHolder();
				if (object != null) {
					convertView = inflater.inflate(R.layout.listview_option, parent, false);
					applyLocale(this.context.getResources(), this.locale);
					oHolder.title = (TextView) convertView.findViewById(R.id.text_title);
					oHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
					oHolder.icon = convertView.findViewById(R.id.icon);
					// The size is taken as raw pixels from the app-wide userFontSize.
					oHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
				}
				convertView.setTag(oHolder);
			} else {
				oHolder = (OptionHolder) convertView.getTag();
			}
			// The title is parsed as HTML with ListTagHandler handling list tags, then passed
			// through HtmlUtils.toDisplayText before display.
			CharSequence spanText = HtmlUtils.toDisplayText(Html.fromHtml(dItem.getTitle(), null, tagHandler));
			oHolder.title.setText(spanText);
			final String text = dItem.getTitle();
			final String photo = dItem.getIcon();
			// An empty icon name hides the icon; otherwise the name is looked up among the app's
			// drawables and decoded with a 200 by 200 bound, and a null bitmap hides it too.
			if (!photo.equals("")) {
				int resourceId = this.context.getResources().getIdentifier(photo, "drawable", this.app.getPackageName());
				Bitmap photoBitmap = BitmapLoader.decodeSampledBitmap(context, resourceId, 200, 200);
				if (photoBitmap != null) {
					oHolder.icon.setImageBitmap(photoBitmap);
					oHolder.icon.setVisibility(View.VISIBLE);
					oHolder.icon.setOnClickListener(new View.OnClickListener() {
						public void onClick(View arg0) {
							// Sends the raw title HTML and the drawable name to the fragment.
							listener.accept(text, photo);
						}
					});
				} else
					oHolder.icon.setVisibility(View.GONE);
			} else
				oHolder.icon.setVisibility(View.GONE);

			// Only the TICK and DELETE values change the button drawable; any other value leaves
			// the checkbox's current drawable in place.
			if (dItem.getButtonIcon().equals(Icon.TICK.getValue()))
				oHolder.checkBox.setButtonDrawable(R.drawable.check_tick);
			else if (dItem.getButtonIcon().equals(Icon.DELETE.getValue()))
				oHolder.checkBox.setButtonDrawable(R.drawable.check_delete);

			// Reset first because a recycled row may still be checked from another position; with
			// selections ordered 2 and 5, row 5 ends checked and row 3 unchecked.
			oHolder.checkBox.setChecked(false);
			for (int i = 0; i < this.selections.size(); i++) {
				if (this.selections.get(i).getOrder() == position) {
					oHolder.checkBox.setChecked(true);
					break;
				}
			}
			row = convertView;
			break;
		case QUESTION:
			TypedItem qItem = (TypedItem) object;
			// Question rows never reuse convertView, so a new layout and WebView are created on
			// every call.
			qHolder = new QuestionHolder();
			if (object != null) {
				row = inflater.inflate(R.layout.listview_question_webview, null);
				applyLocale(this.context.getResources(), this.locale);
				qHolder.container = (LinearLayout) row.findViewById(R.id.bodyLayout);
				qHolder.webView = (WebView) row.findViewById(R.id.client_web_view);
			}
			row.setTag(qHolder);
			// Background alternates by code parity, the same rule used for header and photo rows:
			// code 4 gives LightGreen, code 7 gives Green.
			if (qItem.getCode() % 2 == 0)
				qHolder.container.setBackgroundColor(row.getResources().getColor(R.color.LightGreen));
			else
				qHolder.container.setBackgroundColor(row.getResources().getColor(R.color.Green));
			// The string resource is used as a format pattern with the question code as its
			// argument, and the title HTML is appended after it.
			String questionHTML= this.context.getResources().getString(R.string.bdmwcs_question);
			questionHTML = String.format(questionHTML, qItem.getCode());
			questionHTML += qItem.getTitle();
			WebContentLoader.loadHtmlData(context, qHolder.webView, questionHTML, null, this.fragment);

			break;

		case OPTION_HEADER:
			DetailedItem header = (DetailedItem) object;
			if ((convertView != null) && !(convertView.getTag() instanceof HeaderHolder)) {
				convertView = null;
			}
			if (convertView == null) {
				hHolder = new HeaderHolder();
				if (object != null) {
					row = inflater.inflate(R.layout.listview_option_header, parent, false);
					applyLocale(this.context.getResources(), this.locale);
					hHolder.container = (LinearLayout) row.findViewById(R.id.option_header_layout);
					hHolder.text = (TextView) row.findViewById(R.id.option_header_title);
					// Header text is 0.8 times the user font size, truncated to an int: 30 px
					// becomes 24 px.
					hHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (0.8 * app.userFontSize));
				}
				row.setTag(hHolder);
			} else {
				hHolder = (HeaderHolder) convertView.getTag();
				row = convertView;
			}
			if (header.getCode() % 2 == 0)
				hHolder.container.setBackgroundColor(row.getResources().getColor(R.color.LightGreen));
			else
				hHolder.container.setBackgroundColor(row.getResources().getColor(R.color.Green));
			break;

		case PHOTO:
			final GroupedItem photos = (GroupedItem) object;
			if ((convertView != null) && !(convertView.getTag() instanceof PhotoHolder)) {
				convertView = null;
			}

			if (convertView == null) {
				pHolder = new PhotoHolder();
				if (object != null) {
					row = inflater.inflate(R.layout.listview_group_photo, parent, false);
					applyLocale(this.context.getResources(), this.locale);
					pHolder.layout = (LinearLayout) row.findViewById(R.id.photos_layout);
					pHolder.pager = (ViewPager) row.findViewById(R.id.pager);
					pHolder.indicators = (LinearLayout) row.findViewById(R.id.pager_indicators);
				}
				row.setTag(pHolder);
			} else {
				pHolder = (PhotoHolder) convertView.getTag();
				row = convertView;
			}

			// A group with no photos hides the whole photo layout.
			if (photos.getPhotos().size() > 0) {
				pHolder.layout.setVisibility(View.VISIBLE);
				if (photos.getCode() % 2 == 0)
					pHolder.layout.setBackgroundColor(row.getResources().getColor(R.color.LightGreen));
				else
					pHolder.layout.setBackgroundColor(row.getResources().getColor(R.color.Green));

				PhotoPagerAdapter adapter = new PhotoPagerAdapter(context, photos.getPhotos(), this.fragment);
				// Detaching the old adapter and removing old dots first stops a reused row from
				// showing the previous group's pages or indicators.
				pHolder.pager.setAdapter(null);
				pHolder.indicators.removeAllViews();
				pHolder.pager.setAdapter(adapter);
				pHolder.pager.setCurrentItem(0);
				final LinearLayout indicatorRow = pHolder.indicators;
				// Adds one dot per photo; the first is drawn selected to match setCurrentItem(0).
				for (int i = 0; i < photos.getPhotos().size(); i++) {
					ImageView indicator = new ImageView(context);
					if (i == 0)
						indicator.setImageResource(R.drawable.effect_circle_selected);
					else
						indicator.setImageResource(R.drawable.effect_circle);
					indicator.setPadding(10, 2, 10, 2);
					indicatorRow.addView(indicator);
				}
				pHolder.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						// Redraws every dot, so only the dot at the selected page index is
						// highlighted.
						for (int i = 0; i < indicatorRow.getChildCount(); i++) {
							ImageView indicator = (ImageView) indicatorRow.getChildAt(i);
							if (i == position) {
								indicator.setImageResource(R.drawable.effect_circle_selected);
							} else {
								indicator.setImageResource(R.drawable.effect_circle);
							}
						}
					}

					@Override
					public void onPageScrollStateChanged(int state) {

					}

					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					}

				});
			} else
				pHolder.layout.setVisibility(View.GONE);
			break;

		default:
			// Any other category returns convertView unchanged, which may be null.
			row = convertView;
			break;
		}

		return row;
	}
}
