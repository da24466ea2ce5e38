/*
 * Holds integer resource identifiers, grouped into nested classes by kind: theme attributes,
 * colors, dimensions, drawables, view ids, layouts, strings, styles and one styleable entry. Each
 * group is a final class with a private constructor, so callers reach the values only as static
 * fields, for example R_2.color.white. Every value has the top byte 0x80, the second byte marks
 * the group from 0x01 for attr up to 0x08 for style, and the low 16 bits count up from zero in the
 * lexical order of the names. The only cross reference is the styleable group, whose array repeats
 * two attr values and whose index constants point into that array.
 */
package com.elsadex.backgroundeditor;

/**
 * Outer holder for the resource groups; it has no fields of its own and no behaviour. Every int
 * here is a static final compile-time constant, so Java copies the number into each class that
 * uses it rather than reading the field at run time. Changing a value therefore only takes effect
 * in callers that are recompiled against the new number. The int[] in styleable is not a
 * compile-time constant, so it is read at run time.
 */
public final class R_2 {
    /**
     * The private constructor blocks instantiation, so the class acts only as a namespace. Each
     * nested group repeats this pattern with its own private constructor.
     */
    private R_2() {}

    /**
     * Attribute identifiers, second byte 0x01. The low 16 bits run without gaps from 0x0000 to
     * 0x0017, so the group has 24 entries. If that gapless pattern is kept, an entry added in the
     * middle of the name order shifts every later value in the group by one.
     */
    public static final class attr {
        /**
         * Blocks instantiation. The group is only a container for its constants.
         */
        private attr() {}

        /**
         * The first value breaks down as follows: top byte 0x80, group byte 0x01 for attr, and
         * entry 0x0000 because this name sorts first among the attr names.
         */
        public static final int attr_alert_dialog_background_color = 0x80010000;
        public static final int attr_alert_dialog_button_text_color = 0x80010001;
        public static final int attr_alert_dialog_description_color = 0x80010002;
        public static final int attr_background_color = 0x80010003;
        public static final int attr_base_color = 0x80010004;
        public static final int attr_base_text_color = 0x80010005;
        public static final int attr_base_text_color_inverted = 0x80010006;
        public static final int attr_bottom_sheet_shadow_color = 0x80010007;
        public static final int attr_button_stroke_color = 0x80010008;
        public static final int attr_film_color = 0x80010009;
        public static final int attr_foreground_color = 0x8001000a;
        public static final int attr_is_light_status_bar = 0x8001000b;
        public static final int attr_item_selected_color = 0x8001000c;
        public static final int attr_main_button_text_color = 0x8001000d;
        public static final int attr_ratio_bg_color = 0x8001000e;
        public static final int attr_seekbar_bg_color = 0x8001000f;
        public static final int attr_seekbar_progress_color = 0x80010010;
        public static final int attr_tab_color = 0x80010011;
        public static final int attr_tab_disabled_color = 0x80010012;
        public static final int attr_tab_indicator_color = 0x80010013;
        public static final int attr_tab_selected_color = 0x80010014;
        public static final int attr_tab_separator_color = 0x80010015;
        /**
         * The lower-case "is" names sort after every "attr_" name because 'i' comes after 'a'.
         * That places this entry at 0x16. The same value appears as the first element of
         * styleable.InstaxCardView, so the two must stay equal.
         */
        public static final int isCenterVerticalAligned = 0x80010016;
        /**
         * Entry 0x17 is the last attr value. It is repeated as the second element of
         * styleable.InstaxCardView, so renumbering it here without changing the array would break
         * the match that the index constant InstaxCardView_isPhotoFilmCardView = 1 depends on.
         */
        public static final int isPhotoFilmCardView = 0x80010017;
    }

    /**
     * Color identifiers, second byte 0x02. Values run from 0x80020000 to 0x80020037 with no gaps,
     * which gives 56 entries. Most names come in _dark and _light pairs that share a stem. Several
     * stems also match an attr name without its "attr_" prefix, for example attr_background_color
     * and background_color_dark/light.
     */
    public static final class color {
        /**
         * Blocks instantiation of the color group.
         */
        private color() {}

