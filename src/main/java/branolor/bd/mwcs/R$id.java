/*
 * Defines 668 int constants inside a final class with a private constructor, so code reads them
 * only as static fields such as R$id.home and never through an instance. Each value has 0x7f06 in
 * its upper 16 bits, and its low half lies between 0x0000 and 0x029b. Each low half is used
 * exactly once, so no two names share a value. Values rise in the code-point (ASCII) order of the
 * names, which matches the order on the page except around the about entries. The fields are
 * static final with constant initializers, so a class that reads them gets a copy of each value
 * when that class compiles.
 */
package branolor.bd.mwcs;

/**
 * <p>Auto-generated id fields
 */
public final class R$id {
  /**
   * The private constructor stops code outside this class from writing new R$id(). Because the
   * class is final, no subclass can add a public constructor either, and nothing inside the class
   * calls this one. The dollar sign is an ordinary identifier character here. R$id is also the
   * binary name Java gives a nested class id inside a class R, so such a nested class in this
   * package would map to the same class file.
   */
  private R$id() {}

  /**
   * ALT through SYM hold the six lowest values, 0x7f060000 to 0x7f060005, because upper-case
   * letters sort before lower-case ones by code point. ALT is 2131099648 in decimal. Every value
   * here is positive, since the top byte 0x7f leaves the sign bit clear, and none is 0. A 0 or -1
   * "no id" marker therefore cannot match any of them.
   */
  public static final int ALT = 0x7f060000;

  /**
   * Each constant in this run is exactly one above the one before it: CTRL is ALT + 1 and SYM is
   * ALT + 5. This one-step pattern holds wherever the page order and the numeric order agree. Code
   * that builds an id by adding an offset to another id depends on this exact numbering.
   */
  public static final int CTRL = 0x7f060001;

  public static final int FUNCTION = 0x7f060002;

  public static final int META = 0x7f060003;

  public static final int SHIFT = 0x7f060004;

  public static final int SYM = 0x7f060005;

  /**
   * about_app_icon is declared before aboutAppName but holds the larger value, 0x7f060009 against
   * 0x7f060006. The values put '_' (0x5F) after 'A' (0x41). So aboutAppName, aboutCopyright and
   * aboutVersion take low halves 6, 7 and 8, and the four about_ names take 9 to 12. This is the
   * only place in the class where page order and numeric order differ.
   */
  public static final int about_app_icon = 0x7f060009;

  public static final int about_layout_background = 0x7f06000a;

  public static final int about_menu_button = 0x7f06000b;

  public static final int about_title = 0x7f06000c;

  /**
   * A range check from about_app_icon to about_title (9 to 12) does not include aboutAppName,
   * aboutCopyright or aboutVersion, whose low halves are 6 to 8. The same holds for anything that
   * sorts or walks these ids by value, even though the three fields are written after the about_
   * names.
   */
  public static final int aboutAppName = 0x7f060006;

  public static final int aboutCopyright = 0x7f060007;

  public static final int aboutVersion = 0x7f060008;

  /**
   * The low half is 0x000d (13), directly after aboutVersion (12). It comes before the numbered
   * custom actions because "action" sorts before "custom".
   */
  public static final int accessibility_action_clickable_span = 0x7f06000d;

  /**
   * The 32 custom action ids fill 0x7f06000e to 0x7f06002d, but they follow the string order of
   * their suffixes (_0, _1, _10, _11 and so on), not numeric order. So
   * accessibility_custom_action_0 + 2 is 0x7f060010, which is accessibility_custom_action_10, not
   * _2. Going from an action number to its id takes a lookup by name, such as an array filled from
   * these fields in order 0 to 31.
   */
  public static final int accessibility_custom_action_0 = 0x7f06000e;

  public static final int accessibility_custom_action_1 = 0x7f06000f;

  public static final int accessibility_custom_action_10 = 0x7f060010;

  public static final int accessibility_custom_action_11 = 0x7f060011;

  public static final int accessibility_custom_action_12 = 0x7f060012;

  public static final int accessibility_custom_action_13 = 0x7f060013;

  public static final int accessibility_custom_action_14 = 0x7f060014;

  public static final int accessibility_custom_action_15 = 0x7f060015;

  public static final int accessibility_custom_action_16 = 0x7f060016;

  public static final int accessibility_custom_action_17 = 0x7f060017;

  public static final int accessibility_custom_action_18 = 0x7f060018;

  public static final int accessibility_custom_action_19 = 0x7f060019;

  /**
   * The value 0x7f06001a is twelve above _0. The twelve suffixes _0, _1 and _10 to _19 all sort
   * before "2", so each takes a value first. In the same way, _20 to _29 take 0x1b to 0x24 before
   * _3 is reached.
   */
  public static final int accessibility_custom_action_2 = 0x7f06001a;

  public static final int accessibility_custom_action_20 = 0x7f06001b;

  public static final int accessibility_custom_action_21 = 0x7f06001c;

  public static final int accessibility_custom_action_22 = 0x7f06001d;

  public static final int accessibility_custom_action_23 = 0x7f06001e;

  public static final int accessibility_custom_action_24 = 0x7f06001f;

  public static final int accessibility_custom_action_25 = 0x7f060020;

  public static final int accessibility_custom_action_26 = 0x7f060021;

  public static final int accessibility_custom_action_27 = 0x7f060022;

  public static final int accessibility_custom_action_28 = 0x7f060023;

  public static final int accessibility_custom_action_29 = 0x7f060024;

  /**
   * accessibility_custom_action_3 is 0x7f060025. _30 and _31 come right after it at 0x26 and 0x27,
   * which pushes _4 to 0x7f060028. The step from _3 to _4 is therefore three, while the step from
   * _4 to _9 (0x28 to 0x2d) is one each.
   */
  public static final int accessibility_custom_action_3 = 0x7f060025;

  public static final int accessibility_custom_action_30 = 0x7f060026;

  public static final int accessibility_custom_action_31 = 0x7f060027;

  public static final int accessibility_custom_action_4 = 0x7f060028;

  public static final int accessibility_custom_action_5 = 0x7f060029;

  public static final int accessibility_custom_action_6 = 0x7f06002a;

  public static final int accessibility_custom_action_7 = 0x7f06002b;

  public static final int accessibility_custom_action_8 = 0x7f06002c;

  /**
   * accessibility_custom_action_9 ends the run at 0x7f06002d (45). The 32 values from 14 to 45
   * contain no other name, so a check 0x7f06000e <= id <= 0x7f06002d matches exactly these fields.
   */
  public static final int accessibility_custom_action_9 = 0x7f06002d;

  /**
   * action_bar starts the action_ names at 0x7f06002e (46), right after the last custom action.
   * The action_ run ends with action_text at 0x3e, so 17 consecutive values share that prefix.
   */
  public static final int action_bar = 0x7f06002e;

  public static final int action_bar_activity_content = 0x7f06002f;

  public static final int action_bar_container = 0x7f060030;

  public static final int action_bar_root = 0x7f060031;

  public static final int action_bar_spinner = 0x7f060032;

  public static final int action_bar_subtitle = 0x7f060033;

  public static final int action_bar_title = 0x7f060034;

  public static final int action_container = 0x7f060035;

  public static final int action_context_bar = 0x7f060036;

  public static final int action_divider = 0x7f060037;

  public static final int action_image = 0x7f060038;

  public static final int action_menu_divider = 0x7f060039;

  public static final int action_menu_presenter = 0x7f06003a;

  public static final int action_mode_bar = 0x7f06003b;

  public static final int action_mode_bar_stub = 0x7f06003c;

  public static final int action_mode_close_button = 0x7f06003d;

  public static final int action_text = 0x7f06003e;

