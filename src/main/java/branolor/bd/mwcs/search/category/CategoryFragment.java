/*
 * Lets the user pick one category from a single-choice list and then start a category search. The
 * lifecycle sets things up in order: onAttach keeps the activity, onCreateView finds the views and
 * the shared application object, and onActivityCreated loads the categories from the shared
 * database and wires the listeners. Picking a row runs selectItem, which stores the category name,
 * shows its icon and question count, and enables the search button. That button opens a
 * QuestionFragment for the stored category. The shared database is closed in onPause and onDestroy
 * and reopened in onResume, so every query has to happen between those calls.
 */
package branolor.bd.mwcs.search.category;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.SearchType;
import branolor.bd.mwcs.detail.ImageDetailFragment;
import branolor.bd.mwcs.model.ItemStyle;
import branolor.bd.mwcs.search.QuestionFragment;
import branolor.bd.mwcs.search.adapter3.SingleChoiceAdapter;
import branolor.bd.mwcs.database.BitmapLoader;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.ViewStyler;

import java.util.ArrayList;

public class CategoryFragment extends Fragment {
    private Activity activity;
    private MWCSGlobal app;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView backImage;
    private SingleChoiceAdapter adapter;
    private ListView listView;
    private ImageView categoryImage;
    private TextView countView;
    private Button searchButton;
    /**
     * Filled from getCategories; it is the same list the adapter shows, so a list position indexes
     * it directly.
     */
    private ArrayList<ItemStyle> items;
    /**
     * Name of the last picked category. It stays empty until selectItem runs, and the search
     * button is disabled until a row is picked.
     */
    private String selectedCategory = "";

    /**
     * Closes the helper held by the application object. With no app or no database it does
     * nothing, so it can run from both onPause and onDestroy.
     */
    public void closeDatabase() {
        if (this.app != null && this.app.database != null) {
            this.app.database.close();
        }
    }

    // Reopens the shared database, creating it when none exists yet.
    public void openDatabase() {
        // If app is set and already holds a database, that database is reopened and the method
        // returns. In every other case app is fetched from the activity if it is missing, and a
        // helper from DatabaseHelper.getInstance is stored in app.database and initialised.
        if (this.app != null) {
            if (this.app.database != null) {
                this.app.database.openDatabase();
                return;
            }
        } else {
            this.app = (MWCSGlobal) this.activity.getApplicationContext();
        }
        this.app.database = DatabaseHelper.getInstance(this.activity);
        this.app.database.initDatabase();
    }

    /**
     * Runs on each row click and marks that row in the adapter before redrawing it. position must
     * be a valid index into items.
     */
    protected void selectItem(int position) {
        adapter.setSelectedIndex(position);
        adapter.notifyDataSetChanged();

        ItemStyle item = items.get(position);

        selectedCategory = item.getName();

        // getIdentifier looks up the icon name as a drawable in the app package and returns 0 when
        // there is none. The bitmap is decoded with 200 by 200 as the requested size. If the
        // decode gives null, the image already shown stays.
        int imgResId = getResources().getIdentifier(item.getIcon(), "drawable", app.getPackageName());
        Bitmap bm = BitmapLoader.decodeSampledBitmap(this.activity, imgResId, 200, 200);
        if (bm != null) {
            categoryImage.setImageBitmap(bm);
        }

        // The caption and icon name go into final locals so the listener keeps this item's values.
        // Each selection replaces the listener, so a tap always shows the latest pick. A null or
        // empty icon name makes the tap do nothing.
        final String caption = item.getTitle();
        final String imageName = item.getIcon();
        categoryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (imageName != null && !imageName.equals("")) {
                    // The detail fragment is added on top rather than replacing this one, so the
                    // list stays in the container underneath. The back stack entry returns to it.
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ImageDetailFragment imageDetailFragment = new ImageDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("receivedCaption", caption);
                    bundle.putString("receivedImage", imageName);
                    imageDetailFragment.setArguments(bundle);
                    ft.add(R.id.container, imageDetailFragment);
                    ft.addToBackStack("categoryBasedSearchFragment");
                    ft.commit();
                }
            }
        });

        // The resource format string receives getMaxQueCount() as its only argument.
        String sss = String.format(getString(R.string.category_number_format), item.getMaxQueCount());
        countView.setText(sss);

        searchButton.setEnabled(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Any exception during setup is printed and the remaining steps are skipped, so later
        // listeners may stay unset.
        try {
            super.onActivityCreated(savedInstanceState);

            // Makes sure app.database exists before getCategories is called below. onResume calls
            // openDatabase again afterwards.
            openDatabase();

            ViewStyler.styleTitle(this, this.titleView);

            this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.app.userFontSize);
            // The count label is 80 percent of the user font size, truncated to whole pixels: 41
            // px gives 32.8, which the cast turns into 32.
            this.countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (0.8 * this.app.userFontSize));
            this.searchButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.app.userFontSize);

            this.items = new ArrayList<>();
            this.items = this.app.database.getCategories("");
            this.adapter = new SingleChoiceAdapter(this.activity, this.items);
            this.listView.setAdapter(this.adapter);

            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectItem(position);
                }
            });

            this.backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) CategoryFragment.this.activity).onBackPressed();
                }
            });

            this.searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The question screen replaces this fragment, and the back stack entry brings
                    // the list back. The bundle carries the shown title, the category search type
                    // and the picked category name.
                    FragmentTransaction ft = CategoryFragment.this.getFragmentManager().beginTransaction();
                    Fragment resultFragment = new QuestionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("receivedTitle", CategoryFragment.this.titleView.getText().toString());
                    bundle.putString("receivedSearchType", SearchType.CATEGORY_SEARCH.getValue());
                    bundle.putString("receivedCategory", CategoryFragment.this.selectedCategory);
                    resultFragment.setArguments(bundle);
                    ft.replace(R.id.container, resultFragment);
                    ft.addToBackStack("categoryBasedSearchFragment");
                    ft.commit();
                }
            });

            // Search starts disabled, so it can only be pressed after selectItem has stored a
            // category.
            this.searchButton.setEnabled(false);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for later steps, which use it for the application context, bitmap decoding and the
        // MainActivity cast in the back handler.
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_search, container, false);

        this.titleView = (TextView) view.findViewById(R.id.mTitle);
        this.subtitleView = (TextView) view.findViewById(R.id.mSubTitle);
        this.backImage = (ImageView) view.findViewById(R.id.back);

        // app is set here, before onActivityCreated reads the font size and database from it.
        this.app = (MWCSGlobal) this.activity.getApplicationContext();

        this.countView = (TextView) view.findViewById(R.id.itemNumberLabel);
        this.listView = (ListView) view.findViewById(R.id.listView);
        this.categoryImage = (ImageView) view.findViewById(R.id.itemImage);
        this.searchButton = (Button) view.findViewById(R.id.searchButton);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing the drawable drops the image view's reference to the last decoded bitmap.
        if (this.categoryImage != null) {
            this.categoryImage.setImageDrawable(null);
        }

        closeDatabase();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The database is closed whenever the fragment leaves the foreground, and onResume reopens
        // it.
        closeDatabase();
    }

    @Override
    public void onResume() {
        super.onResume();
        openDatabase();
    }
}
