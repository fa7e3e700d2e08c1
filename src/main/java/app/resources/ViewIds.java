/*
 * Declares 389 int constants and no methods, so it has no state and no call order; callers read
 * the fields directly. Each field is static, final and set from a literal. That makes it a
 * compile-time constant, which javac inlines into every class that refers to it and which can
 * serve as a switch case label. All 389 values are distinct. Apart from line3, the fields are
 * declared in strictly ascending value, which also matches the ASCII order of their names, so
 * capitalized names come first.
 */
package app.resources;

/** Resource ids of views. */
@SuppressWarnings({"unused", "MagicNumber"})
public final class ViewIds {

  // At 2131296258 this is the lowest value in the class. The capitalized names from here to
  // Translate sort before every lowercase name in ASCII, which is why they are declared first and
  // hold the smallest values. Java names are case-sensitive, so this field and content
  // (2131296416) are separate constants, 158 apart.
  public static final int Content = 2131296258;

  // FixedBehind and FixedFront hold adjacent values (2131296262 and 2131296263). The three values
  // skipped after Content are simply not assigned, and no code in this class depends on the
  // numbering being consecutive.
  public static final int FixedBehind = 2131296262;

  public static final int FixedFront = 2131296263;

  public static final int IconOnLeft = 2131296264;

  public static final int IconOnRight = 2131296265;

  public static final int ImageOnly = 2131296266;

  public static final int MatchLayout = 2131296269;

  public static final int Scale = 2131296272;

  // This field differs from title only by case, yet the two hold 2131296273 and 2131297102. Using
  // one where the other was meant compiles without complaint but yields a different id.
  public static final int Title = 2131296273;

  public static final int Translate = 2131296274;

  // This is the first lowercase name. In ASCII '0' sorts before 'I', which sorts before '_', so
  // action0, actionIcon and action_bar fall in that order with values 2131296308, 2131296309 and
  // 2131296310.
  public static final int action0 = 2131296308;

  public static final int actionIcon = 2131296309;

  // The twenty fields from action_bar through action_text run without a gap, from 2131296310 to
  // 2131296329, one value per field.
  public static final int action_bar = 2131296310;

  public static final int action_bar_activity_content = 2131296311;

  public static final int action_bar_container = 2131296312;

  public static final int action_bar_root = 2131296313;

  public static final int action_bar_spinner = 2131296314;

  public static final int action_bar_subtitle = 2131296315;

  public static final int action_bar_title = 2131296316;

  public static final int action_container = 2131296317;

  public static final int action_context_bar = 2131296318;

  public static final int action_divider = 2131296319;

  public static final int action_fragment = 2131296320;

  public static final int action_fragment_background = 2131296321;

  public static final int action_fragment_root = 2131296322;

  public static final int action_image = 2131296323;

  public static final int action_menu_divider = 2131296324;

  public static final int action_menu_presenter = 2131296325;

  public static final int action_mode_bar = 2131296326;

  public static final int action_mode_bar_stub = 2131296327;

  public static final int action_mode_close_button = 2131296328;

  public static final int action_text = 2131296329;

  // actions (2131296330) follows action_text (2131296329) because 's' sorts after '_' in ASCII, so
  // the shared prefix does not keep the two apart.
  public static final int actions = 2131296330;

  public static final int activated = 2131296331;

  public static final int activity_chooser_view_content = 2131296332;

  // The value 2131296333 is skipped between activity_chooser_view_content and add. A field added
  // here must take a value no other field uses, since every existing value is unique.
  public static final int add = 2131296334;

  public static final int alertTitle = 2131296336;

  public static final int always = 2131296338;

  public static final int async = 2131296340;

  public static final int auto = 2131296341;

  public static final int background = 2131296344;

  public static final int background_container = 2131296345;

  public static final int background_imagein = 2131296346;

  public static final int background_imageout = 2131296347;

