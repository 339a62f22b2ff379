/*
 * Builds file path strings under the external downloads, pictures and DCIM folders and the
 * internal and external app cache folders. Each joins a base from PathUtils or Utils,
 * StringDecryptor segments and the caller's name. Some methods run mkdirs on the parent directory
 * first, none creates the file itself, and three record a path or value in MMVK.instance under
 * fixed keys.
 */
package unnamed;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.wk.wallpaper.utils.MMVK;

import java.io.File;

public class StoragePaths {

    /**
     * MMVK.instance keys, resolved once when the class loads: cachedPathKey is written by
     * storeAndGetPath, wallpaperPathKey by saveCachedPath, and storedValueKey by storeValue and
     * read back by loadStoredValue.
     */
    private static final String wallpaperPathKey = StringDecryptor.decrypt("");
    private static final String cachedPathKey = StringDecryptor.decrypt("");
    private static final String storedValueKey = StringDecryptor.decrypt("");

    /**
     * Creates the downloads subdirectory on every call and returns its path whether or not mkdirs
     * succeeded; storeAndGetPath, saveCachedPath and getCachedPathFor build on it.
     */
    private static String createDownloadsDir() {
        String path = PathUtils.getExternalDownloadsPath() + File.separator + StringDecryptor.decrypt("");
        new File(path).mkdirs();
        return path;
    }

    /**
     * Only the parent directory is created; the final path segment is not.
     */
    public static String getDownloadsDocumentPath() {
        return createDownloadsSubdir() + File.separator + StringDecryptor.decrypt("");
    }

    public static String getDownloadsNamedPath(String name) {
        return getDownloadsBackupDir() + File.separator + name + StringDecryptor.decrypt("");
    }

    /**
     * Creates two nested directories under the internal cache before adding name and a suffix
     * string.
     */
    public static String getCacheNamedPath(String name) {
        File dir = new File(Utils.getApp().getCacheDir().getAbsolutePath() + File.separator
                + StringDecryptor.decrypt("") + File.separator + StringDecryptor.decrypt("") );
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator + name + StringDecryptor.decrypt("");
    }

    public static String getDownloadsMediaPath() {
        return createDownloadsSubdir() + File.separator + StringDecryptor.decrypt("");
    }

    public static String getDownloadsFilePath(String name) {
        return getDownloadsCacheDir() + File.separator + name + StringDecryptor.decrypt("");
    }

    public static String getPicturesNamedPath(String name) {
        File dir = new File(PathUtils.getExternalPicturesPath() + File.separator + StringDecryptor.decrypt("") );
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator + name + StringDecryptor.decrypt("");
    }

    /**
     * Returns a directory path without creating it; getExternalCacheFileRoot, getInternalCacheDir
     * and getInternalAppRoot do the same.
     */
    public static String getExternalAppCacheDir() {
        return PathUtils.getExternalAppCachePath() + File.separator + StringDecryptor.decrypt("");
    }

    /**
     * Stores the built path under cachedPathKey, replacing any earlier one; getCachedPathFor
     * builds a path the same way without storing it.
     */
    public static String storeAndGetPath(String name) {
        String path = createDownloadsDir() + File.separator + name + StringDecryptor.decrypt("");
        MMVK.instance.put(cachedPathKey, path);
        return path;
    }

    public static void storeValue(String value) {
        MMVK.instance.put(storedValueKey, value);
    }

    /**
     * name follows the StringDecryptor segment directly, with no File.separator inserted between
     * them, as in getExternalCachePathFor, getDownloadsImagePath and the other methods of that
     * pattern.
     */
    public static String getMediaFilePath(String name) {
        return createDownloadsSubdir() + File.separator + StringDecryptor.decrypt("") + name + StringDecryptor.decrypt("");
    }

    public static String getExternalCachePathFor(String name) {
        return PathUtils.getExternalAppCachePath() + File.separator + StringDecryptor.decrypt("") + name + StringDecryptor.decrypt("");
    }

    public static String loadStoredValue() {
        return MMVK.instance.get(storedValueKey);
    }

    public static String getExternalCacheFileRoot() {
        return PathUtils.getExternalAppCachePath() + File.separator + StringDecryptor.decrypt("");
    }

    public static String getDownloadsTemplatePath() {
        return createDownloadsSubdir() + File.separator + StringDecryptor.decrypt("");
    }

    public static String getCacheImagesPath(String name) {
        File dir = new File(Utils.getApp().getCacheDir().getAbsolutePath() + File.separator
                + StringDecryptor.decrypt("") );
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator + name + StringDecryptor.decrypt("");
    }

    /**
     * Same create-and-return shape as createDownloadsDir with its own segment; the document,
     * media, template, image, data and media-file paths all sit under it.
     */
    private static String createDownloadsSubdir() {
        String path = PathUtils.getExternalDownloadsPath() + File.separator + StringDecryptor.decrypt("");
        new File(path).mkdirs();
        return path;
    }

    public static String getDownloadsImagePath(String name) {
        return createDownloadsSubdir() + File.separator + StringDecryptor.decrypt("") + name + StringDecryptor.decrypt("");
    }

    public static String getDownloadsImageByName(String name) {
        return createDownloadsSubdir() + File.separator + StringDecryptor.decrypt("") + name + StringDecryptor.decrypt("");
    }

    public static String getInternalCacheDir() {
        return PathUtils.getInternalAppCachePath() + File.separator + StringDecryptor.decrypt("");
    }

    public static String getInternalCachePath(String name) {
        return PathUtils.getInternalAppCachePath() + File.separator + StringDecryptor.decrypt("") + name + StringDecryptor.decrypt("");
    }

    public static String getDownloadsDataPath(String name) {
        return createDownloadsSubdir() + File.separator + StringDecryptor.decrypt("") + name + StringDecryptor.decrypt("");
    }

    public static String getExternalCacheFile(String name) {
        return PathUtils.getExternalAppCachePath() + File.separator + StringDecryptor.decrypt("") + name + StringDecryptor.decrypt("");
    }

    /**
     * Parent for getDownloadsNamedPath only; getDownloadsCacheDir plays the same role for
     * getDownloadsFilePath.
     */
    private static String getDownloadsBackupDir() {
        String path = PathUtils.getExternalDownloadsPath() + File.separator + StringDecryptor.decrypt("");
        new File(path).mkdirs();
        return path;
    }

    private static String getDownloadsCacheDir() {
        String path = PathUtils.getExternalDownloadsPath() + File.separator + StringDecryptor.decrypt("");
        new File(path).mkdirs();
        return path;
    }

    /**
     * Creates two nested directories under DCIM, then appends name and a suffix string.
     */
    public static String getDcimNamedPath(String name) {
        File dir = new File(PathUtils.getExternalDcimPath() + File.separator + StringDecryptor.decrypt("") + File.separator + StringDecryptor.decrypt("") );
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator + name + StringDecryptor.decrypt("");
    }

    public static String getInternalAppRoot() {
        return PathUtils.getInternalAppCachePath() + File.separator + StringDecryptor.decrypt("");
    }

    /**
     * Like storeAndGetPath, but records the path under wallpaperPathKey instead.
     */
    public static String saveCachedPath(String name) {
        String path = createDownloadsDir() + File.separator + name + StringDecryptor.decrypt("");
        MMVK.instance.put(wallpaperPathKey, path);
        return path;
    }

    public static String getCachedPathFor(String id) {
        return createDownloadsDir() + File.separator + id + StringDecryptor.decrypt("");
    }
}
