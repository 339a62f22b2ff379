package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Text files in the app's files directory. */
public final class FileStorage {

    private FileStorage() {
    }

    /** The file's text, or "" when it can't be read. */
    public static String readText(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** Appends the text followed by the separator. */
    public static void appendText(Context context, String fileName, String text, String separator) {
        File file = new File(context.getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write((text + separator).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
