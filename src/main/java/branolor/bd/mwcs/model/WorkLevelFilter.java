package branolor.bd.mwcs.model;

import android.app.Fragment;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.ListItemType;
import branolor.bd.mwcs.constant.WorkType;
import branolor.bd.mwcs.data.question.ItemCodeSource;

public class WorkLevelFilter implements ItemCodeSource {
    private String searchText = "";
    private String titleLabel = "";
    private String subtitle = "";
    private String levelFilter = null;
    private String allLabel = "";
    private String extraFilter = "";
    private int selectedLevel = 0;
    private String itemCode = "";
    public WorkLevelFilter() {}
    public WorkLevelFilter(Fragment fragment, boolean flag) {
        MWCSGlobal app = (MWCSGlobal) fragment.getActivity().getApplicationContext();
        searchText = "";
        WorkType.MW.getValue();
        titleLabel = fragment.getActivity().getString(R.string.list_heading_works_main);
        subtitle = fragment.getActivity().getString(R.string.list_subheading_works_main);
        allLabel = fragment.getActivity().getString(R.string.list_all_label);
        levelFilter = "works_level_build_all";
        selectedLevel = app.itemCount;
        extraFilter = "";
        itemCode = ListItemType.MW_CLASS_ITEM.getValue();

    }
    @Override
    public String getItemCode() {return itemCode;}
    public String getAllLabel() {return allLabel;}
    public String getExtraFilter() {return extraFilter;}
    public String getLevelFilter() {return levelFilter;}
    public String getSearchText() {return searchText;}
    public String getSubtitle() {return subtitle;}
    public String getTitleLabel() {return titleLabel;}
    public int getSelectedLevel() {return selectedLevel;}
    public void setAllLabel(String allLabel) {this.allLabel = allLabel;}
    public void setExtraFilter(String extraFilter) {this.extraFilter = extraFilter;}
    public void setLevelFilter(String levelFilter) {this.levelFilter = levelFilter;}
    public void setItemCode(String itemCode) {this.itemCode = itemCode;}
    public void setSearchText(String searchText) {this.searchText = searchText;}
    public void setSubtitle(String subtitle) {this.subtitle = subtitle;}
    public void setTitleLabel(String titleLabel) {this.titleLabel = titleLabel;}
    public void setSelectedLevel(int selectedLevel) {this.selectedLevel = selectedLevel;}
    // Ignores its argument.
    public void ignoreType(String ignored) {}
}
