/*
 * Queries the Android MediaStore for external images and videos and copies each row into a
 * VideoInfo. It then groups those records into lists of WallPaperSourceBean.RecordsBean keyed by
 * album. The load methods fill the static imageList and videoList, and getImageAlbums and
 * getVideoAlbums read whatever those lists hold when called, so albums built mid-scan are partial.
 * Scans run row by row on the calling thread and report progress through an optional Runnable:
 * every 30 images or 20 videos, and once more when a scan that found rows ends. The static cursors
 * also act as in-progress markers, and setCancelled both raises a stop flag and empties the lists.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.utils.VideoInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 媒体库扫描管理器
 * 负责扫描和加载设备上的视频和图片文件
 */
public class MediaScanner {

    // 视频游标
    private static Cursor videoCursor;
    // 图片游标
    private static Cursor imageCursor;
    // 视频列表
    private static ArrayList<VideoInfo> videoList;
    // 图片列表
    private static CopyOnWriteArrayList<VideoInfo> imageList;

    /**
     * Volatile so a value set from another thread is seen by the image loop on its next row. Only
     * the image scan reads it, and loadImagesWithCallback resets it to false on entry, so a cancel
     * made before a scan starts does not carry over.
     */
    private static volatile boolean cancelled = false;

    static {
        // imageList is copy-on-write so callers can iterate it while a scan appends. videoList is
        // a plain ArrayList whose add and clear are each done inside synchronized(videoList).
        imageList = new CopyOnWriteArrayList();
        videoList = new ArrayList();
    }

    /**
     * Columns for the video query. Every name passed to getColumnIndex in loadVideosWithCallback
     * must appear here, because getColumnIndex returns -1 for a column the cursor does not hold.
     */
    private static final String[] videoProjection = new String[]{
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
    };

    /**
     * Columns for the per-video thumbnail query; the thumbnail loop reads four of them by name.
     */
    private static final String[] thumbnailProjection = new String[]{
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
    };

    /**
     * Columns for the image query; the image loop looks up fourteen of them by name.
     */
    private static final String[] imageProjection = new String[]{
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
    };

    private static final String[] imageThumbnailProjection = new String[]{
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
    };

    /**
     * Returns the shared list itself, not a copy, so a running video scan keeps adding to what the
     * caller holds.
     */
    public static ArrayList<VideoInfo> getVideoList() {
        return videoList;
    }

    /**
     * Both lists are emptied whatever val is, so setCancelled(false) also discards scanned
     * results. The video clear takes the list lock to pair with the locked add in the video scan.
     */
    public static void setCancelled(boolean val) {
        cancelled = val;
        imageList.clear();
        synchronized (videoList) {
            videoList.clear();
        }
    }

    /**
     * Returns the live list; iterating it walks a snapshot taken when iteration starts.
     */
    public static CopyOnWriteArrayList<VideoInfo> getImageList() {
        return imageList;
    }