  /**
   * actions (0x7f06003f) follows action_text instead of coming before action_bar. The two names
   * first differ just after "action", where '_' (0x5F) is below 's' (0x73). Matching ids by the
   * name prefix "action_" does not include this one.
   */
  public static final int actions = 0x7f06003f;

  public static final int activity_chooser_view_content = 0x7f060040;

  /**
   * Short general names such as add (0x7f060041 = 2131099713), all and always share the one value
   * space with the screen-specific names. Each gets its own number, so add never equals any of the
   * longer button or list ids.
   */
  public static final int add = 0x7f060041;

  public static final int alertTitle = 0x7f060042;

  public static final int all = 0x7f060043;

  public static final int always = 0x7f060044;

  public static final int async = 0x7f060045;

  public static final int beginning = 0x7f060046;

  public static final int blocking = 0x7f060047;

  public static final int bottom = 0x7f060048;

  /**
   * btnNotes (0x49) and buttonPanel (0x4a) are adjacent because "btn" and "but" first differ at
   * 't' versus 'u'. buttonPanel comes before button_1 because 'P' (0x50) is below '_' (0x5F).
   */
  public static final int btnNotes = 0x7f060049;

  public static final int buttonPanel = 0x7f06004a;

  /**
   * button_1 to button_9 are nine consecutive values, 0x7f06004b to 0x7f060053, so button_1 + (n -
   * 1) gives button_n for n from 1 to 9. This works only because there is no button_10. A
   * button_10 would sort between button_1 and button_2, as the numbered accessibility actions do.
   */
  public static final int button_1 = 0x7f06004b;

  public static final int button_2 = 0x7f06004c;

  public static final int button_3 = 0x7f06004d;

  public static final int button_4 = 0x7f06004e;

  public static final int button_5 = 0x7f06004f;

  public static final int button_6 = 0x7f060050;

  public static final int button_7 = 0x7f060051;

  public static final int button_8 = 0x7f060052;

  public static final int button_9 = 0x7f060053;

  /**
   * The 21 category_based_search names fill 0x54 to 0x68 with no other name between them. The
   * result_list fields (0x5c to 0x66) come after the item_ and list_ fields because 'r' sorts
   * after 'i' and 'l'. Within the group, reminder (0x5b) comes before result_list because "rem" is
   * below "res".
   */
  public static final int category_based_search_confirm_button = 0x7f060054;

  public static final int category_based_search_intro = 0x7f060055;

  public static final int category_based_search_item_image = 0x7f060056;

  public static final int category_based_search_item_list = 0x7f060057;

  public static final int category_based_search_list_item_checkbox = 0x7f060058;

  public static final int category_based_search_list_item_divider = 0x7f060059;

  public static final int category_based_search_menu_button = 0x7f06005a;

  public static final int category_based_search_reminder = 0x7f06005b;

  /**
   * A name that is a prefix of another takes the smaller value. category_based_search_result_list
   * is 0x5c, and category_based_search_result_list_back_button follows it at 0x5d.
   */
  public static final int category_based_search_result_list = 0x7f06005c;

  public static final int category_based_search_result_list_back_button = 0x7f06005d;

  public static final int category_based_search_result_list_home_button = 0x7f06005e;

  public static final int category_based_search_result_list_item_divider = 0x7f06005f;

  public static final int category_based_search_result_list_item_next_button = 0x7f060060;

  public static final int category_based_search_result_list_item_subtitle = 0x7f060061;

  public static final int category_based_search_result_list_item_title = 0x7f060062;

  public static final int category_based_search_result_list_menu_button = 0x7f060063;

  public static final int category_based_search_result_list_no_result_label = 0x7f060064;

  public static final int category_based_search_result_list_subtitle = 0x7f060065;

  public static final int category_based_search_result_list_title = 0x7f060066;

  public static final int category_based_search_subtitle = 0x7f060067;

  public static final int category_based_search_title = 0x7f060068;

  /**
   * center, center_horizontal and center_vertical take 0x69, 0x6a and 0x6b. 'h' sorts before 'v',
   * so center_vertical is center + 2.
   */
  public static final int center = 0x7f060069;

  public static final int center_horizontal = 0x7f06006a;

  public static final int center_vertical = 0x7f06006b;

  /**
   * The six change_font_size names fill 0x6c to 0x71. They are ordered by their suffix letters:
   * controller, description, large_font_label, menu_button, small_font_label, title.
   */
  public static final int change_font_size_controller = 0x7f06006c;

  public static final int change_font_size_description = 0x7f06006d;

  public static final int change_font_size_large_font_label = 0x7f06006e;

  public static final int change_font_size_menu_button = 0x7f06006f;

  public static final int change_font_size_small_font_label = 0x7f060070;

  public static final int change_font_size_title = 0x7f060071;

  public static final int checkbox = 0x7f060072;

  public static final int chronometer = 0x7f060073;

  public static final int clip_horizontal = 0x7f060074;

  public static final int clip_vertical = 0x7f060075;

  public static final int collapseActionView = 0x7f060076;

  /**
   * The camel-case contactUs fields (0x77 to 0x7c) get lower values than the snake-case contact_us
   * fields (0x7d to 0x81), because 'U' is 0x55 and '_' is 0x5F. Each field is a separate constant,
   * so contactUsEmailTitle (0x78) and contact_us_title (0x81) never compare equal.
   */
  public static final int contactUsEmailContent = 0x7f060077;

  public static final int contactUsEmailTitle = 0x7f060078;

  public static final int contactUsFaxContent = 0x7f060079;

  public static final int contactUsFaxTitle = 0x7f06007a;

  public static final int contactUsHotlineContent = 0x7f06007b;

  public static final int contactUsHotlineTitle = 0x7f06007c;

  public static final int contact_us_authorized_person = 0x7f06007d;

  public static final int contact_us_item_header = 0x7f06007e;

  public static final int contact_us_layout_background = 0x7f06007f;

  public static final int contact_us_menu_button = 0x7f060080;

  public static final int contact_us_title = 0x7f060081;

  /**
   * container (0x82) comes after contact_us_title (0x81) because "contac" is below "contai".
   * content (0x83) and contentPanel (0x84) follow because 'i' is below 'e' only in the other
   * direction: "conta" sorts before "conte".
   */
  public static final int container = 0x7f060082;

  public static final int content = 0x7f060083;

  public static final int contentPanel = 0x7f060084;

  public static final int custom = 0x7f060085;

  public static final int customPanel = 0x7f060086;

  public static final int decor_content_parent = 0x7f060087;

  public static final int default_activity_button = 0x7f060088;

  /**
   * The 22 dew_ names fill 0x89 to 0x9e. The dew_item_details names alone cover 0x8c to 0x99,
   * fourteen values, between dew_intro_list_title (0x8b) and dew_list (0x9a).
   */
  public static final int dew_intro_content_title = 0x7f060089;

  public static final int dew_intro_list_next_button = 0x7f06008a;

  public static final int dew_intro_list_title = 0x7f06008b;

  public static final int dew_item_details_back_button = 0x7f06008c;

  public static final int dew_item_details_back_to_summary_title = 0x7f06008d;

  public static final int dew_item_details_description_content = 0x7f06008e;

  public static final int dew_item_details_header_divider = 0x7f06008f;

  public static final int dew_item_details_header_title = 0x7f060090;

  public static final int dew_item_details_home_button = 0x7f060091;

  /**
   * image_content_pager (0x92) and image_indicator_layout (0x93) sit next to each other. The same
   * pair of suffixes appears under hmwvs_details (0xc4, 0xc5) and mw_item_details (0x141, 0x142),
   * and each group has its own distinct pair of values.
   */
  public static final int dew_item_details_image_content_pager = 0x7f060092;

  public static final int dew_item_details_image_indicator_layout = 0x7f060093;

