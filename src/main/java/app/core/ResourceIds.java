/*
 * Declares int identifiers for views, navigation destinations, navigation graphs and the actions
 * between destinations as public static final fields that other code reads by name; there are no
 * methods and no instance state. Most fields get an inline literal and are therefore compile-time
 * constants, while a set of blank finals gets its values from the static initializer at the end of
 * the class. Fields are declared in character-code order of their names, and every value is larger
 * than the one declared before it, so the two kinds interleave in one rising sequence and no two
 * fields share a value. The first read of any blank final from another class triggers class
 * initialization, which runs the static block and assigns all of them together.
 */
package app.core;

/**
 * Resource IDs for views, navigation destinations and navigation actions.
 */
public final class ResourceIds {
    /**
     * Uppercase names come first because the ordering is by character code, in which every capital
     * letter precedes every lowercase one. ALT, at 2131361792, is the smallest value here, and
     * each later field is larger, though not always by one: FUNCTION is 2131361796 and META, right
     * after it, is 2131361798.
     */
    public static final int ALT = 2131361792;
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int CTRL = 2131361795;
    public static final int FUNCTION = 2131361796;
    public static final int META = 2131361798;
    public static final int NO_DEBUG = 2131361799;
    /**
     * QRReaderFragment and the TOTP*Fragment fields around it carry inline literals, so they are
     * compile-time constants and can appear as case labels in a switch, unlike most of the action
     * ids that name them further down.
     */
    public static final int QRReaderFragment = 2131361800;
    public static final int SHIFT = 2131361801;
    public static final int SHOW_ALL = 2131361802;
    public static final int SHOW_PATH = 2131361803;
    public static final int SHOW_PROGRESS = 2131361804;
    public static final int SYM = 2131361806;
    public static final int TOP_END = 2131361808;
    public static final int TOP_START = 2131361809;
    public static final int TOTPAccountFragment = 2131361810;
    public static final int TOTPListFragment = 2131361811;
    public static final int TOTPSecretFragment = 2131361812;
    public static final int TOTPUserNameFragment = 2131361813;
    public static final int accelerate = 2131361815;
    /**
     * The numbered accessibility_custom_action fields follow text order rather than numeric order:
     * _1 is 2131361818, then _10 through _19 take 2131361819 to 2131361828, and only after those
     * does _2 get 2131361829. Adding an index to the value of _0 therefore does not give the field
     * with that number: _0 plus 2 is 2131361819, which is _10.
     */
    public static final int accessibility_action_clickable_span = 2131361816;
    public static final int accessibility_custom_action_0 = 2131361817;
    public static final int accessibility_custom_action_1 = 2131361818;
    public static final int accessibility_custom_action_10 = 2131361819;
    public static final int accessibility_custom_action_11 = 2131361820;
    public static final int accessibility_custom_action_12 = 2131361821;
    public static final int accessibility_custom_action_13 = 2131361822;
    public static final int accessibility_custom_action_14 = 2131361823;
    public static final int accessibility_custom_action_15 = 2131361824;
    public static final int accessibility_custom_action_16 = 2131361825;
    public static final int accessibility_custom_action_17 = 2131361826;
    public static final int accessibility_custom_action_18 = 2131361827;
    public static final int accessibility_custom_action_19 = 2131361828;
    public static final int accessibility_custom_action_2 = 2131361829;
    public static final int accessibility_custom_action_20 = 2131361830;
    public static final int accessibility_custom_action_21 = 2131361831;
    public static final int accessibility_custom_action_22 = 2131361832;
    public static final int accessibility_custom_action_23 = 2131361833;
    public static final int accessibility_custom_action_24 = 2131361834;
    public static final int accessibility_custom_action_25 = 2131361835;
    public static final int accessibility_custom_action_26 = 2131361836;
    public static final int accessibility_custom_action_27 = 2131361837;
    public static final int accessibility_custom_action_28 = 2131361838;
    public static final int accessibility_custom_action_29 = 2131361839;
    public static final int accessibility_custom_action_3 = 2131361840;
    public static final int accessibility_custom_action_30 = 2131361841;
    public static final int accessibility_custom_action_31 = 2131361842;
    public static final int accessibility_custom_action_4 = 2131361843;
    public static final int accessibility_custom_action_5 = 2131361844;
    public static final int accessibility_custom_action_6 = 2131361845;
    public static final int accessibility_custom_action_7 = 2131361846;
    public static final int accessibility_custom_action_8 = 2131361847;
    public static final int accessibility_custom_action_9 = 2131361848;
    /**
     * accountName has no value at its declaration and receives 2131361853 in the static block. The
     * compiler treats it as an ordinary static field, so a read from another class compiles to a
     * field access that initializes this class first, and the field cannot serve as a switch case
     * label or an annotation element value.
     */
    public static final int accountName;
    public static final int accountNameSelectorButton;
    /**
     * accountSelectorFragment is inline at 2131361855, between the blank finals
     * accountNameSelectorButton at 2131361854 and accountSelectorHeaderTitle at 2131361856, which
     * shows that both kinds of field draw on one shared number sequence.
     */
    public static final int accountSelectorFragment = 2131361855;
    public static final int accountSelectorHeaderTitle;
    /**
     * actionDown, actionDownUp and actionUp sort before every action_ name because 'D' and 'U'
     * have smaller character codes than the underscore, which is why their values, 2131361862 to
     * 2131361866, sit below the action_ block.
     */
    public static final int actionDown = 2131361862;
    public static final int actionDownUp = 2131361863;
    public static final int actionUp = 2131361866;
    /**
     * Most action_X_to_Y ids in this run are blank finals. The only inline ones are
     * action_accountSelectorFragment_to_TOTPUserNameFragment,
     * action_inputSelectorFragment_to_TOTPListFragment and
     * action_pushVerificationFragment_to_authFragment. A switch over action ids can put only those
     * three in case labels and has to compare the rest with if and ==.
     */
    public static final int action_ConnectSuccessfulFragment_to_TOTPListFragment;
    public static final int action_QRReaderFragment_to_TOTPAccountFragment;
    public static final int action_QRReaderFragment_to_TOTPListFragment;
    public static final int action_QRReaderFragment_to_pushPasswordFragment;
    public static final int action_TOTPAccountFragment_to_TOTPListFragment;
    public static final int action_TOTPAccountFragment_to_TOTPUserNameFragment;
    public static final int action_TOTPAccountFragment_to_accountSelectorFragment;
    public static final int action_TOTPListFragment_to_newAccountGraph;
    /**
     * action_TOTPListFragment_to_newAccountGraph_with_pop is assigned 2131361875, one above
     * action_TOTPListFragment_to_newAccountGraph at 2131361874. They are separate ids, so a
     * comparison against one never matches the other.
     */
    public static final int action_TOTPListFragment_to_newAccountGraph_with_pop;
    public static final int action_TOTPListFragment_to_settingsFragment;
    public static final int action_TOTPSecretFragment_to_TOTPAccountFragment;
    public static final int action_TOTPUserNameFragment_to_TOTPListFragment;
    /**
     * This action id is an inline constant at 2131361880. The value 2131361879, between it and
     * action_TOTPUserNameFragment_to_TOTPListFragment at 2131361878, belongs to no field in this
     * class.
     */
    public static final int action_accountSelectorFragment_to_TOTPUserNameFragment = 2131361880;
    /**
     * The five action_authFragment_ ids receive the consecutive values 2131361884 through
     * 2131361888 in the static block, and that run ends directly below action_bar at 2131361889.
     */
    public static final int action_authFragment_to_TOTPListFragment;
    public static final int action_authFragment_to_newAccountGraph;
    public static final int action_authFragment_to_onboardingGraph;
    public static final int action_authFragment_to_pushCodeFragment;
    public static final int action_authFragment_to_pushVerificationFragment;
    /**
     * action_bar sorts after action_authFragment_ because 'b' follows 'a', and it continues that
     * value run by one. Later entries in this group jump, as action_container does to 2131361903.
     */
    public static final int action_bar = 2131361889;
    public static final int action_bar_activity_content = 2131361890;
    public static final int action_bar_container = 2131361891;
    public static final int action_bar_root = 2131361892;
    public static final int action_bar_spinner = 2131361893;
    public static final int action_bar_subtitle = 2131361894;
    public static final int action_bar_title = 2131361895;
    public static final int action_container = 2131361903;
    public static final int action_context_bar = 2131361904;
    public static final int action_divider = 2131361923;
    public static final int action_image = 2131361926;
    /**
     * The action_inputSelectorFragment_ ids occupy 2131361927 to 2131361931. The one to
     * TOTPListFragment in the middle is the only inline literal among them; its neighbours on both
     * sides get their values from the static block.
     */
    public static final int action_inputSelectorFragment_to_OnboardingWelcomeFragment;
    public static final int action_inputSelectorFragment_to_QRReaderFragment;
    public static final int action_inputSelectorFragment_to_TOTPListFragment = 2131361929;
    public static final int action_inputSelectorFragment_to_TOTPSecretFragment;
    public static final int action_inputSelectorFragment_to_settingsFragment;
    public static final int action_menu_divider = 2131361950;
    public static final int action_menu_presenter = 2131361951;
    public static final int action_mode_bar = 2131361952;
    public static final int action_mode_bar_stub = 2131361953;
    public static final int action_mode_close_button = 2131361954;
    /**
     * The two action_onboardingViewPager_ ids are blank finals at 2131361963 and 2131361964, which
     * fall between the inline action_mode_close_button at 2131361954 and
     * action_pushPasswordFragment_to_connectSuccessfulFragment at 2131361980.
     */
    public static final int action_onboardingViewPager_to_authFragment;
    public static final int action_onboardingViewPager_to_inputSelector;
    public static final int action_pushPasswordFragment_to_connectSuccessfulFragment;
    /**
     * action_pushVerificationFragment_to_authFragment is inline at 2131361981, one above the blank
     * final action_pushPasswordFragment_to_connectSuccessfulFragment at 2131361980. Adjacent
     * values say nothing about which form a field uses.
     */
    public static final int action_pushVerificationFragment_to_authFragment = 2131361981;
    public static final int action_text = 2131361986;
    public static final int actions = 2131361987;
    public static final int activity_chooser_view_content = 2131361990;
    public static final int add = 2131361991;
    public static final int adjust_height = 2131362011;
    public static final int adjust_width = 2131362012;
    public static final int alertTitle = 2131362025;
    public static final int aligned = 2131362026;
    public static final int allStates = 2131362028;
    public static final int always = 2131362029;
    public static final int animateToEnd = 2131362032;
    public static final int animateToStart = 2131362033;
    public static final int antiClockwise = 2131362045;
    public static final int anticipate = 2131362046;
    public static final int approveButton;
    public static final int asConfigured = 2131362051;
    public static final int async = 2131362052;
    /**
     * authFragment at 2131362053 precedes auth_nav_graph at 2131362054 because capital F, code 70,
     * sorts before the underscore, code 95. The same rule places connectSuccessfulFragment before
     * connectionSuccessfulButton further down.
     */
    public static final int authFragment = 2131362053;
    public static final int auth_nav_graph = 2131362054;
    public static final int auto = 2131362056;
    public static final int autoComplete = 2131362057;
    public static final int autoCompleteToEnd = 2131362058;
    public static final int autoCompleteToStart = 2131362059;
    /**
     * barrier and barrierActionButtons are blank finals at 2131362068 and 2131362073, while
     * baseline, right after them, is an inline constant at 2131362074.
     */
    public static final int barrier;
    public static final int barrierActionButtons;
    public static final int baseline = 2131362074;
    public static final int beginning = 2131362077;
    public static final int bestChoice = 2131362078;
    public static final int blocking = 2131362085;
    public static final int bottom = 2131362086;
    public static final int bottomSheetHeader;
    public static final int bounce = 2131362089;
    public static final int buttonClose;
    public static final int buttonPanel = 2131362097;
    public static final int cameraPreview;
    public static final int cancel_button = 2131362103;
    public static final int carryVelocity = 2131362105;
    public static final int center = 2131362111;
    public static final int center_vertical = 2131362113;
    public static final int chain = 2131362114;
    public static final int checkbox = 2131362117;
    public static final int checked = 2131362118;
    public static final int chip = 2131362119;
    public static final int chip1 = 2131362120;
    public static final int chip2 = 2131362121;
    public static final int chip3 = 2131362122;
    public static final int chip_group = 2131362123;
    public static final int chronometer = 2131362124;
    public static final int clear_text = 2131362128;
    public static final int clockwise = 2131362131;
    public static final int closest = 2131362133;
    /**
     * code is a blank final assigned 2131362134, wedged between the inline constants closest at
     * 2131362133 and collapseActionView at 2131362135.
     */
    public static final int code;
    public static final int collapseActionView = 2131362135;
    public static final int confirm_button = 2131362139;
    /**
     * connectSuccessfulFragment is inline. The four connectionSuccessful fields after it are blank
     * finals at 2131362145, 2131362146, 2131362148 and 2131362149, with 2131362147 used by no
     * field here.
     */
    public static final int connectSuccessfulFragment = 2131362140;
    public static final int connectionSuccessfulButton;
    public static final int connectionSuccessfulContent;
    public static final int connectionSuccessfulImage;
    public static final int connectionSuccessfulTitle;
    public static final int constraint = 2131362150;
    public static final int container = 2131362152;
    public static final int content = 2131362153;
    public static final int contentPanel = 2131362156;
    public static final int continuousVelocity = 2131362158;
    public static final int coordinator = 2131362159;
    public static final int cos = 2131362161;
    public static final int countdownView;
    public static final int currentState = 2131362228;
    public static final int custom = 2131362230;
    public static final int customPanel = 2131362233;
    public static final int cut = 2131362254;
    public static final int dark = 2131362255;
    public static final int date_picker_actions = 2131362275;
    public static final int decelerate = 2131362276;
    public static final int decelerateAndComplete = 2131362277;
    public static final int declineButton;
    public static final int decor_content_parent = 2131362280;
    public static final int default_activity_button = 2131362282;
    public static final int deleteAccount;
    public static final int deltaRelative = 2131362286;
    public static final int design_bottom_sheet = 2131362291;
    public static final int design_menu_item_action_area = 2131362292;
    public static final int design_menu_item_action_area_stub = 2131362293;
    public static final int design_menu_item_text = 2131362294;
    public static final int design_navigation_view = 2131362295;
    public static final int dialogProgressbar = 2131362303;
    public static final int dialogTitle = 2131362304;
    public static final int dialog_button = 2131362305;
    public static final int disableHome = 2131362309;
    public static final int dragAnticlockwise = 2131362334;
    public static final int dragClockwise = 2131362335;
    public static final int dragDown = 2131362336;
    public static final int dragEnd = 2131362337;
    public static final int dragLeft = 2131362338;
    public static final int dragRight = 2131362339;
    public static final int dragStart = 2131362340;
    public static final int dragUp = 2131362341;
    public static final int dropdown_menu = 2131362342;
    public static final int easeIn = 2131362346;
    public static final int easeInOut = 2131362347;
    public static final int easeOut = 2131362348;
    public static final int east = 2131362349;
    public static final int edit_query = 2131362361;
    public static final int end = 2131362369;
    public static final int expand_activities_button = 2131362382;
    public static final int expanded_menu = 2131362383;
    public static final int fade = 2131362387;
    public static final int fill = 2131362397;
    public static final int filled = 2131362400;
    public static final int fixed = 2131362429;
    public static final int flip = 2131362431;
    public static final int floating = 2131362432;
    public static final int forever = 2131362435;
    public static final int fragment_container_view_tag = 2131362438;
    public static final int frost = 2131362439;
    public static final int ghost_view = 2131362443;
    public static final int ghost_view_holder = 2131362444;
    public static final int gone = 2131362446;
    public static final int group_divider = 2131362460;
    public static final int home = 2131362480;
    public static final int homeAsUp = 2131362481;
    public static final int honorRequest = 2131362482;
    public static final int horizontal_only = 2131362483;
    public static final int hotpCodeRefreshImage;
    public static final int icon = 2131362488;
    public static final int icon_group = 2131362490;
    public static final int icon_only = 2131362491;
    public static final int ifRoom = 2131362493;
    public static final int ignore = 2131362494;
    public static final int ignoreRequest = 2131362495;
    public static final int image = 2131362496;
    public static final int imageScanOverlay;
    public static final int immediateStop = 2131362499;
    public static final int included = 2131362500;
    public static final int info = 2131362504;
    public static final int inputSelectorContent;
    /**
     * inputSelectorFragment at 2131362509 is a compile-time constant placed between the blank
     * finals inputSelectorContent at 2131362508 and inputSelectorImage at 2131362510.
     */
    public static final int inputSelectorFragment = 2131362509;
    public static final int inputSelectorImage;
    public static final int invalidQrMessage = 2131362536;
    public static final int invalidQrTitle = 2131362537;
    public static final int invisible = 2131362538;
    public static final int italic = 2131362693;
    public static final int item_touch_helper_previous_elevation = 2131362697;
    public static final int jumpToEnd = 2131362698;
    public static final int jumpToStart = 2131362699;
    public static final int labeled = 2131362704;
    /**
     * The three languageSelector fields are blank finals with the consecutive values 2131362707 to
     * 2131362709, just below the inline largeLabel at 2131362710.
     */
    public static final int languageSelectorContainer;
    public static final int languageSelectorCurrent;
    public static final int languageSelectorLabel;
    public static final int largeLabel = 2131362710;
    public static final int layout = 2131362713;
    public static final int left = 2131362723;
    public static final int light = 2131362726;
    public static final int line1 = 2131362727;
    public static final int line3 = 2131362728;
    public static final int linear = 2131362736;
    public static final int listMode = 2131362739;
    public static final int list_item = 2131362744;
    public static final int manualInputButton;
    public static final int masked = 2131362765;
    public static final int match_constraint = 2131362766;
    public static final int match_parent = 2131362767;
    public static final int menuButton = 2131362822;
    public static final int message = 2131362825;
    public static final int middle = 2131362827;
    public static final int mini = 2131362828;
    public static final int month_grid = 2131362840;
    public static final int month_navigation_bar = 2131362841;
    public static final int month_navigation_fragment_toggle = 2131362842;
    public static final int month_navigation_next = 2131362843;
    public static final int month_navigation_previous = 2131362844;
    public static final int month_title = 2131362845;
    public static final int motion_base = 2131362846;
    public static final int mtrl_calendar_day_selector_frame = 2131362848;
    public static final int mtrl_calendar_days_of_week = 2131362849;
    public static final int mtrl_calendar_frame = 2131362850;
    public static final int mtrl_calendar_main_pane = 2131362851;
    public static final int mtrl_calendar_months = 2131362852;
    public static final int mtrl_calendar_selection_frame = 2131362853;
    public static final int mtrl_calendar_text_input_frame = 2131362854;
    public static final int mtrl_calendar_year_selector_frame = 2131362855;
    public static final int mtrl_card_checked_layer_id = 2131362856;
    public static final int mtrl_child_content_container = 2131362857;
    public static final int mtrl_internal_children_alpha_tag = 2131362858;
    public static final int mtrl_motion_snapshot_view = 2131362859;
    public static final int mtrl_picker_fullscreen = 2131362860;
    public static final int mtrl_picker_header = 2131362861;
    public static final int mtrl_picker_header_selection_text = 2131362862;
    public static final int mtrl_picker_header_title_and_selection = 2131362863;
    public static final int mtrl_picker_header_toggle = 2131362864;
    public static final int mtrl_picker_text_input_date = 2131362865;
    public static final int mtrl_picker_text_input_range_end = 2131362866;
    public static final int mtrl_picker_text_input_range_start = 2131362867;
    public static final int mtrl_picker_title_text = 2131362868;
    public static final int multiply = 2131362870;
    public static final int nav_controller_view_tag = 2131362876;
    public static final int nav_host_fragment_container = 2131362877;
    public static final int navigation_header_container = 2131362878;
    public static final int negativeButton = 2131362879;
    public static final int never = 2131362893;
    public static final int neverCompleteToEnd = 2131362894;
    public static final int neverCompleteToStart = 2131362895;
    /**
     * newAccountGraph is a blank final assigned 2131362899, while onboardingGraph and
     * auth_nav_graph are inline constants. Of these three graph ids, only newAccountGraph cannot
     * appear in a case label.
     */
    public static final int newAccountGraph;
    public static final int nextButton;
    public static final int noState = 2131362915;
    public static final int none = 2131362916;
    public static final int normal = 2131362917;
    public static final int north = 2131362918;
    public static final int notification_background = 2131362932;
    public static final int notification_main_column = 2131362933;
    public static final int notification_main_column_container = 2131362934;
    public static final int off = 2131362936;
    public static final int on = 2131362938;
    public static final int onboardingContent;
    public static final int onboardingGraph = 2131362943;
    public static final int onboardingImage;
    public static final int onboardingViewPagerFragment = 2131362946;
    public static final int optionalText;
    public static final int otpListAddAccountButton;
    public static final int outline = 2131363018;
    public static final int overshoot = 2131363020;
    public static final int packed = 2131363022;
    public static final int parallax = 2131363023;
    public static final int parent = 2131363024;
    public static final int parentPanel = 2131363025;
    public static final int parentRelative = 2131363026;
    public static final int parent_matrix = 2131363027;
    public static final int password_toggle = 2131363062;
    public static final int path = 2131363063;
    public static final int pathRelative = 2131363064;
    public static final int percent = 2131363071;
    public static final int pin = 2131363075;
    public static final int position = 2131363076;
    public static final int positiveButton = 2131363077;
    public static final int postLayout = 2131363078;
    public static final int progress_circular = 2131363156;
    public static final int progress_horizontal = 2131363157;
    /**
     * The push fields mix both forms. The three push*Fragment destinations are inline, and the
     * seven other push fields are blank finals, yet the values still climb by exactly one from
     * 2131363158 to 2131363167.
     */
    public static final int pushCode;
    public static final int pushCodeConfirmButton;
    public static final int pushCodeFragment = 2131363160;
    public static final int pushCodeText;
    public static final int pushConnectButton;
    public static final int pushPasswordFragment = 2131363163;
    public static final int pushPasswordText;
    public static final int pushVerificationFragment = 2131363165;
    public static final int pushVerificationImage;
    public static final int pushVerificationText;
    public static final int qrReaderButton;
    public static final int radio = 2131363173;
    public static final int rectangles = 2131363177;
    public static final int recyclerView;
    public static final int reverseSawtooth = 2131363191;
    public static final int right = 2131363192;
    public static final int right_icon = 2131363194;
    public static final int right_side = 2131363195;
    public static final int rounded = 2131363198;
    public static final int row_index_key = 2131363201;
    public static final int save_non_transition_alpha = 2131363218;
    public static final int save_overlay_view = 2131363219;
    public static final int sawtooth = 2131363220;
    public static final int scale = 2131363221;
    public static final int screen = 2131363222;
    public static final int scrollIndicatorDown = 2131363224;
    public static final int scrollIndicatorUp = 2131363225;
    public static final int scrollView = 2131363226;
    public static final int scrollable = 2131363227;
    public static final int search_badge = 2131363231;
    public static final int search_bar = 2131363232;
    public static final int search_button = 2131363233;
    public static final int search_close_btn = 2131363234;
    public static final int search_edit_frame = 2131363235;
    public static final int search_go_btn = 2131363236;
    public static final int search_mag_icon = 2131363237;
    public static final int search_plate = 2131363238;
    public static final int search_src_text = 2131363239;
    public static final int search_voice_btn = 2131363240;
    public static final int select_dialog_listview = 2131363244;
    public static final int selected = 2131363252;
    /**
     * separator is a blank final at 2131363264. settingsButton and settingsFragment follow as
     * inline constants at 2131363267 and 2131363268, and setupButton is another blank final at
     * 2131363269.
     */
    public static final int separator;
    public static final int settingsButton = 2131363267;
    public static final int settingsFragment = 2131363268;
    public static final int setupButton;
    public static final int sharedValueSet = 2131363272;
    public static final int sharedValueUnset = 2131363273;
    public static final int shortcut = 2131363276;
    public static final int showCustom = 2131363289;
    public static final int showHome = 2131363299;
    public static final int showTitle = 2131363341;
    public static final int sin = 2131363345;
    public static final int skipButton;
    public static final int skipped = 2131363348;
    public static final int slide = 2131363349;
    public static final int smallLabel = 2131363350;
    public static final int snackbar_action = 2131363353;
    /**
     * snackbar_action, just above, is an inline constant at 2131363353, but snackbar_text at
     * 2131363354 is a blank final, so only the first of the pair can be a switch case label.
     */
    public static final int snackbar_text;
    public static final int south = 2131363363;
    public static final int spacer = 2131363364;
    public static final int special_effects_controller_view_tag = 2131363365;
    public static final int spline = 2131363366;
    public static final int split_action_bar = 2131363367;
    public static final int spread = 2131363368;
    public static final int spread_inside = 2131363369;
    public static final int spring = 2131363370;
    public static final int square = 2131363371;
    public static final int src_atop = 2131363372;
    public static final int src_in = 2131363373;
    public static final int src_over = 2131363374;
    public static final int standard = 2131363376;
    public static final int start = 2131363377;
    public static final int startHorizontal = 2131363379;
    public static final int startVertical = 2131363383;
    public static final int staticLayout = 2131363385;
    public static final int staticPostLayout = 2131363386;
    public static final int stop = 2131363402;
    public static final int stretch = 2131363405;
    public static final int submenuarrow = 2131363408;
    public static final int submit_area = 2131363411;
    public static final int tabMode = 2131363450;
    public static final int tag_accessibility_actions = 2131363453;
    public static final int tag_accessibility_clickable_spans = 2131363454;
    public static final int tag_accessibility_heading = 2131363455;
    public static final int tag_accessibility_pane_title = 2131363456;
    public static final int tag_on_apply_window_listener = 2131363457;
    public static final int tag_on_receive_content_listener = 2131363458;
    public static final int tag_on_receive_content_mime_types = 2131363459;
    public static final int tag_screen_reader_focusable = 2131363460;
    public static final int tag_state_description = 2131363461;
    public static final int tag_transition_group = 2131363462;
    public static final int tag_unhandled_key_event_manager = 2131363463;
    public static final int tag_unhandled_key_listeners = 2131363464;
    public static final int tag_window_insets_animation_callback = 2131363465;
    public static final int test_checkbox_android_button_tint = 2131363500;
    public static final int test_checkbox_app_button_tint = 2131363501;
    public static final int test_radiobutton_android_button_tint = 2131363502;
    public static final int test_radiobutton_app_button_tint = 2131363503;
    public static final int text = 2131363504;
    public static final int text2 = 2131363505;
    /**
     * textField, textInputEditText and textInputLayout are blank finals. They differ from the
     * inline text_input_ and textinput_ fields below only in case and underscores, and each
     * spelling is a separate field with its own value, for example textInputLayout at 2131363520
     * against textinput_error at 2131363546.
     */
    public static final int textField;
    public static final int textInputEditText;
    public static final int textInputLayout;
    public static final int textSpacerNoButtons = 2131363529;
    public static final int textSpacerNoTitle = 2131363530;
    public static final int text_input_end_icon = 2131363542;
    public static final int text_input_start_icon = 2131363544;
    public static final int textinput_counter = 2131363545;
    public static final int textinput_error = 2131363546;
    public static final int textinput_helper_text = 2131363547;
    public static final int textinput_placeholder = 2131363548;
    public static final int textinput_prefix_text = 2131363549;
    public static final int textinput_suffix_text = 2131363550;
    public static final int time = 2131363554;
    public static final int title = 2131363555;
    public static final int titleDividerNoCustom = 2131363556;
    public static final int title_template = 2131363560;
    /**
     * toolbar is a blank final at 2131363565, while toolbarTitle at 2131363567 is inline. A read
     * of toolbar is an ordinary static field access that is resolved when the code runs.
     */
    public static final int toolbar;
    public static final int toolbarTitle = 2131363567;
    public static final int top = 2131363569;
    public static final int topPanel = 2131363570;
    /**
     * The eleven totp fields run from 2131363573 to 2131363583 without gaps. Each is a blank final
     * assigned in the static block, in the same order as declared here.
     */
    public static final int totpAccountButton;
    public static final int totpAccountContentText;
    public static final int totpAccountInput;
    public static final int totpAccountInputTitle;
    public static final int totpList;
    public static final int totpSecretButton;
    public static final int totpSecretContentText;
    public static final int totpSecretInput;
    public static final int totpUserNameButton;
    public static final int totpUserNameContentText;
    public static final int totpUserNameInput;
    public static final int touch_outside = 2131363584;
    public static final int transition_current_scene = 2131363589;
    public static final int transition_layout_save = 2131363590;
    public static final int transition_position = 2131363591;
    public static final int transition_scene_layoutid_cache = 2131363592;
    public static final int transition_transform = 2131363593;
    public static final int triangle = 2131363597;
    public static final int unchecked = 2131363606;
    public static final int uniform = 2131363607;
    public static final int unlabeled = 2131363611;
    public static final int up = 2131363612;
    public static final int useLogo = 2131363615;
    /**
     * userName and username differ only in the case of one letter. Java identifiers are
     * case-sensitive, so both exist side by side at 2131363617 and 2131363618, and a reference
     * that uses the wrong case compiles against the other id without any error.
     */
    public static final int userName;
    public static final int username;
    public static final int vertical_only = 2131363650;
    /**
     * viewPager2 is a blank final at 2131363652. It sorts before the inline view_ fields because
     * capital P precedes the underscore.
     */
    public static final int viewPager2;
    public static final int view_offset_helper = 2131363655;
    public static final int view_transition = 2131363656;
    public static final int view_tree_lifecycle_owner = 2131363657;
    public static final int view_tree_saved_state_registry_owner = 2131363658;
    public static final int view_tree_view_model_store_owner = 2131363659;
    public static final int visible = 2131363660;
    public static final int visible_removing_fragment_view_tag = 2131363661;
    public static final int west = 2131363668;
    public static final int wide = 2131363669;
    public static final int withText = 2131363670;
    public static final int withinBounds = 2131363671;
    public static final int wrap = 2131363672;
    public static final int wrap_content = 2131363673;
    public static final int wrap_content_constrained = 2131363674;
    public static final int x_left = 2131363675;
    public static final int x_right = 2131363676;
    /**
     * zero_corner_chip, at 2131363678, is the largest value declared here; the value one below it,
     * 2131363677, falls after x_right at 2131363676 and belongs to no field.
     */
    public static final int zero_corner_chip = 2131363678;

