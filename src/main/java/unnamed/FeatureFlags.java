package unnamed;

/**
 * The build's edition and feature switches.
 * <p>
 * The edition checks derive from {@link #editionName}, which the application sets at start
 * (YourApplication sets it to "", so no named edition is on). Nothing in the app sets the other
 * switches: each returns the value that runs its callers' own default branch.
 */
public final class FeatureFlags {

    public static final int DEFAULT_MODE = 0;
    public static final int FOLLOW_SYSTEM_MODE = 1;
    public static final int NIGHT_MODE = 2;
    public static final int DAY_MODE = 3;
    public static final int DIAMOND_MODE = 4;

    public static String editionName = "";

    private FeatureFlags() {
    }

    private static boolean isEdition(String name) {
        return name.equals(editionName);
    }

    public static boolean isClassicEdition() {
        return isEdition("classic");
    }

    public static boolean isBasicEdition() {
        return isEdition("basic");
    }

    public static boolean isPortraitEdition() {
        return isEdition("portrait");
    }

    public static boolean isCommercialEdition() {
        return isEdition("commercial");
    }

    public static boolean isImmersiveEdition() {
        return isEdition("immersive");
    }

    public static boolean isImmersiveLiteEdition() {
        return isEdition("immersive_lite");
    }

    public static boolean isImmersiveProEdition() {
        return isEdition("immersive_pro");
    }

    public static boolean isImmersivePlusEdition() {
        return isEdition("immersive_plus");
    }

    public static boolean isFlashEdition() {
        return isEdition("flash");
    }

    public static boolean isFlashLiteEdition() {
        return isEdition("flash_lite");
    }

    public static boolean isRomEdition() {
        return isEdition("rom");
    }

    public static boolean isLiveEdition() {
        return isEdition("live");
    }

    public static boolean isRouterEdition() {
        return isEdition("router");
    }

    public static boolean isEffectEdition() {
        return isEdition("effect");
    }

    // Nothing sets the switches below: off, which runs each caller's default branch.

    public static boolean isSpecialChannel() {
        return false;
    }

    public static boolean isAnyOldRestrictedVersion() {
        return false;
    }

    public static boolean isFirstLaunch() {
        return false;
    }

    public static boolean isNewUserFlow() {
        return false;
    }

    public static boolean isLandscape() {
        return false;
    }

    public static boolean isStyleTwo() {
        return false;
    }

    public static boolean isStyleThree() {
        return false;
    }

    public static boolean isStyleFour() {
        return false;
    }

    public static boolean isVideoBlocked() {
        return false;
    }

    public static boolean shouldHideLottie() {
        return false;
    }

    public static boolean isWidgetPinned() {
        return false;
    }

    public static boolean useCustomTheme() {
        return false;
    }

    public static boolean isLoginCheckEnabled() {
        return false;
    }

    public static boolean isAutoLoginMode() {
        return false;
    }

    public static boolean isLiteMode() {
        return false;
    }

    public static boolean isEnabled() {
        return false;
    }

    // The display mode button goes through the modes in turn: default, follow the system, night,
    // day, diamond, then default again; each switch says whether its mode is the next one.

    public static boolean shouldSwitchToFollowSystem() {
        return DisplayModeSwitcher.getMode() == DEFAULT_MODE;
    }

    public static boolean shouldSwitchToNight() {
        return DisplayModeSwitcher.getMode() == FOLLOW_SYSTEM_MODE;
    }

    public static boolean shouldSwitchToDay() {
        return DisplayModeSwitcher.getMode() == NIGHT_MODE;
    }

    public static boolean shouldSwitchToDiamond() {
        return DisplayModeSwitcher.getMode() == DAY_MODE;
    }

    public static boolean isRecommend110715Enabled() {
        return false;
    }

    public static boolean isRecommend110716Enabled() {
        return false;
    }

    public static boolean isRecommend110731Enabled() {
        return false;
    }

    public static boolean isFeatureRecommendEnabled() {
        return false;
    }

    public static boolean isVideoTagHidden() {
        return false;
    }

    public static boolean blocksVersion110723() {
        return false;
    }

    public static boolean hasStorageAccess() {
        return false;
    }

    public static boolean hasLegacyStorage() {
        return false;
    }

    public static boolean blocksVersion110725() {
        return false;
    }

    public static boolean blocksVersion110734() {
        return false;
    }

    public static boolean blocksVersion110735() {
        return false;
    }

    public static boolean blocksVersion110738() {
        return false;
    }

    public static boolean blocksVersion110742() {
        return false;
    }

    public static boolean blocksVersion110747() {
        return false;
    }

    public static boolean blocksVersion110758() {
        return false;
    }

    public static boolean isChargeHidden() {
        return false;
    }

    public static boolean isColoredTheme() {
        return false;
    }

    public static boolean isDarkStyle() {
        return false;
    }

    public static boolean isExtraTypeHidden() {
        return false;
    }

    public static boolean isForceDark() {
        return false;
    }

    public static boolean isIndicatorTheme() {
        return false;
    }

    public static boolean isLightTheme() {
        return false;
    }

    public static boolean isMinimalTheme() {
        return false;
    }

    public static boolean isNatureTheme() {
        return false;
    }

    public static boolean isRoundedTheme() {
        return false;
    }

    public static boolean isStyleOne() {
        return false;
    }

    public static boolean isStyleFive() {
        return false;
    }

    /** The dialogs' default look (no picture on top). */
    public static boolean isDefaultStyle() {
        return true;
    }
}