  public static final int dew_item_details_list = 0x7f060094;

  public static final int dew_item_details_menu_button = 0x7f060095;

  public static final int dew_item_details_notice_content = 0x7f060096;

  public static final int dew_item_details_remove_button = 0x7f060097;

  public static final int dew_item_details_save_button = 0x7f060098;

  public static final int dew_item_details_title = 0x7f060099;

  public static final int dew_list = 0x7f06009a;

  public static final int dew_list_background = 0x7f06009b;

  public static final int dew_list_layout = 0x7f06009c;

  public static final int dew_menu_button = 0x7f06009d;

  public static final int dew_title = 0x7f06009e;

  /**
   * dialog_button (0x9f), disableHome (0xa0) and drawer_layout (0xa1) are consecutive because
   * "dia" < "dis" < "dr". The capital 'H' in disableHome does not matter, since the names already
   * differ earlier.
   */
  public static final int dialog_button = 0x7f06009f;

  public static final int disableHome = 0x7f0600a0;

  public static final int drawer_layout = 0x7f0600a1;

  public static final int edit_query = 0x7f0600a2;

  public static final int end = 0x7f0600a3;

  /**
   * The ten environment_list names fill 0xa4 to 0xad. environment_list itself comes first, at
   * 0xa4, because it is a prefix of the other nine.
   */
  public static final int environment_list = 0x7f0600a4;

  public static final int environment_list_back_button = 0x7f0600a5;

  public static final int environment_list_confirm_button = 0x7f0600a6;

  public static final int environment_list_home_button = 0x7f0600a7;

  public static final int environment_list_intro = 0x7f0600a8;

  public static final int environment_list_menu_button = 0x7f0600a9;

  public static final int environment_list_no_result_label = 0x7f0600aa;

  public static final int environment_list_subtitle = 0x7f0600ab;

  public static final int environment_list_title = 0x7f0600ac;

  public static final int environment_list_worker_image = 0x7f0600ad;

  public static final int expand_activities_button = 0x7f0600ae;

  public static final int expanded_menu = 0x7f0600af;

  /**
   * fill, fill_horizontal and fill_vertical are 0xb0 to 0xb2, and forever follows at 0x7f0600b3.
   * That is 2131099648 + 179 = 2131099827 in decimal.
   */
  public static final int fill = 0x7f0600b0;

  public static final int fill_horizontal = 0x7f0600b1;

  public static final int fill_vertical = 0x7f0600b2;

  public static final int forever = 0x7f0600b3;

  /**
   * The twelve glossary names fill 0xb4 to 0xbf. glossary_class_list comes before the details_
   * names because 'c' sorts before 'd', and group_divider (0xc0) closes the g names.
   */
  public static final int glossary_class_list = 0x7f0600b4;

  public static final int glossary_details_back_button = 0x7f0600b5;

  public static final int glossary_details_description = 0x7f0600b6;

  public static final int glossary_details_item_header = 0x7f0600b7;

  public static final int glossary_details_menu_button = 0x7f0600b8;

  public static final int glossary_details_subtitle = 0x7f0600b9;

  public static final int glossary_details_title = 0x7f0600ba;

  public static final int glossary_list_item_divider = 0x7f0600bb;

  public static final int glossary_list_item_next_button = 0x7f0600bc;

  public static final int glossary_list_item_title = 0x7f0600bd;

  public static final int glossary_menu_button = 0x7f0600be;

  public static final int glossary_title = 0x7f0600bf;

  public static final int group_divider = 0x7f0600c0;

  /**
   * The 27 hmwvs names fill 0xc1 to 0xdb. There are nine details_ fields (0xc1 to 0xc9), then
   * hmwvs_list (0xca), its back button (0xcb), fourteen list_item_ fields (0xcc to 0xd9), and
   * finally the list menu button and list title.
   */
  public static final int hmwvs_details_back_button = 0x7f0600c1;

  public static final int hmwvs_details_description = 0x7f0600c2;

  public static final int hmwvs_details_how_to_apply_button = 0x7f0600c3;

  public static final int hmwvs_details_image_content_pager = 0x7f0600c4;

  public static final int hmwvs_details_image_indicator_layout = 0x7f0600c5;

  public static final int hmwvs_details_item_header = 0x7f0600c6;

  public static final int hmwvs_details_menu_button = 0x7f0600c7;

  public static final int hmwvs_details_subtitle = 0x7f0600c8;

  public static final int hmwvs_details_title = 0x7f0600c9;

  public static final int hmwvs_list = 0x7f0600ca;

  public static final int hmwvs_list_back_button = 0x7f0600cb;

  /**
   * The fourteen hmwvs_list_item names go building_item, content, details_url, form_content,
   * form_header (0xcc to 0xd9). Within each, the suffix letters set the order, so divider comes
   * before next_button and title.
   */
  public static final int hmwvs_list_item_building_item_divider = 0x7f0600cc;

  public static final int hmwvs_list_item_building_item_next_button = 0x7f0600cd;

  public static final int hmwvs_list_item_building_item_title = 0x7f0600ce;

  public static final int hmwvs_list_item_content_description = 0x7f0600cf;

  public static final int hmwvs_list_item_content_divider = 0x7f0600d0;

  public static final int hmwvs_list_item_details_url_button = 0x7f0600d1;

  public static final int hmwvs_list_item_details_url_layout = 0x7f0600d2;

  public static final int hmwvs_list_item_form_content_sample_button = 0x7f0600d3;

  public static final int hmwvs_list_item_form_content_share_button = 0x7f0600d4;

  public static final int hmwvs_list_item_form_content_title = 0x7f0600d5;

  public static final int hmwvs_list_item_form_header_divider = 0x7f0600d6;

  public static final int hmwvs_list_item_form_header_sample_title = 0x7f0600d7;

  public static final int hmwvs_list_item_form_header_share_title = 0x7f0600d8;

  public static final int hmwvs_list_item_form_header_title = 0x7f0600d9;

  public static final int hmwvs_list_menu_button = 0x7f0600da;

  public static final int hmwvs_list_title = 0x7f0600db;

  /**
   * home (0x7f0600dc) comes before homeAsUp (0xdd), which comes before every home_ name from 0xde
   * on, because 'A' is below '_'. That puts homeAsUp numerically between home and
   * home_back_button.
   */
  public static final int home = 0x7f0600dc;

  public static final int homeAsUp = 0x7f0600dd;

  public static final int home_back_button = 0x7f0600de;

  public static final int home_bd_logo = 0x7f0600df;

  /**
   * The six home_category names fill 0xe0 to 0xe5 in suffix order: count_label, icon, layout,
   * next_icon, subtitle, title. home_bd_logo (0xdf) comes just before them because "bd" sorts
   * below "ca".
   */
  public static final int home_category_count_label = 0x7f0600e0;

  public static final int home_category_icon = 0x7f0600e1;

  public static final int home_category_layout = 0x7f0600e2;

  public static final int home_category_next_icon = 0x7f0600e3;

  public static final int home_category_subtitle = 0x7f0600e4;

  public static final int home_category_title = 0x7f0600e5;

  /**
   * home_intro (0xe6) comes before every home_item name because "in" sorts below "it".
   */
  public static final int home_intro = 0x7f0600e6;

  /**
   * home_item_classN_icon is 0x7f0600e7 + 2 * (N - 1), and the matching title is one more. For N =
   * 3 the icon is 0xeb and the title is 0xec. The rule depends on each class number having exactly
   * two fields.
   */
  public static final int home_item_class1_icon = 0x7f0600e7;

  public static final int home_item_class1_title = 0x7f0600e8;

  public static final int home_item_class2_icon = 0x7f0600e9;

  public static final int home_item_class2_title = 0x7f0600ea;

