/*
 * Holds int constants under fixed names so that other code can pass or compare these numbers by
 * name instead of writing literals. The class has no methods or state. Each field is a
 * compile-time constant that the Java compiler copies into every class that reads it, so a changed
 * value reaches callers only after they are recompiled.
 */
package app.res;

/**
 * Only static members live here, so an instance (from the public no-argument constructor Java
 * supplies when none is declared) carries nothing.
 */
public final class StringResources {
    /**
     * From here, 38 constants run from 2131755339 to 2131755376 in steps of one (2131755376 −
     * 2131755339 + 1 = 38). No two constants in the class share a value, so all of them can serve
     * as distinct case labels in one switch.
     */
    public static final int lb_control_display_fast_forward_multiplier = 2131755339;
    public static final int lb_control_display_rewind_multiplier = 2131755340;
    public static final int lb_guidedaction_continue_title = 2131755341;
    public static final int lb_guidedaction_finish_title = 2131755342;
    public static final int lb_media_player_error = 2131755343;
    public static final int lb_navigation_menu_contentDescription = 2131755344;
    public static final int lb_onboarding_accessibility_next = 2131755345;
    public static final int lb_onboarding_get_started = 2131755346;
    public static final int lb_playback_controls_closed_captioning_disable = 2131755347;
    public static final int lb_playback_controls_closed_captioning_enable = 2131755348;
    public static final int lb_playback_controls_fast_forward = 2131755349;
    public static final int lb_playback_controls_fast_forward_multiplier = 2131755350;
    public static final int lb_playback_controls_hidden = 2131755351;
    public static final int lb_playback_controls_high_quality_disable = 2131755352;
    public static final int lb_playback_controls_high_quality_enable = 2131755353;
    public static final int lb_playback_controls_more_actions = 2131755354;
    public static final int lb_playback_controls_pause = 2131755355;
    public static final int lb_playback_controls_picture_in_picture = 2131755356;
    public static final int lb_playback_controls_play = 2131755357;
    public static final int lb_playback_controls_repeat_all = 2131755358;
    public static final int lb_playback_controls_repeat_none = 2131755359;
    public static final int lb_playback_controls_repeat_one = 2131755360;
    public static final int lb_playback_controls_rewind = 2131755361;
    public static final int lb_playback_controls_rewind_multiplier = 2131755362;
    public static final int lb_playback_controls_shown = 2131755363;
    public static final int lb_playback_controls_shuffle_disable = 2131755364;
    public static final int lb_playback_controls_shuffle_enable = 2131755365;
    public static final int lb_playback_controls_skip_next = 2131755366;
    public static final int lb_playback_controls_skip_previous = 2131755367;
    public static final int lb_playback_controls_thumb_down = 2131755368;
    public static final int lb_playback_controls_thumb_down_outline = 2131755369;
    public static final int lb_playback_controls_thumb_up = 2131755370;
    public static final int lb_playback_controls_thumb_up_outline = 2131755371;
    public static final int lb_playback_time_separator = 2131755372;
    public static final int lb_search_bar_hint = 2131755373;
    public static final int lb_search_bar_hint_speech = 2131755374;
    public static final int lb_search_bar_hint_with_title = 2131755375;
    public static final int lb_search_bar_hint_with_title_speech = 2131755376;
    /**
     * This value and the next break the run: 2131755592 is 216 above 2131755376, and 2131755765 is
     * a further 173 higher, so the constants cannot be treated as one contiguous range.
     */
    public static final int orb_search_action = 2131755592;
    public static final int status_bar_notification_info_overflow = 2131755765;
}