        /**
         * Pairs sort with _dark before _light because 'd' comes before 'l'. For this reason each
         * dark value is one lower than its light partner, for example 0x80020000 and 0x80020001.
         */
        public static final int alert_dialog_background_color_dark = 0x80020000;
        public static final int alert_dialog_background_color_light = 0x80020001;
        public static final int alert_dialog_button_text_dark = 0x80020002;
        public static final int alert_dialog_button_text_light = 0x80020003;
        public static final int alert_dialog_description_color_dark = 0x80020004;
        public static final int alert_dialog_description_color_light = 0x80020005;
        public static final int background_color_dark = 0x80020006;
        public static final int background_color_light = 0x80020007;
        public static final int base_color_dark = 0x80020008;
        public static final int base_color_light = 0x80020009;
        /**
         * The order here is strictly by characters. base_text_color_dark (0x0a) is followed by
         * base_text_color_inverted_dark (0x0b) and base_text_color_inverted_light (0x0c), and only
         * then by base_text_color_light (0x0d), because "inverted" sorts before "light".
         */
        public static final int base_text_color_dark = 0x8002000a;
        public static final int base_text_color_inverted_dark = 0x8002000b;
        public static final int base_text_color_inverted_light = 0x8002000c;
        public static final int base_text_color_light = 0x8002000d;
        /**
         * black is a single name with no _dark/_light partner. It falls between the base_ entries
         * and bottom_sheet_ because "bl" sorts after "ba" and before "bo".
         */
        public static final int black = 0x8002000e;
        public static final int bottom_sheet_shadow_color_dark = 0x8002000f;
        public static final int bottom_sheet_shadow_color_light = 0x80020010;
        public static final int button_stroke_color_dark = 0x80020011;
        public static final int button_stroke_color_light = 0x80020012;
        /**
         * Mixed-case names sort by character code. colorAccent comes after the button_ entries
         * ('c' after 'b') and before colorTransparent ('A' before 'T').
         */
        public static final int colorAccent = 0x80020013;
        public static final int colorTransparent = 0x80020014;
        /**
         * disabled_tab_color_* is named differently from the tab attributes such as
         * attr_tab_disabled_color. It is numbered purely by its own spelling, which is why it
         * lands at 0x15 and 0x16 rather than near the other tab colors at the end.
         */
        public static final int disabled_tab_color_dark = 0x80020015;
        public static final int disabled_tab_color_light = 0x80020016;
        public static final int film_color_dark = 0x80020017;
        public static final int film_color_light = 0x80020018;
        public static final int foreground_color_dark = 0x80020019;
        public static final int foreground_color_light = 0x8002001a;
        public static final int grey = 0x8002001b;
        public static final int item_selected_color_dark = 0x8002001c;
        public static final int item_selected_color_light = 0x8002001d;
        public static final int main_button_text_color_dark = 0x8002001e;
        public static final int main_button_text_color_light = 0x8002001f;
        public static final int ratio_bg_color_dark = 0x80020020;
        public static final int ratio_bg_color_light = 0x80020021;
        public static final int seekbar_bg_color_dark = 0x80020022;
        public static final int seekbar_bg_color_light = 0x80020023;
        public static final int seekbar_progress_color_dark = 0x80020024;
        public static final int seekbar_progress_color_light = 0x80020025;
        public static final int selected_tab_color_dark = 0x80020026;
        public static final int selected_tab_color_light = 0x80020027;
        public static final int tab_separator_color_dark = 0x80020028;
        public static final int tab_separator_color_light = 0x80020029;
        /**
         * The numbered text colors sort as strings, not numbers. txt_color_1 is 0x2a, txt_color_10
         * is 0x2b, txt_color_11 is 0x2c, and txt_color_2 only follows at 0x2d. A lookup that
         * assumes numeric order would therefore pick the wrong color.
         */
        public static final int txt_color_1 = 0x8002002a;
        public static final int txt_color_10 = 0x8002002b;
        public static final int txt_color_11 = 0x8002002c;
        public static final int txt_color_2 = 0x8002002d;
        public static final int txt_color_3 = 0x8002002e;
        public static final int txt_color_4 = 0x8002002f;
        public static final int txt_color_5 = 0x80020030;
        public static final int txt_color_6 = 0x80020031;
        public static final int txt_color_7 = 0x80020032;
        public static final int txt_color_8 = 0x80020033;
        public static final int txt_color_9 = 0x80020034;
        public static final int unselected_tab_color_dark = 0x80020035;
        public static final int unselected_tab_color_light = 0x80020036;
        /**
         * white is the last color entry at 0x37. It sorts after the unselected_tab_ pair because
         * 'w' comes after 'u'.
         */
        public static final int white = 0x80020037;
    }