  // bar1, bar2 and bar3 hold consecutive values, 2131296353 to 2131296355. Their digit suffixes
  // are only part of the names and are not used in any arithmetic.
  public static final int bar1 = 2131296353;

  public static final int bar2 = 2131296354;

  public static final int bar3 = 2131296355;

  public static final int beginning = 2131296357;

  public static final int blocking = 2131296358;

  public static final int bottom = 2131296360;

  public static final int bottom_spacer = 2131296361;

  public static final int browse_container_dock = 2131296363;

  public static final int browse_dummy = 2131296364;

  public static final int browse_frame = 2131296365;

  public static final int browse_grid = 2131296366;

  public static final int browse_grid_dock = 2131296367;

  public static final int browse_headers = 2131296368;

  public static final int browse_headers_dock = 2131296369;

  public static final int browse_headers_root = 2131296370;

  public static final int browse_title_group = 2131296371;

  public static final int button = 2131296375;

  public static final int buttonPanel = 2131296376;

  public static final int button_start = 2131296377;

  public static final int cancel_action = 2131296382;

  public static final int center = 2131296388;

  public static final int center_horizontal = 2131296392;

  public static final int center_vertical = 2131296394;

  public static final int checkbox = 2131296396;

  public static final int chronometer = 2131296399;

  public static final int clip_horizontal = 2131296406;

  public static final int clip_vertical = 2131296407;

  public static final int collapseActionView = 2131296410;

  public static final int column = 2131296411;

  public static final int container = 2131296414;

  public static final int container_list = 2131296415;

  // This field is not Content. Java distinguishes the two by case, and they hold 2131296416 and
  // 2131296258. The twelve fields from here through coordinator run consecutively up to
  // 2131296427, and contentPanel precedes content_container because 'P' sorts before '_'.
  public static final int content = 2131296416;

  public static final int contentPanel = 2131296417;

  public static final int content_container = 2131296418;

  public static final int content_fragment = 2131296419;

  public static final int content_frame = 2131296420;

  public static final int content_text = 2131296421;

  public static final int control_bar = 2131296422;

  public static final int controls_card = 2131296423;

  public static final int controls_card_right_panel = 2131296424;

  public static final int controls_container = 2131296425;

  public static final int controls_dock = 2131296426;

  public static final int coordinator = 2131296427;

  public static final int current_time = 2131296436;

  public static final int custom = 2131296437;

  public static final int customPanel = 2131296438;

  public static final int decor_content_parent = 2131296444;

  public static final int default_activity_button = 2131296445;

  public static final int description = 2131296448;

  public static final int description_dock = 2131296449;

  public static final int design_bottom_sheet = 2131296450;

  public static final int design_menu_item_action_area = 2131296451;

  public static final int design_menu_item_action_area_stub = 2131296452;

  public static final int design_menu_item_text = 2131296453;

  public static final int design_navigation_view = 2131296454;

  // The eleven details_ fields hold consecutive values, 2131296455 to 2131296465. details_overview
  // precedes details_overview_actions because a name that is a prefix of a longer name sorts
  // first.
  public static final int details_background_view = 2131296455;

  public static final int details_fragment_root = 2131296456;

  public static final int details_frame = 2131296457;

  public static final int details_overview = 2131296458;

  public static final int details_overview_actions = 2131296459;

  public static final int details_overview_actions_background = 2131296460;

  public static final int details_overview_description = 2131296461;

  public static final int details_overview_image = 2131296462;

  public static final int details_overview_right_panel = 2131296463;

  public static final int details_root = 2131296464;

  public static final int details_rows_dock = 2131296465;

  public static final int disableHome = 2131296471;

  public static final int dummy = 2131296479;

  public static final int edit_query = 2131296480;

  public static final int end = 2131296481;

  public static final int end_padder = 2131296482;

  public static final int enterAlways = 2131296483;

  public static final int enterAlwaysCollapsed = 2131296484;