  public static final int home_item_class3_icon = 0x7f0600eb;

  public static final int home_item_class3_title = 0x7f0600ec;

  /**
   * home_item_count_label (0xed) comes after the class fields because "cl" sorts below "co". The
   * home_item run then ends with layout, next_icon and title at 0xee to 0xf0.
   */
  public static final int home_item_count_label = 0x7f0600ed;

  public static final int home_item_layout = 0x7f0600ee;

  public static final int home_item_next_icon = 0x7f0600ef;

  public static final int home_item_title = 0x7f0600f0;

  public static final int home_menu_button = 0x7f0600f1;

  /**
   * home_notices_button, home_procedures_button and home_registers_button are 0xf2, 0xf3 and 0xf4.
   * They sit between home_menu_button (0xf1) and the scenario fields by the letters n, p and r.
   */
  public static final int home_notices_button = 0x7f0600f2;

  public static final int home_procedures_button = 0x7f0600f3;

  public static final int home_registers_button = 0x7f0600f4;

  /**
   * Each home_scenario field is exactly 0x15 (21) above its home_category counterpart, for example
   * icon 0xe1 versus 0xf6. Both groups have the same six suffixes in the same order. The gap of 21
   * is simply the number of names that sort between the two groups.
   */
  public static final int home_scenario_count_label = 0x7f0600f5;

  public static final int home_scenario_icon = 0x7f0600f6;

  public static final int home_scenario_layout = 0x7f0600f7;

  public static final int home_scenario_next_icon = 0x7f0600f8;

  public static final int home_scenario_subtitle = 0x7f0600f9;

  public static final int home_scenario_title = 0x7f0600fa;

  /**
   * The six home_search_list names go from 0xfb to 0x100. The item_ fields come before layout
   * because 'i' is below 'l'. home_search_list_no_result_label is 0x7f060100 = 2131099904, where
   * the low half first needs more than one byte; the top 16 bits still do not change.
   */
  public static final int home_search_list = 0x7f0600fb;

  public static final int home_search_list_item_divider = 0x7f0600fc;

  public static final int home_search_list_item_subtitle = 0x7f0600fd;

  public static final int home_search_list_item_title = 0x7f0600fe;

  public static final int home_search_list_layout = 0x7f0600ff;

  public static final int home_search_list_no_result_label = 0x7f060100;

  /**
   * home_search_view (0x101), home_title (0x102) and home_validation_scheme_button (0x103) close
   * the 38 home_ names that begin at 0xde.
   */
  public static final int home_search_view = 0x7f060101;

  public static final int home_title = 0x7f060102;

  public static final int home_validation_scheme_button = 0x7f060103;

  /**
   * icon to italic are 0x104 to 0x109. icon_group comes right after icon because a prefix sorts
   * first, and ifRoom follows because 'c' is below 'f'.
   */
  public static final int icon = 0x7f060104;

  public static final int icon_group = 0x7f060105;

  public static final int ifRoom = 0x7f060106;

  public static final int image = 0x7f060107;

  public static final int info = 0x7f060108;

  public static final int italic = 0x7f060109;

  /**
   * The 27 item_based_search names fill 0x10a to 0x124. The class_ fields (0x10a to 0x111) come
   * first, then menu_button, then twelve mw_item_list fields (0x113 to 0x11e), five
   * mw_type_details fields, and title.
   */
  public static final int item_based_search_class_list = 0x7f06010a;

  public static final int item_based_search_class_mw_item_divider = 0x7f06010b;

  public static final int item_based_search_class_mw_item_image = 0x7f06010c;

  public static final int item_based_search_class_mw_item_next_button = 0x7f06010d;

  public static final int item_based_search_class_mw_item_subtitle = 0x7f06010e;

  public static final int item_based_search_class_mw_item_title = 0x7f06010f;

  /**
   * The class_other_item fields (0x110, 0x111) come after all class_mw_item fields because "mw"
   * sorts below "ot".
   */
  public static final int item_based_search_class_other_item_subtitle = 0x7f060110;

  public static final int item_based_search_class_other_item_title = 0x7f060111;

  public static final int item_based_search_menu_button = 0x7f060112;

  public static final int item_based_search_mw_item_list = 0x7f060113;

  public static final int item_based_search_mw_item_list_back_button = 0x7f060114;

  public static final int item_based_search_mw_item_list_home_button = 0x7f060115;

  public static final int item_based_search_mw_item_list_item_divider = 0x7f060116;

  public static final int item_based_search_mw_item_list_item_next_button = 0x7f060117;

  public static final int item_based_search_mw_item_list_item_subtitle = 0x7f060118;

  public static final int item_based_search_mw_item_list_item_title = 0x7f060119;

  public static final int item_based_search_mw_item_list_menu_button = 0x7f06011a;

  public static final int item_based_search_mw_item_list_no_result_label = 0x7f06011b;

  public static final int item_based_search_mw_item_list_search_view = 0x7f06011c;

  public static final int item_based_search_mw_item_list_subtitle = 0x7f06011d;

  public static final int item_based_search_mw_item_list_title = 0x7f06011e;

  public static final int item_based_search_mw_type_details_back_button = 0x7f06011f;

  public static final int item_based_search_mw_type_details_description = 0x7f060120;

  public static final int item_based_search_mw_type_details_menu_button = 0x7f060121;

  public static final int item_based_search_mw_type_details_subtitle = 0x7f060122;

  public static final int item_based_search_mw_type_details_title = 0x7f060123;

  public static final int item_based_search_title = 0x7f060124;

  /**
   * The six language names fill 0x125 to 0x12a. language_layout_background comes first because
   * "la" sorts below "li", and list_checkbox (0x127) comes before list_item_divider (0x128).
   */
  public static final int language_layout_background = 0x7f060125;

  public static final int language_list = 0x7f060126;

  public static final int language_list_checkbox = 0x7f060127;

  public static final int language_list_item_divider = 0x7f060128;

  public static final int language_menu_button = 0x7f060129;

  public static final int language_title = 0x7f06012a;

  public static final int left = 0x7f06012b;

  /**
   * There is no line2 field, so line1 (0x12c) and line3 (0x12d) are consecutive values, and line1
   * + 1 is line3. listMode (0x12e) comes before list_item (0x12f) because 'M' is below '_'.
   */
  public static final int line1 = 0x7f06012c;

  public static final int line3 = 0x7f06012d;

  public static final int listMode = 0x7f06012e;

  public static final int list_item = 0x7f06012f;

  /**
   * The four menu_item names fill 0x130 to 0x133 with entry_ before header_. message, middle and
   * multiply (0x134 to 0x136) follow in letter order before the mw_ names.
   */
  public static final int menu_item_entry_button = 0x7f060130;

  public static final int menu_item_entry_divider = 0x7f060131;

  public static final int menu_item_header_image = 0x7f060132;

  public static final int menu_item_header_text = 0x7f060133;

  public static final int message = 0x7f060134;

  public static final int middle = 0x7f060135;

  public static final int multiply = 0x7f060136;

  /**
   * The 30 mw_item_details names fill 0x137 to 0x154, the second largest prefix group.
   * back_to_summary_title (0x138) follows back_button (0x137) because "b" sorts below "t" after
   * "back_".
   */
  public static final int mw_item_details_back_button = 0x7f060137;

  public static final int mw_item_details_back_to_summary_title = 0x7f060138;

  public static final int mw_item_details_form_content_sample_button = 0x7f060139;

  public static final int mw_item_details_form_content_share_button = 0x7f06013a;

  public static final int mw_item_details_form_content_title = 0x7f06013b;

  public static final int mw_item_details_header_divider = 0x7f06013c;

  public static final int mw_item_details_header_sample_title = 0x7f06013d;

