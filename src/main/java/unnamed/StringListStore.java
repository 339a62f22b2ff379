/*
 * Keeps a list of strings in a PrefsStore as one separator-joined string, which is read back when
 * the instance is built. saveItems replaces the list and writes it only when it differs from the
 * previous one. getFirstInstalled returns the first stored entry that PackageChecker reports as
 * installed.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 读取，保存App包名
 */
public class StringListStore {
    private PrefsStore prefStore;
    private List<String> items;
    private volatile static StringListStore instance;

    public StringListStore() {
        prefStore = new PrefsStore(SdkFacade.getApplication(), StringDecryptor.decrypt(""));
        String content = prefStore.getString(StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(content)) {
            // items stays null when nothing is stored; when set, it is a fixed-size list backed by
            // the split array.
            items = Arrays.asList(content.split(StringDecryptor.decrypt("")));
        }
    }

    public static StringListStore getInstance() {
        if (instance == null) {
            synchronized (StringListStore.class) {
                if (instance == null) {
                    instance = new StringListStore();
                }
            }
        }
        return instance;
    }

    /**
     * 将列表保存到持久存储
     *
     * @param strings 字符串列表
     * @return 与之前列表是否一致，一致返回false，否则返回true，如果列表状态发生变化，则返回true
     */
    public boolean saveItems(List<String> strings) {
        // Lists count as unchanged when their sizes match and each old item occurs in the new
        // list, so order is ignored: [a, b] followed by [b, a] writes nothing and returns false.
        // Two null or empty lists are also unchanged. items takes the new list either way, and a
        // null list is written as an empty string.
        boolean result = false;
        int size = items != null ? items.size() : 0;
        int tSize = strings != null ? strings.size() : 0;
        if (size == tSize) {
            result = true;
            if (size > 0) {
                for (String item : items) {
                    if (strings.stream().anyMatch(i -> i.equals(item))) {
                    } else {
                        result = false;
                        break;
                    }
                }
            }
        }
        items = strings;
        if (!result) {
            StringBuffer buffer = new StringBuffer();
            if (strings != null) {
                for (String item : strings) {
                    if (buffer.length() > 0) {
                        buffer.append(StringDecryptor.decrypt(""));
                    }
                    buffer.append(item);
                }
            }
            prefStore.putString(StringDecryptor.decrypt(""), buffer.toString());
        }
        return !result;
    }

    /**
     * 返回第一个安装在手机上的Key
     */
    public String getFirstInstalled() {
        // Checks entries in stored order and returns null when the list is null, is empty or has
        // no installed entry.
        if (items != null && items.size() > 0) {
            for (String item : items) {
                if (PackageChecker.isPackageInstalled(SdkFacade.getApplication(), item)) {
                    return item;
                }
            }
        }
        return null;
    }
}
