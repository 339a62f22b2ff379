package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.braravel.room.data.DownloadInfo;
import com.braravel.room.data.FavoriteInfo;
import com.braravel.room.data.SettingInfo;

import java.util.List;

/**
 * The wallpaper database's queries (the DAO of {@code com.braravel.room.Db}): liked, downloaded
 * and set wallpapers.
 */
@Dao
public interface SettingDao {

    @Query("SELECT * FROM favorite_info WHERE id = :id LIMIT 1")
    FavoriteInfo findById(long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FavoriteInfo info);

    @Delete
    void delete(FavoriteInfo info);

    @Query("SELECT * FROM download_info WHERE genId = :genId LIMIT 1")
    DownloadInfo getDownloadInfo(String genId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDownloadInfo(DownloadInfo info);

    @Delete
    void deleteDownloadInfo(DownloadInfo info);

    /** The downloaded wallpapers of one type, newest first. */
    @Query("SELECT * FROM download_info WHERE type = :type ORDER BY rowid DESC")
    List<DownloadInfo> findDownloaded(int type);

    @Query("SELECT * FROM setting_info WHERE id = :id LIMIT 1")
    SettingInfo getSettingInfo(long id);

    /** The setting of the wallpaper whose file has this key (its genId, as the charge receiver asks) for one scene. */
    @Query("SELECT * FROM setting_info WHERE genId = :id AND scene = :scene LIMIT 1")
    SettingInfo getSetting(String id, int scene);

    @Query("SELECT * FROM setting_info WHERE genId = :genId AND scene = :scene LIMIT 1")
    SettingInfo findSettingInfo(String genId, int scene);

    /** The wallpapers of one type that the user set, newest first. */
    @Query("SELECT * FROM setting_info WHERE type = :type ORDER BY eid DESC")
    List<SettingInfo> findSaved(int type);

    @Query("SELECT * FROM setting_info WHERE type IN (:types)")
    List<SettingInfo> getSettingsByTypes(List<Integer> types);

    @Query("SELECT COUNT(*) FROM setting_info WHERE scene IN (:scenes)")
    int countSettingsByScenes(List<Integer> scenes);

    /** The same count as {@link #countSettingsByScenes}: its callers pass the scene list. */
    @Query("SELECT COUNT(*) FROM setting_info WHERE scene IN (:scenes)")
    int countByIds(List<Integer> scenes);

    @Insert
    void insertSettingInfo(SettingInfo info);

    @Update
    void updateSettingInfo(SettingInfo info);

    @Delete
    void deleteSettingInfo(SettingInfo info);
}