  public static final int mw_item_details_header_share_title = 0x7f06013e;

  public static final int mw_item_details_header_title = 0x7f06013f;

  public static final int mw_item_details_home_button = 0x7f060140;

  public static final int mw_item_details_image_content_pager = 0x7f060141;

  public static final int mw_item_details_image_indicator_layout = 0x7f060142;

  /**
   * The four info_content fields (0x143 to 0x146) come before info_contractor_list_layout (0x147)
   * because "conte" sorts below "contr".
   */
  public static final int mw_item_details_info_content_description_button = 0x7f060143;

  public static final int mw_item_details_info_content_how_to_apply_button = 0x7f060144;

  public static final int mw_item_details_info_content_registers_button = 0x7f060145;

  public static final int mw_item_details_info_content_type_title = 0x7f060146;

  public static final int mw_item_details_info_contractor_list_layout = 0x7f060147;

  public static final int mw_item_details_list = 0x7f060148;

  public static final int mw_item_details_menu_button = 0x7f060149;

  public static final int mw_item_details_remove_button = 0x7f06014a;

  public static final int mw_item_details_save_button = 0x7f06014b;

  /**
   * The three share_form_dialog buttons are cancel (0x14c), email (0x14d) and whatsapp (0x14e).
   * They are ordered by their suffix letters, not by where they appear on screen.
   */
  public static final int mw_item_details_share_form_dialog_cancel_btn = 0x7f06014c;

  public static final int mw_item_details_share_form_dialog_email_btn = 0x7f06014d;

  public static final int mw_item_details_share_form_dialog_whatsapp_btn = 0x7f06014e;

  /**
   * The four signboard_info_content fields fill 0x14f to 0x152. The digits inside two of these
   * names are part of the names only and have no relation to the values.
   */
  public static final int mw_item_details_signboard_info_content_description_button = 0x7f06014f;

  public static final int mw_item_details_signboard_info_content_diagram_button = 0x7f060150;

  public static final int mw_item_details_signboard_info_content_pnap_app_155_button = 0x7f060151;

  public static final int mw_item_details_signboard_info_content_pnrc_75_button = 0x7f060152;

  public static final int mw_item_details_title = 0x7f060153;

  public static final int mw_item_details_url_button = 0x7f060154;

  /**
   * mw_item_list_header (0x155) comes after every mw_item_details field because 'd' sorts below
   * 'l'. It is the only mw_item_list name, and it is directly followed by the my_saved_result
   * block.
   */
  public static final int mw_item_list_header = 0x7f060155;

  /**
   * The 23 my_saved_result names fill 0x156 to 0x16c: six form_ fields, nine list fields,
   * menu_button, five notice_ fields, then subtitle and title.
   */
  public static final int my_saved_result_form_back_button = 0x7f060156;

  public static final int my_saved_result_form_confirm_button = 0x7f060157;

  public static final int my_saved_result_form_content = 0x7f060158;

  public static final int my_saved_result_form_menu_button = 0x7f060159;

  public static final int my_saved_result_form_subtitle = 0x7f06015a;

  public static final int my_saved_result_form_title = 0x7f06015b;

  public static final int my_saved_result_list = 0x7f06015c;

  /**
   * The list_item fields run date, divider, method, next_button, seq_no, title and title_layout
   * (0x15d to 0x163). title_layout is title + 1 because title is its prefix.
   */
  public static final int my_saved_result_list_item_date = 0x7f06015d;

  public static final int my_saved_result_list_item_divider = 0x7f06015e;

  public static final int my_saved_result_list_item_method = 0x7f06015f;

  public static final int my_saved_result_list_item_next_button = 0x7f060160;

  public static final int my_saved_result_list_item_seq_no = 0x7f060161;

  public static final int my_saved_result_list_item_title = 0x7f060162;

  public static final int my_saved_result_list_item_title_layout = 0x7f060163;

  public static final int my_saved_result_list_no_result_label = 0x7f060164;

  public static final int my_saved_result_menu_button = 0x7f060165;

  public static final int my_saved_result_notice_back_button = 0x7f060166;

  public static final int my_saved_result_notice_confirm_button = 0x7f060167;

  public static final int my_saved_result_notice_description = 0x7f060168;

  public static final int my_saved_result_notice_subtitle = 0x7f060169;

  public static final int my_saved_result_notice_title = 0x7f06016a;

  public static final int my_saved_result_subtitle = 0x7f06016b;

  public static final int my_saved_result_title = 0x7f06016c;

  /**
   * navigation_drawer to normal are 0x16d to 0x170. never and none are consecutive because "nev"
   * sorts below "non".
   */
  public static final int navigation_drawer = 0x7f06016d;

  public static final int never = 0x7f06016e;

  public static final int none = 0x7f06016f;

  public static final int normal = 0x7f060170;

  /**
   * The sixteen notices names fill 0x171 to 0x180. notification_background (0x181) follows
   * notices_title because "notic" sorts below "notif".
   */
  public static final int notices_details_back_button = 0x7f060171;

  public static final int notices_details_description = 0x7f060172;

  public static final int notices_details_item_header = 0x7f060173;

  public static final int notices_details_menu_button = 0x7f060174;

  public static final int notices_details_subtitle = 0x7f060175;

  public static final int notices_details_title = 0x7f060176;

  public static final int notices_details_url_button = 0x7f060177;

  public static final int notices_details_url_layout = 0x7f060178;

  public static final int notices_item_list = 0x7f060179;

  public static final int notices_list_item_divider = 0x7f06017a;

  public static final int notices_list_item_image = 0x7f06017b;

  public static final int notices_list_item_next_button = 0x7f06017c;

  public static final int notices_list_item_title = 0x7f06017d;

  public static final int notices_menu_button = 0x7f06017e;

  public static final int notices_subtitle = 0x7f06017f;

  public static final int notices_title = 0x7f060180;

  public static final int notification_background = 0x7f060181;

  public static final int notification_main_column = 0x7f060182;

  public static final int notification_main_column_container = 0x7f060183;

  /**
   * parentPanel is 0x184. It sits between the last notification field (0x183) and the
   * procedure_detail block.
   */
  public static final int parentPanel = 0x7f060184;

  /**
   * procedure_detail_mw01 (0x185) is followed by its pdf and share buttons at 0x186 and 0x187. The
   * mw02 trio repeats the pattern at 0x188 to 0x18a, so procedure_detail_mw02 is
   * procedure_detail_mw01 + 3.
   */
  public static final int procedure_detail_mw01 = 0x7f060185;

  public static final int procedure_detail_mw01_pdf_button = 0x7f060186;

  public static final int procedure_detail_mw01_share_button = 0x7f060187;

  public static final int procedure_detail_mw02 = 0x7f060188;

  public static final int procedure_detail_mw02_pdf_button = 0x7f060189;

  public static final int procedure_detail_mw02_share_button = 0x7f06018a;

  /**
   * For step N from 1 to 5, the image id is 0x7f06018b + 2 * (N - 1) and the text id is the image
   * id + 1. Step 5 gives 0x193 and 0x194, which is the last procedure_detail value. The formula
   * would break if a step had a third field.
   */
  public static final int procedure_detail_step1_img = 0x7f06018b;

  public static final int procedure_detail_step1_txt = 0x7f06018c;

  public static final int procedure_detail_step2_img = 0x7f06018d;

  public static final int procedure_detail_step2_txt = 0x7f06018e;

  public static final int procedure_detail_step3_img = 0x7f06018f;

  public static final int procedure_detail_step3_txt = 0x7f060190;

  public static final int procedure_detail_step4_img = 0x7f060191;

  public static final int procedure_detail_step4_txt = 0x7f060192;

  public static final int procedure_detail_step5_img = 0x7f060193;

