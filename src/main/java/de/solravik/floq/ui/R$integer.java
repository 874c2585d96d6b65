/*
 * Holds six named int constants, 2131296256 through 2131296261, rising by one per field; javac
 * inlines each one into every class that reads it.
 */
package de.solravik.floq.ui;

public final class R$integer {
  public static final int abc_config_activityDefaultDur = 2131296256;
  public static final int abc_config_activityShortDur = 2131296257;
  public static final int cancel_button_image_alpha = 2131296258;
  public static final int config_tooltipAnimTime = 2131296259;
  public static final int google_play_services_version = 2131296260;
  public static final int status_bar_notification_info_maxnum = 2131296261;
}
