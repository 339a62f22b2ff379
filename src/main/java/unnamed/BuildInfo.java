/*
 * Holds fixed compile-time constants describing this release build and its version.
 */
package unnamed;

final public class BuildInfo {
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.blizzard.tool.statistics";
  public static final int VERSION_CODE = 313;
  public static final String VERSION_NAME = "3.1.3";
}
