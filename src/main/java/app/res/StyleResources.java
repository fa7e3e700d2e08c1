/*
 * Declares int constants, one per name, grouped by name prefix, for other code to use in place of
 * literal numbers. There are no methods and no mutable state. Each field is a compile-time
 * constant that the compiler copies into every reading class, so an edited value reaches callers
 * only once they are recompiled. Within a group the values mostly rise in steps of one. The groups
 * are separated by stretches of unused numbers, and declaration order does not always match
 * numeric order.
 */
package app.res;

/**
 * Final, with static members only; an instance from the implicit public constructor holds no data.
 */
public final class StyleResources {
    /**
     * The ten constants from here through the Title_Media entry take 2131820839 to 2131820848 in
     * steps of one. The next value used, 2131820857, leaves 2131820849 to 2131820856 unassigned in
     * this class.
     */
    public static final int TextAppearance_Compat_Notification = 2131820839;
    public static final int TextAppearance_Compat_Notification_Info = 2131820840;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131820841;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131820842;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131820843;
    public static final int TextAppearance_Compat_Notification_Media = 2131820844;
    public static final int TextAppearance_Compat_Notification_Time = 2131820845;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131820846;
    public static final int TextAppearance_Compat_Notification_Title = 2131820847;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131820848;
    /**
     * Together with the following 23 constants, this group covers 2131820857 to 2131820880 without
     * gaps, 24 values in all.
     */
    public static final int TextAppearance_Leanback = 2131820857;
    /**
     * Declared second but numbered last in its group: 2131820880 is one above
     * TextAppearance_Leanback_Title at 2131820879. Declaration order therefore cannot be taken as
     * ascending numeric order.
     */
    public static final int TextAppearance_LeanbackBase = 2131820880;
    public static final int TextAppearance_Leanback_DetailsActionButton = 2131820858;
    public static final int TextAppearance_Leanback_DetailsDescriptionBody = 2131820859;
    public static final int TextAppearance_Leanback_DetailsDescriptionSubtitle = 2131820860;
    public static final int TextAppearance_Leanback_DetailsDescriptionTitle = 2131820861;
    public static final int TextAppearance_Leanback_ErrorMessage = 2131820862;
    public static final int TextAppearance_Leanback_Header = 2131820863;
    public static final int TextAppearance_Leanback_Header_Section = 2131820864;
    public static final int TextAppearance_Leanback_ImageCardView = 2131820865;
    public static final int TextAppearance_Leanback_ImageCardView_Content = 2131820866;
    public static final int TextAppearance_Leanback_ImageCardView_Title = 2131820867;
    public static final int TextAppearance_Leanback_PlaybackControlLabel = 2131820868;
    public static final int TextAppearance_Leanback_PlaybackControlsTime = 2131820869;
    public static final int TextAppearance_Leanback_PlaybackMediaItemDuration = 2131820870;
    public static final int TextAppearance_Leanback_PlaybackMediaItemName = 2131820871;
    public static final int TextAppearance_Leanback_PlaybackMediaItemNumber = 2131820872;
    public static final int TextAppearance_Leanback_PlaybackMediaListHeaderTitle = 2131820873;
    public static final int TextAppearance_Leanback_Row_Header = 2131820874;
    public static final int TextAppearance_Leanback_Row_Header_Description = 2131820875;
    public static final int TextAppearance_Leanback_Row_HoverCardDescription = 2131820876;
    public static final int TextAppearance_Leanback_Row_HoverCardTitle = 2131820877;
    public static final int TextAppearance_Leanback_SearchTextEdit = 2131820878;
    public static final int TextAppearance_Leanback_Title = 2131820879;
    /**
     * Theme constants fill 2131820926 to 2131820936, eleven values without gaps. The nearest lower
     * value in this class, 2131820880, lies 46 below.
     */
    public static final int Theme_Leanback = 2131820926;
    /**
     * Like TextAppearance_LeanbackBase, this takes the top value of its group, 2131820936, one
     * above Theme_Leanback_VerticalGrid.
     */
    public static final int Theme_LeanbackBase = 2131820936;
    public static final int Theme_Leanback_Browse = 2131820927;
    public static final int Theme_Leanback_Details = 2131820928;
    public static final int Theme_Leanback_Details_NoSharedElementTransition = 2131820929;
    public static final int Theme_Leanback_GuidedStep = 2131820930;
    /**
     * Also out of numeric order: 2131820933 comes after GuidedStep_Half (2131820931) and
     * GuidedStep_HalfBase (2131820932), which are declared below it.
     */
    public static final int Theme_Leanback_GuidedStepBase = 2131820933;
    public static final int Theme_Leanback_GuidedStep_Half = 2131820931;
    public static final int Theme_Leanback_GuidedStep_HalfBase = 2131820932;
    public static final int Theme_Leanback_Onboarding = 2131820934;
    public static final int Theme_Leanback_VerticalGrid = 2131820935;
    /**
     * These two take 2131821052 and 2131821053. Between them and the theme group's top of
     * 2131820936 lie 115 unused values, and ten more, 2131821054 to 2131821063, separate them from
     * Widget_Leanback.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131821052;
    public static final int Widget_Compat_NotificationActionText = 2131821053;
    /**
     * Opens the largest group: 76 constants spanning 2131821064 to 2131821139 with no gaps
     * (2131821139 − 2131821064 + 1 = 76).
     */
    public static final int Widget_Leanback = 2131821064;
    /**
     * Holds the group's highest value, 2131821139, though it is declared second. The value just
     * after Widget_Leanback, 2131821065, belongs to Widget_Leanback_BaseCardViewStyle.
     */
    public static final int Widget_LeanbackBase = 2131821139;
    public static final int Widget_Leanback_BaseCardViewStyle = 2131821065;
    public static final int Widget_Leanback_DetailsActionButtonStyle = 2131821066;
    public static final int Widget_Leanback_DetailsActionButtonStyleBase = 2131821067;
    public static final int Widget_Leanback_DetailsDescriptionBodyStyle = 2131821068;
    public static final int Widget_Leanback_DetailsDescriptionSubtitleStyle = 2131821069;
    public static final int Widget_Leanback_DetailsDescriptionTitleStyle = 2131821070;
    public static final int Widget_Leanback_ErrorMessageStyle = 2131821071;
    public static final int Widget_Leanback_GridItems = 2131821072;
    public static final int Widget_Leanback_GridItems_VerticalGridView = 2131821073;
    public static final int Widget_Leanback_GuidanceBreadcrumbStyle = 2131821074;
    public static final int Widget_Leanback_GuidanceContainerStyle = 2131821075;
    public static final int Widget_Leanback_GuidanceDescriptionStyle = 2131821076;
    public static final int Widget_Leanback_GuidanceIconStyle = 2131821077;
    public static final int Widget_Leanback_GuidanceTitleStyle = 2131821078;
    public static final int Widget_Leanback_GuidedActionItemCheckmarkStyle = 2131821079;
    public static final int Widget_Leanback_GuidedActionItemChevronStyle = 2131821080;
    public static final int Widget_Leanback_GuidedActionItemContainerStyle = 2131821081;
    public static final int Widget_Leanback_GuidedActionItemContentStyle = 2131821082;
    public static final int Widget_Leanback_GuidedActionItemDescriptionStyle = 2131821083;
    public static final int Widget_Leanback_GuidedActionItemIconStyle = 2131821084;
    public static final int Widget_Leanback_GuidedActionItemTitleStyle = 2131821085;
    public static final int Widget_Leanback_GuidedActionsContainerStyle = 2131821086;
    public static final int Widget_Leanback_GuidedActionsListStyle = 2131821087;
    public static final int Widget_Leanback_GuidedActionsSelectorStyle = 2131821088;
    public static final int Widget_Leanback_GuidedButtonActionsListStyle = 2131821089;
    public static final int Widget_Leanback_GuidedSubActionsListStyle = 2131821090;
    public static final int Widget_Leanback_Header = 2131821091;
    public static final int Widget_Leanback_Header_Section = 2131821092;
    public static final int Widget_Leanback_Headers = 2131821093;
    public static final int Widget_Leanback_Headers_VerticalGridView = 2131821094;
    public static final int Widget_Leanback_ImageCardView = 2131821095;
    public static final int Widget_Leanback_ImageCardView_BadgeStyle = 2131821096;
    public static final int Widget_Leanback_ImageCardView_ContentStyle = 2131821097;
    public static final int Widget_Leanback_ImageCardView_ImageStyle = 2131821098;
    public static final int Widget_Leanback_ImageCardView_InfoAreaStyle = 2131821099;
    public static final int Widget_Leanback_ImageCardView_TitleStyle = 2131821100;
    /**
     * Here declaration order and numeric order agree: 2131821101 is one above
     * ImageCardView_TitleStyle. The TitleView entry below is the reverse case.
     */
    public static final int Widget_Leanback_ImageCardViewStyle = 2131821101;
    public static final int Widget_Leanback_OnboardingDescriptionStyle = 2131821102;
    public static final int Widget_Leanback_OnboardingHeaderStyle = 2131821103;
    public static final int Widget_Leanback_OnboardingLogoStyle = 2131821104;
    public static final int Widget_Leanback_OnboardingMainIconStyle = 2131821105;
    public static final int Widget_Leanback_OnboardingNavigatorContainerStyle = 2131821106;
    public static final int Widget_Leanback_OnboardingPageIndicatorStyle = 2131821107;
    public static final int Widget_Leanback_OnboardingStartButtonStyle = 2131821108;
    public static final int Widget_Leanback_OnboardingStartButtonStyleBase = 2131821109;
    public static final int Widget_Leanback_OnboardingTitleStyle = 2131821110;
    public static final int Widget_Leanback_PlaybackControlLabelStyle = 2131821111;
    public static final int Widget_Leanback_PlaybackControlsActionIconsStyle = 2131821112;
    public static final int Widget_Leanback_PlaybackControlsButtonStyle = 2131821113;
    public static final int Widget_Leanback_PlaybackControlsTimeStyle = 2131821114;
    public static final int Widget_Leanback_PlaybackMediaItemDetailsStyle = 2131821115;
    public static final int Widget_Leanback_PlaybackMediaItemDurationStyle = 2131821116;
    public static final int Widget_Leanback_PlaybackMediaItemNameStyle = 2131821117;
    public static final int Widget_Leanback_PlaybackMediaItemNumberStyle = 2131821118;
    public static final int Widget_Leanback_PlaybackMediaItemNumberViewFlipperStyle = 2131821119;
    public static final int Widget_Leanback_PlaybackMediaItemRowStyle = 2131821120;
    public static final int Widget_Leanback_PlaybackMediaItemSeparatorStyle = 2131821121;
    public static final int Widget_Leanback_PlaybackMediaListHeaderStyle = 2131821122;
    public static final int Widget_Leanback_PlaybackMediaListHeaderTitleStyle = 2131821123;
    public static final int Widget_Leanback_PlaybackRow = 2131821124;
    public static final int Widget_Leanback_Row = 2131821125;
    public static final int Widget_Leanback_Row_Header = 2131821126;
    public static final int Widget_Leanback_Row_Header_Description = 2131821127;
    public static final int Widget_Leanback_Row_HeaderDock = 2131821128;
    public static final int Widget_Leanback_Row_HorizontalGridView = 2131821129;
    public static final int Widget_Leanback_Row_HoverCardDescription = 2131821130;
    public static final int Widget_Leanback_Row_HoverCardTitle = 2131821131;
    public static final int Widget_Leanback_Rows = 2131821132;
    public static final int Widget_Leanback_Rows_VerticalGridView = 2131821133;
    public static final int Widget_Leanback_SearchOrbViewStyle = 2131821134;
    public static final int Widget_Leanback_Title = 2131821135;
    /**
     * Declared before Title_Icon and Title_Text but numbered after them: 2131821138, against
     * 2131821136 and 2131821137.
     */
    public static final int Widget_Leanback_TitleView = 2131821138;
    public static final int Widget_Leanback_Title_Icon = 2131821136;
    public static final int Widget_Leanback_Title_Text = 2131821137;
    /**
     * Stands apart at 2131821176, 37 above Widget_LeanbackBase. A range test over the
     * Widget_Leanback group (2131821064 to 2131821139) excludes it. A single range over every
     * Widget_ constant would also cover unused values.
     */
    public static final int Widget_Support_CoordinatorLayout = 2131821176;
}
