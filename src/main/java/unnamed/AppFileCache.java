package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 此类主要功能：提供文件级的键值对缓存功能，支持以特定产品ID为键存储和读取值，支持A、B、C、D多个缓存文件。
 * 实现原理：基于Java文件操作实现，使用正则表达式匹配文件内容中的键值对，通过FileStorage工具类进行文件存储和读取。
 */
public class AppFileCache {
    /**文件存储名称*/
    private static final String FILE_NAME_A = StringCipher.decode("");
    private static final String FILE_NAME_C = StringCipher.decode("");
    private static final String FILE_NAME_D = StringCipher.decode("");
    private static final String FILE_NAME_B = StringCipher.decode("");

    private static boolean enabled;

    // 键值对分隔符
    public static final String KEY_VALUE_SEPARATOR = StringCipher.decode("");
    // 默认缓存文件名
    public static final String FILE_NAME = StringCipher.decode("");

    // 默认分隔符
    public static final String DEFAULT_SEPARATOR = StringCipher.decode("");
    // 缓存的A文件内容
    private static String cachedValueA;
    // 缓存的C文件内容
    private static String cachedValueC;
    // 缓存的D文件内容
    private static String cachedValueD;
    // 缓存的B文件内容
    private static String cachedValueB;
    // 当前产品ID对应的缓存值
    private static String cachedRecordForPrd;

    static {
        // 调试模式下启用缓存功能
        enabled = BuildConfigUtils.isDebugMode();
    }

    /**
     * A文件持久化：将值存储到A文件中，同时更新内存中的缓存值。
     *
     * @param context 应用上下文，用于访问存储路径
     * @param value   要存储的值
     */
    public static void saveValueA(Context context, String value) {
        if (!enabled) {
            return;
        } else {
            // 写入记录到A文件
            appendRecord(context, FILE_NAME_A, value);
            // 更新内存中的A文件缓存
            cachedValueA = value;
        }
    }

    /**
     * C文件持久化：将值存储到C文件中
     *
     * @param context 应用上下文，用于访问存储路径
     * @param value   要存储的值
     */
    public static void saveValueC(Context context, String value) {
        if (!enabled) {
            return;
        } else {
            // 写入记录到C文件
            appendRecord(context, FILE_NAME_C, value);
            // 更新内存中的C文件缓存
            cachedValueC = value;
        }
    }

    /**
     * D文件持久化：将值存储到D文件中
     *
     * @param context 应用上下文，用于访问存储路径
     * @param value   要存储的值
     */
    public static void saveValueD(Context context, String value) {
        if (!enabled) {
            return;
        } else {
            // 写入记录到D文件
            appendRecord(context, FILE_NAME_D, value);
            // 更新内存中的D文件缓存
            cachedValueD = value;
        }
    }

    /**
     * B文件持久化：将值存储到B文件中
     *
     * @param context 应用上下文，用于访问存储路径
     * @param value   要存储的值
     */
    public static void saveValueB(Context context, String value) {
        if (!enabled) {
            return;
        } else {
            // 写入记录到B文件
            appendRecord(context, FILE_NAME_B, value);
            // 更新内存中的B文件缓存
            cachedValueB = value;
        }
    }

    /**
     * B文件获取：获取B文件缓存值，如果内存缓存为空则从文件读取
     *
     * @return B文件内容字符串
     */
    public static String getValueB() {
        if (!enabled) {
            return "";
        } else {
            if (TextUtils.isEmpty(cachedValueB)) {
                cachedValueB = readFile(FILE_NAME_B);
            }
            return cachedValueB;
        }
    }

    /**
     * A文件获取：获取A文件缓存值，如果内存缓存为空则从文件读取
     *
     * @return A文件内容字符串
     */
    public static String getValueA() {
        if (!enabled) {
            return "";
        } else {
            if (TextUtils.isEmpty(cachedValueA)) {
                cachedValueA = readFile(FILE_NAME_A);
            }
            return cachedValueA;
        }
    }

    /**
     * D文件获取：获取D文件缓存值，如果内存缓存为空则从文件读取
     *
     * @return D文件内容字符串
     */
    public static String getValueD() {
        if (!enabled) {
            return "";
        } else {
            if (cachedValueD == null) {
                cachedValueD = readFile(FILE_NAME_D);
            }
            return cachedValueD;
        }
    }

