/*
 * Holds a fixed set of named integer constants for action bar, search view, share provider,
 * toolbar, activity chooser and notification overflow labels, which callers read by field name.
 */
package android.support.v7.b;

/**
 * Each field is a public static final int with a literal value, so it is a compile-time constant.
 * Java copies the value into every class that reads it, so a changed value only reaches callers
 * that are recompiled.
 */
public final class i
{
  /**
   * The fields are not in value order. All twenty values are distinct, and each name must keep its
   * own number.
   */
  public static final int abc_action_bar_home_description = 2131099658;
  public static final int abc_action_bar_home_description_format = 2131099662;
  public static final int abc_action_bar_home_subtitle_description_format = 2131099663;
  public static final int abc_action_bar_up_description = 2131099659;
  public static final int abc_action_menu_overflow_description = 2131099660;
  public static final int abc_action_mode_done = 2131099657;
  public static final int abc_activity_chooser_view_see_all = 2131099671;
  public static final int abc_activitychooserview_choose_application = 2131099670;
  public static final int abc_capital_off = 2131099675;
  public static final int abc_capital_on = 2131099674;
  public static final int abc_search_hint = 2131099665;
  public static final int abc_searchview_description_clear = 2131099667;
  public static final int abc_searchview_description_query = 2131099666;
  public static final int abc_searchview_description_search = 2131099664;
  public static final int abc_searchview_description_submit = 2131099668;
  public static final int abc_searchview_description_voice = 2131099669;
  public static final int abc_shareactionprovider_share_with = 2131099673;
  public static final int abc_shareactionprovider_share_with_application = 2131099672;
  public static final int abc_toolbar_collapse_description = 2131099661;
  public static final int status_bar_notification_info_overflow = 2131099648;
}