    /**
     * Dimension identifiers, second byte 0x03. There are 34 entries, from 0x0000 to 0x0021. The
     * numeric suffix in a name is not the entry number.
     */
    public static final class dimen {
        /**
         * Blocks instantiation of the dimen group.
         */
        private dimen() {}

        /**
         * The lexical ordering is visible here. dimen_0 is 0x00, dimen_1 is 0x01, and dimen_10 is
         * 0x02, while dimen_2 only appears at 0x09 after dimen_10 through dimen_16. For example,
         * dimen_143 (0x05) precedes dimen_16 (0x08) because "14" sorts before "16" character by
         * character.
         */
        public static final int dimen_0 = 0x80030000;
        public static final int dimen_1 = 0x80030001;
        public static final int dimen_10 = 0x80030002;
        public static final int dimen_12 = 0x80030003;
        public static final int dimen_14 = 0x80030004;
        public static final int dimen_143 = 0x80030005;
        public static final int dimen_150 = 0x80030006;
        public static final int dimen_156 = 0x80030007;
        public static final int dimen_16 = 0x80030008;
        public static final int dimen_2 = 0x80030009;
        public static final int dimen_20 = 0x8003000a;
        public static final int dimen_24 = 0x8003000b;
        public static final int dimen_25 = 0x8003000c;
        public static final int dimen_26 = 0x8003000d;
        public static final int dimen_286 = 0x8003000e;
        public static final int dimen_3 = 0x8003000f;
        public static final int dimen_32 = 0x80030010;
        public static final int dimen_4 = 0x80030011;
        public static final int dimen_40 = 0x80030012;
        public static final int dimen_43 = 0x80030013;
        public static final int dimen_44 = 0x80030014;
        public static final int dimen_48 = 0x80030015;
        public static final int dimen_5 = 0x80030016;
        public static final int dimen_56 = 0x80030017;
        public static final int dimen_59 = 0x80030018;
        public static final int dimen_6 = 0x80030019;
        public static final int dimen_64 = 0x8003001a;
        public static final int dimen_66 = 0x8003001b;
        public static final int dimen_67 = 0x8003001c;
        public static final int dimen_72 = 0x8003001d;
        public static final int dimen_73 = 0x8003001e;
        public static final int dimen_8 = 0x8003001f;
        public static final int dimen_90 = 0x80030020;
        /**
         * dimen_94 closes the group at 0x21. It sorts after dimen_90 because '4' comes after '0'.
         */
        public static final int dimen_94 = 0x80030021;
    }

    /**
     * Drawable identifiers, second byte 0x04. There are 63 entries from 0x0000 to 0x003e, ordered
     * lexically by name.
     */
    public static final class drawable {
        /**
         * Blocks instantiation of the drawable group.
         */
        private drawable() {}

