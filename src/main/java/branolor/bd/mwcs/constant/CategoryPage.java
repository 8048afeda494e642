/*
 * Defines the section keys of a category page as paired header and content entries for the
 * category list, type info and form blocks. Callers read each constant's string key through
 * getValue.
 */
package branolor.bd.mwcs.constant;

public enum CategoryPage {

    CATEGORY_LIST_HEADER("categoryListHeader", "Category List Header"),
    CATEGORY_LIST_CONTENT("categoryListContent", "Category List Content"),

    INFO_HEADER("infoHeader", "MW Type Info Header"),
    INFO_CONTENT("infoContent", "MW Type Info Content"),

    FORM_HEADER("formHeader", "Form Header"),
    FORM_CONTENT("formContent", "Form Content"),
    ;

    // region Instance Properties
    private String value;
    // endregion

    // region Constructor
    private CategoryPage(String value, String label) {
        this.value = value;
    }
    // endregion

    // region Getters
    public String getValue() {
        // Returns the fixed key passed to the constructor, for example "formContent" for
        // FORM_CONTENT.
        return value;
    }
    // endregion

}
