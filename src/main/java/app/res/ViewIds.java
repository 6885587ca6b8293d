/*
 * Holds a flat table of named int constants that other code can use by name instead of repeating
 * raw numbers. Every field is public static final with a literal initializer, so each is a
 * compile-time constant that javac copies into any class that reads it. Values rise by exactly
 * one, from 2131361792 at the first field to 2131362475 at the last. They follow the order in
 * which the names sort under String.compareTo, so every value is distinct. Nothing here holds
 * mutable state or needs calls in any order; the class only supplies the numbers.
 */
package app.res;

/**
 * Declared final, so it cannot be subclassed. It has no instance state or methods, so code reads
 * its values only through static references such as ViewIds.title.
 */
public final class ViewIds {

    /**
     * First and lowest value in the table. Every later field equals this base plus its zero-based
     * position, so SHIFT, four places on, is 2131361792 + 4 = 2131361796. The all-uppercase names
     * come first because uppercase letters (codes 65 to 90) sort below lowercase ones (97 to 122)
     * in String.compareTo.
     */
    public static final int ALT = 2131361792;

    public static final int CTRL = 2131361793;

    public static final int FUNCTION = 2131361794;

    public static final int META = 2131361795;

    public static final int SHIFT = 2131361796;

    /**
     * Last of the all-uppercase names. The next field starts with a lowercase letter and continues
     * the run at 2131361798 with no gap, so a change of case in the names never leaves a hole in
     * the numbering.
     */
    public static final int SYM = 2131361797;

    /**
     * Among names sharing the accessibility_ prefix, the next differing character decides the
     * order. The 'a' of action_clickable_span sorts before the 'c' of custom_action, so this field
     * takes 2131361798 and the custom-action series starts one higher.
     */
    public static final int accessibility_action_clickable_span = 2131361798;

    public static final int accessibility_custom_action_0 = 2131361799;

    public static final int accessibility_custom_action_1 = 2131361800;

    /**
     * Names are compared character by character, not as numbers, so suffix 10 follows 1 and comes
     * before 2. Here _1 is 2131361800 and _10 is 2131361801, while _2 only appears after _19, at
     * 2131361811. Code that tried to reach one of these ids by adding its numeric suffix to _0
     * would land on the wrong field.
     */
    public static final int accessibility_custom_action_10 = 2131361801;

    public static final int accessibility_custom_action_11 = 2131361802;

    public static final int accessibility_custom_action_12 = 2131361803;

    public static final int accessibility_custom_action_13 = 2131361804;

    public static final int accessibility_custom_action_14 = 2131361805;

    public static final int accessibility_custom_action_15 = 2131361806;

    public static final int accessibility_custom_action_16 = 2131361807;

    public static final int accessibility_custom_action_17 = 2131361808;

    public static final int accessibility_custom_action_18 = 2131361809;

    public static final int accessibility_custom_action_19 = 2131361810;

    /**
     * This is ten values after _1 (2131361800) because _10 through _19 sit between them. The next
     * field, _20, is 2131361812, one above this one.
     */
    public static final int accessibility_custom_action_2 = 2131361811;

    public static final int accessibility_custom_action_20 = 2131361812;

    public static final int accessibility_custom_action_21 = 2131361813;

    public static final int accessibility_custom_action_22 = 2131361814;

    public static final int accessibility_custom_action_23 = 2131361815;

    public static final int accessibility_custom_action_24 = 2131361816;

    public static final int accessibility_custom_action_25 = 2131361817;

    public static final int accessibility_custom_action_26 = 2131361818;

    public static final int accessibility_custom_action_27 = 2131361819;

    public static final int accessibility_custom_action_28 = 2131361820;

    public static final int accessibility_custom_action_29 = 2131361821;

    public static final int accessibility_custom_action_3 = 2131361822;

    public static final int accessibility_custom_action_30 = 2131361823;

    public static final int accessibility_custom_action_31 = 2131361824;

    public static final int accessibility_custom_action_4 = 2131361825;

    public static final int accessibility_custom_action_5 = 2131361826;

    public static final int accessibility_custom_action_6 = 2131361827;

    public static final int accessibility_custom_action_7 = 2131361828;

    public static final int accessibility_custom_action_8 = 2131361829;

    /**
     * Closes the numbered series. Suffixes 0 through 31 fill the 32 contiguous values from
     * 2131361799 to 2131361830. Because the order follows the text of each suffix, the highest
     * value in that block belongs to _9, not _31.
     */
    public static final int accessibility_custom_action_9 = 2131361830;

    /**
     * The digit '0' (code 48) sorts before the underscore (95), so action0 comes ahead of every
     * action_ name. It takes 2131361831, directly after the custom-action block.
     */
    public static final int action0 = 2131361831;

    public static final int action_bar = 2131361832;

    public static final int action_bar_activity_content = 2131361833;

    public static final int action_bar_container = 2131361834;

    public static final int action_bar_root = 2131361835;

    public static final int action_bar_spinner = 2131361836;

    public static final int action_bar_subtitle = 2131361837;

    public static final int action_bar_title = 2131361838;