        public static final int auto_filter = 0x80040000;
        public static final int background_12r_white = 0x80040001;
        public static final int background_8r = 0x80040002;
        public static final int background_editor_preview_icon = 0x80040003;
        public static final int background_transparent_square_checkbox = 0x80040004;
        public static final int btn_reset = 0x80040005;
        public static final int btn_rotate = 0x80040006;
        public static final int common_btn_color_pallet = 0x80040007;
        public static final int correction_tab_indicator = 0x80040008;
        public static final int drw_button_filled = 0x80040009;
        public static final int drw_button_outline = 0x8004000a;
        public static final int drw_small_button_filled = 0x8004000b;
        public static final int film_mini_portrait = 0x8004000c;
        public static final int film_mini_portrait_shadow_small = 0x8004000d;
        public static final int filter_selected_light = 0x8004000e;
        public static final int filter_tab_indicator = 0x8004000f;
        /**
         * In the ic_ block, each plain name is immediately followed by its _selected variant, for
         * example ic_bg_color at 0x12 and ic_bg_color_selected at 0x13. A shorter name sorts
         * before any longer name that begins with it.
         */
        public static final int ic_adjustment = 0x80040010;
        public static final int ic_back_arrow = 0x80040011;
        public static final int ic_bg_color = 0x80040012;
        public static final int ic_bg_color_selected = 0x80040013;
        public static final int ic_bg_image = 0x80040014;
        public static final int ic_bg_image_selected = 0x80040015;
        public static final int ic_bg_ratio = 0x80040016;
        public static final int ic_bg_ratio_selected = 0x80040017;
        public static final int ic_close = 0x80040018;
        public static final int ic_correction = 0x80040019;
        public static final int ic_correction_selected = 0x8004001a;
        public static final int ic_download = 0x8004001b;
        public static final int ic_filter = 0x8004001c;
        public static final int ic_filter_selected = 0x8004001d;
        public static final int ic_image_change = 0x8004001e;
        public static final int ic_share = 0x8004001f;
        public static final int ic_trim = 0x80040020;
        public static final int ic_trim_selected = 0x80040021;
        /**
         * The icon_ names sort after every ic_ name because 'o' comes after '_'. That is why
         * icon_black (0x22) follows ic_trim_selected (0x21).
         */
        public static final int icon_black = 0x80040022;
        public static final int icon_blue = 0x80040023;
        public static final int icon_deep_blue = 0x80040024;
        public static final int icon_gradient = 0x80040025;
        public static final int icon_green = 0x80040026;
        public static final int icon_orange = 0x80040027;
        public static final int icon_pink = 0x80040028;
        public static final int icon_red = 0x80040029;
        public static final int icon_transparent = 0x8004002a;
        public static final int icon_turquoise = 0x8004002b;
        public static final int icon_white = 0x8004002c;
        public static final int icon_yellow = 0x8004002d;
        public static final int light_color_tab_indicator = 0x8004002e;
        public static final int light_image_tab_indicator = 0x8004002f;
        public static final int light_ratio_tab_indicator = 0x80040030;
        public static final int mini_ratio_card = 0x80040031;
        public static final int monochrome_filter = 0x80040032;
        public static final int none_filter = 0x80040033;
        /**
         * The three ratio_bg_ entries are ordered 1_1, 3_4, 9_16 by their first digit.
         * ratio_selected follows them because 's' comes after 'b'.
         */
        public static final int ratio_bg_1_1 = 0x80040034;
        public static final int ratio_bg_3_4 = 0x80040035;
        public static final int ratio_bg_9_16 = 0x80040036;
        public static final int ratio_selected = 0x80040037;
        public static final int seek_bar_thumb = 0x80040038;
        public static final int seekbar_track = 0x80040039;
        public static final int sepia_filter = 0x8004003a;
        public static final int square_ratio_card = 0x8004003b;
        public static final int top_shadow = 0x8004003c;
        public static final int trim_tab_indicator_light = 0x8004003d;
        /**
         * wide_ratio_card is the last drawable at 0x3e.
         */
        public static final int wide_ratio_card = 0x8004003e;
    }

    /**
     * View id identifiers, second byte 0x05. This is the largest group, with 130 entries from
     * 0x0000 to 0x0081, and it is ordered by character code. Upper-case letters and '_' change
     * where a name falls compared with its neighbours.
     */
    public static final class id {
        /**
         * Blocks instantiation of the id group.
         */
        private id() {}