  public static final int error_frame = 2131296485;

  // etContent (2131296491) shares a word with content and Content but holds its own value,
  // unrelated to theirs.
  public static final int etContent = 2131296491;

  // The jump of 28 from etContent (2131296491 to 2131296519) shows that neighbouring names need
  // not hold nearby values.
  public static final int exitUntilCollapsed = 2131296519;

  public static final int expand_activities_button = 2131296520;

  public static final int expanded_menu = 2131296521;

  public static final int extra = 2131296523;

  public static final int extra_badge = 2131296524;

  public static final int fade_out_edge = 2131296527;

  public static final int fill = 2131296528;

  public static final int fill_horizontal = 2131296529;

  public static final int fill_vertical = 2131296530;

  public static final int filled = 2131296531;

  public static final int fixed = 2131296539;

  public static final int foreground_container = 2131296547;

  public static final int forever = 2131296548;

  public static final int ghost_view = 2131296552;

  public static final int gone = 2131296556;

  public static final int grid_frame = 2131296558;

  public static final int group_divider = 2131296559;

  public static final int guidance_breadcrumb = 2131296561;

  public static final int guidance_container = 2131296562;

  public static final int guidance_description = 2131296563;

  public static final int guidance_icon = 2131296564;

  public static final int guidance_title = 2131296565;

  // The seventeen guidedactions_ fields run without a gap, from 2131296566 to 2131296582. Names
  // ending in 2, such as guidedactions_content2, guidedactions_list2 and guidedactions_root2, are
  // ordinary separate fields. They are placed by ASCII order, where '2' sorts before '_', so
  // guidedactions_list2 precedes guidedactions_list_background.
  public static final int guidedactions_activator_item = 2131296566;

  public static final int guidedactions_content = 2131296567;

  public static final int guidedactions_content2 = 2131296568;

  public static final int guidedactions_item_checkmark = 2131296569;

  public static final int guidedactions_item_chevron = 2131296570;

  public static final int guidedactions_item_content = 2131296571;

  public static final int guidedactions_item_description = 2131296572;

  public static final int guidedactions_item_icon = 2131296573;

  public static final int guidedactions_item_title = 2131296574;

  public static final int guidedactions_list = 2131296575;

  public static final int guidedactions_list2 = 2131296576;

  public static final int guidedactions_list_background = 2131296577;

  public static final int guidedactions_list_background2 = 2131296578;

  public static final int guidedactions_root = 2131296579;

  public static final int guidedactions_root2 = 2131296580;

  public static final int guidedactions_sub_list = 2131296581;

  public static final int guidedactions_sub_list_background = 2131296582;

  public static final int guidedstep_background = 2131296583;

  public static final int guidedstep_background_view_root = 2131296584;

  public static final int guidedstep_root = 2131296585;

  public static final int home = 2131296591;

  public static final int homeAsUp = 2131296592;

  public static final int hovercard_panel = 2131296594;

  public static final int icon = 2131296595;

  public static final int icon_group = 2131296596;

  public static final int ifRoom = 2131296600;

  public static final int image = 2131296601;

  public static final int imgbtnBack = 2131296609;

  public static final int imgbtnRight = 2131296610;

  public static final int immersion_fits_layout_overlap = 2131296611;

  public static final int immersion_navigation_bar_view = 2131296612;

  public static final int immersion_status_bar_view = 2131296613;

  public static final int info = 2131296620;

  public static final int infoOver = 2131296621;

  public static final int infoUnder = 2131296622;

  public static final int infoUnderWithExtra = 2131296623;

  public static final int info_field = 2131296624;

  public static final int initial = 2131296625;

  public static final int invisible = 2131296626;

  public static final int italic = 2131296627;

  public static final int item_touch_helper_previous_elevation = 2131296628;

  public static final int label = 2131296710;

  public static final int labeled = 2131296711;

  public static final int largeLabel = 2131296712;