    /**
     * Holds the MediaScanner class lock for the whole scan, and the finally block always closes
     * imageCursor. The open-cursor check can therefore only stop a nested call made on the same
     * thread, for example from inside callback. The list is cleared and the flag reset before that
     * check.
     */
    public synchronized static void loadImagesWithCallback(Context context, Runnable callback) {
        imageList.clear();

        cancelled = false;
        if (imageCursor != null && !imageCursor.isClosed()) {
            return; // 扫描进行中，直接返回
        }
        try {
            // The query uses a selection with three bound arguments plus a sort order, so both the
            // row filter and the order come from those strings.
            imageCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageProjection, StringDecryptor.decrypt(""),
                    new String[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")},
                    StringDecryptor.decrypt(""));
            // An empty result or a null cursor skips the loop and also the end-of-scan steps
            // below. No final callback runs and ImageScanState.scanning is left as it was; only
            // the finally block runs.
            if (imageCursor != null && imageCursor.moveToFirst()) {
                // Holds the list size at the last progress callback. With one add per row,
                // callbacks fire when the size reaches 30, 60, 90 and so on. After a setCancelled
                // clear, the difference test waits until the size climbs 30 above this remembered
                // value.
                int lastDispatchCount = 0; // 上次分发回调时的数量
                do {
                    // 取消时提前结束扫描
                    if (cancelled) {
                        break;
                    }
                    VideoInfo info = new VideoInfo();
                    int id = imageCursor.getInt(imageCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String data = imageCursor.getString(imageCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    long size = imageCursor.getLong(imageCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String displayName = imageCursor.getString(imageCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String title = imageCursor.getString(imageCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    long dateAdded = imageCursor.getLong(imageCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    long dateModified = imageCursor.getLong(imageCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String mimeType = imageCursor.getString(imageCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String description = imageCursor.getString(imageCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    imageCursor.getInt(imageCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    imageCursor.getInt(imageCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    int miniThumbMagic = imageCursor.getInt(imageCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String bucketId = imageCursor.getString(imageCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String bucketDisplayName = imageCursor.getString(imageCursor.getColumnIndex(StringDecryptor.decrypt("")));

                    info.id = id;
                    info.data = data;
                    info.size = size;
                    info.displayName = displayName;
                    info.title = title;
                    info.dateAdded = dateAdded;
                    info.dateModified = dateModified;
                    info.mimeType = mimeType;
                    // album takes the bucket display name, so getImageAlbums groups images by
                    // their bucket.
                    info.album = bucketDisplayName;
                    info.description = description;
                    info.miniThumbMagic = miniThumbMagic;
                    info.bucketId = bucketId;
                    info.bucketDisplayName = bucketDisplayName;
                    imageList.add(info);

                    // 每扫描30张图片触发一次回调
                    if (imageList.size() > 0 && (imageList.size() - lastDispatchCount) >= 30) {
                        EventTracker2.post(StringDecryptor.decrypt(""), 1);
                        lastDispatchCount = imageList.size();
                        if (callback != null) {
                            callback.run();
                        }
                    }
                } while (imageCursor.moveToNext());
                // Closing here, before the final callback, lets a load call made from inside the
                // callback pass the open-cursor check.
                imageCursor.close();
                ImageScanState.scanning = false;
                EventTracker2.post(StringDecryptor.decrypt(""), 1);
                // 扫描完成，触发最后一次回调
                if (callback != null) {
                    callback.run();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            ImageScanState.scanning = false;
            if (callback != null) {
                callback.run();
            }
        } finally {
            // Runs on every path, including an empty result. The field is not set to null, so
            // isClosed is what marks the scanner idle for the next call.
            if (imageCursor != null) {
                imageCursor.close();
            }
        }

    }

    /**
     * Delegates with no callback. The class lock is re-entrant, so taking it here and again in the
     * delegate does not block.
     */
    public synchronized static void loadVideos(Context context) {
        loadVideosWithCallback(context, null);
    }

    /**
     * Same as loadVideos, for images.
     */
    public synchronized static void loadImages(Context context) {
        loadImagesWithCallback(context, null);
    }

    /**
     * Unlike the image scan, the open-cursor check comes before the clear, and the loop never
     * reads cancelled. A setCancelled call mid-scan only empties videoList, and later rows are
     * appended to the emptied list.
     */
    public synchronized static void loadVideosWithCallback(Context context, Runnable callback) {
        if (videoCursor != null && !videoCursor.isClosed()) {
            return; // 扫描进行中，直接返回
        }

        videoList.clear();
        try {
            // No selection, so every external video row is read, in the order given by the sort
            // string.
            videoCursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    videoProjection, null, null, StringDecryptor.decrypt(""));
            if (videoCursor != null && videoCursor.moveToFirst()) {
                do {
                    VideoInfo info = new VideoInfo();
                    int id = videoCursor.getInt(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String data = videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    long size = videoCursor.getLong(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String displayName = videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String title = videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    long dateAdded = videoCursor.getLong(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    long dateModified = videoCursor.getLong(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String mimeType = videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    long duration = videoCursor.getLong(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String artist = videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String album = videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String resolution = videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String description = videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    int isPrivate = videoCursor.getInt(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String tags = videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String category = videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    double latitude = videoCursor.getDouble(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    double longitude = videoCursor.getDouble(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    int dateTaken = videoCursor.getInt(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    int miniThumbMagic = videoCursor.getInt(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String bucketId = videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    String bucketDisplayName = videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));
                    int bookmark = videoCursor.getInt(videoCursor.getColumnIndex(StringDecryptor.decrypt("")));

                    // One thumbnail query per video row, with the row id appended to the selection
                    // string, so N videos cost N+1 queries. If several thumbnail rows match, each
                    // one overwrites the fields and the last row wins. If none match,
                    // thumbnailData keeps the VideoInfo default.
                    Cursor cursor = context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbnailProjection, StringDecryptor.decrypt("") + id, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            do {
                                String thumbnailData = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                                int kind = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                                long width = cursor.getLong(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                                long height = cursor.getLong(cursor.getColumnIndex(StringDecryptor.decrypt("")));

                                info.thumbnailData = thumbnailData;
                                info.kind = kind;
                                info.width = width;
                                info.height = height;
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                    }

                    info.id = id;
                    info.data = data;
                    info.size = size;
                    info.displayName = displayName;
                    info.title = title;
                    info.dateAdded = dateAdded;
                    info.dateModified = dateModified;
                    info.mimeType = mimeType;
                    info.duration = duration;
                    info.artist = artist;
                    info.album = album;
                    info.resolution = resolution;
                    info.description = description;
                    info.isPrivate = isPrivate;
                    info.tags = tags;
                    info.category = category;
                    info.latitude = latitude;
                    info.longitude = longitude;
                    info.dateTaken = dateTaken;
                    info.miniThumbMagic = miniThumbMagic;
                    info.bucketId = bucketId;
                    info.bucketDisplayName = bucketDisplayName;
                    info.bookmark = bookmark;

                    // Locked to pair with the clear in setCancelled, which may run on another
                    // thread.
                    synchronized (videoList) {
                        videoList.add(info);
                    }

                    // 每扫描20个视频触发一次回调
                    if (videoList.size() > 0 && (videoList.size() % 20) == 0) {
                        EventTracker2.post(StringDecryptor.decrypt(""), 1);
                        if (callback != null) {
                            callback.run();
                        }
                    }
                } while (videoCursor.moveToNext());
                videoCursor.close();
                // Reached only when the cursor had at least one row. The event and final callback
                // follow the close so that a callback can start a new scan.
                VideoScanState.scanning = false;
                EventTracker2.post(StringDecryptor.decrypt(""), 1);
                if (callback != null) {
                    callback.run();
                }
            }

        } catch (Exception ex) {
            // Same recovery as the image scan: partial results stay in videoList, and the callback
            // still runs.
            ex.printStackTrace();
            VideoScanState.scanning = false;
            if (callback != null) {
                callback.run();
            }
        } finally {
            // Leaves videoCursor closed but not null, which the open-cursor check at the top
            // relies on.
            if (videoCursor != null) {
                videoCursor.close();
            }
        }
    }

    /**
     * Each image becomes a type 2 bean whose full and small URLs are both the file path. Each bean
     * goes into the list under the fixed decrypted key, which collects every image, and also into
     * the list for its album. A null album is a valid HashMap key, so images without a bucket name
     * share one entry. Entries are returned largest first.
     */
    public static List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> getImageAlbums() {
        CopyOnWriteArrayList<VideoInfo> allImages = MediaScanner.getImageList();
        HashMap<String, ArrayList<WallPaperSourceBean.RecordsBean>> albums = new HashMap();
        ArrayList<WallPaperSourceBean.RecordsBean> allImagesBeans = new ArrayList<>();
        albums.put(StringDecryptor.decrypt(""), allImagesBeans);
        for(int i=0; i<allImages.size(); i++){
            VideoInfo to = allImages.get(i);
            // Null entries are skipped and appear in no list.
            if(to != null){
                WallPaperSourceBean.RecordsBean bean  = new WallPaperSourceBean.RecordsBean();
                bean.setType(2);
                bean.setSourceUrl(to.data);
                bean.setSourceUrlSmall(to.data);
                bean.setTitle(to.displayName);
                bean.setLocationType(true);
                bean.setCategoryName(StringDecryptor.decrypt(""));
                allImagesBeans.add(bean);
                if(albums.containsKey(to.album)){
                    albums.get(to.album).add(bean);
                }else{
                    ArrayList<WallPaperSourceBean.RecordsBean> beans = new ArrayList<>();
                    beans.add(bean);
                    albums.put(to.album, beans);
                }
            }
        }
        List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> list = new ArrayList<>(albums.entrySet());
            // The comparator passes o1 before oo, which reverses the order to descending size. For
            // sizes 5 and 12, compare returns Integer.compare(12, 5) > 0, so the 12-entry comes
            // first. The all-images list is never smaller than any album, so it sorts first or
            // ties.
            Collections.sort(list, new Comparator<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>() {
                @Override
                public int compare(Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>> oo, Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>> o1) {
                    return Integer.compare(o1.getValue().size(), oo.getValue().size());
                }
            });
        return list;
    }

    /**
     * Built the same way as getImageAlbums, but with type 1 beans and a duration. Grouping here
     * uses the video album column rather than the bucket name.
     */
    public static List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> getVideoAlbums() {
        HashMap<String, ArrayList<WallPaperSourceBean.RecordsBean>> albums = new HashMap();
        ArrayList<VideoInfo> allVideos = MediaScanner.getVideoList();
        ArrayList<WallPaperSourceBean.RecordsBean> allVideoBeans = new ArrayList<>();
        albums.put(StringDecryptor.decrypt(""), allVideoBeans);
        for(int i=0; i<allVideos.size(); i++){
            VideoInfo to = allVideos.get(i);
            if(to != null){
                WallPaperSourceBean.RecordsBean bean  = new WallPaperSourceBean.RecordsBean();
                bean.setType(1);
                bean.setSourceUrl(to.data);
                // Falls back to the video file path when the thumbnail query found no row.
                bean.setSourceUrlSmall(to.thumbnailData != null ? to.thumbnailData : to.data);
                bean.setTitle(to.displayName);
                bean.setDuration(to.duration);
                bean.setLocationType(true);
                bean.setCategoryName(StringDecryptor.decrypt(""));
                allVideoBeans.add(bean);
                if(albums.containsKey(to.album)){
                    albums.get(to.album).add(bean);
                }else{
                    ArrayList<WallPaperSourceBean.RecordsBean> beans = new ArrayList<>();
                    beans.add(bean);
                    albums.put(to.album, beans);
                }
            }
        }

        List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> list = new ArrayList<>(albums.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>() {
            @Override
            public int compare(Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>> oo, Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>> o1) {
                // Same descending-by-size order as the image albums. Collections.sort is stable,
                // so entries of equal size keep their HashMap iteration order.
                return Integer.compare(o1.getValue().size(), oo.getValue().size());
            }
        });
        return list;
    }
}