        /**
         * autoFilter comes before autoFilterLayout for the same reason as the drawable _selected
         * variants: a name sorts before any longer name that starts with it.
         */
        public static final int autoFilter = 0x80050000;
        public static final int autoFilterLayout = 0x80050001;
        public static final int back = 0x80050002;
        public static final int blurSeekbarText = 0x80050003;
        public static final int bottomView = 0x80050004;
        public static final int brightnessSeekbarText = 0x80050005;
        public static final int btnAction = 0x80050006;
        public static final int btnBackgroundEditorAction = 0x80050007;
        public static final int btnCancel = 0x80050008;
        public static final int btnCancelGradientColorEdit = 0x80050009;
        public static final int btnOk = 0x8005000a;
        public static final int btnOkGradientColorEdit = 0x8005000b;
        public static final int btnReset = 0x8005000c;
        public static final int btnResetGradientEdit = 0x8005000d;
        public static final int btnRotate = 0x8005000e;
        public static final int cardForegroundImage = 0x8005000f;
        public static final int changeRatioLayout = 0x80050010;
        public static final int colorEditOptionsLayout = 0x80050011;
        public static final int colorGradientLayout = 0x80050012;
        public static final int colorIcon = 0x80050013;
        public static final int colorListContainer = 0x80050014;
        public static final int colorSelectionLayout = 0x80050015;
        public static final int colorsRecyclerView = 0x80050016;
        public static final int contentHolder = 0x80050017;
        public static final int contentShadow = 0x80050018;
        public static final int contrastSeekbarText = 0x80050019;
        public static final int controlLayout = 0x8005001a;
        public static final int correctionsLayout = 0x8005001b;
        public static final int dummy = 0x8005001c;
        public static final int editColorLayout = 0x8005001d;
        public static final int editImageLayout = 0x8005001e;
        public static final int filterLayout = 0x8005001f;
        public static final int filterListLayout = 0x80050020;
        public static final int focusTickIcon = 0x80050021;
        public static final int footerLayout = 0x80050022;
        public static final int gradientBrightnessSeekBarSaveToGallery = 0x80050023;
        public static final int gradientHueSeekBarSaveToGallery = 0x80050024;
        public static final int gradientSaturationSeekBarSaveToGallery = 0x80050025;
        public static final int guideLineSeekBarEnd = 0x80050026;
        public static final int guideLineSeekBarStart = 0x80050027;
        public static final int header = 0x80050028;
        public static final int hueSeekbarText = 0x80050029;
        /**
         * icon (0x2a) sorts before imageAdjustmentLayout because 'c' comes before 'm'. It is a
         * separate entry from tabIcon, which sits much later at 0x6a.
         */
        public static final int icon = 0x8005002a;
        public static final int imageAdjustmentLayout = 0x8005002b;
        public static final int imageChangeLayout = 0x8005002c;
        public static final int imageEditOptionsLayout = 0x8005002d;
        public static final int imageMainContainer = 0x8005002e;
        public static final int imageOptionsLayout = 0x8005002f;
        public static final int imagePreviewLayout = 0x80050030;
        public static final int imageSelectionLayout = 0x80050031;
        public static final int imgCloseButton = 0x80050032;
        public static final int instaxCardView = 0x80050033;
        public static final int instaxPortraitCardLayout = 0x80050034;
        /**
         * The ivXxx entries come in pairs of a base name and a Selected variant. The pairs are
         * ordered Auto, Mono, Normal, Sepia by the letter after "iv".
         */
        public static final int ivAutoFilter = 0x80050035;
        public static final int ivAutoFilterSelected = 0x80050036;
        public static final int ivLoaderOrCompleted = 0x80050037;
        public static final int ivMonoFilter = 0x80050038;
        public static final int ivMonoFilterSelected = 0x80050039;
        public static final int ivNormalFilter = 0x8005003a;
        public static final int ivNormalFilterSelected = 0x8005003b;
        public static final int ivSepiaFilter = 0x8005003c;
        public static final int ivSepiaFilterSelected = 0x8005003d;
        /**
         * Names with an underscore after "iv" come after all the camel-case ones. '_' has a higher
         * character code (0x5f) than any upper-case letter, so iv_film_1_1 (0x3e) follows
         * ivSepiaFilterSelected (0x3d).
         */
        public static final int iv_film_1_1 = 0x8005003e;
        public static final int iv_film_3_4 = 0x8005003f;
        public static final int iv_film_9_16 = 0x80050040;
        public static final int iv_film_no_bg = 0x80050041;
        public static final int iv_no_bg_selected = 0x80050042;
        public static final int iv_ratio_1_1 = 0x80050043;
        public static final int iv_ratio_1_1_selected = 0x80050044;
        public static final int iv_ratio_3_4 = 0x80050045;
        public static final int iv_ratio_3_4_selected = 0x80050046;
        public static final int iv_ratio_9_16 = 0x80050047;
        public static final int iv_ratio_9_16_selected = 0x80050048;
        /**
         * The same rule places layoutTransparentBackground (0x49) before every layout_ratio_
         * entry, because 'T' (0x54) is lower than '_' (0x5f).
         */
        public static final int layoutTransparentBackground = 0x80050049;
        public static final int layout_ratio_1_1 = 0x8005004a;
        public static final int layout_ratio_3_4 = 0x8005004b;
        public static final int layout_ratio_9_16 = 0x8005004c;
        public static final int layout_ratio_change = 0x8005004d;
        public static final int layout_ratio_no_bg = 0x8005004e;
        public static final int loadingAndDownloadCompletedPopup = 0x8005004f;
        public static final int monoFilter = 0x80050050;
        public static final int monoFilterLayout = 0x80050051;
        public static final int normalFilter = 0x80050052;
        public static final int normalFilterLayout = 0x80050053;
        public static final int optionsLayout = 0x80050054;
        public static final int portraitCardContainer = 0x80050055;
        public static final int previewBackgroundColor = 0x80050056;
        public static final int previewBackgroundImageView = 0x80050057;
        public static final int previewIcon = 0x80050058;
        public static final int previewInstaxCardView = 0x80050059;
        public static final int previewPhoto = 0x8005005a;
        public static final int previewTransparentBackground = 0x8005005b;
        /**
         * The ratio_ ids are ordered 1_1, 3_4, 9_16 and then no_bg, since digits sort before
         * letters.
         */
        public static final int ratio_1_1 = 0x8005005c;
        public static final int ratio_3_4 = 0x8005005d;
        public static final int ratio_9_16 = 0x8005005e;
        public static final int ratio_no_bg = 0x8005005f;
        public static final int rotateSeekbarText = 0x80050060;
        public static final int saturationSeekbarText = 0x80050061;
        public static final int seekbarBlur = 0x80050062;
        public static final int seekbarBrightness = 0x80050063;
        public static final int seekbarContrast = 0x80050064;
        public static final int seekbarRotateImage = 0x80050065;
        public static final int seekbarSaturation = 0x80050066;
        public static final int seekbarZoomImage = 0x80050067;
        public static final int sepiaFilter = 0x80050068;
        public static final int sepiaFilterLayout = 0x80050069;
        public static final int tabIcon = 0x8005006a;
        public static final int tabLayout = 0x8005006b;
        public static final int tabText = 0x8005006c;
        public static final int topShadow = 0x8005006d;
        public static final int trimLayout = 0x8005006e;
        public static final int tvAutoFilter = 0x8005006f;
        public static final int tvLoaderOrCompleted = 0x80050070;
        public static final int tvMonoFilter = 0x80050071;
        public static final int tvNormalFilter = 0x80050072;
        public static final int tvSepiaFilter = 0x80050073;
        public static final int tv_no_bg = 0x80050074;
        public static final int tv_ratio_1_1 = 0x80050075;
        public static final int tv_ratio_3_4 = 0x80050076;
        public static final int tv_ratio_9_16 = 0x80050077;
        /**
         * This entry and the guideline names that follow are ordered strictly by their spelling as
         * written. The "ve" names come first, then view, then the "vi" names. This interleaving is
         * why view sits at 0x7b in the middle of the run.
         */
        public static final int vefinatingBottomEndGuideLine = 0x80050078;
        public static final int veginatingBottomStartGuideLine = 0x80050079;
        public static final int veginatingTopStartGuideLine = 0x8005007a;
        public static final int view = 0x8005007b;
        public static final int viginatinRightStartGuideLine = 0x8005007c;
        public static final int viginatingLeftEndGuideLine = 0x8005007d;
        public static final int viginatingLeftStartGuideLine = 0x8005007e;
        public static final int viginatingRightEndGuideLine = 0x8005007f;
        public static final int viginatingTopEndGuideLine = 0x80050080;
        /**
         * zoomSeekbarText is the last id, at 0x81.
         */
        public static final int zoomSeekbarText = 0x80050081;
    }

