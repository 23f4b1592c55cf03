/*
 * Holds integer identifiers for string and permission resources as compile-time constants in
 * nested classes, so callers name a resource instead of writing its number. Nothing is computed:
 * each value is a fixed literal, and because every field is a static final int with a literal
 * initializer, Java copies the value into calling code at compile time, so changing one means
 * recompiling its users.
 */
package com.support.resources;

/**
 * Being final, the class cannot be subclassed; its members are reached statically, for example as
 * ResourceIds.StringIds.accept.
 */
public final class ResourceIds {
    /** String resource identifiers. */
	public static final class StringIds{
	    /**
	     * These ten action bar and action mode constants take consecutive values, 2131230720
	     * through 2131230729, in declaration order.
	     */
	    public static final int abc_action_bar_home_description = 2131230720;
	    public static final int abc_action_bar_home_description_format = 2131230721;
	    public static final int abc_action_bar_home_subtitle_description_format = 2131230722;
	    public static final int abc_action_bar_up_description = 2131230723;
	    public static final int abc_action_menu_overflow_description = 2131230724;
	    public static final int abc_action_mode_done = 2131230725;
	    public static final int abc_activity_chooser_view_see_all = 2131230726;
	    public static final int abc_activitychooserview_choose_application = 2131230727;
	    public static final int abc_capital_off = 2131230728;
	    public static final int abc_capital_on = 2131230729;
	    /**
	     * The font family constants are declared here, but their values, 2131230770 to 2131230781,
	     * come after those of the search and toolbar constants below, so declaration order does
	     * not follow numeric order.
	     */
	    public static final int abc_font_family_body_1_material = 2131230770;
	    public static final int abc_font_family_body_2_material = 2131230771;
	    public static final int abc_font_family_button_material = 2131230772;
	    public static final int abc_font_family_caption_material = 2131230773;
	    public static final int abc_font_family_display_1_material = 2131230774;
	    public static final int abc_font_family_display_2_material = 2131230775;
	    public static final int abc_font_family_display_3_material = 2131230776;
	    public static final int abc_font_family_display_4_material = 2131230777;
	    public static final int abc_font_family_headline_material = 2131230778;
	    public static final int abc_font_family_menu_material = 2131230779;
	    public static final int abc_font_family_subhead_material = 2131230780;
	    public static final int abc_font_family_title_material = 2131230781;    
	    /**
	     * The search view, share provider and toolbar constants continue the run at 2131230730,
	     * where the capital on/off pair stopped, and end at 2131230738.
	     */
	    public static final int abc_search_hint = 2131230730;
	    public static final int abc_searchview_description_clear = 2131230731;
	    public static final int abc_searchview_description_query = 2131230732;
	    public static final int abc_searchview_description_search = 2131230733;
	    public static final int abc_searchview_description_submit = 2131230734;
	    public static final int abc_searchview_description_voice = 2131230735;
	    public static final int abc_shareactionprovider_share_with = 2131230736;
	    public static final int abc_shareactionprovider_share_with_application = 2131230737;
	    public static final int abc_toolbar_collapse_description = 2131230738;
	    public static final int accept = 2131230739;
	    /**
	     * allow_permission and app_settings differ by two, so the values have gaps and code must
	     * not step from one identifier to the next by adding one.
	     */
	    public static final int allow_permission = 2131230782;
	    public static final int app_settings = 2131230784;
	    /**
	     * These Play services prompt constants run from 2131230740, but the install title follows
	     * the install button with a step of two rather than one.
	     */
	    public static final int common_google_play_services_enable_button = 2131230740;
	    public static final int common_google_play_services_enable_text = 2131230741;
	    public static final int common_google_play_services_enable_title = 2131230742;
	    public static final int common_google_play_services_install_button = 2131230743;
	    public static final int common_google_play_services_install_title = 2131230745;
	    public static final int common_google_play_services_notification_ticker = 2131230746;
	    public static final int common_google_play_services_unknown_issue = 2131230747;
	    public static final int common_google_play_services_unsupported_text = 2131230748;
	    public static final int common_google_play_services_update_button = 2131230749;
	    public static final int common_google_play_services_update_text = 2131230750;
	    public static final int common_google_play_services_update_title = 2131230751;
	    public static final int common_google_play_services_updating_text = 2131230752;
	    public static final int common_google_play_services_wear_update_text = 2131230753;
	    public static final int common_open_on_phone = 2131230754;
	    public static final int common_signin_button_text = 2131230755;
	    public static final int common_signin_button_text_long = 2131230756;
	    /**
	     * The calendar, debug menu, search menu, notification overflow and picture-store constants
	     * continue the consecutive run from 2131230757 up to 2131230767.
	     */
	    public static final int create_calendar_message = 2131230757;
	    public static final int create_calendar_title = 2131230758;
	    public static final int debug_menu_ad_information = 2131230759;
	    public static final int debug_menu_creative_preview = 2131230760;
	    public static final int debug_menu_title = 2131230761;
	    public static final int debug_menu_troubleshooting = 2131230762;
	    public static final int decline = 2131230763;
	    public static final int search_menu_title = 2131230764;
	    public static final int status_bar_notification_info_overflow = 2131230765;
	    public static final int store_picture_message = 2131230766;
	    public static final int store_picture_title = 2131230767; 
	    /**
	     * The permission and app promotion constants are declared out of numeric order:
	     * permission_color is 2131230794, while enjoy_more_apps, declared later, is 2131230790.
	     */
	    public static final int permission_color = 2131230794;      
	    /**
	     * The two rationale messages have adjacent values, 2131230795 and 2131230796, in their
	     * declared order.
	     */
	    public static final int permission_list_rationale_message1 = 2131230795;
	    public static final int permission_list_rationale_message2 = 2131230796;
	    public static final int enjoy_more_apps = 2131230790;
	    public static final int rate_app_play = 2131230797;
	    public static final int more_apps_play = 2131230793;
	    /**
	     * This constant holds the largest value in the class, 2131230808; checked one by one, no
	     * two string constants here share a value.
	     */
	    public static final int txt_double_tap_to_edit = 2131230808;
	    
	}
	/** List of permission resource identifiers. */
	public static final class PermissionIds{
	    /** permission words */
		public final static int  permission_words=2131558400 ;
	    /** Array of rationale string for each permission  */	
		public final static int  ratinale_list=2131558401 ;
	}
 
}
