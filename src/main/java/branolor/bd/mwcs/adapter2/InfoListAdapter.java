/*
 * Renders a page as a sequence of rows whose CategoryPage kind picks the layout: label headers,
 * task rows taken from the Menu's details, one info row of buttons built from the Menu's
 * comma-separated label, and form rows taken from the Menu's children. loadItems wraps the rows
 * and records where the task, info and form sections begin. getView subtracts those offsets from a
 * row position to find the matching Task or Person. Every row is its own view type, so each row is
 * set up once when first inflated, and clicks go to the PageController given at construction.
 */
package branolor.bd.mwcs.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.adapter2.page.view.callback.PageController;
import branolor.bd.mwcs.constant.CategoryPage;
import branolor.bd.mwcs.constant.MwClass;
import branolor.bd.mwcs.constant.MwType;
import branolor.bd.mwcs.common.view.SquareButton;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.model.Menu;
import branolor.bd.mwcs.model.Person;
import branolor.bd.mwcs.model.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * InfoListAdapter have 4 case : HEADER/CONTENT = CATEGORY/INFO/FORM
 */

public class InfoListAdapter extends ArrayAdapter<CategoryPage> {
    /**
     * Rows in display order, each wrapped in a map under the key "item"; getItem, getCount and
     * getView read this list, not the ArrayAdapter's.
     */
    private List<Map<String, CategoryPage>> entries;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Menu whose details back the task rows, whose children back the form rows and whose label
     * lists the info buttons.
     */
    private Menu source;
    private PageController listener;

    /**
     * Row index of the first CATEGORY_LIST_CONTENT; subtracting it from a position gives the index
     * into source.getDetails(). In loadItems, zero means not found yet.
     */
    private int categoryStart = 0;
    /**
     * One less than the index of the first INFO_HEADER, which is the last task row when the info
     * header directly follows the task rows; that row hides its right icon.
     */
    private int infoStart = 0;
    /**
     * Row index of the first FORM_CONTENT, subtracted from a position to index
     * source.getChildren().
     */
    private int formStart = 0;
    private MWCSGlobal appGlobal;

    public static class HeaderHolder {
        public TextView firstLabel;
        public TextView secondLabel;
        public TextView thirdLabel;
    }

    public static class ContentHolder {
        public TextView titleView;
        public ImageView leftIcon;
        public TextView valueView;
        public ImageView rightIcon;
    }

    public static class InfoHolder {
        public TextView title;
        public GridLayout grid;
        public Button firstButton;
        public Button secondButton;
    }

    public static class FormHolder {
        public TextView label;
        public ImageButton pdfButton;
        public  ImageButton actionButton;
    }

    public InfoListAdapter(Context context, Menu source, ArrayList<CategoryPage> data, PageController listener) {
        super(context, 0, data);
        this.context = context;
        this.source = source;
        this.listener = listener;
        // Offsets are computed here, before inflater and appGlobal are set; loadItems uses neither
        // of them.
        this.loadItems(data);
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        appGlobal = (MWCSGlobal) this.context.getApplicationContext();
    }