    public static final int action_container = 2131361839;

    public static final int action_context_bar = 2131361840;

    public static final int action_divider = 2131361841;

    public static final int action_image = 2131361842;

    public static final int action_menu_divider = 2131361843;

    public static final int action_menu_presenter = 2131361844;

    public static final int action_mode_bar = 2131361845;

    public static final int action_mode_bar_stub = 2131361846;

    public static final int action_mode_close_button = 2131361847;

    public static final int action_text = 2131361848;

    /**
     * The underscore (95) sorts below lowercase 's' (115), so the whole action_ family comes
     * before actions. That family runs from action_bar at 2131361832 through action_text at
     * 2131361848, and actions follows one later at 2131361849.
     */
    public static final int actions = 2131361849;

    public static final int activity_chooser_view_content = 2131361850;

    public static final int add = 2131361851;

    public static final int adjust_height = 2131361852;

    public static final int adjust_width = 2131361853;

    /**
     * The first difference between alertTitle and the next name, all, is at the third character,
     * 'e' against 'l'. So the capital T plays no part in placing alertTitle (2131361854) before
     * all (2131361855).
     */
    public static final int alertTitle = 2131361854;

    public static final int all = 2131361855;

    public static final int always = 2131361856;

    public static final int async = 2131361857;

    public static final int auto = 2131361858;

    public static final int automatic = 2131361859;

    public static final int barrier = 2131361860;

    public static final int base_container = 2131361861;

    public static final int beginning = 2131361862;

    public static final int bgFlash = 2131361863;

    public static final int bgImage = 2131361864;

    public static final int blocking = 2131361865;

    public static final int bottom = 2131361866;

    /**
     * The shorter name bottom (2131361866) comes first because it is a prefix of this one. After
     * that, the character following bottom decides the order. 'C' (67), 'S' (83) and '_' (95) put
     * bottomContainer, bottomSheet and bottom_bar_holder at 2131361867, 2131361868 and 2131361869.
     */
    public static final int bottomContainer = 2131361867;

    public static final int bottomSheet = 2131361868;

    public static final int bottom_bar_holder = 2131361869;

    public static final int bottom_sheet = 2131361870;

    public static final int box_count = 2131361871;

    public static final int breaking_news_container = 2131361872;

    public static final int browser_actions_header_text = 2131361873;

    public static final int browser_actions_menu_item_icon = 2131361874;

    public static final int browser_actions_menu_item_text = 2131361875;

    public static final int browser_actions_menu_items = 2131361876;

    public static final int browser_actions_menu_view = 2131361877;

    public static final int btnFbSignUp = 2131361878;

    public static final int btn_holder = 2131361879;

    public static final int btn_restart = 2131361880;

    public static final int btn_update = 2131361881;

    /**
     * A static final int with a constant initializer is a constant variable, so javac writes
     * 2131361882 directly into any class that names button. Editing the value here leaves classes
     * compiled earlier holding the old number until they are rebuilt against this file.
     */
    public static final int button = 2131361882;

    public static final int buttonPanel = 2131361883;

    public static final int button_create = 2131361884;

    public static final int button_done = 2131361885;

    public static final int button_next = 2131361886;

    public static final int cancel_action = 2131361887;

    public static final int cancel_button = 2131361888;

    public static final int cardOne = 2131361889;

    public static final int cardTwo = 2131361890;

    public static final int center = 2131361891;

    public static final int center_horizontal = 2131361892;

    public static final int center_vertical = 2131361893;

    public static final int chains = 2131361894;

    public static final int checkbox = 2131361895;

    public static final int checked = 2131361896;

    public static final int chronometer = 2131361897;

    public static final int clAd = 2131361898;

    public static final int clFloatingAd = 2131361899;

    public static final int clFloatingAds = 2131361900;

    public static final int clParent = 2131361901;

    public static final int clParentFloatingAd = 2131361902;

    public static final int clParentSignup = 2131361903;

    public static final int clPoll = 2131361904;

    public static final int clToggle = 2131361905;

    /**
     * Every camel-case name starting with cl, up to clToggle at 2131361905, comes before
     * cl_gallery because uppercase letters sort below the underscore. The cl_ names then run
     * through cl_update at 2131361911, and clip_horizontal follows at 2131361912 because '_' is
     * below 'i'.
     */
    public static final int cl_gallery = 2131361906;

    public static final int cl_total_active = 2131361907;

    public static final int cl_total_case = 2131361908;

    public static final int cl_total_deaths = 2131361909;

    public static final int cl_total_recovered = 2131361910;

    public static final int cl_update = 2131361911;

    public static final int clip_horizontal = 2131361912;

    public static final int clip_vertical = 2131361913;

    public static final int collapseActionView = 2131361914;

    public static final int com_facebook_body_frame = 2131361915;

    public static final int com_facebook_button_xout = 2131361916;

    public static final int com_facebook_device_auth_instructions = 2131361917;

    public static final int com_facebook_fragment_container = 2131361918;

    public static final int com_facebook_login_fragment_progress_bar = 2131361919;

