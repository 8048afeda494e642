/*
 * Lists the four menu groups; constants carry no fields, so code can tell them apart only by name
 * or ordinal.
 */
package branolor.bd.mwcs.constant;

public enum MenuGroup {

    MENU_GENERAL("menuGeneral", "General"),
    MENU_CLASSIFICATION("menuClassification", "Minor Works Classifications"),
    MENU_MW_INFO("menuMWInfo", "Minor Works Information"),
    MENU_SETTINGS("menuSettings", "Settings"),
    ;

    MenuGroup(String key, String label) {
    }

}