    /**
     * C文件获取：获取C文件缓存值，如果内存缓存为空则从文件读取
     *
     * @return C文件内容字符串
     */
    public static String getValueC() {
        if (!enabled) {
            return "";
        } else {
            if (TextUtils.isEmpty(cachedValueC)) {
                cachedValueC = readFile(FILE_NAME_C);
            }
            return cachedValueC;
        }
    }

    /** The server host chosen on the debug screen (file A). */
    public static String getModifiedHost() {
        return getValueA();
    }

    /** The channel chosen on the debug screen (file C). */
    public static String getModifiedChannel() {
        return getValueC();
    }

    /**
     * 获取当前产品ID对应的缓存值：从默认缓存文件中获取当前产品ID对应的值
     *
     * @return 当前产品ID对应的缓存值
     */
    public static String getRecordForPrd() {
        if (!enabled) {
            return "";
        } else {
            if (TextUtils.isEmpty(cachedRecordForPrd)) {
                cachedRecordForPrd = readRecordValue(ProductManager.getInstance().getConfig().getPrdId());
            }
            return cachedRecordForPrd;
        }
    }

    /**
     * 读取默认缓存文件（FILE_NAME）中指定键的值。
     *
     * @param key 缓存键（示例中传入产品 ID）
     * @return 键对应的值；若文件/键不存在，返回空字符串
     */
    private static String readRecordValue(String key) {
        String prefix = key + KEY_VALUE_SEPARATOR;
        String fileContent = FileStorage.readText(Utils.getApp(), FILE_NAME);
        String patternText = StringCipher.decode("") + prefix + StringCipher.decode("");
        Pattern pattern = Pattern.compile(patternText);
        Matcher matcher = pattern.matcher(fileContent);
        String result = "";
        if (matcher.find()) {
            String found = matcher.group();
            if (!TextUtils.isEmpty(found)) {
                String[] parts = found.replace("\n", "").split(KEY_VALUE_SEPARATOR);
                if (parts.length >= 2) {
                    result = parts[1];
                }
            }
        }
        return result;
    }

    /**
     * 写入默认缓存文件（FILE_NAME）的键-值记录。
     *
     * @param value 要写入的值；传入空则不处理
     */
    public static void saveRecord(String value) {
        if (!enabled) {
            return;
        } else {
            if (!TextUtils.isEmpty(value)) {
                String record = ProductManager.getInstance().getConfig().getPrdId() + KEY_VALUE_SEPARATOR + value;
                FileStorage.appendText(Utils.getApp(), FILE_NAME, record, "\n");
            }
        }
    }

    /**
     * 根据文件类型（如 FILE_NAME_A）读取对应缓存文件的内容。
     *
     * @param fileType 缓存文件名（如 FILE_NAME_A）
     * @return 文件内容；若文件不存在，返回空字符串
     */
    private static String readFile(String fileType) {
        File device = new File(StorageConfig.StoragePaths.ROOT_PATH + fileType);
        return !device.exists() ? "" : readRecordForKey(device, ProductManager.getInstance().getConfig().getPrdId());
    }

    /**
     * 预加载所有缓存：预加载所有缓存文件（A、B、C、D、默认配置）到内存，提升后续读取效率。
     */
    public static void loadAll() {
        if (!enabled) {
            return;
        } else {
            cachedValueA = readFile(FILE_NAME_A);
            cachedValueC = readFile(FILE_NAME_C);
            cachedValueD = readFile(FILE_NAME_D);
            cachedValueB = readFile(FILE_NAME_B);
            cachedRecordForPrd = readRecordValue(ProductManager.getInstance().getConfig().getPrdId());
        }
    }

    /**
     * 清空缓存：删除A文件，写入默认记录，并重置部分缓存变量。
     *
     * @param context 应用上下文（用于重新写入默认记录）
     */
    public static void clearAll(Context context) {
        new File(StorageConfig.StoragePaths.ROOT_PATH + FILE_NAME_A).delete();
        saveRecord(DeviceInfo.getSecureSettingValue(context));
        cachedRecordForPrd = "";
        cachedValueA = "";
        cachedValueC = "";
    }