    public static final int com_facebook_smart_instructions_0 = 2131361920;

    public static final int com_facebook_smart_instructions_or = 2131361921;

    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131361922;

    public static final int com_facebook_tooltip_bubble_view_text_body = 2131361923;

    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131361924;

    public static final int confirmation_code = 2131361925;

    public static final int container = 2131361926;

    public static final int containerFrame = 2131361927;

    public static final int content = 2131361928;

    public static final int contentBottomSheet = 2131361929;

    public static final int contentContainer = 2131361930;

    public static final int contentPanel = 2131361931;

    public static final int coordinator = 2131361932;

    public static final int country_list = 2131361933;

    public static final int create_account_text = 2131361934;

    public static final int create_account_tos = 2131361935;

    public static final int custom = 2131361936;

    public static final int customPanel = 2131361937;

    public static final int cvCoronaWidget = 2131361938;

    public static final int cvParent = 2131361939;

    public static final int cvParentAd = 2131361940;

    public static final int cvParentComments = 2131361941;

    public static final int cvViewMoreStories = 2131361942;

    public static final int dark = 2131361943;

    public static final int decor_content_parent = 2131361944;

    public static final int default_activity_button = 2131361945;

    public static final int design_bottom_sheet = 2131361946;

    public static final int design_menu_item_action_area = 2131361947;

    public static final int design_menu_item_action_area_stub = 2131361948;

    public static final int design_menu_item_text = 2131361949;

    public static final int design_navigation_view = 2131361950;

    public static final int dgts_titleText = 2131361951;

    public static final int dialog_button = 2131361952;

    public static final int dimensions = 2131361953;

    public static final int direct = 2131361954;

    public static final int disableHome = 2131361955;

    public static final int display_always = 2131361956;

    /**
     * The values strictly increase, so no two fields share a number. Any of them can therefore
     * appear together as case labels in one switch without a duplicate-label error. They can be
     * case labels at all only because each is a constant expression; a non-final or computed field
     * could not be used that way.
     */
    public static final int divider = 2131361957;

    public static final int divider_top = 2131361958;

    public static final int dotImage = 2131361959;

    public static final int dragText = 2131361960;

    public static final int edit_phone_number = 2131361961;

    public static final int edit_query = 2131361962;

    public static final int email = 2131361963;

    public static final int emailSignUp = 2131361964;

    public static final int email_button = 2131361965;

    public static final int email_layout = 2131361966;

    public static final int end = 2131361967;

    public static final int end_padder = 2131361968;

    public static final int enterAlways = 2131361969;

    public static final int enterAlwaysCollapsed = 2131361970;

    public static final int errorLayout = 2131361971;

    public static final int etComment = 2131361972;

    public static final int etSearch = 2131361973;

    public static final int et_feedback = 2131361974;

    public static final int exitUntilCollapsed = 2131361975;

    /**
     * The names from exo_ad_overlay to exo_vr take one contiguous run of 28 values, 2131361976 to
     * 2131362003. That grouping by prefix is only a side effect of alphabetical order; nothing in
     * the numbers marks where a prefix begins or ends.
     */
    public static final int exo_ad_overlay = 2131361976;

    public static final int exo_artwork = 2131361977;

    public static final int exo_buffering = 2131361978;

    public static final int exo_content_frame = 2131361979;

    public static final int exo_controller = 2131361980;

    public static final int exo_controller_placeholder = 2131361981;

    public static final int exo_duration = 2131361982;

    public static final int exo_error_message = 2131361983;

    public static final int exo_ffwd = 2131361984;

    public static final int exo_fullscreen_button = 2131361985;

    public static final int exo_next = 2131361986;

    public static final int exo_overlay = 2131361987;

    public static final int exo_pause = 2131361988;

    public static final int exo_play = 2131361989;

    public static final int exo_player_audio_button = 2131361990;

    public static final int exo_player_gear_button = 2131361991;

    public static final int exo_position = 2131361992;

    public static final int exo_prev = 2131361993;

    public static final int exo_progress = 2131361994;

    public static final int exo_progress_placeholder = 2131361995;

    public static final int exo_repeat_toggle = 2131361996;

    public static final int exo_replay = 2131361997;

    public static final int exo_rew = 2131361998;

    public static final int exo_shuffle = 2131361999;

    public static final int exo_shutter = 2131362000;

    public static final int exo_subtitles = 2131362001;

    public static final int exo_track_selection_view = 2131362002;

    public static final int exo_vr = 2131362003;

    public static final int expand_activities_button = 2131362004;

    public static final int expanded_menu = 2131362005;

    public static final int facebookSignIn = 2131362006;

    public static final int facebook_button = 2131362007;

    public static final int fill = 2131362008;

    public static final int fill_horizontal = 2131362009;

    public static final int fill_vertical = 2131362010;

    public static final int filled = 2131362011;

    public static final int fit = 2131362012;

    public static final int fixed = 2131362013;

    public static final int fixed_height = 2131362014;

    public static final int fixed_width = 2131362015;

    public static final int flAdaptiveAdBanner = 2131362016;

