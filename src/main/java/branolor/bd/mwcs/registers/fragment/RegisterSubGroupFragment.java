/*
 * Lists the registers of one group, named by the "receivedRegistersSubGroup" argument, and shows
 * that group's subtitle or title as the header. Tapping a row pushes RegisterInfoFragment with the
 * register's name, and the back button pops this screen. Both the group and its registers come
 * from the database helper stored on the application object, which is closed on pause and destroy
 * and reopened on resume. The fragment expects this order: onAttach stores the activity,
 * onCreateView binds the views and application, then onActivityCreated loads data.
 */
package branolor.bd.mwcs.registers.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.model.Category;
import branolor.bd.mwcs.model.CustomerProfile;
import branolor.mwcs.adapter.MixedItemAdapter;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.ViewStyler;

import java.util.ArrayList;

public class RegisterSubGroupFragment extends Fragment {
   private Activity activity;
   private TextView titleView;
   private TextView descriptionView;

   private MixedItemAdapter adapter;
   private ArrayList<CustomerProfile> registers;
   private ListView listView;
   private MWCSGlobal app;
   private ImageView menuButton;
   private ImageView backButton;
   /**
    * Stays null when the argument is missing, and null is then passed to both database lookups.
    */
   private String subGroupName;
   private Category group;

   public void goBack() {
      // Pops the entry the group screen added when it opened this one.
      getFragmentManager().popBackStack();
   }

   public void closeDatabase() {
      if (this.app != null) {
         DatabaseHelper dbHelper = this.app.database;
         if (dbHelper != null) {
            dbHelper.close();
         }
      }
   }

   // Reopens the existing database helper, or creates and initialises a new one.
   public void openDatabase() {
      // With the application known but no helper stored, control falls through to create one. With
      // no application, it is read from the activity, so onAttach must have run first.
      if (this.app != null) {
         DatabaseHelper dbHelper = this.app.database;
         if (dbHelper != null) {
            dbHelper.openDatabase();
            return;
         }
      }
      else {
         this.app = ((MWCSGlobal) this.activity.getApplicationContext());
      }

      this.app.database = DatabaseHelper.getInstance(this.activity);
      this.app.database.initDatabase();
   }

   /**
    * The position indexes registers, the list the adapter shows, so rows and registers line up.
    */
   protected void openRegister(int position) {
      CustomerProfile register = this.registers.get(position);

      FragmentTransaction fragTransaction = getFragmentManager().beginTransaction();
      Fragment registerInfoFragment = new RegisterInfoFragment();
      Bundle bundle = new Bundle();

      // Uses the same key that RegisterInfoFragment reads to find its register.
      bundle.putString("receivedRegistersName", register.getName());
      registerInfoFragment.setArguments(bundle);
      fragTransaction.add(R.id.container, registerInfoFragment);
      // Added over this list rather than replacing it, so back on the info screen returns here.
      fragTransaction.addToBackStack("registersSubGroupFragment");
      fragTransaction.commit();
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      // An exception anywhere below is printed and skips the rest of setup, which leaves the list
      // and buttons without handlers.
      try {
         super.onActivityCreated(savedInstanceState);

         // Makes sure app.database exists before the two lookups below.
         openDatabase();

         Bundle bundle = getArguments();

         if (bundle != null && bundle.getString("receivedRegistersSubGroup") != null) {
            this.subGroupName = bundle.getString("receivedRegistersSubGroup");
         }

         this.registers = new ArrayList<CustomerProfile>();
         // The group supplies the header text and the registers fill the list, both looked up by
         // the same name.
         this.group = this.app.database.getRegisterGroup(this.subGroupName);
         this.registers = this.app.database.getRegisters(subGroupName);

         ViewStyler.styleTitle(this, titleView);

         // The subtitle is preferred. Example: a group whose subtitle is "" shows its title
         // instead.
         if (!this.group.getSubtitle().equals("")) {
            descriptionView.setText(this.group.getSubtitle());
         }
         else {
            descriptionView.setText(this.group.getTitle());
         }

         // Pixel units, so userFontSize is used as an absolute size.
         descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.app.userFontSize);

         // The adapter wraps the registers list that openRegister indexes.
         this.adapter = new MixedItemAdapter(this.activity, this.registers);

         listView.setAdapter(this.adapter);

         listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               openRegister(position);
            }
         });

         menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The cast requires the host to be MainActivity, and any other host throws
               // ClassCastException on click.
               MainActivity mainActivity = (MainActivity) activity;
               mainActivity.openDrawer();
            }
         });

         backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               goBack();
            }
         });
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      this.activity = activity;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.fragment_registers_group_data, container, false);

      this.titleView = (TextView) rootView.findViewById(R.id.registersSubGroupTitle);
      this.menuButton = (ImageView) rootView.findViewById(R.id.registersSubGroupMenu);
      this.backButton = (ImageView) rootView.findViewById(R.id.registersSubGroupBack);
      this.descriptionView = (TextView) rootView.findViewById(R.id.registersSubGroupDesc);
      // Setting app here means openDatabase finds the application object without refetching it.
      this.app = ((MWCSGlobal) this.activity.getApplicationContext());
      this.listView = (ListView) rootView.findViewById(R.id.registersSubGroupList);

      return rootView;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      closeDatabase();
   }

   @Override
   public void onPause() {
      super.onPause();
      // Pause closes the shared helper, and onResume reopens it through openDatabase.
      closeDatabase();
   }

   @Override
   public void onResume() {
      super.onResume();
      openDatabase();
   }
}
