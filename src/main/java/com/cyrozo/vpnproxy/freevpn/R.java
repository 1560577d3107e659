package com.cyrozo.vpnproxy.freevpn;

public final class R {

    public final class color {
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c0078;
        public static final int abc_background_cache_hint_selector_material_light = 0x7f0c0079;
        public static final int abc_btn_colored_borderless_text_material = 0x7f0c007a;
        public static final int abc_btn_colored_text_material = 0x7f0c007b;
        public static final int abc_color_highlight_material = 0x7f0c007c;
        public static final int abc_hint_foreground_material_dark = 0x7f0c007d;
        public static final int abc_hint_foreground_material_light = 0x7f0c007e;
        public static final int abc_input_method_navigation_guard = 0x7f0c0001;
        public static final int abc_primary_text_disable_only_material_dark = 0x7f0c007f;
        public static final int abc_primary_text_disable_only_material_light = 0x7f0c0080;
        public static final int abc_primary_text_material_dark = 0x7f0c0081;
        public static final int abc_primary_text_material_light = 0x7f0c0082;
        public static final int abc_search_url_text = 0x7f0c0083;
        public static final int abc_search_url_text_normal = 0x7f0c0002;
        public static final int abc_search_url_text_pressed = 0x7f0c0003;
        public static final int abc_search_url_text_selected = 0x7f0c0004;
        public static final int abc_secondary_text_material_dark = 0x7f0c0084;
        public static final int abc_secondary_text_material_light = 0x7f0c0085;
        public static final int abc_tint_btn_checkable = 0x7f0c0086;
        public static final int abc_tint_default = 0x7f0c0087;
        public static final int abc_tint_edittext = 0x7f0c0088;
        public static final int abc_tint_seek_thumb = 0x7f0c0089;
        public static final int abc_tint_spinner = 0x7f0c008a;
        public static final int abc_tint_switch_track = 0x7f0c008b;
        public static final int accent_material_dark = 0x7f0c0005;
        public static final int accent_material_light = 0x7f0c0006;
        public static final int ad_description_color = 0x7f0c0007;
        public static final int ad_title_color = 0x7f0c0008;
        public static final int appWallPrimaryDark = 0x7f0c0009;
        public static final int app_background_color = 0x7f0c000a;
        public static final int background_floating_material_dark = 0x7f0c000b;
        public static final int background_floating_material_light = 0x7f0c000c;
        public static final int background_material_dark = 0x7f0c000d;
        public static final int background_material_light = 0x7f0c000e;
        public static final int black_gray_1 = 0x7f0c000f;
        public static final int bright_foreground_disabled_material_dark = 0x7f0c0010;
        public static final int bright_foreground_disabled_material_light = 0x7f0c0011;
        public static final int bright_foreground_inverse_material_dark = 0x7f0c0012;
        public static final int bright_foreground_inverse_material_light = 0x7f0c0013;
        public static final int bright_foreground_material_dark = 0x7f0c0014;
        public static final int bright_foreground_material_light = 0x7f0c0015;
        public static final int button_material_dark = 0x7f0c0016;
        public static final int button_material_light = 0x7f0c0017;
        public static final int cardview_dark_background = 0x7f0c0018;
        public static final int cardview_light_background = 0x7f0c0019;
        public static final int cardview_shadow_end_color = 0x7f0c001a;
        public static final int cardview_shadow_start_color = 0x7f0c001b;
        public static final int colorAccent = 0x7f0c001c;
        public static final int colorPrimary = 0x7f0c001d;
        public static final int colorPrimaryDark = 0x7f0c001e;
        public static final int colorPrimaryDarkDialProgress = 0x7f0c001f;
        public static final int colorPrimaryDialProgress = 0x7f0c0020;
        public static final int common_google_signin_btn_text_dark = 0x7f0c008c;
        public static final int common_google_signin_btn_text_dark_default = 0x7f0c0021;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f0c0022;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f0c0023;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f0c0024;
        public static final int common_google_signin_btn_text_light = 0x7f0c008d;
        public static final int common_google_signin_btn_text_light_default = 0x7f0c0025;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f0c0026;
        public static final int common_google_signin_btn_text_light_focused = 0x7f0c0027;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f0c0028;
        public static final int common_google_signin_btn_tint = 0x7f0c008e;
        public static final int connect_mode_auto = 0x7f0c0029;
        public static final int connect_mode_manual = 0x7f0c002a;
        public static final int default_subtitle_color = 0x7f0c002b;
        public static final int default_title_color = 0x7f0c002c;
        public static final int dim_foreground_disabled_material_dark = 0x7f0c002d;
        public static final int dim_foreground_disabled_material_light = 0x7f0c002e;
        public static final int dim_foreground_material_dark = 0x7f0c002f;
        public static final int dim_foreground_material_light = 0x7f0c0030;
        public static final int error_color_material = 0x7f0c0031;
        public static final int foreground_material_dark = 0x7f0c0032;
        public static final int foreground_material_light = 0x7f0c0033;
        public static final int highlighted_text_material_dark = 0x7f0c0034;
        public static final int highlighted_text_material_light = 0x7f0c0035;
        public static final int light_gray_1 = 0x7f0c0036;
        public static final int light_gray_2 = 0x7f0c0037;
        public static final int material_blue_grey_800 = 0x7f0c0038;
        public static final int material_blue_grey_900 = 0x7f0c0039;
        public static final int material_blue_grey_950 = 0x7f0c003a;
        public static final int material_deep_teal_200 = 0x7f0c003b;
        public static final int material_deep_teal_500 = 0x7f0c003c;
        public static final int material_grey_100 = 0x7f0c003d;
        public static final int material_grey_300 = 0x7f0c003e;
        public static final int material_grey_50 = 0x7f0c003f;
        public static final int material_grey_600 = 0x7f0c0040;
        public static final int material_grey_800 = 0x7f0c0041;
        public static final int material_grey_850 = 0x7f0c0042;
        public static final int material_grey_900 = 0x7f0c0043;
        public static final int mobvista_bg_main = 0x7f0c0044;
        public static final int mobvista_bg_main_view = 0x7f0c0045;
        public static final int mobvista_black = 0x7f0c0046;
        public static final int mobvista_black_grid = 0x7f0c0047;
        public static final int mobvista_black_light = 0x7f0c0048;
        public static final int mobvista_gray = 0x7f0c0049;
        public static final int mobvista_green = 0x7f0c004a;
        public static final int mobvista_green_2 = 0x7f0c004b;
        public static final int mobvista_indicator_underline = 0x7f0c004c;
        public static final int mobvista_interstitial_black = 0x7f0c004d;
        public static final int mobvista_interstitial_white = 0x7f0c004e;
        public static final int mobvista_layer_text = 0x7f0c004f;
        public static final int mobvista_layer_text_view = 0x7f0c0050;
        public static final int mobvista_selected = 0x7f0c0051;
        public static final int mobvista_tab_text = 0x7f0c0052;
        public static final int mobvista_tab_text_normal = 0x7f0c0053;
        public static final int mobvista_transparent = 0x7f0c0054;
        public static final int mobvista_wall_card_large_text_color = 0x7f0c0055;
        public static final int mobvista_wall_card_small_text_color = 0x7f0c0056;
        public static final int mobvista_wall_item_background = 0x7f0c0057;
        public static final int mobvista_wall_layout_name_color = 0x7f0c0058;
        public static final int mobvista_wall_tab_line = 0x7f0c0059;
        public static final int mobvista_wall_tab_shape_divider_grey = 0x7f0c005a;
        public static final int mobvista_white = 0x7f0c005b;
        public static final int notification_action_color_filter = 0x7f0c0000;
        public static final int notification_icon_bg_color = 0x7f0c005c;
        public static final int notification_material_background_media_default_color = 0x7f0c005d;
        public static final int primary_dark_material_dark = 0x7f0c005e;
        public static final int primary_dark_material_light = 0x7f0c005f;
        public static final int primary_material_dark = 0x7f0c0060;
        public static final int primary_material_light = 0x7f0c0061;
        public static final int primary_text_default_material_dark = 0x7f0c0062;
        public static final int primary_text_default_material_light = 0x7f0c0063;
        public static final int primary_text_disabled_material_dark = 0x7f0c0064;
        public static final int primary_text_disabled_material_light = 0x7f0c0065;
        public static final int ripple_material_dark = 0x7f0c0066;
        public static final int ripple_material_light = 0x7f0c0067;
        public static final int scroll_divider_color = 0x7f0c0068;
        public static final int scroll_title_color = 0x7f0c0069;
        public static final int secondary_text_default_material_dark = 0x7f0c006a;
        public static final int secondary_text_default_material_light = 0x7f0c006b;
        public static final int secondary_text_disabled_material_dark = 0x7f0c006c;
        public static final int secondary_text_disabled_material_light = 0x7f0c006d;
        public static final int switch_thumb_disabled_material_dark = 0x7f0c006e;
        public static final int switch_thumb_disabled_material_light = 0x7f0c006f;
        public static final int switch_thumb_material_dark = 0x7f0c008f;
        public static final int switch_thumb_material_light = 0x7f0c0090;
        public static final int switch_thumb_normal_material_dark = 0x7f0c0070;
        public static final int switch_thumb_normal_material_light = 0x7f0c0071;
        public static final int tooltip_background_dark = 0x7f0c0072;
        public static final int tooltip_background_light = 0x7f0c0073;
        public static final int white = 0x7f0c0074;
        public static final int widget_bg = 0x7f0c0075;
        public static final int wifi_protect_safe = 0x7f0c0076;
        public static final int wifi_protect_unsafe = 0x7f0c0077;
    }