    public static final int flAdaptiveBanner = 2131362017;

    public static final int flImage = 2131362018;

    public static final int flNews = 2131362019;

    public static final int flNotification = 2131362020;

    public static final int flParent = 2131362021;

    public static final int flPlayerParent = 2131362022;

    public static final int flSignup = 2131362023;

    /**
     * flParent (2131362021) and fl_parent (2131362024) differ only by case and an underscore, yet
     * they are separate fields three values apart. The other fl names with uppercase third letters
     * fall between them because '_' sorts above every uppercase letter.
     */
    public static final int fl_parent = 2131362024;

    public static final int forever = 2131362025;

    public static final int fragment_register_email = 2131362026;

    public static final int fragment_verify_phone = 2131362027;

    public static final int ghost_view = 2131362028;

    public static final int gone = 2131362029;

    public static final int google_button = 2131362030;

    public static final int graph = 2131362031;

    public static final int group_divider = 2131362032;

    public static final int groups = 2131362033;

    public static final int hacksContainer = 2131362034;

    public static final int header = 2131362035;

    public static final int headerToolBar = 2131362036;

    public static final int home = 2131362037;

    public static final int homeAsUp = 2131362038;

    public static final int homePager = 2131362039;

    public static final int homeToolbar = 2131362040;

    /**
     * Every field has plain int type, so the compiler cannot tell an id from a count, an index or
     * any other int. Passing icon (2131362041) where some unrelated int is expected compiles
     * without a warning; only the names keep these values apart from other numbers.
     */
    public static final int icon = 2131362041;

    public static final int icon_group = 2131362042;

    public static final int icon_only = 2131362043;

    public static final int ifRoom = 2131362044;

    public static final int image = 2131362045;

    public static final int imagePromo = 2131362046;

    public static final int info = 2131362047;

    public static final int inline = 2131362048;

    public static final int interactPager = 2131362049;

    public static final int invisible = 2131362050;

    public static final int italic = 2131362051;

    public static final int item_touch_helper_previous_elevation = 2131362052;

    public static final int ivArnab = 2131362053;

    public static final int ivArnabsDeskActionIcon = 2131362054;

    public static final int ivArnabsDeskImage = 2131362055;

    public static final int ivArrow = 2131362056;

    public static final int ivArticleImage = 2131362057;

    public static final int ivAuthor = 2131362058;

    /**
     * ivBG (2131362059) sorts before ivBack (2131362060) because 'G' (71) is below 'a' (97).
     * Ordering is case-sensitive, so a reader expecting case-insensitive order will look for this
     * field in the wrong place.
     */
    public static final int ivBG = 2131362059;

    public static final int ivBack = 2131362060;

    public static final int ivBackground = 2131362061;

    public static final int ivBanglaLogo = 2131362062;

    public static final int ivBharatLogo = 2131362063;

    public static final int ivBottomTray = 2131362064;

    public static final int ivClear = 2131362065;

    public static final int ivClose = 2131362066;

    public static final int ivCloseBtn = 2131362067;

    public static final int ivHeader = 2131362068;

    public static final int ivIcon = 2131362069;

    public static final int ivImage = 2131362070;

    public static final int ivLargeIcon = 2131362071;

    public static final int ivLike = 2131362072;

    public static final int ivLogo = 2131362073;

    public static final int ivLounge = 2131362074;

    public static final int ivMainShow = 2131362075;

    public static final int ivNotification = 2131362076;

    public static final int ivPersonalityPicture = 2131362077;

    public static final int ivPlay = 2131362078;

    public static final int ivPlayIcon = 2131362079;

    public static final int ivPlayPause = 2131362080;

    public static final int ivProfile = 2131362081;

    public static final int ivReplay = 2131362082;

    public static final int ivRepublicLogo = 2131362083;

    public static final int ivSearch = 2131362084;

    public static final int ivSend = 2131362085;

    public static final int ivShare = 2131362086;

    public static final int ivStory = 2131362087;

    public static final int iv_covid_logo = 2131362088;

    public static final int iv_update = 2131362089;

    /**
     * Suppose a name that sorts between two existing ones were added and the one-step alphabetical
     * numbering were kept. Every value after it would shift up by one, and labeled would move from
     * 2131362090 to 2131362091, the value large holds now. Any class still compiled against the
     * old numbers would then point at a different field.
     */
    public static final int labeled = 2131362090;

    public static final int large = 2131362091;

    public static final int largeLabel = 2131362092;

    public static final int left = 2131362093;

    public static final int light = 2131362094;

    public static final int line1 = 2131362095;

    public static final int line3 = 2131362096;

    public static final int listMode = 2131362097;

    public static final int list_item = 2131362098;

    public static final int listview_background_shape = 2131362099;

    public static final int live_control = 2131362100;

    public static final int llAuthorContainer = 2131362101;

    public static final int llComment = 2131362102;

    public static final int llCommentBtn = 2131362103;

    public static final int llCommentDetails = 2131362104;

    public static final int llCommentParent = 2131362105;

    public static final int llContainer = 2131362106;