    // Assigned here rather than inline, so these are not compile-time constants
    static {
        // The assignments follow the declaration order above. Each blank final must be assigned
        // exactly once in this block: dropping a line or assigning a field twice is a compile
        // error, and a new blank final declaration needs a matching line here. These values are
        // read from the field at run time rather than copied into callers, so a changed value here
        // reaches other classes without recompiling them, which does not hold for the inline
        // constants.
        accountName = 2131361853;
        accountNameSelectorButton = 2131361854;
        accountSelectorHeaderTitle = 2131361856;
        // action_ConnectSuccessfulFragment_to_TOTPListFragment receives the lowest action_ value,
        // 2131361867, because its capital C sorts it ahead of every other action_ name.
        action_ConnectSuccessfulFragment_to_TOTPListFragment = 2131361867;
        action_QRReaderFragment_to_TOTPAccountFragment = 2131361868;
        action_QRReaderFragment_to_TOTPListFragment = 2131361869;
        action_QRReaderFragment_to_pushPasswordFragment = 2131361870;
        action_TOTPAccountFragment_to_TOTPListFragment = 2131361871;
        action_TOTPAccountFragment_to_TOTPUserNameFragment = 2131361872;
        action_TOTPAccountFragment_to_accountSelectorFragment = 2131361873;
        action_TOTPListFragment_to_newAccountGraph = 2131361874;
        action_TOTPListFragment_to_newAccountGraph_with_pop = 2131361875;
        action_TOTPListFragment_to_settingsFragment = 2131361876;
        action_TOTPSecretFragment_to_TOTPAccountFragment = 2131361877;
        action_TOTPUserNameFragment_to_TOTPListFragment = 2131361878;
        // After action_TOTPUserNameFragment_to_TOTPListFragment at 2131361878, this block skips to
        // 2131361884, since the value 2131361880 in between goes to the inline
        // action_accountSelectorFragment_to_TOTPUserNameFragment.
        action_authFragment_to_TOTPListFragment = 2131361884;
        action_authFragment_to_newAccountGraph = 2131361885;
        action_authFragment_to_onboardingGraph = 2131361886;
        action_authFragment_to_pushCodeFragment = 2131361887;
        action_authFragment_to_pushVerificationFragment = 2131361888;
        action_inputSelectorFragment_to_OnboardingWelcomeFragment = 2131361927;
        action_inputSelectorFragment_to_QRReaderFragment = 2131361928;
        action_inputSelectorFragment_to_TOTPSecretFragment = 2131361930;
        action_inputSelectorFragment_to_settingsFragment = 2131361931;
        action_onboardingViewPager_to_authFragment = 2131361963;
        action_onboardingViewPager_to_inputSelector = 2131361964;
        action_pushPasswordFragment_to_connectSuccessfulFragment = 2131361980;
        // From approveButton onward the block assigns the blank finals that are not actions. The
        // jump from 2131361980 to 2131362050 reflects the many inline constants declared between
        // them.
        approveButton = 2131362050;
        barrier = 2131362068;
        barrierActionButtons = 2131362073;
        bottomSheetHeader = 2131362088;
        buttonClose = 2131362096;
        cameraPreview = 2131362100;
        code = 2131362134;
        connectionSuccessfulButton = 2131362145;
        connectionSuccessfulContent = 2131362146;
        connectionSuccessfulImage = 2131362148;
        connectionSuccessfulTitle = 2131362149;
        countdownView = 2131362162;
        declineButton = 2131362279;
        deleteAccount = 2131362283;
        hotpCodeRefreshImage = 2131362484;
        imageScanOverlay = 2131362498;
        inputSelectorContent = 2131362508;
        inputSelectorImage = 2131362510;
        languageSelectorContainer = 2131362707;
        languageSelectorCurrent = 2131362708;
        languageSelectorLabel = 2131362709;
        manualInputButton = 2131362763;
        // newAccountGraph is the only graph id assigned in this block.
        newAccountGraph = 2131362899;
        nextButton = 2131362913;
        onboardingContent = 2131362942;
        onboardingImage = 2131362944;
        optionalText = 2131362952;
        otpListAddAccountButton = 2131363017;
        pushCode = 2131363158;
        pushCodeConfirmButton = 2131363159;
        pushCodeText = 2131363161;
        pushConnectButton = 2131363162;
        pushPasswordText = 2131363164;
        pushVerificationImage = 2131363166;
        pushVerificationText = 2131363167;
        qrReaderButton = 2131363169;
        recyclerView = 2131363178;
        separator = 2131363264;
        setupButton = 2131363269;
        skipButton = 2131363346;
        snackbar_text = 2131363354;
        textField = 2131363513;
        textInputEditText = 2131363519;
        textInputLayout = 2131363520;
        toolbar = 2131363565;
        totpAccountButton = 2131363573;
        totpAccountContentText = 2131363574;
        totpAccountInput = 2131363575;
        totpAccountInputTitle = 2131363576;
        totpList = 2131363577;
        totpSecretButton = 2131363578;
        totpSecretContentText = 2131363579;
        totpSecretInput = 2131363580;
        totpUserNameButton = 2131363581;
        totpUserNameContentText = 2131363582;
        totpUserNameInput = 2131363583;
        // userName and username are assigned consecutive values, so swapping these two lines would
        // swap which id each name refers to, and the compiler would not report it.
        userName = 2131363617;
        username = 2131363618;
        viewPager2 = 2131363652;
    }
}