  public static final int lb_action_button = 2131296714;

  // The thirteen lb_control_ fields hold consecutive values, 2131296715 to 2131296727, in the same
  // order as their names.
  public static final int lb_control_closed_captioning = 2131296715;

  public static final int lb_control_fast_forward = 2131296716;

  public static final int lb_control_fast_rewind = 2131296717;

  public static final int lb_control_high_quality = 2131296718;

  public static final int lb_control_more_actions = 2131296719;

  public static final int lb_control_picture_in_picture = 2131296720;

  public static final int lb_control_play_pause = 2131296721;

  public static final int lb_control_repeat = 2131296722;

  public static final int lb_control_shuffle = 2131296723;

  public static final int lb_control_skip_next = 2131296724;

  public static final int lb_control_skip_previous = 2131296725;

  public static final int lb_control_thumbs_down = 2131296726;

  public static final int lb_control_thumbs_up = 2131296727;

  public static final int lb_details_description_body = 2131296728;

  public static final int lb_details_description_subtitle = 2131296729;

  public static final int lb_details_description_title = 2131296730;

  public static final int lb_focus_animator = 2131296731;

  public static final int lb_guidedstep_background = 2131296732;

  public static final int lb_parallax_source = 2131296733;

  public static final int lb_results_frame = 2131296734;

  public static final int lb_row_container_header_dock = 2131296735;

  public static final int lb_search_bar = 2131296736;

  public static final int lb_search_bar_badge = 2131296737;

  public static final int lb_search_bar_items = 2131296738;

  public static final int lb_search_bar_speech_orb = 2131296739;

  public static final int lb_search_frame = 2131296740;

  public static final int lb_search_text_editor = 2131296741;

  public static final int lb_shadow_focused = 2131296742;

  public static final int lb_shadow_impl = 2131296743;

  public static final int lb_shadow_normal = 2131296744;

  public static final int lb_slide_transition_value = 2131296745;

  public static final int left = 2131296746;

  // line1 holds 2131296749 and line3 holds 2131296754, 5 apart, but they are not declared next to
  // each other.
  public static final int line1 = 2131296749;

  // lineEnd (2131296761) and lineStart (2131296763) are two apart, and 2131296762 is not assigned.
  public static final int lineEnd = 2131296761;

  public static final int lineStart = 2131296763;

  // This field is declared after lineStart although its value, 2131296754, is below both lineEnd
  // and lineStart. It is the only place where declaration order departs from ascending value.
  // Constants are read by name, so the order of declaration has no effect when the program runs.
  public static final int line3 = 2131296754;

  public static final int listMode = 2131296766;

  public static final int list_item = 2131296767;

  public static final int logo = 2131296826;

  public static final int main = 2131296841;

  public static final int mainOnly = 2131296842;

  public static final int main_icon = 2131296843;

  public static final int main_image = 2131296844;

  public static final int masked = 2131296845;

  public static final int maxLines = 2131296847;

  // The mediaItem fields sort by their first differing character in ASCII. Uppercase 'I' precedes
  // 'L' and 'R', which precede '_', so the run goes from mediaItemActionsContainer to
  // media_actions with values 2131296848 to 2131296857.
  public static final int mediaItemActionsContainer = 2131296848;

  public static final int mediaItemDetails = 2131296849;

  public static final int mediaItemDuration = 2131296850;

  public static final int mediaItemName = 2131296851;

  public static final int mediaItemNumberViewFlipper = 2131296852;

  public static final int mediaItemRow = 2131296853;

  public static final int mediaListHeader = 2131296854;

  public static final int mediaRowSelector = 2131296855;

  public static final int mediaRowSeparator = 2131296856;

  public static final int media_actions = 2131296857;

  public static final int message = 2131296860;

  public static final int middle = 2131296861;

  public static final int mini = 2131296863;

  public static final int more_actions_dock = 2131296867;

  public static final int mtrl_child_content_container = 2131296868;

