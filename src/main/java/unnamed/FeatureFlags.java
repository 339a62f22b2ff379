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

    public static boolean shouldSwitchToFollowSystem() {
        return false;
    }

    public static boolean shouldSwitchToNight() {
        return false;
    }

    public static boolean shouldSwitchToDay() {
        return false;
    }

    public static boolean shouldSwitchToDiamond() {
        return false;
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
}