    public static final int llContents = 2131362107;

    public static final int llEnglish = 2131362108;

    public static final int llError = 2131362109;

    public static final int llFeedbackParent = 2131362110;

    public static final int llGalleryParent = 2131362111;

    public static final int llHacksContainer = 2131362112;

    public static final int llHeader = 2131362113;

    public static final int llHeaderItems = 2131362114;

    public static final int llHindi = 2131362115;

    public static final int llHint1 = 2131362116;

    public static final int llHint2 = 2131362117;

    public static final int llHint3 = 2131362118;

    public static final int llHint4 = 2131362119;

    public static final int llLanguage = 2131362120;

    public static final int llLike = 2131362121;

    public static final int llLikeCount = 2131362122;

    public static final int llLoader = 2131362123;

    public static final int llLoading = 2131362124;

    public static final int llLoungeListingParent = 2131362125;

    public static final int llNoRecords = 2131362126;

    public static final int llParent = 2131362127;

    public static final int llParentAd = 2131362128;

    /**
     * llParentAd (2131362128) comes first because it is a prefix of this name. The digit '2' (50)
     * sorts below 'B' (66), which keeps llParentAd2 (2131362129) ahead of llParentBreakingNews
     * (2131362130).
     */
    public static final int llParentAd2 = 2131362129;

    public static final int llParentBreakingNews = 2131362130;

    public static final int llParentSearch = 2131362131;

    public static final int llParentStoryDetails = 2131362132;

    public static final int llPersonalityParent = 2131362133;

    public static final int llPollOption = 2131362134;

    public static final int llPollParent = 2131362135;

    public static final int llPollResult = 2131362136;

    public static final int llPostedBy = 2131362137;

    public static final int llQualityItem = 2131362138;

    public static final int llReadStory = 2131362139;

    public static final int llSectionListingParent = 2131362140;

    public static final int llShare = 2131362141;

    public static final int llStoryDetails = 2131362142;

    public static final int llSubComments = 2131362143;

    public static final int llTvNameVerified = 2131362144;

    /**
     * llTvNameVerified (2131362144) ends the ll names whose third character is uppercase. The ll_
     * names start here at 2131362145 because the underscore sorts above every uppercase letter.
     */
    public static final int ll_bottom_tab_container = 2131362145;

    public static final int ll_covid_data = 2131362146;

    public static final int ll_feedback = 2131362147;

    public static final int ll_feedback_submited = 2131362148;

    public static final int ll_headline = 2131362149;

    public static final int loader = 2131362150;

    public static final int logo = 2131362151;

    public static final int main_content = 2131362152;

    public static final int masked = 2131362153;

    public static final int media_actions = 2131362154;

    public static final int message = 2131362155;

    public static final int middle = 2131362156;

    public static final int mini = 2131362157;

    public static final int mtrl_child_content_container = 2131362158;

    public static final int mtrl_internal_children_alpha_tag = 2131362159;

    public static final int multiply = 2131362160;

    public static final int myRepublicLogo = 2131362161;

    public static final int name = 2131362162;

    public static final int name_layout = 2131362163;

    public static final int navigation_header_container = 2131362164;

    public static final int never = 2131362165;

    public static final int never_display = 2131362166;

    /**
     * Because the values are contiguous, a test such as id >= ALT && id <= zoom matches exactly
     * the numbers held in this table and no others. For example, none at 2131362167 is 375 above
     * ALT and falls inside that range.
     */
    public static final int none = 2131362167;

    public static final int normal = 2131362168;

    public static final int notification_background = 2131362169;

    public static final int notification_main_column = 2131362170;

    public static final int notification_main_column_container = 2131362171;

    public static final int off = 2131362172;

    public static final int on = 2131362173;

    /**
     * Subtracting ALT gives a field's zero-based position in sorted order. Here 2131362174 -
     * 2131361792 = 382, so 382 fields come before one.
     */
    public static final int one = 2131362174;

    public static final int open_graph = 2131362175;

    public static final int outline = 2131362176;

    public static final int packed = 2131362177;

    public static final int page = 2131362178;

    public static final int parallax = 2131362179;

    public static final int parent = 2131362180;

    public static final int parentPanel = 2131362181;

    public static final int parent_matrix = 2131362182;

    public static final int password = 2131362183;

    public static final int password_layout = 2131362184;

    public static final int pbContainer = 2131362185;

    public static final int pbLounge = 2131362186;

    public static final int pbParentComment = 2131362187;

    public static final int pbSubComment = 2131362188;

    public static final int percent = 2131362189;

    public static final int phone_button = 2131362190;

    public static final int phone_number = 2131362191;

    public static final int phone_number_error = 2131362192;

    public static final int pin = 2131362193;

    public static final int player = 2131362194;

    public static final int player_view = 2131362195;

    public static final int profileImage = 2131362196;

    /**
     * progressBar (2131362197) and progress_bar (2131362199) are distinct values with progressText
     * between them. Swapping one name for the other compiles without complaint, since both are
     * int.
     */
    public static final int progressBar = 2131362197;

    public static final int progressText = 2131362198;