  public static final int mtrl_internal_children_alpha_tag = 2131296869;

  public static final int multiply = 2131296870;

  public static final int navigation_header_container = 2131296872;

  public static final int navigator_container = 2131296873;

  public static final int never = 2131296874;

  public static final int none = 2131296875;

  public static final int normal = 2131296876;

  public static final int notification_background = 2131296878;

  public static final int notification_main_column = 2131296879;

  public static final int notification_main_column_container = 2131296880;

  public static final int onboarding_fragment_root = 2131296886;

  public static final int outline = 2131296892;

  public static final int packed = 2131296896;

  public static final int page_container = 2131296897;

  public static final int page_indicator = 2131296898;

  public static final int parallax = 2131296899;

  public static final int parent = 2131296900;

  public static final int parentPanel = 2131296901;

  public static final int parent_matrix = 2131296902;

  public static final int paused = 2131296903;

  public static final int percent = 2131296905;

  public static final int percentage = 2131296906;

  public static final int picker = 2131296908;

  public static final int pin = 2131296910;

  public static final int playback_controls_dock = 2131296911;

  public static final int playback_fragment_background = 2131296912;

  public static final int playback_fragment_root = 2131296913;

  public static final int playback_progress = 2131296914;

  public static final int playing = 2131296915;

  public static final int progress_circular = 2131296917;

  public static final int progress_horizontal = 2131296919;

  public static final int promptDn = 2131296921;

  public static final int promptUp = 2131296922;

  public static final int radio = 2131296927;

  public static final int right = 2131296960;

  public static final int right_icon = 2131296961;

  public static final int right_side = 2131296962;

  // row_content, row_header and row_header_description hold 2131296998, 2131296999 and 2131297000.
  // They are plain consecutive ints, so the change in the lower digits means no more than +1.
  public static final int row_content = 2131296998;

  public static final int row_header = 2131296999;

  public static final int row_header_description = 2131297000;

  public static final int save_image_matrix = 2131297006;

  public static final int save_non_transition_alpha = 2131297007;

  public static final int save_scale_type = 2131297008;

  public static final int scale_frame = 2131297009;

  public static final int screen = 2131297010;

  public static final int scroll = 2131297011;

  public static final int scrollIndicatorDown = 2131297012;

  public static final int scrollIndicatorUp = 2131297013;

  public static final int scrollView = 2131297014;

  public static final int scrollable = 2131297015;

  // The eleven search_ fields hold consecutive values, 2131297016 to 2131297026.
  public static final int search_badge = 2131297016;

  public static final int search_bar = 2131297017;

  public static final int search_button = 2131297018;

  public static final int search_close_btn = 2131297019;

  public static final int search_edit_frame = 2131297020;

  public static final int search_go_btn = 2131297021;

  public static final int search_mag_icon = 2131297022;

  public static final int search_orb = 2131297023;

  public static final int search_plate = 2131297024;

  public static final int search_src_text = 2131297025;

  public static final int search_voice_btn = 2131297026;

  public static final int secondary_controls_dock = 2131297028;

  public static final int select_dialog_listview = 2131297030;

  public static final int selected = 2131297031;

  public static final int separate_time = 2131297033;

  public static final int separator = 2131297034;

  public static final int shortcut = 2131297035;

  public static final int showCustom = 2131297036;

  public static final int showHome = 2131297037;

  public static final int showTitle = 2131297038;

  public static final int singular = 2131297040;

  public static final int smallLabel = 2131297041;

  public static final int snackbar_action = 2131297042;

  public static final int snackbar_text = 2131297043;

  public static final int snap = 2131297044;

  public static final int spacer = 2131297046;

  public static final int spinnerImageView = 2131297047;

  public static final int split_action_bar = 2131297048;

  public static final int spread = 2131297049;

  public static final int spread_inside = 2131297050;

  public static final int src_atop = 2131297051;

