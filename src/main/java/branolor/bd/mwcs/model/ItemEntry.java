package branolor.bd.mwcs.model;

import branolor.bd.mwcs.constant.MenuGroup;
import branolor.bd.mwcs.constant.MenuItem;
import branolor.bd.mwcs.data.question.Flagged;

public class ItemEntry implements Flagged {
    private String name = "";
    private Integer count = null;
    private MenuItem kind;
    // The menu group is accepted but not stored.
    public ItemEntry(String name, Integer count, MenuGroup menuGroup, MenuItem kind) {
        this.name = name;
        this.count = count;
        this.kind = kind;
    }
    @Override
    public boolean isFlagged() {return false;}
    public MenuItem getKind() {return kind;}
    public Integer getCount() {return count;}
    public String getName() {return name;}
}
