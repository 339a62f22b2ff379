package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel data that the channel packer (Walle format) writes into an APK's signing
 * block: the id-value pair with id 0x71777777 holds a JSON object such as {"channel":"..."}.
 */
public final class ChannelParser {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final String SIG_BLOCK_MAGIC = "APK Sig Block 42";
    private static final String CHANNEL_KEY = "channel";

    private ChannelParser() {
    }

    /** The APK's channel key-values, or null when it carries none. */
    public static Map<String, String> parseChannelMap(File apk) {
        String json = readChannelBlock(apk);
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The APK's channel data, or null when it carries none. */
    public static ApkChannelFile parseChannelFile(File apk) {
        Map<String, String> map = parseChannelMap(apk);
        return map == null ? null : new ApkChannelFile(map.get(CHANNEL_KEY));
    }

    private static String readChannelBlock(File apk) {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long centralDirOffset = findCentralDirOffset(file);
            if (centralDirOffset < 24) {
                return null;
            }
            ByteBuffer footer = read(file, centralDirOffset - 24, 24);
            long blockSize = footer.getLong(0);
            byte[] magic = new byte[16];
            footer.position(8);
            footer.get(magic);
            if (!SIG_BLOCK_MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))
                    || blockSize < 24 || blockSize > centralDirOffset - 8) {
                return null;
            }
            // The pairs lie between the leading size field and the footer.
            ByteBuffer pairs = read(file, centralDirOffset - blockSize, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                int id = pairs.getInt();
                if (length < 4 || length - 4 > pairs.remaining()) {
                    return null;
                }
                byte[] value = new byte[(int) (length - 4)];
                pairs.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    return new String(value, StandardCharsets.UTF_8);
                }
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    /** The central directory's offset, from the End Of Central Directory record; -1 if none. */
    private static long findCentralDirOffset(RandomAccessFile file) throws IOException {
        long length = file.length();
        int maxCommentLength = (int) Math.min(0xffff, Math.max(0, length - 22));
        for (int comment = 0; comment <= maxCommentLength; comment++) {
            long eocd = length - 22 - comment;
            ByteBuffer record = read(file, eocd, 22);
            if (record.getInt(0) == EOCD_SIGNATURE && (record.getShort(20) & 0xffff) == comment) {
                return record.getInt(16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
