/*
 * Lists every entry of the app menu, from home and the three searches through information pages to
 * settings. Constants hold no fields, so callers identify them by name or ordinal.
 */
package branolor.bd.mwcs.constant;

public enum MenuItem {

    /**
     * values() returns entries in this declaration order, so inserting a constant shifts the
     * ordinal of every later one.
     */
    MENU_HOME("menuHome", "Home"),

    MENU_SCENARIO_SEARCH("menuScenarioSearch", "Scenarios"),
    MENU_CATEGORY_SEARCH("menuCategorySearch", "Categories"),
    MENU_ITEM_SEARCH("menuItemSearch", "Items"),

    MENU_MY_SAVED_RESULT("menuMySavedResult", "My Classification Results"),

    MENU_PROCEDURE("menuMyProcedure", "Procedures"),
    MENU_VALIDATION_SCHEME("menuValidationScheme", "Validation Schemes"),
    MENU_DEW("menuDew", "Designated Exempted Works"),
    MENU_REGISTERS("menuRegisters", "Registers"),
    MENU_NOTICES("menuNotices", "Important Notices"),

    MENU_RELATED_LINKS("menuRelatedLinks", "Related Links"),
    MENU_GLOSSARY("menuGlossary", "Glossary"),

    MENU_LANGUAGE("menuLanguage", "Language"),
    MENU_FONT_SIZE("menuFontSize", "Font Size"),
    MENU_CONTACT_US("menuContactUs", "Contact Us"),
    MENU_ABOUT("menuAbout", "About"),
    ;

    MenuItem(String key, String label) {
    }

}
