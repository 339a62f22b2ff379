package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * ROM类型检测工具类
 */
public class RomChecker {
    // ROM版本信息
    private static String romVersion;
    // ROM类型
    private static String romType;

    // ===================== ROM类型常量 =====================
    public static final String ROM_TYPE_A = StringDecryptor.decrypt("");
    public static final String ROM_TYPE_B = StringDecryptor.decrypt("");
    public static final String ROM_TYPE_C = StringDecryptor.decrypt("");
    public static final String ROM_TYPE_D = StringDecryptor.decrypt("");
    public static final String ROM_TYPE_E = StringDecryptor.decrypt("");
    public static final String ROM_TYPE_F = StringDecryptor.decrypt("");
    public static final String ROM_TYPE_G = StringDecryptor.decrypt("");

    // ===================== ROM检测参数 =====================
    private static final String ROM_PROP_A = StringDecryptor.decrypt("");
    private static final String ROM_PROP_B = StringDecryptor.decrypt("");
    private static final String ROM_PROP_C = StringDecryptor.decrypt("");
    private static final String ROM_PROP_D = StringDecryptor.decrypt("");
    private static final String ROM_PROP_E = StringDecryptor.decrypt("");

    /**
     * 执行命令并读取输出
     * 执行给定的命令并返回其输出的第一行文本。
     *
     * @param property 追加到命令后的参数
     * @return 命令输出的第一行文本，如果发生错误则返回null
     */
    public static String readCommandOutput(String property) {
        BufferedReader br = null;
        try {
            // 构造命令行参数，执行系统命令
            Process mProcess = Runtime.getRuntime().exec(StringDecryptor.decrypt("") + property);
            // 读取命令执行结果
            br = new BufferedReader(new InputStreamReader(mProcess.getInputStream()), 1024);
            // 读取命令输出的第一行
            String ret = br.readLine();
            br.close();
            // 返回命令输出
            return ret;
        } catch (IOException e) {
            // 执行命令出错
        } finally {
            // 关闭流，防止资源浪费
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 检查当前ROM是否为ROM_TYPE_D类型
     *
     * @return 如果当前ROM是ROM_TYPE_D类型，则返回true；否则返回false
     */
    public static boolean isRomTypeD() {
        return isRomType(ROM_TYPE_D);
    }

    /**
     * 检查当前ROM是否为ROM_TYPE_F类型
     *
     * @return 如果当前ROM是ROM_TYPE_F类型，则返回true；否则返回false
     */
    public static boolean isRomTypeF() {
        return isRomType(ROM_TYPE_F);
    }

    /**
     * 判断给定的ROM类型是否与当前ROM类型一致
     *
     * @param romType 需要判断的ROM类型
     * @return 如果给定的ROM类型与当前ROM类型一致，则返回true；否则返回false
     */
    public static boolean isRomType(String romType) {
        if (RomChecker.romType != null) {
            return RomChecker.romType.equals(romType);
        } else {
            romVersion = readCommandOutput(RomChecker.ROM_PROP_A);
            if (!TextUtils.isEmpty(romVersion)) {
                RomChecker.romType = RomChecker.ROM_TYPE_A;
            } else {
                romVersion = readCommandOutput(RomChecker.ROM_PROP_B);
                if (!TextUtils.isEmpty(romVersion)) {
                    RomChecker.romType = RomChecker.ROM_TYPE_B;
                } else {
                    romVersion = readCommandOutput(RomChecker.ROM_PROP_C);
                    if (!TextUtils.isEmpty(romVersion)) {
                        RomChecker.romType = RomChecker.ROM_TYPE_D;
                    } else {
                        romVersion = readCommandOutput(RomChecker.ROM_PROP_E);
                        if (!TextUtils.isEmpty(romVersion)) {
                            RomChecker.romType = RomChecker.ROM_TYPE_F;
                        } else {
                            romVersion = readCommandOutput(RomChecker.ROM_PROP_D);
                            if (!TextUtils.isEmpty(romVersion)) {
                                RomChecker.romType = RomChecker.ROM_TYPE_E;
                            } else {
                                // 根据 Build.DISPLAY 判断
                                romVersion = Build.DISPLAY;
                                if (romVersion.toUpperCase().contains(RomChecker.ROM_TYPE_C)) {
                                    RomChecker.romType = RomChecker.ROM_TYPE_C;
                                } else {
                                    // 其它普通属性的手机
                                    romVersion = StringDecryptor.decrypt("");
                                    RomChecker.romType = Build.MANUFACTURER.toUpperCase();
                                }
                            }
                        }
                    }
                }
            }

        }
        return RomChecker.romType.equals(romType);
    }

    /**
     * 检查当前ROM是否为ROM_TYPE_B类型
     *
     * @return 如果当前ROM是ROM_TYPE_B类型，则返回true；否则返回false
     */
    public static boolean isRomTypeB() {
        return isRomType(ROM_TYPE_B);
    }

    /**
     * 检查当前ROM是否为ROM_TYPE_C类型
     *
     * @return 如果当前ROM是ROM_TYPE_C类型，则返回true；否则返回false
     */
    public static boolean isRomTypeC() {
        return isRomType(ROM_TYPE_C);
    }

    /**
     * 检查当前ROM是否为ROM_TYPE_E类型
     *
     * @return 如果当前ROM是ROM_TYPE_E类型，则返回true；否则返回false
     */
    public static boolean isRomTypeE() {
        return isRomType(ROM_TYPE_E);
    }

    /**
     * 检查ROM类型是否为ROM_TYPE_G
     *
     * @return 如果ROM类型为ROM_TYPE_G，则返回true；否则返回false
     */
    public static boolean isRomTypeG() {
        return isRomType(ROM_TYPE_G) || isRomType(StringDecryptor.decrypt(""));
    }

    /**
     * 检查当前ROM类型是否为ROM_TYPE_A
     *
     * @return 如果当前ROM类型是ROM_TYPE_A，则返回true；否则返回false
     */
    public static boolean isRomTypeA() {
        return isRomType(ROM_TYPE_A);
    }

    /**
     * 获取当前ROM类型
     *
     * @return 当前ROM类型
     */
    public static String getRomType() {
        if (romType == null) {
            isRomType("");
        }
        return romType;
    }

    /**
     * 获取ROM版本号
     *
     * @return 如果版本号尚未初始化，则先进行初始化，然后返回版本号
     */
    public static String getRomVersion() {
        if (romVersion == null) {
            // 如果版本号尚未初始化，则先进行初始化
            isRomType("");
        }
        return romVersion;
    }
}