  public static final int procedure_detail_step5_txt = 0x7f060194;

  /**
   * The fourteen procedures names fill 0x195 to 0x1a2. Every "procedures" name comes after every
   * "procedure_" name because '_' (0x5F) is below 's' (0x73).
   */
  public static final int procedures_class_list = 0x7f060195;

  public static final int procedures_item_list_back_button = 0x7f060196;

  public static final int procedures_item_list_home_button = 0x7f060197;

  public static final int procedures_item_list_menu_button = 0x7f060198;

  public static final int procedures_item_list_subtitle = 0x7f060199;

  public static final int procedures_item_list_title = 0x7f06019a;

  public static final int procedures_list_background = 0x7f06019b;

  public static final int procedures_list_item_divider = 0x7f06019c;

  public static final int procedures_list_item_image = 0x7f06019d;

  public static final int procedures_list_item_next_button = 0x7f06019e;

  public static final int procedures_list_item_subtitle = 0x7f06019f;

  public static final int procedures_list_item_title = 0x7f0601a0;

  public static final int procedures_menu_button = 0x7f0601a1;

  public static final int procedures_title = 0x7f0601a2;

  /**
   * progress_circular (0x1a3) and progress_horizontal (0x1a4) sit between the procedures and
   * question blocks.
   */
  public static final int progress_circular = 0x7f0601a3;

  public static final int progress_horizontal = 0x7f0601a4;

  /**
   * The 23 question names fill 0x1a5 to 0x1bb. question_item_ alone covers 0x1a8 to 0x1b5,
   * fourteen values.
   */
  public static final int question_back_button = 0x7f0601a5;

  public static final int question_confirm_button = 0x7f0601a6;

  public static final int question_home_button = 0x7f0601a7;

  public static final int question_item_header_layout = 0x7f0601a8;

  public static final int question_item_header_title = 0x7f0601a9;

  public static final int question_item_header_webview_layout = 0x7f0601aa;

  public static final int question_item_list = 0x7f0601ab;

  /**
   * The seven question_item_option fields fill 0x1ac to 0x1b2. The three header_ fields (0x1ae to
   * 0x1b0) come between divider and image by letter order.
   */
  public static final int question_item_option_checkbox = 0x7f0601ac;

  public static final int question_item_option_divider = 0x7f0601ad;

  public static final int question_item_option_header_icon = 0x7f0601ae;

  public static final int question_item_option_header_layout = 0x7f0601af;

  public static final int question_item_option_header_title = 0x7f0601b0;

  public static final int question_item_option_image = 0x7f0601b1;

  public static final int question_item_option_title = 0x7f0601b2;

  /**
   * The three question_item_photo fields (0x1b3 to 0x1b5) are separated from the three
   * question_photo_info fields (0x1b7 to 0x1b9) by question_menu_button at 0x1b6. The two photo
   * groups are therefore not one contiguous range.
   */
  public static final int question_item_photo_indicator_layout = 0x7f0601b3;

  public static final int question_item_photo_layout = 0x7f0601b4;

  public static final int question_item_photo_pager = 0x7f0601b5;

  public static final int question_menu_button = 0x7f0601b6;

  public static final int question_photo_info_icon = 0x7f0601b7;

  public static final int question_photo_info_thumbnail = 0x7f0601b8;

  public static final int question_photo_info_title = 0x7f0601b9;

  public static final int question_subtitle = 0x7f0601ba;

  public static final int question_title = 0x7f0601bb;

  /**
   * radio is 0x1bc. It sits alone between question_title and the 31 registers names, which fill
   * 0x1bd to 0x1db.
   */
  public static final int radio = 0x7f0601bc;

  /**
   * The nine registers_details fields fill 0x1bd to 0x1c5. search_url_button (0x1c1) comes before
   * subtitle because 'e' is below 'u', and url_button comes before url_layout.
   */
  public static final int registers_details_back_button = 0x7f0601bd;

  public static final int registers_details_description = 0x7f0601be;

  public static final int registers_details_item_header = 0x7f0601bf;

  public static final int registers_details_menu_button = 0x7f0601c0;

  public static final int registers_details_search_url_button = 0x7f0601c1;

  public static final int registers_details_subtitle = 0x7f0601c2;

  public static final int registers_details_title = 0x7f0601c3;

  public static final int registers_details_url_button = 0x7f0601c4;

  public static final int registers_details_url_layout = 0x7f0601c5;

  public static final int registers_item_list = 0x7f0601c6;

  public static final int registers_list_item_divider = 0x7f0601c7;

  public static final int registers_list_item_image = 0x7f0601c8;

  public static final int registers_list_item_next_button = 0x7f0601c9;

  public static final int registers_list_item_title = 0x7f0601ca;

  public static final int registers_menu_button = 0x7f0601cb;

  /**
   * The fourteen registers_subgroup names fill 0x1cc to 0x1d9: back_button, four general_list_item
   * fields, item_list, menu_button, five mwc_list_item fields, subtitle and title.
   */
  public static final int registers_subgroup_back_button = 0x7f0601cc;

  public static final int registers_subgroup_general_list_item_divider = 0x7f0601cd;

  public static final int registers_subgroup_general_list_item_image = 0x7f0601ce;

  public static final int registers_subgroup_general_list_item_next_button = 0x7f0601cf;

  public static final int registers_subgroup_general_list_item_title = 0x7f0601d0;

  public static final int registers_subgroup_item_list = 0x7f0601d1;

  public static final int registers_subgroup_menu_button = 0x7f0601d2;

  public static final int registers_subgroup_mwc_list_item_divider = 0x7f0601d3;

  public static final int registers_subgroup_mwc_list_item_image = 0x7f0601d4;

  public static final int registers_subgroup_mwc_list_item_next_button = 0x7f0601d5;

  public static final int registers_subgroup_mwc_list_item_subtitle = 0x7f0601d6;

  public static final int registers_subgroup_mwc_list_item_title = 0x7f0601d7;

  public static final int registers_subgroup_subtitle = 0x7f0601d8;

  public static final int registers_subgroup_title = 0x7f0601d9;

  /**
   * registers_subtitle (0x1da) and registers_title (0x1db) come after every registers_subgroup
   * field because "subg" sorts below "subt".
   */
  public static final int registers_subtitle = 0x7f0601da;

  public static final int registers_title = 0x7f0601db;

  /**
   * The eight related_links names fill 0x1dc to 0x1e3. item_list comes before the list_item_
   * fields because 'i' is below 'l'.
   */
  public static final int related_links_item_list = 0x7f0601dc;

  public static final int related_links_list_item_description = 0x7f0601dd;

  public static final int related_links_list_item_divider = 0x7f0601de;

  public static final int related_links_list_item_image = 0x7f0601df;

  public static final int related_links_list_item_url = 0x7f0601e0;

  public static final int related_links_menu_button = 0x7f0601e1;

  public static final int related_links_subtitle = 0x7f0601e2;

  public static final int related_links_title = 0x7f0601e3;

  /**
   * The eleven reminder_details names fill 0x1e4 to 0x1ee. Each _button field is directly followed
   * by its _layout field wherever both exist, for example accept at 0x1e4 and 0x1e5.
   */
  public static final int reminder_details_accept_button = 0x7f0601e4;

  public static final int reminder_details_accept_layout = 0x7f0601e5;

  public static final int reminder_details_back_button = 0x7f0601e6;

  public static final int reminder_details_confirm_button = 0x7f0601e7;

  public static final int reminder_details_confirm_layout = 0x7f0601e8;

  public static final int reminder_details_decline_button = 0x7f0601e9;

  public static final int reminder_details_item_header = 0x7f0601ea;

  public static final int reminder_details_menu_button = 0x7f0601eb;

