/*
 * Holds a name, an optional Integer icon and a MenuItem kind, all fixed by the constructor, and
 * always reports through Flagged that it is not a header.
 */
package branolor.bd.mwcs.model;

import branolor.bd.mwcs.constant.MenuGroup;
import branolor.bd.mwcs.constant.MenuItem;
import branolor.bd.mwcs.data.question.Flagged;

public class ItemEntry implements Flagged {
    private String name = "";
    private Integer icon = null;
    /**
     * Has no setter; getKind returns whatever the constructor received, which may be null.
     */
    private MenuItem kind;
    // The menu group is accepted but not stored.
    public ItemEntry(String name, Integer icon, MenuGroup menuGroup, MenuItem kind) {
        this.name = name;
        this.icon = icon;
        this.kind = kind;
    }
    @Override
    public boolean isHeader() {return false;}
    public MenuItem getKind() {return kind;}
    public Integer getIcon() {return icon;}
    public String getName() {return name;}
}