    public static final int progress_bar = 2131362199;

    public static final int progress_circular = 2131362200;

    public static final int progress_horizontal = 2131362201;

    public static final int progress_msg = 2131362202;

    public static final int progress_success_imaage = 2131362203;

    public static final int radio = 2131362204;

    public static final int recommendedStoryContainer = 2131362205;

    public static final int redView = 2131362206;

    public static final int relatedStoryContainer = 2131362207;

    public static final int republicText = 2131362208;

    public static final int resend_code = 2131362209;

    public static final int resend_code_layout = 2131362210;

    public static final int rgOptions = 2131362211;

    public static final int right = 2131362212;

    public static final int right_icon = 2131362213;

    public static final int right_side = 2131362214;

    public static final int rlParent = 2131362215;

    public static final int rl_play_pause = 2131362216;

    public static final int root = 2131362217;

    public static final int rvChannel = 2131362218;

    public static final int rvComments = 2131362219;

    public static final int rvDebates = 2131362220;

    public static final int rvEpisodes = 2131362221;

    public static final int rvGallery = 2131362222;

    public static final int rvLounge = 2131362223;

    public static final int rvNotifications = 2131362224;

    public static final int rvPoll = 2131362225;

    public static final int rvSection = 2131362226;

    public static final int rvShows = 2131362227;

    public static final int rvStories = 2131362228;

    public static final int rvStory = 2131362229;

    public static final int rvSubComments = 2131362230;

    public static final int rvVideos = 2131362231;

    public static final int save_image_matrix = 2131362232;

    public static final int save_non_transition_alpha = 2131362233;

    public static final int save_scale_type = 2131362234;

    public static final int screen = 2131362235;

    public static final int scroll = 2131362236;

    public static final int scrollIndicatorDown = 2131362237;

    public static final int scrollIndicatorUp = 2131362238;

    public static final int scrollView = 2131362239;

    public static final int scrollable = 2131362240;

    public static final int search_badge = 2131362241;

    public static final int search_bar = 2131362242;

    public static final int search_button = 2131362243;

    public static final int search_close_btn = 2131362244;

    public static final int search_edit_frame = 2131362245;

    public static final int search_go_btn = 2131362246;

    public static final int search_mag_icon = 2131362247;

    public static final int search_plate = 2131362248;

    public static final int search_src_text = 2131362249;

    public static final int search_voice_btn = 2131362250;

    public static final int select_dialog_listview = 2131362251;

    public static final int selected = 2131362252;

    public static final int send_code = 2131362253;

    public static final int send_sms_tos = 2131362254;

    public static final int sepRecyclerTop = 2131362255;

    public static final int shortcut = 2131362256;

    public static final int showCustom = 2131362257;

    public static final int showHome = 2131362258;

    public static final int showTitle = 2131362259;

    public static final int signUpNewAccountText = 2131362260;

    public static final int slideView = 2131362261;

    public static final int small = 2131362262;

    public static final int smallLabel = 2131362263;

    public static final int snackbar_action = 2131362264;

    public static final int snackbar_text = 2131362265;

    public static final int snap = 2131362266;

    public static final int snapMargins = 2131362267;

    public static final int spacer = 2131362268;

    public static final int spherical_view = 2131362269;

    public static final int splash_logo_iv = 2131362270;

    public static final int split_action_bar = 2131362271;

    public static final int spread = 2131362272;

    public static final int spread_inside = 2131362273;

    public static final int src_atop = 2131362274;

    public static final int src_in = 2131362275;

    public static final int src_over = 2131362276;

    public static final int standard = 2131362277;

    public static final int start = 2131362278;

    public static final int status_bar_latest_event_content = 2131362279;

    public static final int stretch = 2131362280;

    public static final int submenuarrow = 2131362281;

    public static final int submit_area = 2131362282;

    public static final int submit_confirmation_code = 2131362283;

    public static final int surface_view = 2131362284;

    public static final int sv_container = 2131362285;

    public static final int swipeToRefresh = 2131362286;

    public static final int swipeVideos = 2131362287;

    public static final int tabIndicator = 2131362288;

    public static final int tabLayout = 2131362289;

    public static final int tabMode = 2131362290;

    public static final int tabTitle = 2131362291;

    public static final int taboola_scrollview = 2131362292;

    /**
     * The tag_ series starts here at 2131362293 and runs in unbroken order through
     * tag_unhandled_key_listeners at 2131362300. It is placed after the preceding name because 'g'
     * sorts above 'b' at the third character.
     */
    public static final int tag_accessibility_actions = 2131362293;

    public static final int tag_accessibility_clickable_spans = 2131362294;

    public static final int tag_accessibility_heading = 2131362295;

    public static final int tag_accessibility_pane_title = 2131362296;

    public static final int tag_screen_reader_focusable = 2131362297;

    public static final int tag_transition_group = 2131362298;

    public static final int tag_unhandled_key_event_manager = 2131362299;

    public static final int tag_unhandled_key_listeners = 2131362300;

    public static final int termsAndConditionText = 2131362301;

    public static final int text = 2131362302;