  public static final int reminder_details_subtitle = 0x7f0601ec;

  public static final int reminder_details_title = 0x7f0601ed;

  public static final int reminder_details_webview_layout = 0x7f0601ee;

  /**
   * right, right_icon and right_side are 0x1ef to 0x1f1. right_icon comes before right_side
   * because 'i' is below 's'.
   */
  public static final int right = 0x7f0601ef;

  public static final int right_icon = 0x7f0601f0;

  public static final int right_side = 0x7f0601f1;

  /**
   * The 64 scenario_based_search names fill 0x1f2 to 0x231. This is the largest prefix group,
   * about a tenth of the 668 values.
   */
  public static final int scenario_based_search_item_list = 0x7f0601f2;

  public static final int scenario_based_search_list_item_divider = 0x7f0601f3;

  public static final int scenario_based_search_list_item_image = 0x7f0601f4;

  public static final int scenario_based_search_list_item_next_button = 0x7f0601f5;

  public static final int scenario_based_search_list_item_title = 0x7f0601f6;

  public static final int scenario_based_search_menu_button = 0x7f0601f7;

  public static final int scenario_based_search_reminder = 0x7f0601f8;

  /**
   * The fourteen scenario_based_search_result_list names fill 0x1f9 to 0x206. They have the same
   * shape as the category_based_search result list, but every value is different.
   */
  public static final int scenario_based_search_result_list = 0x7f0601f9;

  public static final int scenario_based_search_result_list_back_button = 0x7f0601fa;

  public static final int scenario_based_search_result_list_confirm_button = 0x7f0601fb;

  public static final int scenario_based_search_result_list_home_button = 0x7f0601fc;

  public static final int scenario_based_search_result_list_intro = 0x7f0601fd;

  public static final int scenario_based_search_result_list_item_checkbox = 0x7f0601fe;

  public static final int scenario_based_search_result_list_item_divider = 0x7f0601ff;

  public static final int scenario_based_search_result_list_item_next_button = 0x7f060200;

  public static final int scenario_based_search_result_list_item_subtitle = 0x7f060201;

  public static final int scenario_based_search_result_list_item_title = 0x7f060202;

  public static final int scenario_based_search_result_list_menu_button = 0x7f060203;

  public static final int scenario_based_search_result_list_no_result_label = 0x7f060204;

  public static final int scenario_based_search_result_list_subtitle = 0x7f060205;

  public static final int scenario_based_search_result_list_title = 0x7f060206;

  public static final int scenario_based_search_subtitle = 0x7f060207;

  /**
   * The 22 summary_details names fill 0x208 to 0x21d. The category_list_item fields (0x209 to
   * 0x20c) come right after back_button because "c" sorts below "f", "h", "i" and "l".
   */
  public static final int scenario_based_search_summary_details_back_button = 0x7f060208;

  public static final int scenario_based_search_summary_details_category_list_item_dew_icon = 0x7f060209;

  public static final int scenario_based_search_summary_details_category_list_item_divider = 0x7f06020a;

  public static final int scenario_based_search_summary_details_category_list_item_label = 0x7f06020b;

  public static final int scenario_based_search_summary_details_category_list_item_title = 0x7f06020c;

  public static final int scenario_based_search_summary_details_form_content_sample_button = 0x7f06020d;

  public static final int scenario_based_search_summary_details_form_content_share_button = 0x7f06020e;

  public static final int scenario_based_search_summary_details_form_content_title = 0x7f06020f;

  public static final int scenario_based_search_summary_details_header_divider = 0x7f060210;

  public static final int scenario_based_search_summary_details_header_sample_title = 0x7f060211;

  public static final int scenario_based_search_summary_details_header_share_title = 0x7f060212;

  public static final int scenario_based_search_summary_details_header_title = 0x7f060213;

  public static final int scenario_based_search_summary_details_home_button = 0x7f060214;

  public static final int scenario_based_search_summary_details_info_content_how_to_apply_button = 0x7f060215;

  public static final int scenario_based_search_summary_details_info_content_registers_button = 0x7f060216;

  public static final int scenario_based_search_summary_details_info_content_type_title = 0x7f060217;

  public static final int scenario_based_search_summary_details_info_contractor_list_layout = 0x7f060218;

  public static final int scenario_based_search_summary_details_list = 0x7f060219;

  public static final int scenario_based_search_summary_details_menu_button = 0x7f06021a;

  public static final int scenario_based_search_summary_details_remove_button = 0x7f06021b;

  public static final int scenario_based_search_summary_details_save_button = 0x7f06021c;

  public static final int scenario_based_search_summary_details_title = 0x7f06021d;

  /**
   * The nineteen summary_list names fill 0x21e to 0x230. summary_list itself comes first as the
   * shared prefix, and worker_image (0x230) is last.
   */
  public static final int scenario_based_search_summary_list = 0x7f06021e;

  public static final int scenario_based_search_summary_list_back_button = 0x7f06021f;

  public static final int scenario_based_search_summary_list_category_title = 0x7f060220;

  public static final int scenario_based_search_summary_list_delete_title = 0x7f060221;

  public static final int scenario_based_search_summary_list_home_button = 0x7f060222;

  public static final int scenario_based_search_summary_list_intro = 0x7f060223;

  public static final int scenario_based_search_summary_list_item_category_title = 0x7f060224;

  public static final int scenario_based_search_summary_list_item_delete_button = 0x7f060225;

  public static final int scenario_based_search_summary_list_item_label = 0x7f060226;

  public static final int scenario_based_search_summary_list_item_start_classify_button = 0x7f060227;

  public static final int scenario_based_search_summary_list_label_title = 0x7f060228;

  public static final int scenario_based_search_summary_list_menu_button = 0x7f060229;

  public static final int scenario_based_search_summary_list_no_result_label = 0x7f06022a;

  public static final int scenario_based_search_summary_list_save_button = 0x7f06022b;

  public static final int scenario_based_search_summary_list_start_classification_title = 0x7f06022c;

  public static final int scenario_based_search_summary_list_subtitle = 0x7f06022d;

  public static final int scenario_based_search_summary_list_title = 0x7f06022e;

  public static final int scenario_based_search_summary_list_view_button = 0x7f06022f;

  public static final int scenario_based_search_summary_list_worker_image = 0x7f060230;

  /**
   * scenario_based_search_title (0x231) comes after every summary_ name, while subtitle (0x207)
   * comes before them, because "sub" < "sum" < "t".
   */
  public static final int scenario_based_search_title = 0x7f060231;

  /**
   * screen is 0x232. scrollIndicatorDown (0x233) comes before scrollIndicatorUp (0x234) because
   * 'D' is below 'U', and scrollView follows at 0x235.
   */
  public static final int screen = 0x7f060232;

  public static final int scrollIndicatorDown = 0x7f060233;

  public static final int scrollIndicatorUp = 0x7f060234;

  public static final int scrollView = 0x7f060235;

  /**
   * The fifteen search_ names fill 0x236 to 0x244. The five search_result_notice fields (0x23e to
   * 0x242) sit among them because "res" sorts between "pla" and "src".
   */
  public static final int search_badge = 0x7f060236;

  public static final int search_bar = 0x7f060237;

  public static final int search_button = 0x7f060238;

  public static final int search_close_btn = 0x7f060239;

  public static final int search_edit_frame = 0x7f06023a;

  public static final int search_go_btn = 0x7f06023b;

  public static final int search_mag_icon = 0x7f06023c;

  public static final int search_plate = 0x7f06023d;

  public static final int search_result_notice_back_button = 0x7f06023e;

  public static final int search_result_notice_confirm_button = 0x7f06023f;

  public static final int search_result_notice_description = 0x7f060240;

  public static final int search_result_notice_subtitle = 0x7f060241;

