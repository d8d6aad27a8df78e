/*
 * Holds the fixed string names of user-interface and download events, shared as public static
 * constants so every caller sends identical spellings.
 */
package no.priteria.nrkut.constants;

public class EventConstants {

    public static final String map_view_opened = "map_view_opened";
    public static final String map_view_custom_point_opened = "map_view_custom_point_opened";
    public static final String saved_view_opened = "saved_view_opened";
    public static final String nearby_view_opened = "nearby_view_opened";
    public static final String feature_card_opened = "feature_card_opened";
    public static final String feature_card_expanded = "feature_card_expanded";
    public static final String feature_stored_as_bookmark = "feature_stored_as_bookmark";
    public static final String feature_map_view_opened = "feature_map_view_opened";
    public static final String feature_opened_from_search = "feature_opened_from_search";
    public static final String show_in_list_button_tapped = "show_in_list_button_tapped";
    public static final String menu_feature_share = "menu_feature_share";
    public static final String menu_feature_book = "menu_feature_book";
    /**
     * The field name and its value differ here. The string actually used is
     * "menu_feature_checkin", and renaming the field would not change it.
     */
    public static final String menu_feature_sjekk_ut = "menu_feature_checkin";
    public static final String menu_feature_map_view_opened = "menu_feature_map_view_opened";
    /**
     * As above, the value is "menu_feature_diary" rather than the field's own name.
     */
    public static final String menu_feature_sjekk_ut_diary = "menu_feature_diary";
    public static final String offline_map_download_has_finished = "offline_map_download_has_finished";
}