    /**
     * Layout identifiers, second byte 0x06. There are 15 entries from 0x0000 to 0x000e, ordered
     * lexically.
     */
    public static final class layout {
        /**
         * Blocks instantiation of the layout group.
         */
        private layout() {}

        public static final int activity_save_to_gallery_edit_screen = 0x80060000;
        public static final int color_selection_layout = 0x80060001;
        public static final int dialog_background_editor_preview = 0x80060002;
        public static final int gradient_edit_layout = 0x80060003;
        public static final int image_edit_layout = 0x80060004;
        public static final int image_selection_layout = 0x80060005;
        public static final int instax_portrait_card_layout = 0x80060006;
        public static final int item_color_correction_layout = 0x80060007;
        public static final int item_color_layout = 0x80060008;
        /**
         * The item_custom_edit_tab and item_custom_main_tab pair is ordered by the word after
         * "custom_", with "edit" before "main".
         */
        public static final int item_custom_edit_tab = 0x80060009;
        public static final int item_custom_main_tab = 0x8006000a;
        public static final int item_filter_list = 0x8006000b;
        public static final int item_image_correction = 0x8006000c;
        public static final int item_image_scale = 0x8006000d;
        /**
         * layout_ratio_change here uses the same name as an entry in the id group. Each has its
         * own value (0x8006000e here, 0x8005004d there) because the group byte differs, so the two
         * cannot be swapped.
         */
        public static final int layout_ratio_change = 0x8006000e;
    }