  public static final int search_result_notice_title = 0x7f060242;

  public static final int search_src_text = 0x7f060243;

  public static final int search_voice_btn = 0x7f060244;

  /**
   * select_dialog_listview (0x245) follows search_voice_btn because "sea" sorts below "sel".
   */
  public static final int select_dialog_listview = 0x7f060245;

  /**
   * The thirteen shared_ names fill 0x246 to 0x252: five general_details fields, three image_view
   * fields and five web_view fields, in that order.
   */
  public static final int shared_general_details_back_button = 0x7f060246;

  public static final int shared_general_details_description = 0x7f060247;

  public static final int shared_general_details_menu_button = 0x7f060248;

  public static final int shared_general_details_subtitle = 0x7f060249;

  public static final int shared_general_details_title = 0x7f06024a;

  public static final int shared_image_view_caption = 0x7f06024b;

  public static final int shared_image_view_close_btn = 0x7f06024c;

  public static final int shared_image_view_main_photo = 0x7f06024d;

  public static final int shared_web_view_back_button = 0x7f06024e;

  public static final int shared_web_view_content = 0x7f06024f;

  public static final int shared_web_view_menu_button = 0x7f060250;

  public static final int shared_web_view_progress_bar = 0x7f060251;

  public static final int shared_web_view_title = 0x7f060252;

  /**
   * shortcut (0x253) comes before showCustom (0x254) because 'r' is below 'w'. The three show
   * names then run from 0x254 to 0x256 by the letters C, H and T.
   */
  public static final int shortcut = 0x7f060253;

  public static final int showCustom = 0x7f060254;

  public static final int showHome = 0x7f060255;

  public static final int showTitle = 0x7f060256;

  public static final int spacer = 0x7f060257;

  public static final int split_action_bar = 0x7f060258;

  /**
   * src_atop, src_in and src_over are 0x259 to 0x25b. They come after split_action_bar (0x258)
   * because 'p' is below 'r'.
   */
  public static final int src_atop = 0x7f060259;

  public static final int src_in = 0x7f06025a;

  public static final int src_over = 0x7f06025b;

  /**
   * start (0x25c) comes before start_layout_background (0x25d) because it is its prefix.
   */
  public static final int start = 0x7f06025c;

  public static final int start_layout_background = 0x7f06025d;

  public static final int submenuarrow = 0x7f06025e;

  public static final int submit_area = 0x7f06025f;

  public static final int tabMode = 0x7f060260;

  /**
   * The eight tag_ names fill 0x261 to 0x268. tag_unhandled_key_event_manager comes before
   * tag_unhandled_key_listeners because 'e' is below 'l'.
   */
  public static final int tag_accessibility_actions = 0x7f060261;

  public static final int tag_accessibility_clickable_spans = 0x7f060262;

  public static final int tag_accessibility_heading = 0x7f060263;

  public static final int tag_accessibility_pane_title = 0x7f060264;

  public static final int tag_screen_reader_focusable = 0x7f060265;

  public static final int tag_transition_group = 0x7f060266;

  public static final int tag_unhandled_key_event_manager = 0x7f060267;

  public static final int tag_unhandled_key_listeners = 0x7f060268;

  /**
   * text (0x269), text2 (0x26a) and the two textSpacer fields (0x26b, 0x26c) are consecutive
   * because '2' (0x32) sorts below 'S' (0x53).
   */
  public static final int text = 0x7f060269;

  public static final int text2 = 0x7f06026a;

  public static final int textSpacerNoButtons = 0x7f06026b;

  public static final int textSpacerNoTitle = 0x7f06026c;

  public static final int time = 0x7f06026d;

  /**
   * title (0x26e), titleDividerNoCustom (0x26f) and title_template (0x270) are consecutive because
   * 'D' sorts below '_'.
   */
  public static final int title = 0x7f06026e;

  public static final int titleDividerNoCustom = 0x7f06026f;

  public static final int title_template = 0x7f060270;

  public static final int top = 0x7f060271;

  public static final int topPanel = 0x7f060272;

  /**
   * txt_subtitle (0x273) sits between topPanel and uniform because "tx" sorts after "to". So its
   * value is far from every other subtitle field.
   */
  public static final int txt_subtitle = 0x7f060273;

  public static final int uniform = 0x7f060274;

  public static final int up = 0x7f060275;

  public static final int useLogo = 0x7f060276;

  /**
   * The seven validation_scheme names fill 0x277 to 0x27d. item_list comes before the list_item_
   * fields, and menu_button comes before subtitle and title.
   */
  public static final int validation_scheme_item_list = 0x7f060277;

  public static final int validation_scheme_list_item_divider = 0x7f060278;

  public static final int validation_scheme_list_item_next_button = 0x7f060279;

  public static final int validation_scheme_list_item_title = 0x7f06027a;

  public static final int validation_scheme_menu_button = 0x7f06027b;

  public static final int validation_scheme_subtitle = 0x7f06027c;

  public static final int validation_scheme_title = 0x7f06027d;

  /**
   * The 28 vsus names fill 0x27e to 0x299. vsus_list and its ten fields take 0x27e to 0x288,
   * followed by the signboard fields.
   */
  public static final int vsus_list = 0x7f06027e;

  public static final int vsus_list_back_button = 0x7f06027f;

  public static final int vsus_list_item_content_description = 0x7f060280;

  public static final int vsus_list_item_content_divider = 0x7f060281;

  public static final int vsus_list_item_details_url_button = 0x7f060282;

  public static final int vsus_list_item_details_url_layout = 0x7f060283;

  public static final int vsus_list_item_info_item_divider = 0x7f060284;

  public static final int vsus_list_item_info_item_next_button = 0x7f060285;

  public static final int vsus_list_item_info_item_title = 0x7f060286;

  public static final int vsus_list_menu_button = 0x7f060287;

  public static final int vsus_list_title = 0x7f060288;

  /**
   * The nine vsus_signboard_list fields fill 0x289 to 0x291. The eight vsus_signboard_mw_item_list
   * fields follow at 0x292 to 0x299 because 'l' sorts below 'm'.
   */
  public static final int vsus_signboard_list = 0x7f060289;

  public static final int vsus_signboard_list_back_button = 0x7f06028a;

  public static final int vsus_signboard_list_item_divider = 0x7f06028b;

  public static final int vsus_signboard_list_item_image = 0x7f06028c;

  public static final int vsus_signboard_list_item_next_button = 0x7f06028d;

  public static final int vsus_signboard_list_item_title = 0x7f06028e;

  public static final int vsus_signboard_list_menu_button = 0x7f06028f;

  public static final int vsus_signboard_list_subtitle = 0x7f060290;

  public static final int vsus_signboard_list_title = 0x7f060291;

  public static final int vsus_signboard_mw_item_list = 0x7f060292;

  public static final int vsus_signboard_mw_item_list_back_button = 0x7f060293;

  public static final int vsus_signboard_mw_item_list_item_divider = 0x7f060294;

  public static final int vsus_signboard_mw_item_list_item_next_button = 0x7f060295;

  public static final int vsus_signboard_mw_item_list_item_title = 0x7f060296;

  public static final int vsus_signboard_mw_item_list_menu_button = 0x7f060297;

  public static final int vsus_signboard_mw_item_list_subtitle = 0x7f060298;

  public static final int vsus_signboard_mw_item_list_title = 0x7f060299;

  /**
   * withText is 0x29a. wrap_content is the largest value, 0x7f06029b = 2131100315. Its low half
   * 0x29b is 667, and the lowest low half is 0, which accounts for all 668 fields: the low halves
   * form the unbroken range 0 to 667.
   */
  public static final int withText = 0x7f06029a;

  public static final int wrap_content = 0x7f06029b;
}
