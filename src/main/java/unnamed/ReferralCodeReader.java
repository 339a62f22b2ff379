package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReferralCodeReader {
    private static volatile String cachedCode = null;
    private static final String delimiter = StringDecryptor.decrypt("");
    private static final String storageKey = StringDecryptor.decrypt("");

    public static String readCodeFromProvider(Context context, String keyPrefix) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri
            uri = Uri.parse(StringDecryptor.decrypt(""));
        String result = "";
        String codeData = "";
        Uri pathUri = Uri.withAppendedPath(uri, codeData);
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(pathUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String value = cursor.getString(cursor.getColumnIndexOrThrow(StringDecryptor.decrypt("")));
                String[] keyValue = value.split(StringDecryptor.decrypt(""));
                if (keyValue != null && keyValue.length == 2) {
                    String key = keyValue[0];
                    String code = keyValue[1];
                    if (!TextUtils.isEmpty(key) && key.equals(keyPrefix)) {
                        result = code;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public static String loadCode(Context context, String keyPrefix) {
        if (cachedCode == null) {
            synchronized (ReferralCodeReader.class) {
                if (cachedCode == null) {
                    String prefix = keyPrefix + delimiter;
                    String key = storageKey;
                    String cacheFileContent = ByteCompressor.readText(context, key);

                    Matcher m = Pattern.compile(StringDecryptor.decrypt("") + prefix + StringDecryptor.decrypt("")).matcher(cacheFileContent);

                    if (m.find()) {
                        String matchedLine = m.group();
                        if (!TextUtils.isEmpty(matchedLine)) {
                            // The matched line should be prefix + code.
                            // We split it by the delimiter to get the part after the prefix.
                            matchedLine = matchedLine.replace("\n", "");
                            String[] split = matchedLine.split(delimiter);
                            if (split.length >= 2) {
                                cachedCode = split[1];
                            }
                        }
                    }

                    if (TextUtils.isEmpty(cachedCode)) {
                        cachedCode = DeviceIdProvider.getDeviceId(context);
                        if (!TextUtils.isEmpty(cachedCode)) {
                            ByteCompressor.writeText(context, key, prefix + cachedCode, "\n");
                        }
                    }
                }
            }
        }
        return cachedCode;
    }

    public static String readCodeFromClipboard(Context context, String keyPrefix) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecryptor.decrypt(""));
        if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                ClipData.Item item = primaryClip.getItemAt(0);
                CharSequence text = item.getText();
                if (text != null) {
                    String value = text.toString();
                    String[] keyValue = value.split(StringDecryptor.decrypt(""));
                    if (keyValue != null && keyValue.length == 2) {
                        String key = keyValue[0];
                        String code = keyValue[1];
                        if (!TextUtils.isEmpty(key) && key.equals(keyPrefix)) {
                            return code;
                        }
                    }
                }
            }
        }
        return "";
    }
}