    public final class dimen {
        public static final int _dp_1 = 0x7f090015;
        public static final int _dp_10 = 0x7f090016;
        public static final int _dp_12 = 0x7f090017;
        public static final int _dp_15 = 0x7f090018;
        public static final int _dp_17 = 0x7f090019;
        public static final int _dp_20 = 0x7f09001a;
        public static final int _dp_24 = 0x7f09001b;
        public static final int _dp_3 = 0x7f09001c;
        public static final int _dp_5 = 0x7f09001d;
        public static final int _dp_6 = 0x7f09001e;
        public static final int _dp_8 = 0x7f09001f;
        public static final int _sp_14 = 0x7f090020;
        public static final int _sp_15 = 0x7f090021;
        public static final int _sp_16 = 0x7f090022;
        public static final int _sp_17 = 0x7f090023;
        public static final int _sp_18 = 0x7f090024;
        public static final int abc_action_bar_content_inset_material = 0x7f09000c;
        public static final int abc_action_bar_content_inset_with_nav = 0x7f09000d;
        public static final int abc_action_bar_default_height_material = 0x7f090001;
        public static final int abc_action_bar_default_padding_end_material = 0x7f09000e;
        public static final int abc_action_bar_default_padding_start_material = 0x7f09000f;
        public static final int abc_action_bar_elevation_material = 0x7f090025;
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f090026;
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f090027;
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f090028;
        public static final int abc_action_bar_progress_bar_size = 0x7f090002;
        public static final int abc_action_bar_stacked_max_height = 0x7f090029;
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f09002a;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f09002b;
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f09002c;
        public static final int abc_action_button_min_height_material = 0x7f09002d;
        public static final int abc_action_button_min_width_material = 0x7f09002e;
        public static final int abc_action_button_min_width_overflow_material = 0x7f09002f;
        public static final int abc_alert_dialog_button_bar_height = 0x7f090000;
        public static final int abc_button_inset_horizontal_material = 0x7f090030;
        public static final int abc_button_inset_vertical_material = 0x7f090031;
        public static final int abc_button_padding_horizontal_material = 0x7f090032;
        public static final int abc_button_padding_vertical_material = 0x7f090033;
        public static final int abc_cascading_menus_min_smallest_width = 0x7f090034;
        public static final int abc_config_prefDialogWidth = 0x7f090005;
        public static final int abc_control_corner_material = 0x7f090035;
        public static final int abc_control_inset_material = 0x7f090036;
        public static final int abc_control_padding_material = 0x7f090037;
        public static final int abc_dialog_fixed_height_major = 0x7f090006;
        public static final int abc_dialog_fixed_height_minor = 0x7f090007;
        public static final int abc_dialog_fixed_width_major = 0x7f090008;
        public static final int abc_dialog_fixed_width_minor = 0x7f090009;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f090038;
        public static final int abc_dialog_list_padding_top_no_title = 0x7f090039;
        public static final int abc_dialog_min_width_major = 0x7f09000a;
        public static final int abc_dialog_min_width_minor = 0x7f09000b;
        public static final int abc_dialog_padding_material = 0x7f09003a;
        public static final int abc_dialog_padding_top_material = 0x7f09003b;
        public static final int abc_dialog_title_divider_material = 0x7f09003c;
        public static final int abc_disabled_alpha_material_dark = 0x7f09003d;
        public static final int abc_disabled_alpha_material_light = 0x7f09003e;
        public static final int abc_dropdownitem_icon_width = 0x7f09003f;
        public static final int abc_dropdownitem_text_padding_left = 0x7f090040;
        public static final int abc_dropdownitem_text_padding_right = 0x7f090041;
        public static final int abc_edit_text_inset_bottom_material = 0x7f090042;
        public static final int abc_edit_text_inset_horizontal_material = 0x7f090043;
        public static final int abc_edit_text_inset_top_material = 0x7f090044;
        public static final int abc_floating_window_z = 0x7f090045;
        public static final int abc_list_item_padding_horizontal_material = 0x7f090046;
        public static final int abc_panel_menu_list_width = 0x7f090047;
        public static final int abc_progress_bar_height_material = 0x7f090048;
        public static final int abc_search_view_preferred_height = 0x7f090049;
        public static final int abc_search_view_preferred_width = 0x7f09004a;
        public static final int abc_seekbar_track_background_height_material = 0x7f09004b;
        public static final int abc_seekbar_track_progress_height_material = 0x7f09004c;
        public static final int abc_select_dialog_padding_start_material = 0x7f09004d;
        public static final int abc_switch_padding = 0x7f090011;
        public static final int abc_text_size_body_1_material = 0x7f09004e;
        public static final int abc_text_size_body_2_material = 0x7f09004f;
        public static final int abc_text_size_button_material = 0x7f090050;
        public static final int abc_text_size_caption_material = 0x7f090051;
        public static final int abc_text_size_display_1_material = 0x7f090052;
        public static final int abc_text_size_display_2_material = 0x7f090053;
        public static final int abc_text_size_display_3_material = 0x7f090054;
        public static final int abc_text_size_display_4_material = 0x7f090055;
        public static final int abc_text_size_headline_material = 0x7f090056;
        public static final int abc_text_size_large_material = 0x7f090057;
        public static final int abc_text_size_medium_material = 0x7f090058;
        public static final int abc_text_size_menu_header_material = 0x7f090059;
        public static final int abc_text_size_menu_material = 0x7f09005a;
        public static final int abc_text_size_small_material = 0x7f09005b;
        public static final int abc_text_size_subhead_material = 0x7f09005c;
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f090003;
        public static final int abc_text_size_title_material = 0x7f09005d;
        public static final int abc_text_size_title_material_toolbar = 0x7f090004;
        public static final int cardview_compat_inset_shadow = 0x7f09005e;
        public static final int cardview_default_elevation = 0x7f09005f;
        public static final int cardview_default_radius = 0x7f090060;
        public static final int compat_button_inset_horizontal_material = 0x7f090061;
        public static final int compat_button_inset_vertical_material = 0x7f090062;
        public static final int compat_button_padding_horizontal_material = 0x7f090063;
        public static final int compat_button_padding_vertical_material = 0x7f090064;
        public static final int compat_control_corner_material = 0x7f090065;
        public static final int disabled_alpha_material_dark = 0x7f090066;
        public static final int disabled_alpha_material_light = 0x7f090067;
        public static final int highlight_alpha_material_colored = 0x7f090068;
        public static final int highlight_alpha_material_dark = 0x7f090069;
        public static final int highlight_alpha_material_light = 0x7f09006a;
        public static final int hint_alpha_material_dark = 0x7f09006b;
        public static final int hint_alpha_material_light = 0x7f09006c;
        public static final int hint_pressed_alpha_material_dark = 0x7f09006d;
        public static final int hint_pressed_alpha_material_light = 0x7f09006e;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f09006f;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f090070;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f090071;
        public static final int menu_main_item_height = 0x7f090072;
        public static final int menu_main_item_margin = 0x7f090073;
        public static final int notification_action_icon_size = 0x7f090074;
        public static final int notification_action_text_size = 0x7f090075;
        public static final int notification_big_circle_margin = 0x7f090076;
        public static final int notification_content_margin_start = 0x7f090012;
        public static final int notification_large_icon_height = 0x7f090077;
        public static final int notification_large_icon_width = 0x7f090078;
        public static final int notification_main_column_padding_top = 0x7f090013;
        public static final int notification_media_narrow_margin = 0x7f090014;
        public static final int notification_right_icon_size = 0x7f090079;
        public static final int notification_right_side_padding_top = 0x7f090010;
        public static final int notification_small_icon_background_padding = 0x7f09007a;
        public static final int notification_small_icon_size_as_large = 0x7f09007b;
        public static final int notification_subtext_size = 0x7f09007c;
        public static final int notification_top_pad = 0x7f09007d;
        public static final int notification_top_pad_large_text = 0x7f09007e;
        public static final int scroll_subtitle_text_size = 0x7f09007f;
        public static final int tooltip_corner_radius = 0x7f090080;
        public static final int tooltip_horizontal_padding = 0x7f090081;
        public static final int tooltip_margin = 0x7f090082;
        public static final int tooltip_precise_anchor_extra_offset = 0x7f090083;
        public static final int tooltip_precise_anchor_threshold = 0x7f090084;
        public static final int tooltip_vertical_padding = 0x7f090085;
        public static final int tooltip_y_offset_non_touch = 0x7f090086;
        public static final int tooltip_y_offset_touch = 0x7f090087;
        public static final int wifi_boost_margin_top = 0x7f090088;
    }

