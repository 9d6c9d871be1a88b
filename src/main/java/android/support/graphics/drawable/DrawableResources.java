/*
 * Declares Android resource ids as int constants, grouped by resource kind in nested holder
 * classes. The ids cover styles, strings, layouts, integers, view ids, drawables, dimensions,
 * colors, booleans and attributes, and other code reads them by value. No class here holds state
 * or runs logic, and every class has only a private constructor. The one link between groups is in
 * FontFamilyAttributes: its arrays list the same ints as AttributeResources, and its index
 * constants give each attribute's position in those arrays.
 */
package android.support.graphics.drawable;

/**
 * Serves only as a namespace, and the private constructor below stops callers from creating
 * instances. Nested classes are reached statically, e.g. DrawableResources.ViewIds.title.
 */
public final class DrawableResources {
    private DrawableResources() {}

    /**
     * Pairs two id arrays with index constants. Each index constant must equal the position of its
     * attribute in the array, so reordering an array without renumbering its indices would make
     * lookups by index return the wrong attribute.
     */
    public static final class FontFamilyAttributes {
        /**
         * Indices 0 to 2 address FontFamilyFont. For example,
         * FontFamilyFont[FontFamilyFont_fontStyle] is FontFamilyFont[1], which is 2130903201, the
         * same value as AttributeResources.fontStyle.
         */
        public static final int    FontFamilyFont_font = 0;
        public static final int    FontFamilyFont_fontStyle = 1;
        public static final int    FontFamilyFont_fontWeight = 2;
        /**
         * Indices 0 to 5 address FontFamily in declaration order. For example,
         * FontFamily[FontFamily_fontProviderFetchTimeout] is FontFamily[3], which is 2130903198,
         * matching AttributeResources.fontProviderFetchTimeout.
         */
        public static final int    FontFamily_fontProviderAuthority = 0;
        public static final int    FontFamily_fontProviderCerts = 1;
        public static final int    FontFamily_fontProviderFetchStrategy = 2;
        public static final int    FontFamily_fontProviderFetchTimeout = 3;
        public static final int    FontFamily_fontProviderPackage = 4;
        public static final int    FontFamily_fontProviderQuery = 5;
        /**
         * Holds six consecutive ascending ids, one per FontFamily_ index above. The length is 6,
         * so an index of 6 or more throws ArrayIndexOutOfBoundsException.
         */
        public static final int[]  FontFamily = new int[] {2130903195,  2130903196, 2130903197,  2130903198,  2130903199,  2130903200};
        /**
         * Holds three ascending ids that are not consecutive: font is 2130903193, then fontStyle
         * and fontWeight are 2130903201 and 2130903202, with the six FontFamily ids lying
         * numerically between them.
         */
        public static final int[]  FontFamilyFont = new int[] {2130903193, 2130903201, 2130903202};
        
        private FontFamilyAttributes() {}

    }

    /**
     * Holds style ids; besides the TextAppearance_ entries it also carries the two Widget_Compat_
     * style ids.
     */
    public static final class TextAppearanceStyles {
        public static final int TextAppearance_Compat_Notification = 2131624268;
        public static final int TextAppearance_Compat_Notification_Info = 2131624269;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624271;
        public static final int TextAppearance_Compat_Notification_Time = 2131624274;
        public static final int TextAppearance_Compat_Notification_Title = 2131624276;
        public static final int  Widget_Compat_NotificationActionContainer = 2131624400;
        public static final int  Widget_Compat_NotificationActionText = 2131624401;
        
        private TextAppearanceStyles() {}

    }
    
    /**
     * Holds a single string id; the similarly named status_bar_notification_info_maxnum is an
     * integer id kept in NotificationIntegers, not here.
     */
    public static final class StatusBarStrings {
        public static final int status_bar_notification_info_overflow = 2131558529;
        
        private StatusBarStrings() {}
    }
    
    /**
     * Holds six layout ids, ascending but not contiguous (…022, …023, …030, …031, …035, …036), so
     * no id can be computed from another by a fixed offset.
     */
    public static final class NotificationLayouts {
        public static final int notification_action = 2131362022;
        public static final int notification_action_tombstone = 2131362023;
        public static final int notification_template_custom_big = 2131362030;
        public static final int notification_template_icon_group = 2131362031;
        public static final int notification_template_part_chronometer = 2131362035;
        public static final int notification_template_part_time = 2131362036;
        
        private NotificationLayouts() {}
    }

    public static final class NotificationIntegers {
        public static final int status_bar_notification_info_maxnum = 2131296265;
        
        private NotificationIntegers() {}
    }
    