    public static final int text2 = 2131362303;

    public static final int textSpacerNoButtons = 2131362304;

    public static final int textSpacerNoTitle = 2131362305;

    public static final int textStart = 2131362306;

    public static final int text_input_password_toggle = 2131362307;

    public static final int textinput_counter = 2131362308;

    public static final int textinput_error = 2131362309;

    public static final int textinput_helper_text = 2131362310;

    public static final int texture_view = 2131362311;

    public static final int ticker = 2131362312;

    public static final int time = 2131362313;

    public static final int tip_mail_id = 2131362314;

    public static final int tip_mobile = 2131362315;

    public static final int title = 2131362316;

    public static final int titleDividerNoCustom = 2131362317;

    public static final int title_template = 2131362318;

    /**
     * top (2131362319) comes first as a prefix of the next names. topBannerRl comes before topBar
     * because their first difference is 'n' against 'r'.
     */
    public static final int top = 2131362319;

    public static final int topBannerRl = 2131362320;

    public static final int topBar = 2131362321;

    public static final int topPanel = 2131362322;

    public static final int touch_outside = 2131362323;

    public static final int transition_current_scene = 2131362324;

    public static final int transition_layout_save = 2131362325;

    public static final int transition_position = 2131362326;

    public static final int transition_scene_layoutid_cache = 2131362327;

    public static final int transition_transform = 2131362328;

    public static final int transparent_view = 2131362329;

    public static final int trouble_signing_in = 2131362330;

    public static final int tvArnabsDeskHeadline = 2131362331;

    public static final int tvAuthor = 2131362332;

    public static final int tvAuthorDescription = 2131362333;

    public static final int tvAuthorName = 2131362334;

    public static final int tvBody = 2131362335;

    public static final int tvCareer = 2131362336;

    public static final int tvCommentCount = 2131362337;

    public static final int tvCommentStatus = 2131362338;

    public static final int tvCopyright = 2131362339;

    public static final int tvCount = 2131362340;

    public static final int tvCreatedOn = 2131362341;

    public static final int tvDate = 2131362342;

    public static final int tvDebateHeader = 2131362343;

    public static final int tvDescription = 2131362344;

    public static final int tvError = 2131362345;

    public static final int tvGrievanceRedressal = 2131362346;

    public static final int tvHashTag = 2131362347;

    public static final int tvHeader = 2131362348;

    public static final int tvHeadline = 2131362349;

    public static final int tvHint = 2131362350;

    /**
     * tvHint at 2131362350 comes before this field as its prefix. tvHint1 through tvHint6 then
     * fill 2131362351 to 2131362356, and tvInteract follows because 'I' (73) sorts above every
     * digit.
     */
    public static final int tvHint1 = 2131362351;

    public static final int tvHint2 = 2131362352;

    public static final int tvHint3 = 2131362353;

    public static final int tvHint4 = 2131362354;

    public static final int tvHint5 = 2131362355;

    public static final int tvHint6 = 2131362356;

    public static final int tvInteract = 2131362357;

    public static final int tvLanguage = 2131362358;

    public static final int tvLike = 2131362359;

    public static final int tvLikeCount = 2131362360;

    public static final int tvLive = 2131362361;

    public static final int tvLoader = 2131362362;

    public static final int tvLogout = 2131362363;

    public static final int tvMainShowHeadline = 2131362364;

    public static final int tvMainShowTag = 2131362365;

    public static final int tvMessage = 2131362366;

    public static final int tvMobile = 2131362367;

    public static final int tvMustRead = 2131362368;

    public static final int tvName = 2131362369;

    public static final int tvPercentage = 2131362370;

    public static final int tvPersonalityName = 2131362371;

    public static final int tvPoll = 2131362372;

    public static final int tvPollOption1 = 2131362373;

    public static final int tvPollOption2 = 2131362374;

    public static final int tvPollOption3 = 2131362375;

    public static final int tvPollOption4 = 2131362376;

    public static final int tvPollQuestion = 2131362377;

    public static final int tvPostedBy = 2131362378;

    public static final int tvPrivacyPolicy = 2131362379;

    public static final int tvQuestion = 2131362380;

    public static final int tvReadStory = 2131362381;

    public static final int tvReply = 2131362382;

    public static final int tvSelectYourPreferredLanguage = 2131362383;

    public static final int tvSelectedLanguage = 2131362384;

    public static final int tvShare = 2131362385;

    public static final int tvSourceName = 2131362386;

    public static final int tvStoryHeadline = 2131362387;

    public static final int tvSubmit = 2131362388;

    public static final int tvTag = 2131362389;

    public static final int tvTermsAndConditions = 2131362390;

    public static final int tvTime = 2131362391;

    public static final int tvTimeElapsed = 2131362392;

    public static final int tvTitle = 2131362393;

    /**
     * Sits between tvTitle (2131362393) and tvTitleBottom (2131362395) because the digit '2' (50)
     * sorts below 'B' (66).
     */
    public static final int tvTitle2 = 2131362394;

    public static final int tvTitleBottom = 2131362395;

