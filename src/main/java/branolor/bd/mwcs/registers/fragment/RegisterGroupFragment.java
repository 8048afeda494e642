/*
 * Shows the list of register groups read from the database helper that the application object
 * holds. Tapping a row opens one of two screens, chosen by how many registers the group has, and
 * passes the group's name in the arguments Bundle. The fragment expects this order: onAttach
 * stores the activity, onCreateView binds the views and the application object, then
 * onActivityCreated opens the database and fills the list. The shared helper is closed on pause
 * and destroy and reopened on resume.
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
import branolor.mwcs.adapter.ItemAdapter;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.ViewStyler;

import java.util.ArrayList;

public class RegisterGroupFragment extends Fragment {
   private Activity activity;
   private TextView titleView;
   private TextView subtitleView;

   private ItemAdapter adapter;
   private ArrayList<Category> groups;
   private ListView listView;
   private MWCSGlobal app;
   private ImageView menuButton;

   /**
    * Closes the helper stored on the application object, and does nothing when either the
    * application or its database is null. The helper is shared through that field, so every screen
    * that reads app.database sees it closed.
    */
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
      // When the application is known but has no helper yet, control falls through to create one.
      // When the application is null, it is first read from the activity, so onAttach must already
      // have run.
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

      // A helper is created this way only when none was stored, and initDatabase runs on every
      // helper created here.
      this.app.database = DatabaseHelper.getInstance(this.activity);
      this.app.database.initDatabase();
   }

   /**
    * The position indexes groups, the same list the adapter was built over, so a row's position
    * matches its category.
    */
   protected void openGroup(int position) {
      Category category = this.groups.get(position);

      // Example: a group with 3 registers opens the sub-group list, while a group with 1 or 0
      // registers opens the info screen straight away. In that case the group's own name is sent
      // as the register name.
      if (category.getRegisters().size() > 1) {
         FragmentTransaction fragTransaction = getFragmentManager().beginTransaction();
         Fragment registerSubGroupFragment = new RegisterSubGroupFragment();
         Bundle bundle = new Bundle();
         
         bundle.putString("receivedRegistersSubGroup", category.getName());
         registerSubGroupFragment.setArguments(bundle);
         // The new fragment is added on top rather than replacing this one, and the back stack
         // entry lets popBackStack return here.
         fragTransaction.add(R.id.container, registerSubGroupFragment);
         fragTransaction.addToBackStack("registersFragment");
         fragTransaction.commit();
      }
      else
      {
         FragmentTransaction fragTransaction = getFragmentManager().beginTransaction();
         Fragment registerInfoFragment = new RegisterInfoFragment();
         Bundle bundle = new Bundle();
         
         bundle.putString("receivedRegistersName", category.getName());
         registerInfoFragment.setArguments(bundle);
         fragTransaction.add(R.id.container, registerInfoFragment);
         fragTransaction.addToBackStack("registersFragment");
         fragTransaction.commit();
      }
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      // Any exception is printed and the remaining setup is skipped, which leaves the list empty
      // and the menu button without a listener.
      try {
         super.onActivityCreated(savedInstanceState);

         // Opens or creates app.database before the group query below reads from it.
         openDatabase();

         ViewStyler.styleTitle(this, titleView);

         // COMPLEX_UNIT_PX makes userFontSize a pixel size, not scaled points.
         subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.app.userFontSize);

         this.groups = new ArrayList<Category>();
         // The list returned by the database replaces the empty one created just above, and the
         // adapter and openGroup both read this returned list.
         this.groups = this.app.database.getRegisterGroups();

         this.adapter = new ItemAdapter(this.activity, this.groups);

         listView.setAdapter(this.adapter);

         listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               openGroup(position);
            }
         });

         menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The cast requires the host activity to be MainActivity, and any other host throws
               // ClassCastException on the first click.
               MainActivity mainActivity = (MainActivity) activity;
               mainActivity.openDrawer();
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
      // The stored activity is needed later by onCreateView and openDatabase.
      this.activity = activity;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.fragment_registers_group, container, false);

      this.titleView = (TextView) rootView.findViewById(R.id.registersGroupTitle);
      this.menuButton = (ImageView) rootView.findViewById(R.id.registersGroupMenu);
      this.subtitleView = (TextView) rootView.findViewById(R.id.registersGroupDesc);
      // Setting app here lets a later openDatabase skip the branch that fetches the application
      // object.
      this.app = ((MWCSGlobal) this.activity.getApplicationContext());
      this.listView = (ListView) rootView.findViewById(R.id.registersGroupList);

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
      // Closing on pause and reopening in onResume keeps the helper closed while the screen is in
      // the background.
      closeDatabase();
   }

   @Override
   public void onResume() {
      super.onResume();
      // On first display onActivityCreated has already opened the helper, so this call finds it
      // and calls its openDatabase again.
      openDatabase();
   }
}
