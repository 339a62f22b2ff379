package unnamed;

import android.text.TextUtils;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

public class UrlHashFileNameGenerator implements FileNameGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;

    private String extractExtension(String url) {
        int dotPos = url.lastIndexOf('.');
        int slashPos = url.lastIndexOf('/');
        String extension = "";

        if (dotPos != -1 && dotPos > slashPos && dotPos + 2 + MAX_EXTENSION_LENGTH > url.length()) {
            extension = url.substring(dotPos + 1, url.length());
        }

        return extension;
    }

    @Override
    public String generate(String imageUri) {
        String extension = extractExtension(imageUri);
        String name = HashUtils.hashString(imageUri);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }

}