    /**
     * String identifiers, second byte 0x07. There are 33 entries from 0x0000 to 0x0020. Every name
     * starts with "print_history_", so the order is set entirely by the remainder of each name.
     */
    public static final class string {
        /**
         * Blocks instantiation of the string group.
         */
        private string() {}

        public static final int print_history_auto_filter = 0x80070000;
        public static final int print_history_change_bg_color_btn = 0x80070001;
        public static final int print_history_change_bg_img_btn = 0x80070002;
        public static final int print_history_change_bg_ratio_btn = 0x80070003;
        public static final int print_history_change_img_btn = 0x80070004;
        /**
         * The color_edit_ entries are ordered brightness, cancel, hue, ok, saturation by the word
         * after "color_edit_". Options and buttons are therefore interleaved.
         */
        public static final int print_history_color_edit_brightness_option = 0x80070005;
        public static final int print_history_color_edit_cancel_btn = 0x80070006;
        public static final int print_history_color_edit_hue_option = 0x80070007;
        public static final int print_history_color_edit_ok_btn = 0x80070008;
        public static final int print_history_color_edit_saturation_option = 0x80070009;
        public static final int print_history_crop_option = 0x8007000a;
        public static final int print_history_download_btn = 0x8007000b;
        public static final int print_history_download_completed_dialog = 0x8007000c;
        public static final int print_history_downloading_dialog = 0x8007000d;
        public static final int print_history_edit_discard_dialog_content = 0x8007000e;
        public static final int print_history_edit_discard_dialog_no_btn = 0x8007000f;
        public static final int print_history_edit_discard_dialog_yes_btn = 0x80070010;
        public static final int print_history_filter_option = 0x80070011;
        public static final int print_history_img_adjustment_btn = 0x80070012;
        /**
         * The img_edit_ entries follow the same rule. Blur, brightness, cancel, contrast,
         * correction, ok and saturation fill 0x13 to 0x19 in that order.
         */
        public static final int print_history_img_edit_blur_option = 0x80070013;
        public static final int print_history_img_edit_brightness_option = 0x80070014;
        public static final int print_history_img_edit_cancel_btn = 0x80070015;
        public static final int print_history_img_edit_contrast_option = 0x80070016;
        public static final int print_history_img_edit_correction_option = 0x80070017;
        public static final int print_history_img_edit_ok_btn = 0x80070018;
        public static final int print_history_img_edit_saturation_option = 0x80070019;
        public static final int print_history_monochrome_filter = 0x8007001a;
        public static final int print_history_no_bg_option = 0x8007001b;
        public static final int print_history_none_filter = 0x8007001c;
        public static final int print_history_rotate_option = 0x8007001d;
        public static final int print_history_sepia_filter = 0x8007001e;
        public static final int print_history_share_btn = 0x8007001f;
        /**
         * print_history_zoom_option closes the group at 0x20.
         */
        public static final int print_history_zoom_option = 0x80070020;
    }

