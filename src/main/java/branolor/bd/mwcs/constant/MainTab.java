/*
 * Names the main navigation tabs, each with a capitalised key such as "ValidationScheme" that
 * callers read through getValue.
 */
package branolor.bd.mwcs.constant;

public enum MainTab {

    SCENARIO("Scenario", "Scenario"),
    CATEGORY("Category", "Category"),
    ITEM("Item", "Item"),
    PROCEDURES("Procedures", "Procedures"),
    VALIDATION_SCHEME("ValidationScheme", "Validation Scheme"),
    REGISTERS("Registers", "Registers"),
    NOTICES("Notices", "Notices"),
    GLOSSARY("Glossary", "Glossary"),
    WEBSITE("Website", "Website"),
    ;

    /**
     * Set once by the constructor.
     */
    private String value;

    private MainTab(String value, String label) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