    public void addItem(final CategoryPage item) {
        Map<String, CategoryPage> new_item = new HashMap<String, CategoryPage>();
        new_item.put("item", item);
        entries.add(new_item);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
     */
    public CategoryPage getItem(int position) {
        return entries.get(position).get("item");
    }

    /**
     * Load all data into the adapter.
     */
    public void loadItems(final ArrayList<CategoryPage> data) {
        // Only entries is recreated; each of the three offsets is set only while it is still zero,
        // so a second call keeps offsets found by the first.
        entries = new ArrayList<Map<String, CategoryPage>>();

        for (int i = 0; i < data.size(); i++) {
            // Example: kinds CATEGORY_LIST_HEADER, CATEGORY_LIST_CONTENT, CATEGORY_LIST_CONTENT,
            // INFO_HEADER give categoryStart 1, so row 2 shows details index 1.
            if (categoryStart == 0 && data.get(i).getValue().equals(CategoryPage.CATEGORY_LIST_CONTENT.getValue())) {
                categoryStart = i;
            }

            if (infoStart == 0 && data.get(i).getValue().equals(CategoryPage.INFO_HEADER.getValue())) {
                // In the same example, INFO_HEADER at index 3 gives infoStart 2, the last task
                // row.
                infoStart = i - 1;
            }

            if (formStart == 0 && data.get(i).getValue().equals(CategoryPage.FORM_CONTENT.getValue())) {
                formStart = i;
            }

            addItem(data.get(i));
        }
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public int getItemViewType(final int position) {
        // Each row is its own view type, so any convertView passed to getView was built for this
        // same position and needs no rebinding.
        return position;
    }

    public int getViewTypeCount() {
        // Reports at least one type even when empty, because the list view rejects a count below
        // one.
        return Math.max(1, entries.size());
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final CategoryPage item = entries.get(position).get("item");
        // Switching on the enum calls ordinal() on it, so a null entry throws NullPointerException
        // here.
        switch (item) {
            case CATEGORY_LIST_HEADER:
            case INFO_HEADER:
            case FORM_HEADER:
                HeaderHolder headerHolder;
                if (convertView == null) {
                    headerHolder = new HeaderHolder();
                    convertView = inflater.inflate(R.layout.grid_header_advice, parent, false);
                    headerHolder.firstLabel = ((TextView) convertView.findViewById(R.id.firstLabelTextView));
                    headerHolder.secondLabel = ((TextView) convertView.findViewById(R.id.secondLabelTextView));
                    headerHolder.thirdLabel = ((TextView) convertView.findViewById(R.id.thirdLabelTextView));

                    // The three header kinds share one layout; only the form header fills and
                    // shows all three labels, while the other two show just the first.
                    if (item.getValue().equals(CategoryPage.CATEGORY_LIST_HEADER.getValue())) {
                        headerHolder.firstLabel.setText(convertView.getResources().getString(R.string.task_label));
                        headerHolder.secondLabel.setVisibility(View.GONE);
                        headerHolder.thirdLabel.setVisibility(View.GONE);
                    } else if (item.getValue().equals(CategoryPage.INFO_HEADER.getValue())) {
                        headerHolder.firstLabel.setText(convertView.getResources().getString(R.string.resource_label));
                        headerHolder.secondLabel.setVisibility(View.GONE);
                        headerHolder.thirdLabel.setVisibility(View.GONE);
                    } else if (item.getValue().equals(CategoryPage.FORM_HEADER.getValue())) {
                        headerHolder.firstLabel.setText(convertView.getResources().getString(R.string.week_assignment));
                        headerHolder.secondLabel.setText(convertView.getResources().getString(R.string.main_contact));
                        headerHolder.thirdLabel.setText(convertView.getResources().getString(R.string.action));
                        headerHolder.secondLabel.setVisibility(View.VISIBLE);
                        headerHolder.thirdLabel.setVisibility(View.VISIBLE);
                    }

                    // Header text is 85% of the user font size in pixels, truncated to int: a
                    // userFontSize of 40 gives 34 px.
                    headerHolder.firstLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (appGlobal.userFontSize * 0.85));
                    headerHolder.secondLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (appGlobal.userFontSize * 0.85));
                    headerHolder.thirdLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (appGlobal.userFontSize * 0.85));
                    convertView.setTag(headerHolder);
                } else {
                    headerHolder = (HeaderHolder) convertView.getTag();
                }
                break;
            case CATEGORY_LIST_CONTENT:
                ContentHolder contentHolder;
                if (convertView == null) {
                    contentHolder = new ContentHolder();
                    convertView = inflater.inflate(R.layout.grid_content_main_task, parent, false);
                    contentHolder.titleView = ((TextView) convertView.findViewById(R.id.nameTextView));
                    contentHolder.leftIcon = ((ImageView) convertView.findViewById(R.id.leftNameImageView));
                    contentHolder.valueView = ((TextView) convertView.findViewById(R.id.valueTextView));
                    contentHolder.rightIcon = ((ImageView) convertView.findViewById(R.id.rightNameImageView));

                    contentHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
                    contentHolder.valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);

                    // position - categoryStart maps this row onto the details list; with
                    // categoryStart 1, row 1 reads details index 0. The Task is final so the click
                    // listener can capture it.
                    final Task task = source.getDetails().get(position - categoryStart);
                    // Color.parseColor throws IllegalArgumentException if the task's colour string
                    // is not a recognised colour format.
                    contentHolder.valueView.setTextColor(Color.parseColor(task.getColor()));

                    // Tasks of the DEW class show the left icon and get the dew string appended to
                    // their title; other tasks hide the icon with INVISIBLE, which keeps its space
                    // in the row.
                    if (task.getClassName().equals(MwClass.DEW.getValue())) {
                        contentHolder.leftIcon.setVisibility(View.VISIBLE);
                        contentHolder.titleView.setText(task.getCategoryTitle() + convertView.getResources().getString(R.string.dew));
                    } else {
                        contentHolder.leftIcon.setVisibility(View.INVISIBLE);
                        contentHolder.titleView.setText(task.getCategoryTitle());
                    }

                    // Only the row at infoStart hides its right icon; every other task row keeps
                    // the layout's setting.
                    if (position == infoStart) {
                        contentHolder.rightIcon.setVisibility(View.INVISIBLE);
                    }

                    contentHolder.valueView.setText(task.getLabel());
                    // Only the value text is clickable, and it hands the whole Task to the
                    // controller.
                    contentHolder.valueView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.openItem(task);
                        }
                    });
                    convertView.setTag(contentHolder);
                } else {
                    contentHolder = (ContentHolder) convertView.getTag();
                }
                break;
            case INFO_CONTENT:
                InfoHolder infoHolder;
                if (convertView == null) {
                    infoHolder = new InfoHolder();
                    convertView = inflater.inflate(R.layout.grid_content_more, parent, false);
                    infoHolder.title = ((TextView) convertView.findViewById(R.id.infoTitleTextView));
                    infoHolder.grid = ((GridLayout) convertView.findViewById(R.id.infoGrid));
                    infoHolder.firstButton = ((Button) convertView.findViewById(R.id.goHomeButton));
                    infoHolder.secondButton = ((Button) convertView.findViewById(R.id.goBackButton));

                    infoHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
                    infoHolder.firstButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
                    infoHolder.secondButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);

                    ArrayList<Button> listButton = new ArrayList<>();
                    // Each comma-separated piece of the menu label becomes one button, in order; a
                    // label "x,y,z" yields three buttons. String.split drops trailing empty
                    // pieces.
                    List<String> infoBtnUrl = Arrays.asList(source.getLabel().split(","));

                    for (final String url : infoBtnUrl) {
                        // Buttons are created in code and added to the grid, so they exist only in
                        // the view inflated for this position.
                        SquareButton infoButton = new SquareButton(context, null, R.style.buttonStyle);

                        infoButton.setText(url);
                        infoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.defaultFontSize);
                        infoButton.setGravity(Gravity.CENTER);

                        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                        lp.setGravity(Gravity.CENTER);
                        // Width and height both use educationButtonSize, so the cells are square;
                        // the margin is set on the top, right and bottom but not on the left.
                        lp.width = this.context.getResources().getDimensionPixelSize(R.dimen.educationButtonSize);
                        lp.height = this.context.getResources().getDimensionPixelSize(R.dimen.educationButtonSize);
                        int margin = this.context.getResources().getDimensionPixelSize(R.dimen.button_margin);
                        lp.setMargins(0, margin, margin, margin);

                        infoButton.setLayoutParams(lp);

                        // A piece equal to one of the MwType values picks that type's background
                        // colour; any other text keeps the style's background.
                        if (url.equals(MwType.A.getValue())) {
                            infoButton.setBackgroundColor(this.context.getResources().getColor(R.color.twoDayColor));
                        } else if (url.equals(MwType.B.getValue())) {
                            infoButton.setBackgroundColor(this.context.getResources().getColor(R.color.oneWeekColor));
                        } else if (url.equals(MwType.C.getValue())) {
                            infoButton.setBackgroundColor(this.context.getResources().getColor(R.color.twoWeekColor));
                        } else if (url.equals(MwType.D.getValue())) {
                            infoButton.setBackgroundColor(this.context.getResources().getColor(R.color.threeWeekColor));
                        } else if (url.equals(MwType.E.getValue())) {
                            infoButton.setBackgroundColor(this.context.getResources().getColor(R.color.oneMonthColor));
                        } else if (url.equals(MwType.F.getValue())) {
                            infoButton.setBackgroundColor(this.context.getResources().getColor(R.color.twoMonthColor));
                        } else if (url.equals(MwType.G.getValue())) {
                            infoButton.setBackgroundColor(this.context.getResources().getColor(R.color.threeMonthColor));
                        }

                        listButton.add(infoButton);
                        infoHolder.grid.addView(infoButton);
                    }

                    // Index i refers to the same piece in listButton and in infoBtnUrl, because
                    // the buttons were added in split order; that piece's text is what openMwType
                    // receives.
                    for (int i = 0; i < listButton.size(); i++) {
                        final String infoBtnSource = infoBtnUrl.get(i);
                        SquareButton infoButton = (SquareButton) listButton.get(i);
                        infoButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                listener.openMwType(infoBtnSource);
                            }
                        });
                    }

                    // The two fixed buttons call openHowToApply and openRegisters respectively.
                    infoHolder.firstButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.openHowToApply();
                        }
                    });

                    infoHolder.secondButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.openRegisters();
                        }
                    });
                    convertView.setTag(infoHolder);
                } else {
                    infoHolder = (InfoHolder) convertView.getTag();
                }
                break;
            case FORM_CONTENT:
                FormHolder formHolder;
                if (convertView == null) {
                    formHolder = new FormHolder();
                    convertView = inflater.inflate(R.layout.grid_content_form, parent, false);
                    formHolder.label = ((TextView) convertView.findViewById(R.id.formLabelTextView));
                    formHolder.pdfButton = ((ImageButton) convertView.findViewById(R.id.pdfImageButton));
                    formHolder.actionButton = ((ImageButton) convertView.findViewById(R.id.playImageButton));
                    // position - formStart indexes the menu's children, so form rows must appear
                    // in the same order as that list.
                    final Person person = source.getChildren().get(position - formStart);
                    formHolder.label.setText(person.getName() + " " + person.getTitle());
                    formHolder.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize);
                    // An empty sample filename disables the PDF button and attaches no listener to
                    // it.
                    if (person.getSampleFilename().equals("")) {
                        formHolder.pdfButton.setEnabled(false);
                    } else {
                        formHolder.pdfButton.setEnabled(true);
                        formHolder.pdfButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // openPdf reports failure through the returned string:
                                // "noPdfReader" and "cannotCopyPDF" each reach the controller, and
                                // any other result triggers no callback.
                                String result = AppUtils.openPdf(context, person.getSampleFilename());
                                if (result.equals("noPdfReader"))
                                    listener.onNoPdfReader();
                                else if (result.equals("cannotCopyPDF"))
                                    listener.onPdfError(context.getString(R.string.task_not_found));
                            }
                        });
                    }
                    // The action button shares the row's Person whether or not that person has a
                    // sample file.
                    formHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onShareForm(person);
                        }
                    });
                    convertView.setTag(formHolder);
                } else {
                    formHolder = (FormHolder) convertView.getTag();
                }
                break;
        }
        // A reused convertView is returned unchanged, since it was built for this same position.
        return convertView;
    }
}