    /**
     * Style identifiers, second byte 0x08. There are 18 entries from 0x0000 to 0x0011. Because
     * upper-case letters have lower character codes than lower-case ones, all capitalised names
     * come first.
     */
    public static final class style {
        /**
         * Blocks instantiation of the style group.
         */
        private style() {}

        public static final int AspectRatioTextStyle = 0x80080000;
        public static final int BottomSheetButtonTextStyle = 0x80080001;
        public static final int BottomSheetInvertedButtonTextStyle = 0x80080002;
        public static final int CustomEditTabTextAppearance = 0x80080003;
        public static final int CustomMainTabTextAppearance = 0x80080004;
        public static final int CustomSeekbarAppearance = 0x80080005;
        /**
         * DarkTheme and LightTheme are not adjacent. They are placed by their first letter among
         * the other capitalised styles, at 0x06 and 0x0a.
         */
        public static final int DarkTheme = 0x80080006;
        public static final int DownloadPopupTextStyle = 0x80080007;
        public static final int FilterNameTextStyle = 0x80080008;
        public static final int ImageOptionsTextStyle = 0x80080009;
        public static final int LightTheme = 0x8008000a;
        public static final int MainButtonTextStyle = 0x8008000b;
        public static final int SeekbarHintTextStyle = 0x8008000c;
        public static final int SystemDialogCustomizedTheme = 0x8008000d;
        public static final int TransparentBottomSheetDialogTheme = 0x8008000e;
        public static final int TransparentBottomSheetStyle = 0x8008000f;
        /**
         * The two lower-case alertDialog names follow every capitalised style, including
         * TransparentBottomSheetStyle at 0x0f, so they take the last two values, 0x10 and 0x11.
         */
        public static final int alertDialogButtonTextStyle = 0x80080010;
        public static final int alertDialogDescriptionTextStyle = 0x80080011;
    }

    /**
     * Styleable group. It pairs an array of attr values with index constants that give positions
     * in that array. Unlike the other groups, its int constants are small indexes, not full
     * resource values.
     */
    public static final class styleable {
        /**
         * Blocks instantiation of the styleable group.
         */
        private styleable() {}

        /**
         * The array holds exactly the two attr values isCenterVerticalAligned (0x80010016) and
         * isPhotoFilmCardView (0x80010017), in ascending order. Each element must equal the
         * matching attr constant, and its position must agree with the index constants below.
         */
        public static final int[] InstaxCardView = { 0x80010016, 0x80010017 };
        /**
         * Index 0 selects the first array element, 0x80010016, which is
         * attr.isCenterVerticalAligned.
         */
        public static final int InstaxCardView_isCenterVerticalAligned = 0x00000000;
        /**
         * Index 1 selects the second array element, 0x80010017, which is attr.isPhotoFilmCardView.
         * Reordering the array without updating these indexes would make each index name the other
         * attribute.
         */
        public static final int InstaxCardView_isPhotoFilmCardView = 0x00000001;
    }
}
