/*
 * Holds the integer resource ids as compile-time constants, one for each named integer value in
 * the app's resources. There are no methods and no mutable state. Each id follows the Android
 * packing: 0x7f for the app package, one byte for the resource type and sixteen bits for the
 * entry, so every value here starts with 0x7f0b.
 */
package com.book.drinkcounter;

public final class R$integer {
  /**
   * Java copies the value of a static final field with a constant initializer into every class
   * that reads it, so a changed id reaches callers only after they are recompiled.
   */
  public static final int abc_config_activityDefaultDur = 0x7f0b0000;
  public static final int abc_config_activityShortDur = 0x7f0b0001;
  public static final int app_bar_elevation_anim_duration = 0x7f0b0002;
  public static final int bottom_sheet_slide_duration = 0x7f0b0003;
  public static final int cancel_button_image_alpha = 0x7f0b0004;
  public static final int config_tooltipAnimTime = 0x7f0b0005;
  public static final int design_snackbar_text_max_lines = 0x7f0b0006;
  public static final int design_tab_indicator_anim_duration_ms = 0x7f0b0007;
  public static final int hide_password_duration = 0x7f0b0009;
  public static final int min_screen_width_bucket = 0x7f0b000a;
  public static final int mtrl_badge_max_character_count = 0x7f0b000b;
  public static final int mtrl_btn_anim_delay_ms = 0x7f0b000c;
  public static final int mtrl_btn_anim_duration_ms = 0x7f0b000d;
  public static final int mtrl_calendar_header_orientation = 0x7f0b000e;
  public static final int mtrl_calendar_selection_text_lines = 0x7f0b000f;
  public static final int mtrl_calendar_year_selector_span = 0x7f0b0010;
  public static final int mtrl_card_anim_delay_ms = 0x7f0b0011;
  public static final int mtrl_card_anim_duration_ms = 0x7f0b0012;
  public static final int mtrl_chip_anim_duration = 0x7f0b0013;
  public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0b0014;
  public static final int show_password_duration = 0x7f0b0015;
  public static final int status_bar_notification_info_maxnum = 0x7f0b0016;

  private R$integer() {}
}