    /**
     * Holds view ids listed alphabetically, which here is also ascending numeric order, from
     * 2131230745 to 2131231786. Every value is distinct.
     */
    public static final class ViewIds {
        public static final int action_container = 2131230745;
        public static final int action_divider = 2131230748;
        public static final int action_image = 2131230749;
        public static final int action_text = 2131230758;
        public static final int actions = 2131230761;
        public static final int async = 2131230786;
        public static final int blocking = 2131230815;
        public static final int chronometer  = 2131230882;
        public static final int forever = 2131231106;
        public static final int icon = 2131231189;
        public static final int icon_group = 2131231190;
        public static final int info  = 2131231208;
        public static final int italic = 2131231217;
        public static final int line1 = 2131231306;
        public static final int line3 = 2131231307;
        public static final int normal = 2131231363;
        public static final int notification_background = 2131231372;
        public static final int notification_main_column = 2131231373;
        public static final int notification_main_column_container = 2131231374;
        public static final int right_icon = 2131231613;
        public static final int right_side = 2131231614;
        public static final int text = 2131231764;
        public static final int text2 = 2131231765;
        public static final int time = 2131231778;
        public static final int title = 2131231786;

        
        private ViewIds() {}
    }

    /**
     * Holds twelve consecutive drawable ids, from 2131165396 to 2131165407, one per field in
     * declaration order.
     */
    public static final class NotificationDrawables {
        public static final int notification_action_background = 2131165396;
        public static final int notification_bg = 2131165397;
        public static final int notification_bg_low = 2131165398;
        public static final int notification_bg_low_normal = 2131165399;
        public static final int notification_bg_low_pressed = 2131165400;
        public static final int notification_bg_normal = 2131165401;
        public static final int notification_bg_normal_pressed = 2131165402;
        public static final int notification_icon_background = 2131165403;
        public static final int notification_template_icon_bg = 2131165404;
        public static final int notification_template_icon_low_bg = 2131165405;
        public static final int notification_tile_bg = 2131165406;
        public static final int notify_panel_notification_icon_bg = 2131165407;

        
        private NotificationDrawables() {}
    }

    /**
     * Holds dimension ids in two consecutive runs: five compat_ values from 2131099729 to
     * 2131099733, and fifteen notification_ values from 2131099800 to 2131099814.
     */
    public static final class DimensionResources {
        // Compat
        public static final int compat_button_inset_horizontal_material = 2131099729;
        public static final int compat_button_inset_vertical_material = 2131099730;
        public static final int compat_button_padding_horizontal_material = 2131099731;
        public static final int compat_button_padding_vertical_material = 2131099732;
        public static final int compat_control_corner_material = 2131099733;
        
        // Notification
        public static final int notification_action_icon_size = 2131099800;
        public static final int notification_action_text_size = 2131099801;
        public static final int notification_big_circle_margin = 2131099802;
        public static final int notification_content_margin_start = 2131099803;
        public static final int notification_large_icon_height = 2131099804;
        public static final int notification_large_icon_width = 2131099805;
        public static final int notification_main_column_padding_top = 2131099806;
        public static final int notification_media_narrow_margin = 2131099807;
        public static final int notification_right_icon_size = 2131099808;
        public static final int notification_right_side_padding_top = 2131099809;
        public static final int notification_small_icon_background_padding = 2131099810;
        public static final int notification_small_icon_size_as_large = 2131099811;
        public static final int notification_subtext_size = 2131099812;
        public static final int notification_top_pad = 2131099813;
        public static final int notification_top_pad_large_text = 2131099814;
        
        private DimensionResources() {}
    }

    /**
     * Holds color ids. The first two are consecutive, while the two material_light entries stand
     * apart at 2131034256 and 2131034259.
     */
    public static final class ColorResources {
        public static final int notification_action_color_filter = 2131034235;
        public static final int notification_icon_bg_color = 2131034236;
        public static final int ripple_material_light = 2131034256;
        public static final int secondary_text_default_material_light = 2131034259;

        
        private ColorResources() {}
    }
    
    /**
     * Like every static final int here, this is a compile-time constant, so Java inlines its value
     * into the code that reads it, and changing it requires recompiling those callers.
     */
    public static final class BooleanResources {
        public static final int abc_action_bar_embed_tabs = 2130968576;
        
        private BooleanResources() {}
    }
    
    /**
     * Holds plain attribute ids. fontProviderAuthority through fontProviderQuery equal
     * FontFamily[0] through FontFamily[5], and font, fontStyle and fontWeight equal
     * FontFamilyFont[0] through FontFamilyFont[2].
     */
    public static final class AttributeResources {
        public static final int font = 2130903193;
        public static final int fontProviderAuthority = 2130903195;
        public static final int fontProviderCerts = 2130903196;
        public static final int fontProviderFetchStrategy = 2130903197;
        public static final int fontProviderFetchTimeout = 2130903198;
        public static final int fontProviderPackage = 2130903199;
        public static final int fontProviderQuery = 2130903200;
        public static final int fontStyle = 2130903201;
        public static final int fontWeight = 2130903202;
        
        private AttributeResources() {}
    }
}
