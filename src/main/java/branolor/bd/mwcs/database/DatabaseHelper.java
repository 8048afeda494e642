/*
 * Copies a SQLite file bundled in the app's assets to the device and serves localized lookups and
 * saved-search writes against it. getInstance creates one helper and records the file path.
 * initDatabase then runs prepareDatabase, which compares the version stored in shared preferences
 * with the one SettingsStore reports; when they differ, or no file exists, refreshDatabase copies
 * the asset, carrying the user's saved results across, and only then does openDatabase open the
 * shared connection. Query methods put a language suffix from getLangSuffix into column names, map
 * cursor columns by position onto model objects and skip NULL columns; they catch exceptions and
 * return whatever they had built. Methods that change tables run their statements in one
 * transaction, which rolls back if a statement throws, and loadQuestions walks a chain of
 * questions by following the selected or first option.
 */
package branolor.bd.mwcs.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import branolor.bd.mwcs.constant.ListItemType;
import branolor.bd.mwcs.constant.QuestionPart;
import branolor.bd.mwcs.constant.SearchType;
import branolor.bd.mwcs.constant.WorkType;
import branolor.bd.mwcs.detail.SettingsStore;
import branolor.bd.mwcs.model.Article;
import branolor.bd.mwcs.model.Badge;
import branolor.bd.mwcs.model.FlaggedRecord;
import branolor.bd.mwcs.model.FormRecord;
import branolor.bd.mwcs.model.GroupedList;
import branolor.bd.mwcs.model.ItemStyle;
import branolor.bd.mwcs.model.Keyword;
import branolor.bd.mwcs.model.ListItem;
import branolor.bd.mwcs.model.Notice;
import branolor.bd.mwcs.model.Option;
import branolor.bd.mwcs.model.NewsItem;
import branolor.bd.mwcs.model.OptionItem;
import branolor.bd.mwcs.model.Person;
import branolor.bd.mwcs.model.Preference;
import branolor.bd.mwcs.model.PrimaryTriple;
import branolor.bd.mwcs.model.Publication;
import branolor.bd.mwcs.model.TypedItem;
import branolor.bd.mwcs.model.Contact;
import branolor.bd.mwcs.model.GroupedItem;
import branolor.bd.mwcs.model.CustomerProfile;
import branolor.bd.mwcs.model.Category;
import branolor.bd.mwcs.model.DetailedItem;
import branolor.bd.mwcs.model.CodedItem;
import branolor.bd.mwcs.model.Setting;
import branolor.bd.mwcs.model.Statistic;
import branolor.bd.mwcs.model.Tag;
import branolor.bd.mwcs.model.Task;
import branolor.bd.mwcs.model.TripleRecord;
import branolor.bd.mwcs.model.FourPartRecord;
import branolor.bd.mwcs.model.ValueRecord;
import branolor.bd.mwcs.model.WorkLevelFilter;
import branolor.bd.mwcs.data.question.Classified;
import branolor.bd.mwcs.data.question.ItemCodeSource;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * Extends SQLiteOpenHelper for its path handling and cached connection rather than for schema
 * management. The schema and reference content arrive in the copied asset file, which is why
 * onCreate and onUpgrade are empty. One connection, held in database, is shared by all query and
 * write methods. These methods call each other while an outer cursor is still open; for example
 * getItem calls getItemForms, which calls getForm.
 */
public class DatabaseHelper extends SQLiteOpenHelper{
    /**
     * Set by prepareDatabase before it calls refreshDatabase. It is true when a file exists but
     * its stored version differs from the app's, so saved results must be carried over. It stays
     * false on a fresh copy.
     */
    private boolean needsUpdate = false;

    /**
     * Created by the first getInstance call from the application context and returned unchanged
     * afterwards, so the contexts of later callers are not kept.
     */
    private static DatabaseHelper instance = null;

    // Path of the database file on the device
    private static String dbPath;
    // Database Name
    private static String DB_NAME = "MWCSMOBILEAPP.sqlite";

    /**
     * Shared connection opened by openDatabase. Query methods test its isOpen state before use,
     * while openDatabase itself acts on dbClosed.
     */
    private SQLiteDatabase database;

    /**
     * Used for assets and shared preferences; when the helper is built through getInstance this is
     * the application context.
     */
    private final Context context;

    /**
     * Changed only by openDatabase (to false) and close (to true), and it starts true so the first
     * openDatabase call opens. It is a flag rather than the connection's own state, so it and
     * database.isOpen() can disagree if the connection is closed by other means.
     */
    private boolean dbClosed = true;

    /**
     * Preferences file that getLangSuffix reads for the "lang" key.
     */
    private SharedPreferences prefs;

    private SettingsStore versionHelper;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     */
    public DatabaseHelper(Context context){
        // The helper version is fixed at 1, so onUpgrade is not the route for content changes;
        // those are handled by replacing the whole file in refreshDatabase.
        super(context, DB_NAME, null, 1);
        this.context = context;
        versionHelper = new SettingsStore();
        // Same "bdMWCSApp" file that saveDbVersion and getDbVersion open, so the language setting
        // and the stored database version live side by side.
        prefs = context.getSharedPreferences("bdMWCSApp", Context.MODE_PRIVATE);
    }

    public static DatabaseHelper getInstance(Context context) {

        if (instance == null ) {
            instance = new DatabaseHelper(context.getApplicationContext());

            // Opening through the helper fixes dbPath, which databaseExists and
            // copyDatabaseFromAssets read, so initDatabase must not run before getInstance. If no
            // file exists yet, this open creates an empty one. databaseExists then reports true,
            // and with no stored version prepareDatabase takes the update branch. The reads in
            // that branch fail inside their try blocks against the empty file and return empty
            // lists.
            SQLiteDatabase db = instance.getReadableDatabase();
            dbPath = db.getPath();
            // The handle is closed straight after the path is read, leaving the shared connection
            // to be opened later by openDatabase.
            db.close();
        }

        return instance;
    }

    public String getLangSuffix(){
        // An unset preference reads as "", which falls through to "en".
        String langSuffix = prefs.getString("lang","");
        // Example: lang "zh_CN" yields "sc", so a template column title_%1$s later becomes
        // title_sc; "zh_TW" yields "tc"; any other value yields "en".
        if(langSuffix.equals("zh_TW")) langSuffix = "tc";
        else if(langSuffix.equals("zh_CN")) langSuffix = "sc";
        else langSuffix = "en";
        return langSuffix;
    }

    /**
     * Call once after getInstance and before any query. prepareDatabase copies or refreshes the
     * file first, so openDatabase opens the copied content rather than an empty file.
     */
    public void initDatabase(){

        try{
            prepareDatabase();
        }catch (IOException ioe){
            // The IOException is turned into an Error, which the catch (Exception) blocks used
            // elsewhere do not intercept, so a failed copy stops the caller.
            throw new Error("Unable to create database");
        }

        try{
            openDatabase();
        }catch (SQLException sqle){
            // Rethrown unchanged, so a failed open reaches the caller as the original
            // SQLException.
            throw sqle;
        }
    }

    /**
     * Returns without copying only when a file exists and its stored version equals the app
     * version. Otherwise it calls refreshDatabase, with needsUpdate true when an outdated file
     * exists (saved results are kept) and left false when no file exists (plain copy). Example:
     * stored "3" and app "4" set needsUpdate and refresh; stored "4" and app "4" return at once.
     */
    public void prepareDatabase() throws IOException {

        boolean dbExist = databaseExists();
        // A new SettingsStore supplies the app-side version that is compared with the stored one.
        SettingsStore versionHelper = new SettingsStore();
        if (dbExist) {

            String curDbVersion= getDbVersion();
            String appDbVerion = versionHelper.getVersion(context);
            Log.d("DB_VERSION", curDbVersion + " " + appDbVerion);
            // Plain string equality, so any difference, a lower version included, triggers a
            // refresh.
            if(curDbVersion.equals(appDbVerion)){
                needsUpdate = false;
                return;

            }else{
                needsUpdate =true;
            }
        }

        refreshDatabase();
    }

    /**
     *  Performs a database check and
     *  return a boolean stating if exists or not.
     */
    private boolean databaseExists() {
        // Probes for a file at dbPath that can be opened. A read-only open that throws
        // SQLiteException leaves db null and reports false. A successful open is closed at once
        // and reports true. Without the create flag, opening a missing file throws instead of
        // creating it.
        boolean check = true;

        SQLiteDatabase db = null;

        try{
            db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
        }catch (SQLiteException e){

        }

        if(db != null){
            db.close();
        }else{
            check = false;
        }

        return check;
    }

