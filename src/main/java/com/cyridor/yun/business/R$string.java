/*
 * Maps string resource names to the integer IDs that Android resource calls such as getString
 * take. The class holds only static final int fields with constant values and has no state or
 * behaviour. Because each field is a compile-time constant, javac copies its value into the code
 * that reads it, so a changed ID takes effect in a caller only after that caller is recompiled.
 */
package com.cyridor.yun.business;

/**
 * Callers pass these fields wherever a string resource ID is expected, for example
 * Context.getString or TextView.setText, rather than writing the hex values themselves.
 */
public final class R$string {
  /**
   * IDs rise in order but leave gaps, for example 0x7f11001a at the toolbar collapse entry is
   * followed by 0x7f110023, so code must name each field and never work out one ID from another by
   * adding an offset.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  public static final int abc_action_bar_up_description = 0x7f110001;

  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static final int abc_menu_space_shortcut_label = 0x7f11000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f110010;

  public static final int abc_prepend_shortcut_label = 0x7f110011;

  public static final int abc_search_hint = 0x7f110012;

  public static final int abc_searchview_description_clear = 0x7f110013;

  public static final int abc_searchview_description_query = 0x7f110014;

  public static final int abc_searchview_description_search = 0x7f110015;

  public static final int abc_searchview_description_submit = 0x7f110016;

  public static final int abc_searchview_description_voice = 0x7f110017;

  public static final int abc_shareactionprovider_share_with = 0x7f110018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  public static final int activity_show_invalid_activity = 0x7f110023;

  public static final int appbar_scrolling_view_behavior = 0x7f11002c;

  public static final int bottom_sheet_behavior = 0x7f110036;

  public static final int character_counter_content_description = 0x7f11003b;

  public static final int character_counter_pattern = 0x7f11003d;

  public static final int fab_transformation_scrim_behavior = 0x7f110070;

  public static final int fab_transformation_sheet_behavior = 0x7f110071;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110074;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1100af;

  public static final int password_toggle_content_description = 0x7f1100d7;

  public static final int path_password_eye = 0x7f1100d8;

  public static final int path_password_eye_mask_strike_through = 0x7f1100d9;

  public static final int path_password_eye_mask_visible = 0x7f1100da;

  public static final int path_password_strike_through = 0x7f1100db;

  public static final int search_menu_title = 0x7f1100f3;

  public static final int status_bar_notification_info_overflow = 0x7f11017d;

  /**
   * These last four fields take the consecutive values 0x7f1101c8 through 0x7f1101cb, the highest
   * IDs in the class.
   */
  public static final int xy_sdk_net_work_error = 0x7f1101c8;

  public static final int xy_sdk_network_error_parse_error_tips = 0x7f1101c9;

  public static final int xy_sdk_network_error_server_error_tips = 0x7f1101ca;

  public static final int xy_sdk_network_error_timeout_tips = 0x7f1101cb;

  /**
   * The private constructor, together with the final class modifier, stops instances and
   * subclasses, so the class works only as a namespace for its constants.
   */
  private R$string() {
  }
}