    public static final int tvUnreadCommentCount = 2131362396;

    public static final int tvUnreadCount = 2131362397;

    public static final int tvVersion = 2131362398;

    public static final int tvViewMore = 2131362399;

    public static final int tvViewPreviousReply = 2131362400;

    public static final int tvVoteCount = 2131362401;

    public static final int tvWatchAll = 2131362402;

    public static final int tvWeRecommendTitle = 2131362403;

    /**
     * tvWeRecommendTitle at 2131362403 ends the tv names whose third character is uppercase. The
     * snake_case tv_ names start here at 2131362404 and run through tv_updated_on at 2131362422.
     */
    public static final int tv_active_count = 2131362404;

    public static final int tv_active_diff = 2131362405;

    public static final int tv_active_total = 2131362406;

    public static final int tv_case_count = 2131362407;

    public static final int tv_case_total = 2131362408;

    public static final int tv_cases_diff = 2131362409;

    public static final int tv_covid_headline = 2131362410;

    public static final int tv_death_diff = 2131362411;

    public static final int tv_deaths_count = 2131362412;

    public static final int tv_deaths_total = 2131362413;

    public static final int tv_live_update = 2131362414;

    public static final int tv_network_status = 2131362415;

    public static final int tv_recovered_count = 2131362416;

    public static final int tv_recovered_diff = 2131362417;

    public static final int tv_recovered_total = 2131362418;

    public static final int tv_status = 2131362419;

    public static final int tv_submit = 2131362420;

    public static final int tv_submit_another = 2131362421;

    public static final int tv_updated_on = 2131362422;

    public static final int twitter_button = 2131362423;

    /**
     * The name above sorts first because its second character 'w' (119) is one below 'x' (120).
     * That gives txtEmail 2131362424 and txtPassword 2131362425.
     */
    public static final int txtEmail = 2131362424;

    public static final int txtPassword = 2131362425;

    public static final int unchecked = 2131362426;

    public static final int uniform = 2131362427;

    public static final int unknown = 2131362428;

    public static final int unlabeled = 2131362429;

    public static final int up = 2131362430;

    public static final int useLogo = 2131362431;

    public static final int vHint1 = 2131362432;

    public static final int vHint2 = 2131362433;

    public static final int vHint3 = 2131362434;

    public static final int vHint4 = 2131362435;

    public static final int vHint5 = 2131362436;

    public static final int vHint6 = 2131362437;

    public static final int vLineIndicator = 2131362438;

    public static final int vScaleRepublic = 2131362439;

    public static final int vToggleCircle = 2131362440;

    /**
     * Every name from vHint1 through vToggleCircle has an uppercase second character, and all of
     * those sort below lowercase 'i'. They fill 2131362432 to 2131362440, so this is the first vi
     * name, at 2131362441.
     */
    public static final int videoContainerCommon = 2131362441;

    public static final int videoDetailBottomsheetContainer = 2131362442;

    public static final int videoPlayerContainer = 2131362443;

    public static final int viewActive = 2131362444;

    public static final int viewClickToExpand = 2131362445;

    public static final int viewFlipper = 2131362446;

    public static final int viewHackDivider = 2131362447;

    public static final int viewInteractIndicator = 2131362448;

    public static final int viewLine = 2131362449;

    public static final int viewTopShadow = 2131362450;

    public static final int viewTouchPad = 2131362451;

    public static final int viewVerified = 2131362452;

    public static final int viewWatchIndicator = 2131362453;

    /**
     * Follows viewWatchIndicator (2131362453) because '_' sorts above 'W'. visible takes
     * 2131362455 next because, at the third character, 'e' in view sorts below 's'.
     */
    public static final int view_offset_helper = 2131362454;

    public static final int visible = 2131362455;

    public static final int vpHeroShows = 2131362456;

    public static final int vpImages = 2131362457;

    public static final int vpLounge = 2131362458;

    public static final int watchNowText = 2131362459;

    public static final int webView = 2131362460;

    public static final int webViewStory = 2131362461;

    public static final int web_dialog_dismiss_button = 2131362462;

    public static final int web_dialog_progress_bar = 2131362463;

    public static final int web_dialog_web_view = 2131362464;

    public static final int web_view_gallery = 2131362465;

    public static final int welcome_back_idp_button = 2131362466;

    public static final int welcome_back_idp_prompt = 2131362467;

    public static final int welcome_back_password_body = 2131362468;

    public static final int when_playing = 2131362469;

    public static final int whiteView = 2131362470;

    public static final int wide = 2131362471;

    public static final int withText = 2131362472;

    /**
     * wrap (2131362473) comes before wrap_content (2131362474) because a name sorts before any
     * longer name it is a prefix of.
     */
    public static final int wrap = 2131362473;

    public static final int wrap_content = 2131362474;

    /**
     * Highest value in the table. zoom - ALT = 683, so the table holds 684 constants. The gap to
     * Integer.MAX_VALUE (2147483647) is 16121172, so the same one-step numbering could grow that
     * far before an int would overflow.
     */
    public static final int zoom = 2131362475;
}