    private void saveDbVersion(String version) {
        // commit() writes synchronously, so the new version is persisted before refreshDatabase
        // returns. It is called only after a copy, and on the update path only after all four
        // restores succeed. A failed restore therefore keeps the old version, and the next
        // prepareDatabase repeats the refresh.
        SharedPreferences prefs = context.getSharedPreferences("bdMWCSApp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("dbVersion", version);
        editor.commit();
    }

    private String getDbVersion(){
        // A missing key yields "". That differs from a non-empty app version, so prepareDatabase
        // goes on to refreshDatabase.
        SharedPreferences prefs = context.getSharedPreferences("bdMWCSApp", Context.MODE_PRIVATE);
        String version =prefs.getString("dbVersion", "");
        return version;
    }

    /**
     * Copies the database from the local assets-folder to the database file in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     * */
    private void copyDatabaseFromAssets() throws IOException{

        // Copies the asset named DB_NAME byte for byte over the file at dbPath in 1024-byte
        // chunks. The connection has to be closed beforehand, as refreshDatabase does on its
        // update path, so nothing keeps working on the file being replaced.
        InputStream mInput;
        // The asset must carry the same name as the database file, since DB_NAME serves both.
        mInput = context.getAssets().open(DB_NAME);

        String outFileName = dbPath;

        // FileOutputStream truncates an existing file, so the old database is overwritten rather
        // than appended to.
        OutputStream mOutput = new FileOutputStream(outFileName);

        byte[] mBuffer = new byte[1024];
        int mLength;

        // read returns -1 at the end of the stream, which ends the loop. Only the count actually
        // read is written, so a final partial chunk is not padded with stale buffer bytes.
        while ((mLength = mInput.read(mBuffer))>0) {
            mOutput.write(mBuffer, 0, mLength);
        }

        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    /**
     * Opens the writable database if it is currently closed.
     * */
    public void openDatabase() {
        // Acts on dbClosed, not on the connection's state, so a call while the flag is false
        // returns without checking whether database is still open.
        if(dbClosed) {
            // getWritableDatabase hands back the helper's cached connection if it is open, and
            // otherwise opens the file at dbPath.
            database = this.getWritableDatabase();

            dbClosed = false;
        }
    }

    /**
     * Closes the database, if it is opened.
     * */
    @Override
    public void close() {
        // The two checks make repeated close calls harmless: a second call skips straight to
        // super.close(), which closes the helper's cached connection.
        if (!dbClosed && database != null) {
            database.close();
            dbClosed = true;
        }
        super.close();
    }

    /**
     * Left empty because the tables come from the copied asset file, not from DDL here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Left empty; content updates replace the whole file in refreshDatabase instead of migrating
     * rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private void refreshDatabase(){
        // Replaces the file with the bundled copy. On the update path it reads the four user
        // tables (saved results plus their scenario, category and item search rows) from the old
        // file, closes, copies, reopens and writes them back with their original ids. It stores
        // the app version only if all four writes succeed. On the plain path it copies and stores
        // the version at once.
        SettingsStore settingsHelper = new SettingsStore();
        getReadableDatabase();

        try {

            if(needsUpdate) {
                // Keep the user's saved results while the bundled database replaces the old one
                openDatabase();
                // All four tables are read into memory before the file is replaced. A table
                // missing from the old file gives an empty list, because each getter catches its
                // own exception.
                ArrayList<Statistic> entries = getSavedResultEntries();
                ArrayList<Publication> scenarioRows = getScenarioSearchRowEntries();
                ArrayList<Tag> categoryRows = getCategorySearchRows();
                ArrayList<Badge> itemRows = getItemSearchRows();
                // Closing before the copy releases the old file and sets dbClosed, so the
                // openDatabase after the copy opens the new content.
                close();

                copyDatabaseFromAssets();

                // Original saved-result ids are reinserted explicitly, so the child rows restored
                // next still point at their MySavedResult parent.
                openDatabase();
                boolean result1 = saveSavedResultRows(entries);
                boolean result2 = saveScenarioSearchRows(scenarioRows);
                boolean result3 = saveCategorySearchRows(categoryRows);
                boolean result4 = saveItemSearchRows(itemRows);
                // If any restore failed, the old version stays stored and the next start repeats
                // the refresh. Each failed batch was rolled back and holds none of its rows.
                if(result1 && result2 && result3 && result4){
                    saveDbVersion(settingsHelper.getVersion(context));
                }
                close();
            }else {
                copyDatabaseFromAssets();
                saveDbVersion(settingsHelper.getVersion(context));
            }
        }catch (IOException ioe) {
            // An IOException from the copy becomes an Error. It passes through initDatabase, whose
            // catch there is for IOException only.
            throw new Error("Error copying database");

        }
    }

    /*
     * Select Query
     */

    public ArrayList<ListItem> getHmwvsItems(){
        // Lists the HMWVSItem rows in seqNo order, each with its name and the localized title,
        // content and how-to-apply text. Returns an empty list when the table is empty or the
        // query fails.
        ArrayList<ListItem> items = new ArrayList<>();

        try{
            // Each query method reopens through openDatabase when the shared connection reports
            // closed; openDatabase reopens only while dbClosed is true.
            if(!database.isOpen()) openDatabase();
            // The suffix is read from preferences on every call, so a language change applies to
            // the next query without reopening anything.
            String langSuffix = getLangSuffix();
            String query="SELECT name, title_%1$s, content_%2$s, howToApply_%3$s FROM HMWVSItem ORDER BY seqNo";
            // Positional specifiers need the suffix once per column. With "en" the columns become
            // title_en, content_en and howToApply_en.
            query = String.format(query,langSuffix,langSuffix,langSuffix);
            Cursor cursor =database.rawQuery(query,null);
            // moveToFirst is false for an empty result, so no blank item is added.
            if(cursor.moveToFirst()){
                do {
                    ListItem item = new ListItem();
                    // A NULL column leaves the model's field at whatever default the model gives
                    // it, instead of passing null to the setter.
                    if (cursor.getString(0) != null) {
                        //name
                        item.setName(cursor.getString(0));
                    }
                    if (cursor.getString(1) != null) {
                        //title
                        item.setTitle(cursor.getString(1));
                    }
                    if (cursor.getString(2) != null) {
                        item.setContent(cursor.getString(2));
                    }


                    if (cursor.getString(3) != null) {
                        item.setHowToApply(cursor.getString(3));
                    }


                    items.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return items;
    }

    public ListItem getHmwvsItem(String name){

        // Fills a single ListItem for the given name. The loop writes into the same object, so if
        // several rows share the name, the last one in seqNo order wins. With no match, a blank
        // ListItem is returned, not null.
        ListItem item = new ListItem();

        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT name, title_%1$s, content_%2$s, howToApply_%3$s FROM HMWVSItem WHERE name = ? ORDER BY seqNo";
            query = String.format(query,langSuffix,langSuffix,langSuffix);
            Cursor cursor =database.rawQuery(query,new String[]{name});
            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        //name
                        item.setName(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        //title
                        item.setTitle(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        //content
                        item.setContent(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        //how to apply
                        item.setHowToApply(cursor.getString(3));
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return item;
    }

    /**
     * Builds localized photo names by appending "_" and the language suffix to each stored name; a
     * stored "p1" with lang "zh_TW" becomes "p1_tc". The query itself is not localized, and rows
     * come in the table's natural order because there is no ORDER BY.
     */
    public ArrayList<String> getHmwvsPhotoNames(String hmwvsItemName){
        ArrayList<String> photos = new ArrayList<>();

        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT  hmwvsPhotoName  FROM HMWVSItemHMWVSPhoto WHERE hmwvsItemName = ?";
            Cursor cursor =database.rawQuery(query,new String[]{hmwvsItemName});
            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        photos.add(cursor.getString(0)+"_"+langSuffix);
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return photos;
    }

    public ArrayList<NewsItem> getWebsiteItems(){
        // Lists websites in seqNo order. url and description are localized while name and icon are
        // shared, which is why two suffix arguments fill %1$s and %2$s.
        ArrayList<NewsItem> items = new ArrayList<>();

        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT name, url_%1$s, description_%2$s, icon FROM Website ORDER BY seqNo";
            query = String.format(query,
                    langSuffix,langSuffix);
            Cursor cursor =database.rawQuery(query,null);
            if(cursor.moveToFirst()){
                do {
                    NewsItem item = new NewsItem();
                    if(cursor.getString(0) != null){
                        item.setName(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        item.setUrl(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setDescription(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        item.setIcon(cursor.getString(3));
                    }
                    items.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return items;
    }

    public int countItemsInClass(String classCode){
        // Counts non-repealed items of one class whose name starts with "mw". SQLite's LIKE
        // ignores ASCII case by default, so names starting with "MW" match too. COUNT without
        // GROUP BY yields exactly one row, so LIMIT 1 changes nothing and the loop runs once. On
        // error the count stays 0.
        int count= 0;

        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT COUNT(name) FROM MWItem WHERE repealed = 0 AND class = ? and name like 'mw%' LIMIT 1";
            Cursor cursor =database.rawQuery(query, new String[]{classCode});
            if(cursor.moveToFirst()){
                do {
                    Integer counta = cursor.getInt(0);
                    if(counta != null){
                        count = cursor.getInt(0);
                    }

                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return count;
    }

    public int countItemsInClassType(String type){
        // Counts non-repealed items across all classes of one type. The OR clause applies the "mw"
        // name-prefix rule only to type 'mw': for that type an item named "mw12" counts and one
        // named "xx12" does not. For any other type, all non-repealed items of its classes count.
        int count= 0;

        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT COUNT(b.name) FROM MWClass AS a, MWItem AS b WHERE a.name = b.class AND b.repealed = 0 AND ((b.name like 'mw%' and a.type = 'mw') or (a.type <> 'mw')) and a.type = ? LIMIT 1";
            Cursor cursor =database.rawQuery(query, new String[]{type});
            if(cursor.moveToFirst()){
                do {
                    Integer counta = cursor.getInt(0);
                    if(counta != null){
                        count = cursor.getInt(0);
                    }

                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return count;
    }

    public ArrayList<ItemCodeSource> getClasses(){
        // Lists the classes whose type equals WorkType.MW's value, in seqNo order. Each entry gets
        // the localized title, subtitle and how-to-apply text, a lowercased icon, a "#"-prefixed
        // color, its item count and the MW_CLASS_ITEM code. The count comes from
        // countItemsInClass, a nested query on the same connection while this cursor is still
        // open, so the list costs one extra query per class.
        ArrayList<ItemCodeSource> items = new ArrayList<>();

        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="";
            Cursor cursor = null;

            query = "SELECT name, type, title_%1$s, subTitle_%2$s, icon, color, howToApply_%3$s FROM MWClass WHERE type = ? ORDER BY seqNo";
            query = String.format(query, langSuffix, langSuffix, langSuffix);
            // The type value is bound as an argument, so it needs no quoting in the SQL text.
            cursor =database.rawQuery(query, new String[] {WorkType.MW.getValue()});

            if(cursor.moveToFirst()){
                do {
                    WorkLevelFilter item = new WorkLevelFilter();
                    if(cursor.getString(0) != null){
                        //code
                        item.setName(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        //type
                        item.ignoreType(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        //title
                        item.setTitle(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        //subtitle
                        item.setSubtitle(cursor.getString(3));
                    }
                    if(cursor.getString(4) != null){
                        item.setIcon(cursor.getString(4).toLowerCase(Locale.ENGLISH));
                    }
                    if(cursor.getString(5) != null){
                        // color
                        item.setColor("#"+cursor.getString(5));
                    }
                    if(cursor.getString(6) != null){
                        item.setHowToApply(cursor.getString(6));
                    }
                    // Without a name the count query could not match, so it is skipped and 0 is
                    // stored.
                    int level = item.getName() != null ? countItemsInClass(item.getName()) : 0;
                    item.setItemCount(level);

                    item.setItemCode(ListItemType.MW_CLASS_ITEM.getValue());

                    items.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return items;
    }

    public ItemCodeSource getClassByName(String className){

        // Same mapping as getClasses for one class looked up by name, with no type filter. An
        // unknown name returns a blank WorkLevelFilter with no count or code set, because both are
        // assigned inside the row loop.
        WorkLevelFilter item = new WorkLevelFilter();

        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="";
            Cursor cursor = null;

            query="SELECT name, type, title_%1$s, subTitle_%2$s, icon, color, howToApply_%3$s FROM MWClass WHERE name = ? LIMIT 1";
            query = String.format(query, langSuffix, langSuffix, langSuffix);

            cursor =database.rawQuery(query, new String[] {className});

            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        //code
                        item.setName(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        //type
                        item.ignoreType(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        //title
                        item.setTitle(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        //subtitle
                        item.setSubtitle(cursor.getString(3));
                    }
                    if(cursor.getString(4) != null){
                        item.setIcon(cursor.getString(4).toLowerCase(Locale.ENGLISH));
                    }
                    if(cursor.getString(5) != null){
                        // color
                        item.setColor("#"+cursor.getString(5));
                    }
                    if(cursor.getString(6) != null){
                        item.setHowToApply(cursor.getString(6));
                    }
                    int level = item.getName() != null ? countItemsInClass(item.getName()) : 0;
                    item.setItemCount(level);

                    item.setItemCode(ListItemType.MW_CLASS_ITEM.getValue());
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return item;
    }

    public FormRecord getItem(String itemName){
        // Loads one MWItem for display, using the MAFVS_desc_ column as its description, then
        // attaches the MAFVS photo filenames and the linked forms. getItemDetail differs by
        // reading description_ and the filename_ photo column. An unknown name returns a blank
        // FormRecord with no photos or forms set.
        FormRecord item = new FormRecord();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query= "SELECT name, label, title_%1$s, MAFVS_desc_%2$s, howToApply_%3$s, contractorTypes, repealed FROM MWItem WHERE name = ? LIMIT 1";
            query = String.format(query,langSuffix,langSuffix,langSuffix);
            Cursor cursor =database.rawQuery(query,new String[]{itemName});
            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        //code
                        item.setCode(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        //label
                        item.setLabel(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        //title
                        item.setTitle(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        //MAFVS_desc
                        item.setDescription(cursor.getString(3));
                    }
                    if(cursor.getString(4) != null){
                        //how to apply
                        item.setHowToApply(cursor.getString(4));
                    }

                    if(cursor.getString(5) != null){
                        //contractor types
                        item.setContractorTypes(cursor.getString(5));
                    }

                    if(cursor.getString(6) != null){
                        // repealed is read as text: a stored 1 reads as "1" and maps to true, and
                        // any other non-null value maps to false.
                        item.ignoreRepealed(cursor.getString(6).equals("1"));
                    }

                    // Photos and forms are keyed by the item code, so they are fetched only when
                    // the row supplied a name. Each adds its own queries while this cursor is
                    // open.
                    if(item.getCode() != null){

                        ArrayList<String> tags = getMafvsPhotoFilenames(item.getCode());
                        item.setPhotos(tags);

                        ArrayList<Person> entries = getItemForms(item.getCode());
                        item.setForms(entries);
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return item;
    }

    private ArrayList<String> getMafvsPhotoFilenames(String mwItemName){
        // Returns the localized MAFVS photo filenames linked to an item through MWItemMWPhoto. A
        // photo without a filename in the current language is left out.
        ArrayList<String> photos = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();
            String query = "SELECT a.mafvs_filename_%1$s FROM MWPhoto AS a, MWItemMWPhoto AS b WHERE a.name = b.photoName AND b.mwItemName = ?";
            query = String.format(query, getLangSuffix());
            Cursor cursor =database.rawQuery(query,new String[]{mwItemName});

            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        photos.add(cursor.getString(0));
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return photos;
    }

    private ArrayList<Person> getItemForms(String mwItemName){
        // Collects the forms linked to an item through MWItemForm. The join with Form drops links
        // to forms not present in Form. Each name found is then loaded in full through getForm,
        // costing one extra query per form.
        ArrayList<Person> persons = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT a.name FROM Form AS a, MWItemForm AS b WHERE a.name = b.formName AND b.mwItemName = ?";
            Cursor cursor =database.rawQuery(query,new String[]{mwItemName});
            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        Person person = getForm(cursor.getString(0));
                        persons.add(person);
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return persons;
    }

    public Person getForm(String formName){
        // Loads one Form by name: title and sample filename are localized, while url is shared. An
        // unknown name returns a blank Person.
        Person person = new Person();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT name, title_%1$s, sampleFilename_%2$s, url FROM Form WHERE name = ? LIMIT 1";
            query = String.format(query,langSuffix,langSuffix);
            Cursor cursor =database.rawQuery(query,new String[]{formName});
            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        //name
                        person.setName(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        //title
                        person.setTitle(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        //file name
                        person.setSampleFilename(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        //url
                        person.setUrl(cursor.getString(3));
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return person;
    }

    public ArrayList<FlaggedRecord> getKeywordResults(String searchText, String type){
        // Returns one row per keyword of each matching item, so an item with three keywords
        // appears three times, in item seqNo order. An empty searchText filters by class type
        // alone; a non-empty one is bound as a class name and narrows the result to that class. A
        // null searchText throws in equals, is caught, and yields an empty list.
        ArrayList<FlaggedRecord> results = new ArrayList<FlaggedRecord>();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            // %% is String.format's escape for a literal percent, so after formatting the pattern
            // reaches SQLite as 'mw%'.
            String query = "SELECT a.name, a.title_%1$s, a.label, b.color, c.keyword, a.repealed FROM MWItem AS a, MWClass AS b, Keyword AS c WHERE a.class = b.name AND a.name = c.itemName AND b.type = ? and ((a.name like 'mw%%' and b.type = 'mw') or (b.type <> 'mw')) ORDER BY a.seqNo";
            ArrayList<String> vals = new ArrayList<String>();
            if(searchText.equals("")){
                vals.add(type);
            }else {
                vals.add(type);
                // Arguments must follow the placeholders: type first, then the class name taken
                // from searchText.
                query = "SELECT a.name, a.title_%1$s, a.label, b.color, c.keyword, a.repealed FROM MWItem AS a, MWClass AS b, Keyword AS c WHERE a.class = b.name AND a.name = c.itemName AND b.type = ? AND a.class = ? and ((a.name like 'mw%%' and b.type = 'mw') or (b.type <> 'mw')) ORDER BY a.seqNo";
                vals.add(searchText);
            }


            // Only %1$s appears in either template, so one suffix is enough.
            query = String.format(query,langSuffix);
            String[] arguments = new String[vals.size()];
            vals.toArray(arguments);
            Cursor cursor =database.rawQuery(query,arguments);
            if(cursor.moveToFirst()){
                do {
                    FlaggedRecord item = new FlaggedRecord();
                    if (cursor.getString(0) != null) {
                        item.setName(cursor.getString(0));
                    }
                    if (cursor.getString(1) != null) {
                        item.setTitle(cursor.getString(1));
                    }
                    if (cursor.getString(2) != null) {
                        item.setLabel(cursor.getString(2));
                    }
                    if (cursor.getString(3) != null) {
                        item.setColor("#"+cursor.getString(3));
                    }
                    if (cursor.getString(4) != null) {
                        item.setKeyword(cursor.getString(4));
                    }
                    if (cursor.getString(5) != null) {
                        item.setRepealed(cursor.getString(5).equals("1"));
                    }
                    results.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return results;
    }

    public FormRecord getCategorySearchItem(int id){
        // Fetches the item stored under a category-search saved result, together with its class
        // name. rawQuery takes only string arguments, so the id is passed as text. With no
        // matching row, a blank FormRecord is returned.
        FormRecord item = new FormRecord();
        try{
            if(!database.isOpen()) openDatabase();

            String query="SELECT b.name, b.title_%1$s, b.label, b.class FROM MyCategorySearchResult AS a, MWItem AS b WHERE a.mwItemName = b.name AND a.mySavedResultId = ? LIMIT 1";
            query = String.format(query,getLangSuffix());
            Cursor cursor =database.rawQuery(query,new String[]{""+id});
            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        //name
                        item.setCode(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        //title
                        item.setTitle(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        //label
                        item.setLabel(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        //class name
                        item.setClassName(cursor.getString(3));
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return item;
    }

    public ArrayList<Statistic> getSavedResultEntries(){
        // Reads all MySavedResult rows so that refreshDatabase can restore them after replacing
        // the file. Statistic serves as a carrier: count holds the id, name the description,
        // summary the type and detail the created time. saveSavedResultRows reads the fields back
        // with the same mapping.
        ArrayList<Statistic> results = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();

            String query="SELECT id, description, type, createdTime FROM MySavedResult";
            Cursor cursor =database.rawQuery(query,null);
            if(cursor.moveToFirst()){
                do {
                    Statistic item = new Statistic();

                    if(Integer.valueOf(cursor.getInt(0)) != null){
                        //id
                        item.setCount(cursor.getInt(0));
                    }
                    if(cursor.getString(1) != null){
                        //description
                        item.setName(cursor.getString(1));
                    }

                    if(cursor.getString(2) != null){
                        //type
                        item.setSummary(cursor.getString(2));
                    }

                    if(cursor.getString(3) != null){
                        //created time
                        item.setDetail(cursor.getString(3));
                    }

                    results.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return results;
    }

    public ArrayList<Tag> getCategorySearchRows(){
        // Reads all MyCategorySearchResult rows (saved result id and item name) so they can be
        // restored after the file is replaced.
        ArrayList<Tag> results = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();

            String query="SELECT mySavedResultId, mwItemName FROM MyCategorySearchResult";
            Cursor cursor =database.rawQuery(query,null);
            if(cursor.moveToFirst()){
                do {
                    Tag item = new Tag();

                    if(Integer.valueOf(cursor.getInt(0)) != null){
                        //id
                        item.setSavedResultId(cursor.getInt(0));
                    }
                    if(cursor.getString(1) != null){
                        //item name
                        item.setItemName(cursor.getString(1));
                    }
                    results.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return results;
    }

    public boolean saveSavedResultRows(ArrayList<Statistic> items ){
        // Reinserts saved results with their original ids in one transaction and reports whether
        // it committed. If any insert throws, for example on a duplicate id or a null field
        // (bindString rejects null), the transaction rolls back, none of the rows stay, and false
        // is returned. An empty list commits nothing and returns true.
        boolean result = true;

        try{
            if(!database.isOpen()) openDatabase();

            database.beginTransaction();
            SQLiteStatement sqLiteStatement;
            String query = "INSERT INTO MySavedResult (id, description, type, createdTime) " +
                    " VALUES (?, ?, ?, ?)";
            sqLiteStatement = database.compileStatement(query);

            Iterator<Statistic> iterator = items.iterator();
            while (iterator.hasNext()) {
                Statistic item = iterator.next();
                sqLiteStatement.bindLong(1, item.getCount());
                sqLiteStatement.bindString(2, item.getName());
                sqLiteStatement.bindString(3, item.getSummary());
                sqLiteStatement.bindString(4, item.getDetail());
                sqLiteStatement.execute();
                // Clearing bindings before the next row keeps one row's values out of the next.
                sqLiteStatement.clearBindings();
            }
            database.setTransactionSuccessful();
        }catch (Exception ex){
            result = false;
            ex.printStackTrace();
        }finally {
            // endTransaction commits only when setTransactionSuccessful was reached, and rolls
            // back otherwise.
            database.endTransaction();
        }

        return result;
    }

    public boolean saveCategorySearchRows(ArrayList<Tag> items ){
        // Reinserts category-search link rows in one transaction, with the same all-or-nothing
        // result as saveSavedResultRows.
        boolean result = true;

        try{
            if(!database.isOpen()) openDatabase();

            database.beginTransaction();
            SQLiteStatement sqLiteStatement;
            String query="INSERT INTO MyCategorySearchResult (mySavedResultId, mwItemName) " +
                    " VALUES (?, ?)";
            sqLiteStatement = database.compileStatement(query);

            Iterator<Tag> iterator = items.iterator();
            while (iterator.hasNext()) {
                Tag item = iterator.next();

                sqLiteStatement.bindLong(1, item.getSavedResultId());
                sqLiteStatement.bindString(2, item.getItemName());
                sqLiteStatement.execute();
                sqLiteStatement.clearBindings();
            }
            database.setTransactionSuccessful();
        }catch (Exception ex){
            result = false;
            ex.printStackTrace();
        }finally {
            database.endTransaction();
        }

        return result;
    }

    public ArrayList<Task> getScenarioResults(String scenarioName, boolean isDistinctResults){
        // Reads a scenario's working results from TempScenarioResult, ordered by category seqNo,
        // with category titles from Category. Left joins to MWItem and MWClass keep categories
        // whose item is not chosen yet, leaving label, color and class unset. The distinct variant
        // drops environmentName, so a category repeated across environments with the same item
        // collapses to one row; the other variant keeps one row per environment.
        ArrayList<Task> results = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();

            String query="";
            if(isDistinctResults){
                query = "SELECT DISTINCT e.scenarioName, c.name,  c.title_%1$s, c.icon, c.maxQueCount, e.mwItemName, m.label, s.color, m.class FROM TempScenarioResult e LEFT JOIN MWItem m ON e.mwItemName=m.name LEFT JOIN MWClass s ON m.class=s.name, Category c WHERE e.categoryName=c.name AND e.scenarioName = ? ORDER BY c.seqNo";
            }else{
                query = "SELECT e.scenarioName, c.name,  c.title_%1$s, c.icon, c.maxQueCount, e.mwItemName, e.environmentName, m.label, s.color, m.class FROM TempScenarioResult e LEFT JOIN MWItem m ON e.mwItemName=m.name LEFT JOIN MWClass s ON m.class=s.name, Category c WHERE e.categoryName=c.name AND e.scenarioName = ? ORDER BY c.seqNo";
            }

            query = String.format(query,getLangSuffix());
            Cursor cursor =database.rawQuery(query,new String[]{scenarioName});
            if(cursor.moveToFirst()){
                do {
                    Task item = new Task();
                    if(cursor.getString(0) != null){
                        //scenario name
                        item.ignoreValue(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        //category name
                        item.setCategoryName(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        //category title
                        item.setCategoryTitle(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        //icon
                        item.ignoreText(cursor.getString(3));
                    }
                    if(Integer.valueOf(cursor.getInt(4)) != null){
                        //max question count
                        item.ignoreCount(cursor.getInt(4));
                    }
                    // Column positions shift with the variant. Distinct: item 5, label 6, color 7,
                    // class 8. Non-distinct: item 5, environment 6, label 7, color 8, class 9.
                    // startIndex tracks this by stepping once more when the environment column is
                    // present.
                    int startIndex = 5;
                    if(cursor.getString(startIndex) != null){
                        //item name
                        item.setItemName(cursor.getString(startIndex));
                    }

                    if(!isDistinctResults) {
                        startIndex += 1;
                        if (cursor.getString(startIndex) != null) {
                            //environment name
                            item.setEnvironmentName(cursor.getString(startIndex));
                        }
                    }

                    startIndex += 1;
                    if(cursor.getString(startIndex) != null){
                        //label
                        item.setLabel(cursor.getString(startIndex));
                    }

                    startIndex += 1;
                    if(cursor.getString(startIndex) != null){
                        //class color
                        item.setColor("#"+cursor.getString(startIndex));
                    }

                    startIndex += 1;
                    if(cursor.getString(startIndex) != null){
                        //class name
                        item.setClassName(cursor.getString(startIndex));
                    }
                    results.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return results;
    }

    public boolean saveItemSearchRows(ArrayList<Badge> items){
        // Reinserts item-search link rows in one transaction; false means none of them were kept.
        boolean result = true;
        try{
            if(!database.isOpen()) openDatabase();

            database.beginTransaction();
            SQLiteStatement sqLiteStatement;
            String query="INSERT INTO MyItemSearchResult (mySavedResultId, mwItemName) " +
                    " VALUES (?, ?)";
            sqLiteStatement = database.compileStatement(query);

            Iterator<Badge> iterator = items.iterator();
            while (iterator.hasNext()) {
                Badge item = iterator.next();

                sqLiteStatement.bindLong(1, item.getSavedResultId());
                sqLiteStatement.bindString(2, item.getItemName());
                sqLiteStatement.execute();
                sqLiteStatement.clearBindings();
            }
            database.setTransactionSuccessful();
        }catch (Exception ex){
            result = false;
            ex.printStackTrace();
        }finally {
            database.endTransaction();
        }
        return result;
    }

    public ArrayList<Publication> getScenarioSearchRowEntries(){
        // Reads all MyScenarioSearchResult rows so they can be restored after the file is
        // replaced. Publication carries the row: id holds the saved result id, description the
        // scenario name, title the category name and subtitle the item name.
        // saveScenarioSearchRows reads them back with the same mapping.
        ArrayList<Publication> results = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT mySavedResultId, scenarioName, categoryName, mwItemName FROM MyScenarioSearchResult";
            Cursor cursor =database.rawQuery(query,null);
            if(cursor.moveToFirst()){
                do {

                    Publication item = new Publication();
                    if(Integer.valueOf(cursor.getInt(0)) != null){
                        //id
                        item.setId(cursor.getInt(0));
                    }
                    if(cursor.getString(1) != null){
                        //scenario name
                        item.setDescription(cursor.getString(1));
                    }

                    if(cursor.getString(2) != null){
                        //category name
                        item.setTitle(cursor.getString(2));
                    }

                    if(cursor.getString(3) != null){
                        //item name
                        item.setSubtitle(cursor.getString(3));
                    }

                    results.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return results;
    }



    public boolean saveScenarioSearchRows(ArrayList<Publication> items ){
        // Reinserts scenario-search rows in one transaction. A field left null because its column
        // was NULL makes bindString throw, so the whole batch rolls back and false is returned.
        boolean result = true;

        try{
            if(!database.isOpen()) openDatabase();

            database.beginTransaction();
            SQLiteStatement sqLiteStatement;
            String query="INSERT INTO MyScenarioSearchResult (mySavedResultId, scenarioName, categoryName, mwItemName) values (?,?,?,?)";
            sqLiteStatement = database.compileStatement(query);

            Iterator<Publication> iterator = items.iterator();
            while (iterator.hasNext()) {
                Publication item = iterator.next();
                sqLiteStatement.bindLong(1, item.getId());
                sqLiteStatement.bindString(2, item.getDescription());
                sqLiteStatement.bindString(3, item.getTitle());
                sqLiteStatement.bindString(4, item.getSubtitle());
                sqLiteStatement.execute();
                sqLiteStatement.clearBindings();
            }
            database.setTransactionSuccessful();
        }catch (Exception ex){
            result = false;
            ex.printStackTrace();
        }finally {
            database.endTransaction();
        }

        return result;
    }

    public FormRecord getItemSearchItem(int id){
        // Same lookup as getCategorySearchItem, but through MyItemSearchResult, for item-search
        // saved results.
        FormRecord item = new FormRecord();
        try{
            if(!database.isOpen()) openDatabase();

            String query="SELECT b.name, b.title_%1$s, b.label, b.class FROM MyItemSearchResult AS a, MWItem AS b WHERE a.mwItemName = b.name AND a.mySavedResultId = ? LIMIT 1";
            query = String.format(query,getLangSuffix());
            Cursor cursor =database.rawQuery(query,new String[]{""+id});
            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        //name
                        item.setCode(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        //title
                        item.setTitle(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        //label
                        item.setLabel(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        //class name
                        item.setClassName(cursor.getString(3));
                    }


                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return item;
    }

    public ArrayList<Person> getCategoryForms(String searchId){
        // Chooses a fixed set of form names by searchId: "1" and "2" each select two names, and
        // any other non-null value selects a single name. Each name found in Form is loaded in
        // full by getForm. Results follow the table's order, not the order of the IN list, and
        // names absent from Form are skipped.
        ArrayList<Person> persons = new ArrayList<>();

        try{
            if(!database.isOpen()) openDatabase();
            String query = "";
            if(searchId.equals("1")){
                query = "SELECT name FROM Form  WHERE name in (\"MW01\",\"MW06-1\")";
            }else if(searchId.equals("2")){
                query = "SELECT name FROM Form  WHERE name in (\"MW03\",\"MW06-2\")";
            }else{
                query = "SELECT name FROM Form  WHERE name in (\"MW06-3\")";
            }
            Cursor cursor =database.rawQuery(query, null);

            if(cursor.moveToFirst()){
                do {
                    if (cursor.getString(0) != null) {
                        Person person = getForm(cursor.getString(0));
                        persons.add(person);
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return persons;
    }

    public ArrayList<GroupedList> getEnvironments(String scenarioName){
        // Lists a scenario's environments in seqNo order. The environment key goes to the
        // GroupedList title, and the localized title goes through ignoreText.
        ArrayList<GroupedList> items = new ArrayList<GroupedList>();
        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT  name,  title_%1$s FROM Environment WHERE scenario = ? ORDER BY seqNo";
            query = String.format(query,getLangSuffix());
            Cursor cursor =database.rawQuery(query, new String[]{scenarioName});
            if(cursor.moveToFirst()){
                do {
                    GroupedList item = new GroupedList();
                    if (cursor.getString(0) != null) {
                        item.setTitle(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        item.ignoreText(cursor.getString(1));
                    }
                    items.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return items;
    }

    public ArrayList<Article> getEnvironmentCategories(String scenarioName, String environmentName){
        // Lists the categories linked to one environment of a scenario, in category seqNo order,
        // with localized title, icon, maxQueCount and rootCategory. Each item carries the
        // environment name copied from its link row.
        ArrayList<Article> items = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT e.environmentName, c.name,  c.title_%1$s, icon, maxQueCount, rootCategory FROM EnvironmentCategory e, Category c WHERE e.categoryName=c.name AND e.scenarioName = ? AND e.environmentName = ? ORDER BY c.seqNo";
            query = String.format(query,getLangSuffix());
            Cursor cursor =database.rawQuery(query,new String[]{scenarioName, environmentName});
            if(cursor.moveToFirst()){
                do {
                    Article item = new Article();
                    if(cursor.getString(0) != null){
                        //environmentName
                        item.setEnvironment(cursor.getString(0));
                    }

                    if(cursor.getString(1) != null){
                        //category name
                        item.setName(cursor.getString(1));
                    }

                    if(cursor.getString(2) != null){
                        //category title
                        item.setTitle(cursor.getString(2));
                    }

                    if(cursor.getString(3) != null){
                        //icon
                        item.ignoreText(cursor.getString(3));
                    }
                    if(Integer.valueOf(cursor.getInt(4)) != null){
                        // maxQueCount
                        item.ignoreCount(cursor.getInt(4));
                    }
                    if(cursor.getString(5) != null){
                        // rootCategory
                        item.ignoreValue(cursor.getString(5));
                    }
                    items.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return items;
    }

    public ArrayList<Preference> getScenarios(){
        // Lists scenarios in seqNo order. Preference acts as a holder: label takes the scenario
        // key, value the localized title and hint the icon.
        ArrayList<Preference> items = new ArrayList<>();

        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT name, title_%1$s, icon FROM Scenario ORDER BY seqNo";
            query = String.format(query,getLangSuffix());
            Cursor cursor =database.rawQuery(query,null);
            if(cursor.moveToFirst()){
                do {
                    Preference item = new Preference();
                    if (cursor.getString(0) != null) {
                        item.setLabel(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        item.setValue(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setHint(cursor.getString(2));
                    }
                    items.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return items;
    }

    public Preference getScenario(String name){
        // Single-scenario form of getScenarios; an unknown name returns a blank Preference.
        Preference item = new Preference();
        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT  name, title_%1$s, icon FROM Scenario WHERE name = ? LIMIT 1";
            query = String.format(query,getLangSuffix());
            Cursor cursor =database.rawQuery(query, new String[]{name});
            if(cursor.moveToFirst()){
                do {
                    if (cursor.getString(0) != null) {
                        item.setLabel(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        item.setValue(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setHint(cursor.getString(2));
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return item;
    }

    public ArrayList<ValueRecord> getVsusSignboardItems(String signboardName){
        // Lists the items on one signboard, with their localized title, subtitle and description
        // and the color of each item's class. The text columns come from VSUSSignboardMWItem, the
        // same columns getSignboardItem reads from that table alone. The inner joins drop link
        // rows whose item or class is missing, and there is no ORDER BY.
        ArrayList<ValueRecord> items = new ArrayList<ValueRecord>();
        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT mwItemName, mwItemTitle_%1$s, mwItemSubTitle_%2$s, mwItemDescription_%3$s, vsusSignboardName, color FROM VSUSSignboardMWItem V INNER JOIN MWItem m ON V.mwItemName=m.name INNER JOIN MWClass c ON m.class=c.name WHERE vsusSignboardName = ?";
            query = String.format(query,getLangSuffix(),getLangSuffix(),getLangSuffix());
            Cursor cursor =database.rawQuery(query, new String[]{signboardName});
            if(cursor.moveToFirst()){
                do {
                    ValueRecord item = new ValueRecord();
                    if (cursor.getString(0) != null) {
                        item.setItemName(cursor.getString(0));

                    }
                    if(cursor.getString(1) != null){
                        item.ignoreTitle(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setSubtitle(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        item.ignoreDescription(cursor.getString(3));
                    }
                    if(cursor.getString(4) != null){
                        item.ignoreSignboardName(cursor.getString(4));
                    }
                    if(cursor.getString(5) != null){
                        item.setColor("#"+cursor.getString(5));
                    }

                    items.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return items;
    }

    public PrimaryTriple getSignboard(String name){
        // Loads one signboard by name with its localized title and icon; an unknown name returns a
        // blank PrimaryTriple.
        PrimaryTriple items = new PrimaryTriple();
        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT name, title_%1$s, icon FROM VSUSSignboard WHERE name = ? LIMIT 1";
            query = String.format(query,getLangSuffix());
            Cursor cursor =database.rawQuery(query, new String[]{name});
            if(cursor.moveToFirst()){
                do {

                    if (cursor.getString(0) != null) {
                        items.setName(cursor.getString(0));
                    }

                    if(cursor.getString(1) != null){
                        items.setTitle(cursor.getString(1));
                    }

                    if(cursor.getString(2) != null){
                        items.setIcon(cursor.getString(2));
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return items;
    }

    public ArrayList<PrimaryTriple> getSignboards(){
        // Lists the signboards with localized title and icon. There is no ORDER BY, so the order
        // is whatever SQLite returns.
        ArrayList<PrimaryTriple> items = new ArrayList<>();

        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT name, title_%1$s, icon FROM VSUSSignboard";
            query = String.format(query,getLangSuffix());
            Cursor cursor =database.rawQuery(query,null);
            if(cursor.moveToFirst()){
                do {
                    PrimaryTriple item = new PrimaryTriple();
                    if (cursor.getString(0) != null) {
                        item.setName(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        item.setTitle(cursor.getString(1));
                    }

                    if(cursor.getString(2) != null){
                        item.setIcon(cursor.getString(2));
                    }
                    items.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return items;
    }

    public String getTempScenarioItemName(String scenarioName, String categoryName){
        // Returns the item chosen for a category in a scenario's working results. Returns "" when
        // no row matches or the item is still NULL. When the category appears under several
        // environments, LIMIT 1 takes whichever row SQLite returns first.
        String itemName = "";
        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT mwItemName FROM TempScenarioResult WHERE scenarioName = ? AND categoryName = ? LIMIT 1";

            Cursor cursor =database.rawQuery(query,new String[]{scenarioName, categoryName});
            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        //item name
                        itemName = cursor.getString(0);
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return itemName;
    }

    public ArrayList<Badge> getItemSearchRows(){
        // Reads all MyItemSearchResult rows so they can be restored after the file is replaced.
        ArrayList<Badge> results = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();

            String query="SELECT mySavedResultId, mwItemName FROM MyItemSearchResult";
            Cursor cursor =database.rawQuery(query,null);
            if(cursor.moveToFirst()){
                do {
                    Badge item = new Badge();

                    if(Integer.valueOf(cursor.getInt(0)) != null){
                        //id
                        item.setSavedResultId(cursor.getInt(0));
                    }
                    if(cursor.getString(1) != null){
                        //item name
                        item.setItemName(cursor.getString(1));
                    }
                    results.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return results;
    }

    public ArrayList<ItemStyle> getCategories(String rootCategory){
        // Lists the child categories of rootCategory, or the top-level categories when it is null
        // or "". The second format slot holds "=?" with a bound argument, or "IS NULL" with none,
        // because "= NULL" matches nothing in SQL. maxQueCount ||'' turns the number into text,
        // which getInt reads back; a NULL stays NULL through the concatenation.
        ArrayList<ItemStyle> items = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();
            String query="";
            Cursor cursor = null;
            if(rootCategory != null && !rootCategory.equals("")){
                query = "SELECT name , title_%1$s, icon , maxQueCount ||'', catNo FROM category WHERE rootCategory %2$s ORDER BY seqNo";
                query = String.format(query,
                        getLangSuffix(), "=?");
                cursor =database.rawQuery(query, new String[]{rootCategory});
            }else{
                query = "SELECT name , title_%1$s, icon , maxQueCount ||'', catNo FROM category WHERE rootCategory %2$s ORDER BY seqNo";
                query = String.format(query,
                        getLangSuffix(), "IS NULL");
                cursor =database.rawQuery(query, null);
            }


            if(cursor.moveToFirst()){
                do {
                    ItemStyle item = new ItemStyle();
                    if(cursor.getString(0) != null){
                        //name
                        item.setName(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        //title
                        item.setTitle(cursor.getString(1));
                    }

                    if(cursor.getString(2) != null){
                        //icon
                        item.setIcon(cursor.getString(2));
                    }

                    if(Integer.valueOf(cursor.getInt(3)) != null){
                        //max question count
                        item.setMaxQueCount(cursor.getInt(3));
                    }

                    if(cursor.getString(4) != null){
                        //category no
                        item.setCatNo(cursor.getString(4));
                    }

                    items.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return items;
    }

    public ItemStyle getCategory(String categoryName){
        // Loads one category by name with the same columns as getCategories; an unknown name
        // returns a blank ItemStyle.
        ItemStyle item = new ItemStyle();
        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT name , title_%1$s, icon , maxQueCount ||'', catNo FROM category WHERE name = ? LIMIT 1";
            query = String.format(query,getLangSuffix());
            Cursor cursor =database.rawQuery(query, new String[]{categoryName});

            if(cursor.moveToFirst()){
                do {

                    if(cursor.getString(0) != null){
                        //name
                        item.setName(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        //title
                        item.setTitle(cursor.getString(1));
                    }

                    if(cursor.getString(2) != null){
                        //icon
                        item.setIcon(cursor.getString(2));
                    }

                    if(Integer.valueOf(cursor.getInt(3)) != null){
                        //max question count
                        item.setMaxQueCount(cursor.getInt(3));
                    }

                    if(cursor.getString(4) != null){
                        //category no
                        item.setCatNo(cursor.getString(4));
                    }

                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return item;
    }

    public ArrayList<Setting> getGlossary(){
        // Lists glossary terms with localized title and description, ordered by a per-language
        // seqNo column, so the same terms can sort differently per language. With "sc" the order
        // comes from seqNo_sc.
        ArrayList<Setting> items = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT name, title_%1$s, description_%2$s FROM glossary ORDER BY seqNo_%3$s";
            query = String.format(query,langSuffix,langSuffix, langSuffix);
            Cursor cursor =database.rawQuery(query, null);
            if(cursor.moveToFirst()){
                do {
                    Setting item = new Setting();
                    if(cursor.getString(0) != null){
                        item.setLabel(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        item.setValue(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setHint(cursor.getString(2));
                    }

                    items.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return items;
    }

    public ArrayList<TripleRecord> getMwTypes(){
        // Lists the MWType rows with localized title and description; the icon goes through
        // ignoreIcon. There is no ORDER BY, so the order follows the table.
        ArrayList<TripleRecord> items = new ArrayList<TripleRecord>();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT name,  title_%1$s, description_%2$s, icon FROM MWType";
            query = String.format(query,langSuffix, langSuffix);
            Cursor cursor =database.rawQuery(query, null);
            if(cursor.moveToFirst()){
                do {
                    TripleRecord item = new TripleRecord();
                    if(cursor.getString(0) != null){
                        item.setName(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        item.setTitle(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setDescription(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        item.ignoreIcon(cursor.getString(3));
                    }

                    items.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return items;
    }

    public TripleRecord getMwType(String typeName){
        // Single-type form of getMwTypes; an unknown name returns a blank TripleRecord.
        TripleRecord item = new TripleRecord();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT name,  title_%1$s, description_%2$s, icon FROM MWType WHERE name = ? LIMIT 1";
            query = String.format(query,langSuffix, langSuffix);
            Cursor cursor =database.rawQuery(query, new String[]{typeName});
            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        item.setName(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        item.setTitle(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setDescription(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        item.ignoreIcon(cursor.getString(3));
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return item;
    }

    public Setting getGlossaryTerm(String term){
        // Loads one glossary term by name. Three suffixes are passed for two specifiers, and
        // String.format ignores the extra argument.
        Setting item = new Setting();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT name, title_%1$s, description_%2$s FROM glossary WHERE name = ? LIMIT 1";
            query = String.format(query,langSuffix, langSuffix, langSuffix);
            Cursor cursor =database.rawQuery(query, new String[]{term});
            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        item.setLabel(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        item.setValue(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setHint(cursor.getString(2));
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return item;
    }

    public String getContractorTypes(ArrayList<Task> items){
        // Joins the contractorTypes of the tasks' items into one comma-separated string. One "
        // name = ? " clause is built per task and the clauses are joined with OR; each task's item
        // name is then bound in the same order. For two tasks the filter reads " name = ?  OR
        // name = ? ", and stored values "A" and "B" give "A,B". Values are concatenated as stored,
        // so repeats across items remain. An empty list leaves the WHERE clause empty, the query
        // fails inside the try, and "" is returned.
        String abiRoot = "";
        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT contractorTypes FROM MWItem WHERE %1$s";
            String inStr = "";
            for(int i = 0; i < items.size(); i++){
                inStr += " name = ? ";
                if(i < items.size()-1){
                    inStr += " OR ";
                }

            }
            query = String.format(query,inStr);
            ArrayList<String> vals = new ArrayList<>();
            for(int i = 0; i < items.size(); i++){
                vals.add(items.get(i).getItemName());
            }
            String[] arguments = new String[vals.size()];
            vals.toArray(arguments);
            Cursor cursor =database.rawQuery(query, arguments);
            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        abiRoot += cursor.getString(0)+",";
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Drops the comma appended after the last value; this step is skipped when nothing was
        // collected.
        if(abiRoot.length() > 0) {
            abiRoot =  abiRoot.substring(0, abiRoot.length()-1);
        }

        return abiRoot;
    }

    private ArrayList<String> getPhotoFilenames(String mwItemName){
        // Same join as getMafvsPhotoFilenames, but reads the localized filename_ column; used by
        // getItemDetail and getSignboardItem.
        ArrayList<String> photos = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();
            String query = "SELECT a.filename_%1$s FROM MWPhoto AS a, MWItemMWPhoto AS b WHERE a.name = b.photoName AND b.mwItemName = ?";
            query = String.format(query, getLangSuffix());
            Cursor cursor =database.rawQuery(query,new String[]{mwItemName});

            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        photos.add(cursor.getString(0));
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return photos;
    }

    private ArrayList<Person> getSignboardForms(String mwItemName){
        // Collects the forms named in VSUSSignboardForm for an item. Unlike getItemForms there is
        // no join with Form, so a name absent from Form still adds the blank Person that getForm
        // returns.
        ArrayList<Person> persons = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT formName FROM VSUSSignboardForm WHERE mwItemName = ?";
            Cursor cursor =database.rawQuery(query,new String[]{mwItemName});
            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        Person person = getForm(cursor.getString(0));
                        persons.add(person);
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return persons;
    }

    public void deleteSavedResult(long id, String type){
        // Deletes a saved result and, in the same transaction, its child rows in the table that
        // matches type: scenario, category or item search. A type matching none of the three
        // removes only the parent row. On any failure the transaction rolls back and nothing is
        // deleted.
        try{
            if(!database.isOpen()) openDatabase();

            database.beginTransaction();
            SQLiteStatement sqLiteStatement = database.compileStatement("DELETE FROM MySavedResult WHERE id = ?");
            sqLiteStatement.bindLong(1, id);
            sqLiteStatement.execute();
            sqLiteStatement.clearBindings();
            SQLiteStatement resultStatement;
            // type is compared with equals after the parent delete. A null type therefore throws
            // here, and the catch lets endTransaction roll that delete back too.
            if(type.equals(SearchType.SCENARIO_SEARCH.getValue())){
                resultStatement = database.compileStatement("DELETE FROM MyScenarioSearchResult WHERE mySavedResultId = ?");
                resultStatement.bindLong(1, id);
                resultStatement.execute();
                resultStatement.clearBindings();
            }else if(type.equals(SearchType.CATEGORY_SEARCH.getValue())){
                resultStatement = database.compileStatement("DELETE FROM MyCategorySearchResult WHERE mySavedResultId = ?");
                resultStatement.bindLong(1, id);
                resultStatement.execute();
                resultStatement.clearBindings();
            }else if(type.equals(SearchType.ITEM_SEARCH.getValue())){
                resultStatement = database.compileStatement("DELETE FROM MyItemSearchResult WHERE mySavedResultId = ?");
                resultStatement.bindLong(1, id);
                resultStatement.execute();
                resultStatement.clearBindings();
            }
            database.setTransactionSuccessful();
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            database.endTransaction();
        }
    }

    public void deleteTempScenarioAnswersAfter(String scenarioName, String categoryName, String queNo){
        // Removes stored scenario answers for questions after queNo in one category, keeping the
        // answer at queNo itself; saveTempScenarioAnswer replaces that one separately.
        try{
            if(!database.isOpen()) openDatabase();

            database.beginTransaction();
            SQLiteStatement sqLiteStatement = database.compileStatement("DELETE FROM TempScenarioSearchAns WHERE scenarioName = ? AND categoryName = ? AND queNo > ?");
            sqLiteStatement.bindString(1, scenarioName);
            sqLiteStatement.bindString(2, categoryName);
            sqLiteStatement.bindString(3, queNo);
            sqLiteStatement.execute();
            sqLiteStatement.clearBindings();
            database.setTransactionSuccessful();
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            database.endTransaction();
        }
    }

    public void deleteTempScenarioResult(String scenarioName, String categoryName){
        // Removes a category's working-result rows for all environments of the scenario, since
        // environment is not part of the filter.
        try{
            if(!database.isOpen()) openDatabase();

            database.beginTransaction();
            SQLiteStatement sqLiteStatement = database.compileStatement("Delete FROM TempScenarioResult where scenarioName = ? and categoryName = ?");
            sqLiteStatement.bindString(1, scenarioName);
            sqLiteStatement.bindString(2, categoryName);
            sqLiteStatement.execute();
            sqLiteStatement.clearBindings();
            database.setTransactionSuccessful();
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            database.endTransaction();
        }
    }

    public void clearTempScenario(String scenarioName){
        // Clears both the working results and the stored answers of a scenario in one transaction,
        // so either both go or, on failure, neither does.
        try{
            if(!database.isOpen()) openDatabase();

            database.beginTransaction();
            SQLiteStatement sqLiteStatement = database.compileStatement("DELETE FROM TempScenarioResult WHERE scenarioName = ?");
            sqLiteStatement.bindString(1, scenarioName);
            sqLiteStatement.execute();
            sqLiteStatement.clearBindings();
            SQLiteStatement answerStatement = database.compileStatement("DELETE FROM TempScenarioSearchAns WHERE scenarioName = ?");
            answerStatement.bindString(1, scenarioName);
            answerStatement.execute();
            answerStatement.clearBindings();
            database.setTransactionSuccessful();
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            database.endTransaction();
        }
    }

    public void saveTempCategoryAnswer(String categoryName, String queNo, String optionNo){
        // Stores a category-search answer by deleting any earlier answer to the same question and
        // inserting the new option in one transaction. Repeating the call for a question therefore
        // replaces the answer rather than adding another.
        try{
            if(!database.isOpen()) openDatabase();

            database.beginTransaction();
            SQLiteStatement sqLiteStatement = database.compileStatement("DELETE FROM TempCategorySearchAns WHERE categoryName = ? AND queNo = ?");
            sqLiteStatement.bindString(1, categoryName);
            sqLiteStatement.bindString(2, queNo);
            sqLiteStatement.execute();
            sqLiteStatement.clearBindings();
            SQLiteStatement insertStatement = database.compileStatement("INSERT INTO TempCategorySearchAns (categoryName, queNo, optionNo) values (?, ?, ?)");
            insertStatement.bindString(1, categoryName);
            insertStatement.bindString(2, queNo);
            insertStatement.bindString(3, optionNo);
            insertStatement.execute();
            insertStatement.clearBindings();
            database.setTransactionSuccessful();
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            database.endTransaction();
        }
    }

    public FormRecord getItemDetail(String itemName){
        // Loads one MWItem with description_ as its description, and attaches photos from the
        // filename_ column and the linked forms; getItem is the MAFVS_desc_ counterpart.
        FormRecord item = new FormRecord();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query= "SELECT name, label, title_%1$s, description_%2$s, howToApply_%3$s, contractorTypes, repealed FROM MWItem WHERE name = ? LIMIT 1";
            query = String.format(query,langSuffix,langSuffix,langSuffix);
            Cursor cursor =database.rawQuery(query,new String[]{itemName});
            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        //code
                        item.setCode(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        //label
                        item.setLabel(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        //title
                        item.setTitle(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        //description
                        item.setDescription(cursor.getString(3));
                    }
                    if(cursor.getString(4) != null){
                        //how to apply
                        item.setHowToApply(cursor.getString(4));
                    }
                    if(cursor.getString(5) != null){
                        //contractor types
                        item.setContractorTypes(cursor.getString(5));
                    }
                    if(cursor.getString(6) != null){
                        item.ignoreRepealed(cursor.getString(6).equals("1"));
                    }
                    if(item.getCode() != null){
                        item.setPhotos(getPhotoFilenames(item.getCode()));
                        item.setForms(getItemForms(item.getCode()));
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return item;
    }

    public void updateTempScenarioItem(String scenarioName, String categoryName, String mwItemName){
        // Sets the chosen item for a category on all rows of that scenario and category, whatever
        // their environment. bindString rejects a null mwItemName; the exception is caught and
        // nothing changes.
        try{
            if(!database.isOpen()) openDatabase();

            database.beginTransaction();
            SQLiteStatement sqLiteStatement = database.compileStatement("UPDATE TempScenarioResult SET mwItemName = ? WHERE scenarioName = ? AND categoryName = ?");
            sqLiteStatement.bindString(1, mwItemName);
            sqLiteStatement.bindString(2, scenarioName);
            sqLiteStatement.bindString(3, categoryName);
            sqLiteStatement.execute();
            sqLiteStatement.clearBindings();
            database.setTransactionSuccessful();
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            database.endTransaction();
        }
    }

    public void saveTempScenarioAnswer(String scenarioName, String categoryName, String queNo, String optionNo){
        // Scenario counterpart of saveTempCategoryAnswer: a delete followed by an insert in one
        // transaction, keyed by scenario, category and question.
        try{
            if(!database.isOpen()) openDatabase();

            database.beginTransaction();
            SQLiteStatement sqLiteStatement = database.compileStatement("DELETE FROM TempScenarioSearchAns WHERE scenarioName = ? AND categoryName = ? AND queNo = ?");
            sqLiteStatement.bindString(1, scenarioName);
            sqLiteStatement.bindString(2, categoryName);
            sqLiteStatement.bindString(3, queNo);
            sqLiteStatement.execute();
            sqLiteStatement.clearBindings();
            SQLiteStatement insertStatement = database.compileStatement("INSERT INTO TempScenarioSearchAns (scenarioName, categoryName, queNo, optionNo) values (?, ?, ?, ?)");
            insertStatement.bindString(1, scenarioName);
            insertStatement.bindString(2, categoryName);
            insertStatement.bindString(3, queNo);
            insertStatement.bindString(4, optionNo);
            insertStatement.execute();
            insertStatement.clearBindings();
            database.setTransactionSuccessful();
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            database.endTransaction();
        }
    }

    public void saveTempScenarioResults(String scenarioName, String environmentName, ArrayList<String> categoryNames, ArrayList<String> removedCategoryNames){
        // Applies one environment's category selection in one transaction. It first deletes the
        // rows for categories in removedCategoryNames, then inserts one row per name in
        // categoryNames with no item chosen yet. A name already stored for this environment is
        // inserted again; whether that adds a duplicate or fails and rolls back the whole call
        // depends on the table's constraints.
        try{
            if(!database.isOpen()) openDatabase();

            database.beginTransaction();
            SQLiteStatement deleteStatement = database.compileStatement("DELETE FROM TempScenarioResult WHERE scenarioName = ? AND environmentName= ? AND categoryName= ?");
            for(String categoryName : removedCategoryNames){
                deleteStatement.bindString(1, scenarioName);
                deleteStatement.bindString(2, environmentName);
                deleteStatement.bindString(3, categoryName);
                deleteStatement.execute();
                deleteStatement.clearBindings();
            }
            // Deletes run before inserts, so a name that appears in both lists ends up stored
            // after the call.
            SQLiteStatement insertStatement = database.compileStatement("INSERT INTO TempScenarioResult (scenarioName, environmentName, categoryName) VALUES (?, ?, ?)");
            for(String categoryName : categoryNames){
                insertStatement.bindString(1, scenarioName);
                insertStatement.bindString(2, environmentName);
                insertStatement.bindString(3, categoryName);
                insertStatement.execute();
                insertStatement.clearBindings();
            }
            database.setTransactionSuccessful();
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            database.endTransaction();
        }
    }

    public int countSavedResults(){
        // Counts the saved results; returns 0 for an empty table or on error.
        int count= 0;

        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT COUNT(id) FROM MySavedResult LIMIT 1";
            Cursor cursor =database.rawQuery(query, null);
            if(cursor.moveToFirst()){
                do {
                    Integer counta = cursor.getInt(0);
                    if(counta != null){
                        count = cursor.getInt(0);
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return count;
    }

    public ArrayList<CodedItem> getSavedResults(){
        // Lists saved results newest first. The save methods write createdTime as "yyyy-MM-dd
        // HH:mm:ss", a format whose text order matches time order, so the DESC sort on text is
        // chronological.
        ArrayList<CodedItem> results = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();

            String query="SELECT id, description, type, createdTime FROM MySavedResult ORDER BY createdTime DESC";
            Cursor cursor =database.rawQuery(query,null);
            if(cursor.moveToFirst()){
                do {
                    CodedItem item = new CodedItem();
                    if(Integer.valueOf(cursor.getInt(0)) != null){
                        item.setId(cursor.getInt(0));
                    }
                    if(cursor.getString(1) != null){
                        item.setDescription(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setType(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        item.setCreatedTime(cursor.getString(3));
                    }
                    results.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return results;
    }

    public ArrayList<Contact> getQuestionPhotos(String categoryName, String queNo){
        // Lists the photos attached to one question, each with localized filename, description and
        // definition. loadQuestions fetches these before it reads the question.
        ArrayList<Contact> photos = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT a.filename_%1$s, a.description_%2$s, a.definition_%3$s FROM questionphoto a, questionquestionphoto b WHERE a.name = b.questionphotoname AND b.categoryname = ? AND queno = ?";
            query = String.format(query,langSuffix,langSuffix,langSuffix);
            Cursor cursor =database.rawQuery(query,new String[]{categoryName, queNo});
            if(cursor.moveToFirst()){
                do {
                    Contact photo = new Contact();
                    if(cursor.getString(0) != null){
                        photo.setFilename(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        photo.setDescription(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        photo.setDefinition(cursor.getString(2));
                    }
                    photos.add(photo);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return photos;
    }

    public CustomerProfile getRegister(String name){
        // Loads one Register by name with its localized title, subtitle, content and two localized
        // URLs, plus icon and group name. Five suffix arguments fill %1$s through %5$s.
        CustomerProfile item = new CustomerProfile();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT name, title_%1$s, subTitle_%2$s, content_%3$s, moreDetailUrl_%4$s, searchUrl_%5$s, icon, registerGroupName FROM Register WHERE name = ? LIMIT 1";
            query = String.format(query,langSuffix,langSuffix,langSuffix,langSuffix,langSuffix);
            Cursor cursor =database.rawQuery(query,new String[]{name});
            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        item.setName(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        item.setTitle(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setSubtitle(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        item.setContent(cursor.getString(3));
                    }
                    if(cursor.getString(4) != null){
                        item.setMoreDetailUrl(cursor.getString(4));
                    }
                    if(cursor.getString(5) != null){
                        item.setSearchUrl(cursor.getString(5));
                    }
                    if(cursor.getString(6) != null){
                        item.setIcon(cursor.getString(6));
                    }
                    if(cursor.getString(7) != null){
                        item.setGroupName(cursor.getString(7));
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return item;
    }

    public ArrayList<CustomerProfile> getRegisters(String groupName){
        // Lists the registers of one group in seqNo order, with the same columns as getRegister.
        ArrayList<CustomerProfile> items = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT name, title_%1$s, subTitle_%2$s, content_%3$s, moreDetailUrl_%4$s, searchUrl_%5$s, icon, registerGroupName  FROM Register WHERE registerGroupName = ? ORDER BY seqNo";
            query = String.format(query,langSuffix,langSuffix,langSuffix,langSuffix,langSuffix);
            Cursor cursor =database.rawQuery(query,new String[]{groupName});
            if(cursor.moveToFirst()){
                do {
                    CustomerProfile item = new CustomerProfile();
                    if(cursor.getString(0) != null){
                        item.setName(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        item.setTitle(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setSubtitle(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        item.setContent(cursor.getString(3));
                    }
                    if(cursor.getString(4) != null){
                        item.setMoreDetailUrl(cursor.getString(4));
                    }
                    if(cursor.getString(5) != null){
                        item.setSearchUrl(cursor.getString(5));
                    }
                    if(cursor.getString(6) != null){
                        item.setIcon(cursor.getString(6));
                    }
                    if(cursor.getString(7) != null){
                        item.setGroupName(cursor.getString(7));
                    }
                    items.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return items;
    }

    public ArrayList<Category> getRegisterGroups(){
        // Lists register groups in seqNo order. Each group's registers are loaded by a nested
        // getRegisters query while the group cursor is still open, and a group without a name gets
        // no register list.
        ArrayList<Category> items = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT name, title_%1$s, subTitle_%2$s, icon FROM RegisterGroup ORDER BY seqNo";
            query = String.format(query,langSuffix,langSuffix);
            Cursor cursor =database.rawQuery(query,null);
            if(cursor.moveToFirst()){
                do {
                    Category item = new Category();
                    if(cursor.getString(0) != null){
                        item.setName(cursor.getString(0));
                        item.setRegisters(getRegisters(item.getName()));
                    }
                    if(cursor.getString(1) != null){
                        item.setTitle(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setSubtitle(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        item.setIcon(cursor.getString(3));
                    }
                    Log.d("title", item.getTitle());
                    items.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return items;
    }

    public Category getRegisterGroup(String name){
        // Single-group form of getRegisterGroups, including the group's registers.
        Category item = new Category();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT name, title_%1$s, subTitle_%2$s, icon FROM RegisterGroup WHERE name = ? LIMIT 1";
            query = String.format(query,langSuffix,langSuffix);
            Cursor cursor =database.rawQuery(query,new String[]{name});
            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        item.setName(cursor.getString(0));
                        item.setRegisters(getRegisters(item.getName()));
                    }
                    if(cursor.getString(1) != null){
                        item.setTitle(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setSubtitle(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        item.setIcon(cursor.getString(3));
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return item;
    }

    public Option getReminder(String name){
        // Loads one reminder by name: the name goes through ignoreValue, while title and content
        // are localized.
        Option item = new Option();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT  name,  title_%1$s, content_%2$s FROM Reminder WHERE name = ? LIMIT 1";
            query = String.format(query,langSuffix,langSuffix);
            Cursor cursor =database.rawQuery(query,new String[]{name});
            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        item.ignoreValue(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        item.setTitle(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setContent(cursor.getString(2));
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return item;
    }

    public ArrayList<Task> getSavedScenarioResults(int id){
        // Rebuilds a saved scenario search for display, in category seqNo order. Inner joins with
        // MWItem, MWClass and Category drop saved rows whose item, class or category is missing,
        // unlike getScenarioResults, which uses left joins.
        ArrayList<Task> results = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();

            String query="SELECT a.scenarioName, a.categoryName, a.mwItemName, b.color, c.label, c.class, d.title_%1$s FROM MyScenarioSearchResult AS a, MWClass AS b, MWItem AS c, Category AS d WHERE a.mwItemName = c.name AND b.name = c.class AND a.categoryName = d.name AND  a.mySavedResultId = ? ORDER BY d.seqNo";
            query = String.format(query,getLangSuffix());
            Cursor cursor =database.rawQuery(query,new String[]{""+id});
            if(cursor.moveToFirst()){
                do {
                    Task item = new Task();
                    if(cursor.getString(0) != null){
                        //scenario name
                        item.ignoreValue(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        //category name
                        item.setCategoryName(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        //item name
                        item.setItemName(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        //class color
                        item.setColor("#"+cursor.getString(3));
                    }
                    if(cursor.getString(4) != null){
                        //label
                        item.setLabel(cursor.getString(4));
                    }
                    if(cursor.getString(5) != null){
                        //class name
                        item.setClassName(cursor.getString(5));
                    }
                    if(cursor.getString(6) != null){
                        //category title
                        item.setCategoryTitle(cursor.getString(6));
                    }
                    results.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return results;
    }

    public boolean hasTempCategoryAnswers(String categoryName){
        // Reports whether any answers are stored for a category search. COUNT yields one row; ||''
        // turns it into text, which getInt reads back, and a count above zero returns true.
        boolean result = false;
        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT COUNT(categoryName) ||'' AS cnt  FROM TempCategorySearchAns WHERE categoryName = ?";
            Cursor cursor =database.rawQuery(query, new String[]{categoryName});
            int count = 0;
            if(cursor.moveToFirst()){
                do {
                    Integer counta = cursor.getInt(0);
                    if(counta != null){
                        count = cursor.getInt(0);
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if(count > 0){
                result = true;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return result;
    }

    public int countScenarios(){
        // Counts the scenarios; returns 0 on error.
        int count= 0;

        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT COUNT(name) FROM Scenario LIMIT 1";
            Cursor cursor =database.rawQuery(query, null);
            if(cursor.moveToFirst()){
                do {
                    Integer counta = cursor.getInt(0);
                    if(counta != null){
                        count = cursor.getInt(0);
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return count;
    }

    public boolean isOptionFiltered(String scenarioName, String categoryName, String queNo, String optionNo){
        // Reports whether OptionFilter lists this option for the scenario, category and question;
        // loadQuestions leaves such options out. For a category search scenarioName is "", so only
        // filter rows with an empty scenario name can match.
        boolean result = false;
        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT COUNT(scenarioName), 0 FROM OptionFilter WHERE scenarioName = ? AND categoryName = ? AND queNo = ? AND optionNo = ?";
            Cursor cursor =database.rawQuery(query, new String[]{scenarioName, categoryName, queNo, optionNo});
            int count = 0;
            if(cursor.moveToFirst()){
                do {
                    Integer counta = cursor.getInt(0);
                    if(counta != null){
                        count = cursor.getInt(0);
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if(count > 0){
                result = true;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return result;
    }

    public ArrayList<OptionItem> getOptionItems(String categoryName, String queNo, String optionNo){
        // Lists the items an option leads to, in item seqNo order, with the option's localized
        // item description and its resultType. Left joins keep rows whose item or class is
        // missing, leaving label, color and class unset.
        ArrayList<OptionItem> items = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT b.label, a.mwItemDescription_%1$s,  c.color, a.mwItemName , a.resultType, b.class from OptionMWItem a LEFT JOIN MWItem b ON a.mwItemName = b.name LEFT JOIN mwClass c ON b.class = c.name WHERE a.categoryName = ? AND a.queNo = ? AND a.optionNo = ? ORDER BY b.seqNo";
            query = String.format(query,getLangSuffix());
            Cursor cursor =database.rawQuery(query,new String[]{categoryName, queNo, optionNo});
            if(cursor.moveToFirst()){
                do {
                    OptionItem item = new OptionItem();
                    if(cursor.getString(0) != null){
                        item.setLabel(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        item.setDescription(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setColor("#"+cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        item.setItemName(cursor.getString(3));
                    }
                    if(cursor.getString(4) != null){
                        item.setResultType(cursor.getString(4));
                    }
                    if(cursor.getString(5) != null){
                        item.setItemClass(cursor.getString(5));
                    }
                    items.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return items;
    }

    public int countRootCategories(){
        // Counts top-level categories, the same set getCategories returns for a null or empty
        // root.
        int count= 0;

        try{
            if(!database.isOpen()) openDatabase();
            String query="SELECT COUNT(name) FROM Category WHERE rootCategory IS NULL LIMIT 1";
            Cursor cursor =database.rawQuery(query, null);
            if(cursor.moveToFirst()){
                do {
                    Integer counta = cursor.getInt(0);
                    if(counta != null){
                        count = cursor.getInt(0);
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return count;
    }

    /**
     * Appends the question, its options and photos for the given question number to the list,
     * then continues with the question that the selected (or first) option leads to.
     */
    public void loadQuestions(String scenarioName, String categoryName, String queNo, ArrayList<Classified> parts, int level){
        // Reads one question and its options with a single LEFT JOIN, marks the option the user
        // chose, then recurses to the next question with level plus one, which each part stores as
        // its code. A scenarioName of "" selects the category-search answer table; any other value
        // selects the scenario one. Recursion ends when a question number yields no rows, such as
        // an empty nextQueNo, so the data must not chain question numbers in a cycle.
        String nextQueNo = "";
        ArrayList questionParts = new ArrayList<>();
        // Photos are read before the connection check, because getQuestionPhotos makes its own
        // check.
        ArrayList<Contact> photos = getQuestionPhotos(categoryName, queNo);
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            Cursor cursor;
            // scenarioName must be non-null: a null throws here, is caught, and nothing is
            // appended.
            if(!scenarioName.equals("")){
                // The subquery returns this option's number when the scenario answer table holds
                // it for this question, and NULL otherwise, so selected_ans is set only on chosen
                // options. Its scenarioName placeholder comes first in the text, so the arguments
                // run scenarioName, queNo, categoryName.
                String query="SELECT a.queNo ||'' ,  a.title_%1$s, b.title_%2$s,  b.optionNo ||'',  b.nextQueNo ||'' , (SELECT optionNo FROM TempScenarioSearchAns WHERE scenarioName = ? AND categoryName = a.categoryName AND queno = a.queNo AND optionNo = b.optionNo) AS selected_ans, b.icon, b.buttonIcon FROM Question AS a LEFT JOIN Option AS b ON  a.categoryName = b.categoryName AND a.queNo = b.queNo WHERE a.queNo = ? AND a.categoryName = ? ORDER BY b.optionNo";
                query = String.format(query,langSuffix,langSuffix);
                cursor =database.rawQuery(query,new String[]{scenarioName, queNo, categoryName});
            }else{
                // Same shape against TempCategorySearchAns with no scenario key, so only queNo and
                // categoryName are bound.
                String query="SELECT a.queNo ||'' ,  a.title_%1$s, b.title_%2$s,  b.optionNo ||'',  b.nextQueNo ||'' , (SELECT optionno FROM tempcategorySearchAns WHERE categoryName = a.categoryname AND queno = a.queno AND optionno = b.optionno ) AS selected_ans, b.icon, b.buttonIcon FROM question a LEFT JOIN Option b ON a.categoryname = b.categoryname AND a.queno = b.queno WHERE a.queno = ? AND a.categoryname = ? ORDER BY b.optionno";
                query = String.format(query,langSuffix,langSuffix);
                cursor =database.rawQuery(query,new String[]{queNo, categoryName});
            }
            if(cursor.moveToFirst()){
                nextQueNo = "";
                int row = 0;
                do {
                    row++;
                    // Each NULL column becomes "", so a question without options still yields one
                    // row, with all option fields empty. The numeric columns were concatenated
                    // with '' in SQL, so they arrive as text.
                    String rowQueNo = cursor.getString(0) != null ? cursor.getString(0) : "";
                    String questionTitle = cursor.getString(1) != null ? cursor.getString(1) : "";
                    String optionTitle = cursor.getString(2) != null ? cursor.getString(2) : "";
                    String optionNo = cursor.getString(3) != null ? cursor.getString(3) : "";
                    String optionNextQueNo = cursor.getString(4) != null ? cursor.getString(4) : "";
                    String selectedAnswer = cursor.getString(5) != null ? cursor.getString(5) : "";
                    String icon = cursor.getString(6) != null ? cursor.getString(6) : "";
                    String buttonIcon = cursor.getString(7) != null ? cursor.getString(7) : "";
                    // The next question comes from the selected option, falling back to the first
                    // row; a later unselected row does not overwrite it. Example: options 1→3, 2→5
                    // and 3→7 with option 2 selected. Row 1 sets 3, row 2 sets 5, and row 3 leaves
                    // it, so question 5 loads next.
                    if(!selectedAnswer.equals("") || row == 1){
                        nextQueNo = optionNextQueNo;
                    }
                    DetailedItem option = new DetailedItem();
                    option.setQueNo(rowQueNo);
                    option.ignoreQuestionTitle(questionTitle);
                    option.setTitle(optionTitle);
                    option.setOptionNo(optionNo);
                    option.setNextQueNo(optionNextQueNo);
                    option.setSelectedAnswer(selectedAnswer);
                    option.setIcon(icon);
                    option.setButtonIcon(buttonIcon);
                    option.setCode(level);
                    option.setCategory(QuestionPart.OPTION);
                    // Filtered options are left out of the parts but still advance row and may set
                    // nextQueNo, so a hidden first option can still decide the next question.
                    if(!isOptionFiltered(scenarioName, categoryName, rowQueNo, optionNo)){
                        questionParts.add(option);
                    }
                    // On the first row the question goes to index 0 and the option header to index
                    // 1, ahead of the first option: [option1] becomes [question, header, option1].
                    if(row == 1){
                        TypedItem question = new TypedItem();
                        question.ignoreQueNo(rowQueNo);
                        question.setTitle(questionTitle);
                        question.setCode(level);
                        question.setCategory(QuestionPart.QUESTION);
                        questionParts.add(0, question);
                        DetailedItem header = new DetailedItem();
                        header.setQueNo(rowQueNo);
                        header.setCategory(QuestionPart.OPTION_HEADER);
                        header.setCode(level);
                        questionParts.add(1, header);
                    }
                }while (cursor.moveToNext());
                // The photo group goes in at index 1, giving the order question, photos, header,
                // options. It is added only when the question returned rows.
                if(photos.size() > 0){
                    GroupedItem photoGroup = new GroupedItem();
                    photoGroup.setPhotos(photos);
                    photoGroup.setCategory(QuestionPart.PHOTO);
                    photoGroup.setCode(level);
                    questionParts.add(1, photoGroup);
                }
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            // A null parts list skips both the append and the recursion, so the call then only
            // reads. Parts are appended before the recursive call, which keeps questions in the
            // order they are reached.
            if(parts != null && questionParts.size() > 0){
                parts.addAll(questionParts);
                loadQuestions(scenarioName, categoryName, nextQueNo, parts, level + 1);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public FormRecord getSignboardItem(String mwItemName){
        // Builds a FormRecord from the signboard link row: the localized subtitle becomes the
        // title and the localized description the description. Photos come from getPhotoFilenames
        // and forms from getSignboardForms.
        FormRecord item = new FormRecord();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT mwItemName, mwItemSubTitle_%1$s, mwItemDescription_%2$s, vsusSignboardName FROM VSUSSignboardMWItem V WHERE mwItemName = ? LIMIT 1";
            query = String.format(query,langSuffix,langSuffix);
            Cursor cursor =database.rawQuery(query,new String[]{mwItemName});
            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        item.setCode(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        item.setTitle(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setDescription(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        item.setSignboardName(cursor.getString(3));
                    }
                    if(item.getCode() != null){
                        item.setPhotos(getPhotoFilenames(item.getCode()));
                        item.setForms(getSignboardForms(item.getCode()));
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return item;
    }

    public ArrayList<Person> getFlowChartForms(String formName){
        // Returns one Person per VSFlowChartForm row for the form name, filled from Form. Several
        // link rows for one name give repeated entries, and none gives an empty list.
        ArrayList<Person> persons = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT formName, title_%1$s, sampleFilename_%2$s, url FROM VSFlowChartForm INNER JOIN Form ON formName = name where formName = ?";
            query = String.format(query,langSuffix,langSuffix);
            Cursor cursor =database.rawQuery(query,new String[]{formName});
            if(cursor.moveToFirst()){
                do {
                    Person person = new Person();
                    if(cursor.getString(0) != null){
                        person.setName(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        person.setTitle(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        person.setSampleFilename(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        person.setUrl(cursor.getString(3));
                    }
                    persons.add(person);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return persons;
    }

    public ArrayList<FourPartRecord> getValidationSchemes(){
        // Lists validation schemes with seqNo below 100, in seqNo order; getValidationScheme still
        // finds higher-numbered ones by name.
        ArrayList<FourPartRecord> items = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT name, title_%1$s, shortTitle_%2$s, detailsUrl_%3$s FROM ValidationScheme where seqNo < 100 ORDER BY seqNo";
            query = String.format(query,langSuffix,langSuffix,langSuffix);
            Cursor cursor =database.rawQuery(query,null);
            if(cursor.moveToFirst()){
                do {
                    FourPartRecord item = new FourPartRecord();
                    if(cursor.getString(0) != null){
                        item.setName(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        item.setTitle(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setShortTitle(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        item.setDetailsUrl(cursor.getString(3));
                    }
                    items.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return items;
    }

    public FourPartRecord getValidationScheme(String name){
        // Loads one scheme by name, with no seqNo limit. Without LIMIT, all matching rows are
        // visited and the last one in seqNo order fills the object.
        FourPartRecord item = new FourPartRecord();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT name, title_%1$s, shortTitle_%2$s, detailsUrl_%3$s FROM ValidationScheme WHERE name = ? ORDER BY seqNo";
            query = String.format(query,langSuffix,langSuffix,langSuffix);
            Cursor cursor =database.rawQuery(query,new String[]{name});
            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        item.setName(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        item.setTitle(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setShortTitle(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        item.setDetailsUrl(cursor.getString(3));
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return item;
    }

    public ArrayList<ListItem> getMafvsItems(int section){
        // A section of -1 lists sections 3 through 12, ordered by section and then seqNo. Any
        // other value is formatted into the query as an integer and lists that section alone; for
        // example, 5 gives SECTION = 5. A value with no stored rows gives an empty list.
        ArrayList<ListItem> items = new ArrayList<>();

        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query;
            // -1 selects all sections
            if(section == -1){
                query = String.format("SELECT name, title_%1$s, content_%2$s, howToApply_%3$s FROM MAFVSItem where  SECTION in (3,4,5,6,7,8,9,10,11,12)  ORDER BY SECTION, seqNo",
                        langSuffix,langSuffix,langSuffix);
            }else{
                query = String.format("SELECT name, title_%1$s, content_%2$s, howToApply_%3$s FROM MAFVSItem where  SECTION = %4$s ORDER BY seqNo",
                        langSuffix,langSuffix,langSuffix,section);
            }
            Cursor cursor =database.rawQuery(query,null);
            if(cursor.moveToFirst()){
                do {
                    ListItem item = new ListItem();
                    if (cursor.getString(0) != null) {
                        item.setName(cursor.getString(0));
                    }
                    if (cursor.getString(1) != null) {
                        item.setTitle(cursor.getString(1));
                    }
                    if (cursor.getString(2) != null) {
                        item.setContent(cursor.getString(2));
                    }
                    if (cursor.getString(3) != null) {
                        item.setHowToApply(cursor.getString(3));
                    }
                    items.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return items;
    }

    public void saveCategorySearchResult(String mwItemName, String description, String type){
        // Saves a category-search result in one transaction: it inserts the MySavedResult parent,
        // takes the new rowid from executeInsert and links the item to it, so a failure leaves
        // neither row. The timestamp uses the device's default time zone and English digits,
        // giving the sortable text that getSavedResults orders by.
        try{
            if(!database.isOpen()) openDatabase();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date date = new Date();

            database.beginTransaction();
            SQLiteStatement sqLiteStatement = database.compileStatement("INSERT INTO MySavedResult (description, type, createdTime) VALUES (?,?,?)");
            sqLiteStatement.bindString(1, description);
            sqLiteStatement.bindString(2, type);
            sqLiteStatement.bindString(3, dateFormat.format(date));
            // executeInsert returns the rowid of the new parent row, which becomes the child's
            // mySavedResultId.
            long savedResultId = sqLiteStatement.executeInsert();
            sqLiteStatement.clearBindings();
            SQLiteStatement resultStatement = database.compileStatement("INSERT INTO MyCategorySearchResult (mySavedResultId, mwItemName) values (?,?)");
            resultStatement.bindLong(1, savedResultId);
            resultStatement.bindString(2, mwItemName);
            resultStatement.execute();
            resultStatement.clearBindings();
            database.setTransactionSuccessful();
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            database.endTransaction();
        }
    }

    public ArrayList<Keyword> getKeywords(){
        // Lists the keywords in seqNo order, each with the searched item, item name, keyword text
        // and localized title and subtitle.
        ArrayList<Keyword> items = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT searchedItem, itemName, keyword, title_%1$s, subTitle_%2$s FROM Keyword ORDER BY seqNo";
            query = String.format(query,langSuffix,langSuffix);
            Cursor cursor =database.rawQuery(query,null);
            if(cursor.moveToFirst()){
                do {
                    Keyword item = new Keyword();
                    if(cursor.getString(0) != null){
                        item.setSearchedItem(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        item.setItemName(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setKeyword(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        item.setTitle(cursor.getString(3));
                    }
                    if(cursor.getString(4) != null){
                        item.setSubtitle(cursor.getString(4));
                    }
                    items.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return items;
    }

    public void saveItemSearchResult(String mwItemName, String description, String type){
        // Item-search counterpart of saveCategorySearchResult, linking through MyItemSearchResult.
        try{
            if(!database.isOpen()) openDatabase();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date date = new Date();

            database.beginTransaction();
            SQLiteStatement sqLiteStatement = database.compileStatement("INSERT INTO MySavedResult (description, type, createdTime) VALUES (?,?,?)");
            sqLiteStatement.bindString(1, description);
            sqLiteStatement.bindString(2, type);
            sqLiteStatement.bindString(3, dateFormat.format(date));
            long savedResultId = sqLiteStatement.executeInsert();
            sqLiteStatement.clearBindings();
            SQLiteStatement resultStatement = database.compileStatement("INSERT INTO MyItemSearchResult (mySavedResultId, mwItemName) values (?,?)");
            resultStatement.bindLong(1, savedResultId);
            resultStatement.bindString(2, mwItemName);
            resultStatement.execute();
            resultStatement.clearBindings();
            database.setTransactionSuccessful();
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            database.endTransaction();
        }
    }

    public ArrayList<Notice> getNotices(){
        // Lists notices with seqNo below 1000, in seqNo order; getNotice still finds
        // higher-numbered ones by name.
        ArrayList<Notice> items = new ArrayList<>();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT name, title_%1$s, content_%2$s, icon, moreDetailUrl_%3$s FROM Notice where seqNo < 1000 ORDER BY seqNo";
            query = String.format(query,langSuffix,langSuffix,langSuffix);
            Cursor cursor =database.rawQuery(query,null);
            if(cursor.moveToFirst()){
                do {
                    Notice item = new Notice();
                    if(cursor.getString(0) != null){
                        item.setName(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        item.setTitle(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setContent(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        item.setIcon(cursor.getString(3));
                    }
                    if(cursor.getString(4) != null){
                        item.setMoreDetailUrl(cursor.getString(4));
                    }
                    items.add(item);
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return items;
    }

    public void saveScenarioSearchResult(String scenarioName, ArrayList<Task> items, String description, String type){
        // Saves a scenario search in one transaction: one parent row plus one
        // MyScenarioSearchResult row per task, all sharing the new id. A task with a null category
        // or item name makes bindString throw, which rolls back the parent too. An empty task list
        // saves only the parent.
        try{
            if(!database.isOpen()) openDatabase();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date date = new Date();

            database.beginTransaction();
            SQLiteStatement sqLiteStatement = database.compileStatement("INSERT INTO MySavedResult (description, type, createdTime) VALUES (?,?,?)");
            sqLiteStatement.bindString(1, description);
            sqLiteStatement.bindString(2, type);
            sqLiteStatement.bindString(3, dateFormat.format(date));
            long savedResultId = sqLiteStatement.executeInsert();
            sqLiteStatement.clearBindings();
            SQLiteStatement resultStatement = database.compileStatement("INSERT INTO MyScenarioSearchResult (mySavedResultId, scenarioName, categoryName, mwItemName) values (?,?,?,?)");
            for(Task item : items){
                resultStatement.bindLong(1, savedResultId);
                resultStatement.bindString(2, scenarioName);
                resultStatement.bindString(3, item.getCategoryName());
                resultStatement.bindString(4, item.getItemName());
                resultStatement.execute();
                resultStatement.clearBindings();
            }
            database.setTransactionSuccessful();
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            database.endTransaction();
        }
    }

    public Notice getNotice(String name){
        // Loads one notice by name regardless of seqNo; an unknown name returns a blank Notice.
        Notice item = new Notice();
        try{
            if(!database.isOpen()) openDatabase();
            String langSuffix = getLangSuffix();
            String query="SELECT name, title_%1$s, content_%2$s, icon, moreDetailUrl_%3$s FROM Notice WHERE name = ? LIMIT 1";
            query = String.format(query,langSuffix,langSuffix,langSuffix);
            Cursor cursor =database.rawQuery(query,new String[]{name});
            if(cursor.moveToFirst()){
                do {
                    if(cursor.getString(0) != null){
                        item.setName(cursor.getString(0));
                    }
                    if(cursor.getString(1) != null){
                        item.setTitle(cursor.getString(1));
                    }
                    if(cursor.getString(2) != null){
                        item.setContent(cursor.getString(2));
                    }
                    if(cursor.getString(3) != null){
                        item.setIcon(cursor.getString(3));
                    }
                    if(cursor.getString(4) != null){
                        item.setMoreDetailUrl(cursor.getString(4));
                    }
                }while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return item;
    }

    public void deleteTempCategoryAnswersAfter(String categoryName, String queNo){
        // Category-search counterpart of deleteTempScenarioAnswersAfter: it keeps the answer at
        // queNo and removes the later ones for the category.
        try{
            if(!database.isOpen()) openDatabase();

            database.beginTransaction();
            SQLiteStatement sqLiteStatement = database.compileStatement("DELETE FROM TempCategorySearchAns WHERE categoryName = ? and queNo > ?");
            sqLiteStatement.bindString(1, categoryName);
            sqLiteStatement.bindString(2, queNo);
            sqLiteStatement.execute();
            sqLiteStatement.clearBindings();
            database.setTransactionSuccessful();
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            database.endTransaction();
        }
    }
}