    /**
     * Each constant is the integer ID of one string resource, to pass to Resources.getString or
     * Context.getString; the text itself is not held here. The values are static final int constants,
     * so Java copies them into every class that reads them when that class is compiled. A changed
     * value here does not reach already compiled callers until they are rebuilt, and a stale ID then
     * loads a different string or fails the lookup.
     */
    public static final class string {
        /**
         * IDs follow the platform layout 0xPPTTEEEE: package byte, type byte, then a 16-bit entry
         * index. Here 2131230720 = 0x7F080000, so package 0x7F, type 0x08 and entry 0. Every field in
         * this class shares the 0x7F08 prefix.
         */
        public static final int abc_action_bar_home_description = 2131230720;
        public static final int abc_action_bar_home_description_format = 2131230721;
        public static final int abc_action_bar_home_subtitle_description_format = 2131230722;
        public static final int abc_action_bar_up_description = 2131230723;
        public static final int abc_action_menu_overflow_description = 2131230724;
        public static final int abc_action_mode_done = 2131230725;
        /**
         * The fields are ordered by name, not by value: this ID (…727) is one above the next line's
         * (…726). The index comes from the resource table's order, so reordering or inserting lines
         * here gives no hint about which numbers an entry should get.
         */
        public static final int abc_activitychooserview_choose_application = 2131230727;
        public static final int abc_activity_chooser_view_see_all = 2131230726;
        public static final int abc_capital_off = 2131230728;
        public static final int abc_capital_on = 2131230729;
        /**
         * The values jump here from …738 to …933, entry index 0xD5 (213). Neighbouring names can lie
         * far apart in the index, so nothing may derive one ID from another by adding an offset.
         */
        public static final int abc_font_family_body_1_material = 2131230933;
        public static final int abc_font_family_body_2_material = 2131230934;
        public static final int abc_font_family_button_material = 2131230935;
        public static final int abc_font_family_caption_material = 2131230936;
        public static final int abc_font_family_display_1_material = 2131230937;
        public static final int abc_font_family_display_2_material = 2131230938;
        public static final int abc_font_family_display_3_material = 2131230939;
        public static final int abc_font_family_display_4_material = 2131230940;
        public static final int abc_font_family_headline_material = 2131230941;
        public static final int abc_font_family_menu_material = 2131230942;
        public static final int abc_font_family_subhead_material = 2131230943;
        public static final int abc_font_family_title_material = 2131230944;
        public static final int abc_search_hint = 2131230730;
        public static final int abc_searchview_description_clear = 2131230731;
        public static final int abc_searchview_description_query = 2131230732;
        public static final int abc_searchview_description_search = 2131230733;
        public static final int abc_searchview_description_submit = 2131230734;
        public static final int abc_searchview_description_voice = 2131230735;
        public static final int abc_shareactionprovider_share_with = 2131230736;
        public static final int abc_shareactionprovider_share_with_application = 2131230737;
        public static final int abc_toolbar_collapse_description = 2131230738;
        /**
         * Indexes from …774 up to …932 are interleaved through the file with the higher block that
         * starts at …933. Sorting by name mixes both ranges.
         */
        public static final int about_activity_title = 2131230774;
        public static final int about_policy = 2131230775;
        public static final int about_version_format = 2131230945;
        public static final int add = 2131230946;
        public static final int add_new_vpn_hint = 2131230947;
        public static final int allow_vpn_changes = 2131230948;
        public static final int allowed_apps = 2131230949;
        public static final int app = 2131230950;
        /**
         * 2131230951 − 2131230720 = 231, so this is 0x7F0800E7, entry 0xE7 of the string type.
         */
        public static final int app_name = 2131230951;
        public static final int appupdater_lib_version = 2131230952;
        public static final int auth_pwquery = 2131230953;
        public static final int auth_username = 2131230954;
        public static final int blocklocal_summary = 2131230955;
        public static final int blocklocal_title = 2131230956;
        public static final int board_page1_sub = 2131230776;
        public static final int board_page1_text = 2131230777;
        public static final int board_page2_sub = 2131230778;
        public static final int board_page2_text = 2131230779;
        public static final int board_page3_sub = 2131230780;
        public static final int board_page3_text = 2131230781;
        public static final int board_start = 2131230782;
        public static final int building_configration = 2131230957;
        public static final int built_by = 2131230958;
        public static final int cannotparsecert = 2131230959;
        public static final int checkip_button_tryagain = 2131230783;
        public static final int checkip_nodata = 2131230784;
        public static final int checkip_page_title = 2131230785;
        public static final int checkip_your_ip = 2131230786;
        public static final int common_google_play_services_enable_button = 2131230739;
        public static final int common_google_play_services_enable_text = 2131230740;
        public static final int common_google_play_services_enable_title = 2131230741;
        public static final int common_google_play_services_install_button = 2131230742;
        public static final int common_google_play_services_install_text = 2131230743;
        public static final int common_google_play_services_install_title = 2131230744;
        public static final int common_google_play_services_notification_channel_name = 2131230745;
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
        public static final int config_error_found = 2131230960;
        public static final int configuration_changed = 2131230961;
        public static final int configure_the_vpn = 2131230962;
        public static final int connected_wifi_auto_mode = 2131230787;
        public static final int connected_wifi_confirm_button_no = 2131230788;
        public static final int connected_wifi_confirm_button_title = 2131230789;
        public static final int connected_wifi_confirm_button_yes = 2131230790;
        public static final int connected_wifi_list = 2131230791;
        public static final int connected_wifi_manual_mode = 2131230792;
        public static final int connected_wifi_network_empty = 2131230793;
        public static final int connected_wifi_network_title = 2131230794;
        public static final int crashdump = 2131230963;
        public static final int custom_config_summary = 2131230964;
        public static final int custom_config_title = 2131230965;
        public static final int custom_option_warning = 2131230966;
        public static final int custom_options_title = 2131230967;
        public static final int custom_route_format_error = 2131230968;
        public static final int custom_route_message = 2131230969;
        public static final int custom_route_message_excluded = 2131230970;
        public static final int custom_routes_title = 2131230971;
        public static final int custom_routes_title_excluded = 2131230972;
        public static final int debug_build = 2131230973;
        public static final int default_route_summary = 2131230974;
        /**
         * Only the resource ID is stored. Whatever text these configuration entries hold is read at
         * run time through the resource table, not from this class.
         */
        public static final int default_web_client_id = 2131230975;
        public static final int device_brand = 2131230976;
        public static final int device_cpu1 = 2131230977;
        public static final int device_cpu2 = 2131230978;
        public static final int device_info_title = 2131230795;
        public static final int device_os_version = 2131230796;
        public static final int device_phone_model = 2131230979;
        public static final int dialog_material_theme_body_has_updates = 2131230980;
        public static final int dialog_material_theme_button_no_updates = 2131230981;
        public static final int dialog_material_theme_negative_btn_text = 2131230982;
        public static final int dialog_material_theme_positive_btn_text = 2131230983;
        public static final int dialog_material_theme_title = 2131230984;
        public static final int dialog_material_theme_title_no_updates = 2131230985;
        public static final int dialog_no_updates = 2131230986;
        public static final int dialog_simple_theme_about_current_version = 2131230987;
        public static final int dialog_simple_theme_about_newest_version = 2131230988;
        public static final int dns_add_error = 2131230989;
        public static final int dns_override_summary = 2131230990;
        public static final int dns_server_info = 2131230991;
        public static final int empty_data_default = 2131230992;
        public static final int error = 2131230993;
        public static final int error_rsa_sign = 2131230994;
        public static final int exo_controls_fastforward_description = 2131230757;
        public static final int exo_controls_next_description = 2131230758;
        public static final int exo_controls_pause_description = 2131230759;
        public static final int exo_controls_play_description = 2131230760;
        public static final int exo_controls_previous_description = 2131230761;
        public static final int exo_controls_rewind_description = 2131230762;
        public static final int exo_controls_stop_description = 2131230763;
        public static final int export_config_title = 2131230995;
        /**
         * Names are used exactly as the resources define them, spelling included. A reference must
         * match the field name character for character, or it will not compile.
         */
        public static final int faq_tittle = 2131230797;
        public static final int fcm_fallback_notification_channel_label = 2131230764;
        public static final int firebase_database_url = 2131230996;
        public static final int gcm_defaultSenderId = 2131230997;
        public static final int getproxy_error = 2131230998;
        public static final int google_api_key = 2131230999;
        public static final int google_app_id = 2131231000;
        public static final int google_crash_reporting_api_key = 2131231001;
        public static final int google_storage_bucket = 2131231002;
        public static final int hwkeychain = 2131231003;
        public static final int ignore_routes_summary = 2131231004;
        public static final int ignored_pushed_routes = 2131231005;
        public static final int import_configuration_file = 2131231006;
        public static final int import_could_not_open = 2131231007;
        public static final int import_log = 2131231008;
        public static final int import_warning_custom_options = 2131231009;
        public static final int imported_from_file = 2131231010;
        public static final int importing_config = 2131231011;
        public static final int importpkcs12fromconfig = 2131231012;
        public static final int internet_dialog_btn_enable = 2131230798;
        public static final int ip_add_error = 2131231013;
        public static final int ip_address_name = 2131231014;
        public static final int ip_not_cidr = 2131231015;
        public static final int ipdns = 2131231016;
        public static final int ipv4 = 2131231017;
        public static final int ipv4_address = 2131231018;
        public static final int ipv4_dialog_title = 2131231019;
        public static final int ipv4_format_error = 2131231020;
        public static final int ipv6 = 2131231021;
        public static final int ipv6_address = 2131231022;
        public static final int ipv6_dialog_tile = 2131231023;
        public static final int jelly_keystore_alphanumeric_bug = 2131231024;
        public static final int keyChainAccessError = 2131231025;
        public static final int keychain_access = 2131231026;
        public static final int keychain_nocacert = 2131231027;
        public static final int last_openvpn_tun_config = 2131231028;
        public static final int local_ip_info = 2131231029;
        public static final int main_cancel_connect = 2131230799;
        public static final int main_connect = 2131230800;
        public static final int main_connecting = 2131230801;
        public static final int main_connection_state_off = 2131230802;
        public static final int main_connection_state_on = 2131230803;
        public static final int main_connection_state_title = 2131230804;
        public static final int main_disconnect = 2131230805;
        public static final int main_disconnect_vpn_cancel = 2131230806;
        public static final int main_disconnect_vpn_disconnect = 2131230807;
        public static final int main_disconnect_vpn_title = 2131230808;
        public static final int main_do_not_find_server = 2131230809;
        public static final int main_initializing = 2131230810;
        public static final int main_left_action_title = 2131230811;
        public static final int main_policy = 2131230812;
        public static final int main_right_action_title = 2131230813;
        public static final int main_start_now = 2131230814;
        public static final int main_unable_to_connect = 2131230815;
        public static final int main_unable_to_send_invitations = 2131230816;
        public static final int main_unreachable = 2131230817;
        public static final int main_updated_description = 2131230818;
        public static final int main_updated_title = 2131230819;
        public static final int main_vpn_permission_not_granted = 2131230820;
        public static final int menu_item_about = 2131230821;
        public static final int menu_item_policy = 2131230822;
        public static final int menu_item_setting = 2131230823;
        public static final int message_connection_dialog_no_wifi = 2131230824;
        public static final int message_no_find_server = 2131230825;
        public static final int message_no_internet = 2131230826;
        public static final int message_no_wifi = 2131230827;
        public static final int minidump_generated = 2131231030;
        public static final int mobile_data_default_name = 2131230828;
        public static final int mobile_info = 2131231031;
        public static final int mobile_info_extended = 2131231032;
        public static final int msg_no_server = 2131230829;
        public static final int netstatus = 2131231033;
        public static final int no_bind = 2131231034;
        public static final int no_certificate = 2131231035;
        public static final int no_error_found = 2131231036;
        public static final int no_external_app_allowed = 2131231037;
        public static final int no_keystore_cert_selected = 2131231038;
        public static final int no_vpn_support_image = 2131231039;
        public static final int nobind_summary = 2131231040;
        public static final int notification_action_1 = 2131230830;
        public static final int notification_action_2 = 2131230831;
        public static final int notification_action_3 = 2131230832;
        public static final int notification_action_4 = 2131230833;
        public static final int notification_connect_now = 2131230834;
        public static final int notification_content_text = 2131230835;
        public static final int notification_content_title = 2131230836;
        public static final int notification_description = 2131231043;
        public static final int notification_message_1 = 2131230837;
        public static final int notification_message_2 = 2131230838;
        public static final int notification_message_3 = 2131230839;
        public static final int notification_message_4 = 2131230840;
        public static final int notification_never_ask = 2131230841;
        public static final int notification_ticker = 2131231044;
        public static final int notification_title = 2131231045;
        public static final int notification_title_1 = 2131230842;
        public static final int notification_title_2 = 2131230843;
        public static final int notification_title_3 = 2131230844;
        public static final int notification_title_4 = 2131230845;
        /**
         * notifcation_title and notification_title (…1045) are separate resources with separate IDs.
         * Reading one never yields the other's text.
         */
        public static final int notifcation_title = 2131231041;
        /**
         * The …1041 and …1042 entries sit between neighbours numbered …0845 and …1043 in the file.
         * This is another case of name order differing from index order.
         */
        public static final int notifcation_title_notconnect = 2131231042;
        public static final int obscure = 2131231046;
        public static final int official_build = 2131231047;
        public static final int okay = 2131230846;
        public static final int opentun_no_ipaddr = 2131231048;
        public static final int password = 2131231049;
        public static final int permission_icon_app = 2131231050;
        public static final int pkcs12_file_encryption_key = 2131231051;
        public static final int private_key_password = 2131231052;
        public static final int project_id = 2131231053;
        public static final int prompt = 2131231054;
        public static final int rate_dialog_not_now = 2131230847;
        public static final int rate_dialog_rate = 2131230848;
        public static final int remote_tlscn_check_summary = 2131231055;
        public static final int remote_tlscn_check_title = 2131231056;
        public static final int remote_trust = 2131231057;
        public static final int remote_warning = 2131231058;
        public static final int remotetlsnote = 2131231059;
        public static final int remove_vpn_query = 2131231060;
        public static final int result_boost_bt = 2131230849;
        public static final int result_boost_message = 2131230850;
        public static final int result_checkip_bt = 2131230851;
        public static final int result_checkip_message = 2131230852;
        public static final int result_message_1 = 2131230853;
        public static final int result_page_title = 2131230854;
        public static final int result_rate_message1 = 2131230855;
        public static final int result_rate_message2 = 2131230856;
        public static final int result_rate_ok = 2131230857;
        public static final int result_rc_other_country_btn = 2131230858;
        public static final int result_rc_other_country_message = 2131230859;
        public static final int result_time = 2131230860;
        public static final int result_up_download = 2131231061;
        public static final int route_not_cidr = 2131231062;
        public static final int route_not_netip = 2131231063;
        public static final int route_rejected = 2131231064;
        public static final int routes_debug = 2131231065;
        public static final int routes_info_excl = 2131231066;
        public static final int routes_info_incl = 2131231067;
        public static final int s1 = 2131230765;
        public static final int s2 = 2131230766;
        public static final int s3 = 2131230767;
        public static final int s4 = 2131230768;
        public static final int s5 = 2131230769;
        public static final int s6 = 2131230770;
        public static final int s7 = 2131230771;
        public static final int save_password = 2131231068;
        public static final int screen_nopersistenttun = 2131231069;
        public static final int screenoff_pause = 2131231070;
        public static final int screenoff_summary = 2131231071;
        public static final int screenoff_title = 2131231072;
        public static final int search_menu_title = 2131230772;
        public static final int server_list_question = 2131230861;
        public static final int server_list_random_server = 2131230862;
        public static final int server_list_title = 2131230863;
        public static final int session_ipv4string = 2131231073;
        public static final int session_ipv6string = 2131231074;
        public static final int setting_auto_connect_vpn = 2131230864;
        public static final int setting_auto_connect_vpn_des = 2131230865;
        public static final int setting_check_if_monitored = 2131230866;
        public static final int setting_enable_malware_security = 2131230867;
        public static final int setting_helps_if_blocked = 2131230868;
        public static final int setting_malware_security_desc = 2131230869;
        public static final int setting_nat_firewall_desc = 2131230870;
        public static final int setting_nat_firewall_title = 2131231075;
        public static final int setting_pause_vpn_if = 2131230871;
        public static final int setting_remind_me = 2131230872;
        public static final int setting_traffic_will_use = 2131230873;
        public static final int setting_use_alternative_protocol = 2131230874;
        public static final int shortcut_profile_notfound = 2131231076;
        public static final int show_password = 2131231077;
        public static final int speed_test_download = 2131230875;
        public static final int speed_test_initializing = 2131230876;
        public static final int speed_test_ms = 2131231078;
        public static final int speed_test_ping = 2131230877;
        public static final int speed_test_test = 2131230878;
        public static final int speed_test_test_again = 2131230879;
        public static final int speed_test_test_download = 2131230880;
        public static final int speed_test_test_ping = 2131230881;
        public static final int speed_test_test_upload = 2131230882;
        public static final int speed_test_title = 2131230883;
        public static final int speed_test_upload = 2131230884;
        public static final int splash_ad_secure_vpn = 2131231079;
        public static final int splash_ad_skip = 2131231080;
        public static final int splash_ad_slogan = 2131230885;
        public static final int start_vpn_ticker = 2131231081;
        public static final int start_vpn_title = 2131231082;
        public static final int state_add_routes = 2131231083;
        public static final int state_assign_ip = 2131231084;
        public static final int state_auth = 2131231085;
        public static final int state_auth_failed = 2131231086;
        public static final int state_connected = 2131231087;
        public static final int state_connecting = 2131231088;
        public static final int state_disconnected = 2131231089;
        public static final int state_exiting = 2131231090;
        public static final int state_get_config = 2131231091;
        public static final int state_nonetwork = 2131231092;
        public static final int state_noprocess = 2131231093;
        public static final int state_reconnecting = 2131231094;
        public static final int state_resolve = 2131231095;
        public static final int state_screenoff = 2131231096;
        public static final int state_tcp_connect = 2131231097;
        public static final int state_user_vpn_password = 2131231098;
        public static final int state_user_vpn_password_cancelled = 2131231099;
        public static final int state_user_vpn_permission = 2131231100;
        public static final int state_user_vpn_permission_cancelled = 2131231101;
        public static final int state_userpause = 2131231102;
        public static final int state_wait = 2131231103;
        public static final int static_keys_info = 2131231104;
        public static final int status_bar_notification_info_overflow = 2131230773;
        public static final int statusline_bytecount = 2131231105;
        public static final int sum_faq1 = 2131230886;
        public static final int sum_faq2 = 2131230887;
        public static final int sum_faq3 = 2131230888;
        public static final int sum_faq4 = 2131230889;
        /**
         * The sum_faq set has no 5 entry, while tittle_faq (below) runs 1 through 6. Code that pairs
         * the two sets by number cannot assume every index exists in both.
         */
        public static final int sum_faq6 = 2131230890;
        /**
         * These IDs (…891 to …896) are consecutive with the sum_faq block but start a separate name
         * prefix. Adjacency of values does not imply the strings belong together.
         */
        public static final int tittle_faq1 = 2131230891;
        public static final int tittle_faq2 = 2131230892;
        public static final int tittle_faq3 = 2131230893;
        public static final int tittle_faq4 = 2131230894;
        public static final int tittle_faq5 = 2131230895;
        public static final int tittle_faq6 = 2131230896;
        public static final int tun_error_helpful = 2131231106;
        public static final int tun_open_error = 2131231107;
        public static final int unhandled_exception = 2131231108;
        public static final int unhandled_exception_context = 2131231109;
        public static final int unknown_state = 2131231110;
        public static final int unprotected_wifi_alert_ask = 2131230897;
        public static final int unprotected_wifi_alert_remember = 2131230898;
        public static final int unprotected_wifi_warning = 2131230899;
        public static final int upgrade_button = 2131230900;
        public static final int upgrade_message1 = 2131230901;
        public static final int upgrade_message2 = 2131230902;
        public static final int useLZO = 2131231111;
        public static final int useTLSAuth = 2131231112;
        public static final int use_default_title = 2131231113;
        public static final int use_system_proxy = 2131231114;
        public static final int using_proxy = 2131231115;
        public static final int vpn_launch_title = 2131231116;
        public static final int vpn_shortcut = 2131231117;
        public static final int vpn_type = 2131231118;
        /**
         * This is the highest value in the class, 2131231119 = 0x7F08018F, entry 399. Entries run from
         * 0x000 to 0x18F, a span of 400 indexes, and the class has 400 fields. Two fields sharing a
         * value would map both names to the same text and leave some index unnamed.
         */
        public static final int warn_no_dns = 2131231119;
        public static final int widget_incoming = 2131230903;
        public static final int widget_outgoing = 2131230904;
        public static final int wifi_boost = 2131230905;
        public static final int wifi_boost_message1 = 2131230906;
        public static final int wifi_boost_message2 = 2131230907;
        public static final int wifi_boost_rc_speed_test_btn = 2131230908;
        public static final int wifi_boost_rc_speed_test_msg = 2131230909;
        public static final int wifi_boost_rc_wifi_protect_btn = 2131230910;
        public static final int wifi_boost_rc_wifi_protect_msg = 2131230911;
        public static final int wifi_boost_result_congr = 2131230912;
        public static final int wifi_boost_result_error = 2131230913;
        public static final int wifi_boost_result_message = 2131230914;
        public static final int wifi_booster_home_boosted = 2131230915;
        public static final int wifi_protect_page_title = 2131230916;
        public static final int wifi_protect_safe_bt = 2131230917;
        public static final int wifi_protect_safe_status = 2131230918;
        public static final int wifi_protect_safe_user_guide = 2131230919;
        public static final int wifi_protect_unsafe_bt = 2131230920;
        public static final int wifi_protect_unsafe_status = 2131230921;
        public static final int wifi_protect_unsafe_user_guide = 2131230922;
        public static final int wifi_protect_wifi_info_title = 2131230923;
        public static final int wifi_protect_wifi_ip_address = 2131230924;
        public static final int wifi_protect_wifi_link_speed = 2131230925;
        public static final int wifi_protect_wifi_name = 2131230926;
        public static final int wifi_scanning_connected = 2131230927;
        public static final int wifi_scanning_internet = 2131230928;
        public static final int wifi_scanning_page_title = 2131230929;
        public static final int wifi_scanning_portal = 2131230930;
        public static final int wifi_scanning_security = 2131230931;
        public static final int wifi_scanning_strength = 2131230932;
    }

    /**
     * This is the ID for the xml resource type, kept in its own class because each resource type has
     * its own type byte.
     */
    public static final class xml {
        /**
         * 2131099648 = 0x7F060000: package 0x7F, type 0x06, entry 0. It is the first and only xml
         * entry shown.
         */
        public static final int app_widget = 2131099648;
    }
}