    /**
     * 通用文件写入：根据文件类型，将值写入对应文件。
     *
     * @param context      应用上下文
     * @param fileTypeName 缓存文件名（如 FILE_NAME_A）
     * @param value        要写入的值；传入空则不处理
     */
    private static void appendRecord(Context context, String fileTypeName, String value) {
        if (!TextUtils.isEmpty(value) && context != null) {
            // 获取指定名称的文件对象
            File cacheFile = new File(StorageConfig.StoragePaths.ROOT_PATH + fileTypeName);
            if (!cacheFile.exists()) {
                // 确保目录存在
                ensureFile(StorageConfig.StoragePaths.ROOT_PATH, fileTypeName);
            }
            // 执行写入操作
            writeRecord(cacheFile, value);
        }
    }

    /**
     * 写入缓存文件：将指定值以键值对形式写入指定缓存文件，并覆盖当前产品ID的旧记录。
     *
     * @param file  缓存文件对象（如 FILE_NAME_A）
     * @param value 要写入的值；传入空则不处理。
     */
    private static void writeRecord(File file, String value) {
        if (!enabled) {
            return;
        } else {
            if (!TextUtils.isEmpty(value)) {
                if (!file.exists()) {
                    file.getParentFile().mkdirs();

                    try {
                        file.createNewFile();
                    } catch (IOException ignored) {
                    }
                }

                String retainedText = "";

                try {
                    BufferedReader bufferedReader = new BufferedReader(new FileReader(file));

                    try {
                        String currentLine;
                        while (true) {
                            if ((currentLine = bufferedReader.readLine()) == null) {
                                bufferedReader.close();
                                break;
                            }

                            if (!currentLine.startsWith(ProductManager.getInstance().getConfig().getPrdId() + KEY_VALUE_SEPARATOR)) {
                                retainedText = retainedText + currentLine + "\n";
                            }
                        }
                    } catch (Throwable readError) {
                        try {
                            bufferedReader.close();
                        } catch (Throwable closeError) {
                            readError.addSuppressed(closeError);
                        }

                        throw readError;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String content = retainedText;

                try {
                    BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file, false));

                    try {
                        bufferedWriter.write(content);
                        bufferedWriter.write(ProductManager.getInstance().getConfig().getPrdId() + KEY_VALUE_SEPARATOR + value);
                        bufferedWriter.flush();
                        bufferedWriter.close();
                    } catch (Throwable writeError) {
                        try {
                            bufferedWriter.close();
                        } catch (Throwable closeError) {
                            writeError.addSuppressed(closeError);
                        }

                        throw writeError;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*
     * 从指定文件中读取特定键对应的值
     *
     * 在缓存文件中查找并提取指定键对应的值，文件不存在时先创建，并处理文件读取异常。
     *
     * @param file 缓存文件对象
     * @param targetKey 要查找的键
     * @return 指定键对应的值，如果不存在或文件为空则返回空字符串
     */
    private static String readRecordForKey(File file, String targetKey) {
        String variableText = "";
        if (!file.exists()) {
            file.getParentFile().mkdirs();

            try {
                file.createNewFile();
            } catch (IOException ignored) {
            }
        }

        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            try {

                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith(targetKey + KEY_VALUE_SEPARATOR)) {
                        String[] parts = line.split(KEY_VALUE_SEPARATOR);

                        if (parts.length >= 2) {
                            variableText = parts[1];
                        }
                    }
                }
            } catch (Throwable readError) {
                try {
                    reader.close();
                } catch (Throwable closeError) {
                    readError.addSuppressed(closeError);
                }
                throw readError;
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return variableText;
    }

    /**
     * 获取目标文件：确保文件所在目录存在，并返回目标文件对象。
     *
     * @param path     缓存目录路径
     * @param fileName 缓存文件名（如 FILE_NAME_A）
     * @return 对应的文件对象（不存在时已确保目录存在，但文件本身可能未创建）
     */
    private static File ensureFile(String path, String fileName) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(path, fileName);
    }
}