  public static final int src_in = 2131297052;

  public static final int src_over = 2131297053;

  public static final int srl_classics_arrow = 2131297054;

  public static final int srl_classics_center = 2131297055;

  public static final int srl_classics_progress = 2131297056;

  public static final int srl_classics_title = 2131297057;

  public static final int srl_classics_update = 2131297058;

  public static final int standard = 2131297059;

  public static final int start = 2131297060;

  public static final int status_bar_latest_event_content = 2131297061;

  public static final int stretch = 2131297063;

  public static final int submenuarrow = 2131297064;

  public static final int submit_area = 2131297065;

  public static final int sv = 2131297070;

  public static final int tabMode = 2131297072;

  public static final int tag_transition_group = 2131297078;

  public static final int tag_unhandled_key_event_manager = 2131297079;

  public static final int tag_unhandled_key_listeners = 2131297080;

  public static final int text = 2131297084;

  public static final int text2 = 2131297085;

  public static final int textSpacerNoButtons = 2131297086;

  public static final int textSpacerNoTitle = 2131297087;

  // Because '_' sorts before 'i', text_input_password_toggle (2131297089) precedes the textinput_
  // fields, which start at 2131297090. The two spellings name different constants.
  public static final int text_input_password_toggle = 2131297089;

  public static final int textinput_counter = 2131297090;

  public static final int textinput_error = 2131297091;

  public static final int textinput_helper_text = 2131297092;

  public static final int thumbs_row = 2131297095;

  public static final int time = 2131297100;

  // This field differs from Title only by case; the two hold 2131297102 and 2131296273.
  public static final int title = 2131297102;

  public static final int titleDividerNoCustom = 2131297103;

  public static final int title_badge = 2131297106;

  public static final int title_orb = 2131297108;

  public static final int title_template = 2131297109;

  public static final int title_text = 2131297110;

  public static final int top = 2131297111;

  public static final int topPanel = 2131297112;

  public static final int total_time = 2131297114;

  public static final int touch_outside = 2131297115;

  public static final int transitionPosition = 2131297116;

  // transitionPosition (2131297116) and transition_position (2131297119) differ in spelling and in
  // value. They are distinct constants and cannot be swapped for each other.
  public static final int transition_current_scene = 2131297117;

  public static final int transition_layout_save = 2131297118;

  public static final int transition_position = 2131297119;

  public static final int transition_scene_layoutid_cache = 2131297120;

  public static final int transition_transform = 2131297121;

  public static final int transport_row = 2131297122;

  // The four tv fields are widely spread: tvNum 2131297241, tvRight 2131297301, tvTitle 2131297322
  // and tvleft 2131297398. tvleft, with a lowercase 'l', sorts after tvTitle in ASCII, which is
  // why it comes last of the four in both declaration and value.
  public static final int tvNum = 2131297241;

  public static final int tvRight = 2131297301;

  public static final int tvTitle = 2131297322;

  public static final int tvleft = 2131297398;

  public static final int uniform = 2131297400;

  public static final int unlabeled = 2131297401;

  public static final int up = 2131297402;

  public static final int useLogo = 2131297403;

  public static final int vLineDn = 2131297404;

  public static final int vLineUp = 2131297405;

  public static final int video_surface = 2131297409;

  public static final int video_surface_container = 2131297410;

  public static final int view_offset_helper = 2131297416;

  public static final int visible = 2131297418;

  public static final int withText = 2131297421;

  // wrap (2131297422) and wrap_content (2131297423) are adjacent; the shorter name sorts before
  // the longer name it is a prefix of.
  public static final int wrap = 2131297422;

  // This is the highest value in the class. Since 2131297423 − 2131296258 = 1165, the 389 fields
  // lie within a span of 1166 values. The largest sits 16186224 below Integer.MAX_VALUE
  // (2147483647), so every value here is a positive int.
  public static final int wrap_content = 2131297423;
}
