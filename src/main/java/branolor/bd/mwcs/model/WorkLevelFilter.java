/*
 * Holds the display fields of one list entry: name, title, subtitle, icon name, color,
 * how-to-apply text, an item count, and an item code reported through ItemCodeSource. The
 * no-argument constructor leaves the strings empty, the icon null and the count zero for setters
 * to fill. The Fragment constructor instead builds a fixed summary entry from string resources,
 * the application's itemCount and the MW_CLASS_ITEM code.
 */
package branolor.bd.mwcs.model;

import android.app.Fragment;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.ListItemType;
import branolor.bd.mwcs.data.question.ItemCodeSource;

public class WorkLevelFilter implements ItemCodeSource {
    private String name = "";
    private String title = "";
    private String subtitle = "";
    /**
     * Starts null, unlike the other strings, so an instance from the no-argument constructor
     * returns null from getIcon until setIcon runs.
     */
    private String icon = null;
    private String color = "";
    private String howToApply = "";
    private int itemCount = 0;
    private String itemCode = "";
    public WorkLevelFilter() {}
    /**
     * Needs a fragment attached to an activity whose application context is an MWCSGlobal; a
     * detached fragment makes getActivity() return null, and any other application type makes the
     * cast throw ClassCastException.
     */
    public WorkLevelFilter(Fragment fragment, boolean flag) {
        MWCSGlobal app = (MWCSGlobal) fragment.getActivity().getApplicationContext();
        name = "";
        title = fragment.getActivity().getString(R.string.list_heading_works_main);
        subtitle = fragment.getActivity().getString(R.string.list_subheading_works_main);
        color = fragment.getActivity().getString(R.string.list_all_label);
        icon = "works_level_build_all";
        // Copies the count once at construction, so later changes to app.itemCount do not update
        // this entry.
        itemCount = app.itemCount;
        howToApply = "";
        itemCode = ListItemType.MW_CLASS_ITEM.getValue();

    }
    @Override
    public String getItemCode() {return itemCode;}
    public String getColor() {return color;}
    public String getHowToApply() {return howToApply;}
    public String getIcon() {return icon;}
    public String getName() {return name;}
    public String getSubtitle() {return subtitle;}
    public String getTitle() {return title;}
    public int getItemCount() {return itemCount;}
    public void setColor(String color) {this.color = color;}
    public void setHowToApply(String howToApply) {this.howToApply = howToApply;}
    public void setIcon(String icon) {this.icon = icon;}
    public void setItemCode(String itemCode) {this.itemCode = itemCode;}
    public void setName(String name) {this.name = name;}
    public void setSubtitle(String subtitle) {this.subtitle = subtitle;}
    public void setTitle(String title) {this.title = title;}
    public void setItemCount(int itemCount) {this.itemCount = itemCount;}
    // Ignores its argument.
    public void ignoreType(String ignored) {}
}
