/*
 * Gates logging on a static enabled flag and on exclusion by the LogFilters singleton, both
 * checked in isLoggable. The gated methods build a prefixed tag with buildTag, and the chunking
 * methods walk long messages in CHUNK_SIZE steps up to a fixed count. logChunked and logFlagged
 * can also append one CRLF-terminated line to a log file through ByteCompressor.writeLog.
 * setEnabled toggles the shared flag.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class Logger4 {

  public static final int MAX_CHUNKS = 4;
  /**
   * Example: a 10000-character message takes two steps, 10000 to 6000 to 2000, and stops once 4000
   * or fewer remain.
   */
  public static final int CHUNK_SIZE = 4000;
  /**
   * buildTag returns a tag unchanged when it already starts with this prefix, so a tag is never
   * prefixed twice.
   */
  private static final String tagPrefix = StringDecryptor.decrypt("");
  /**
   * Starts false, so gated methods do nothing until setEnabled(true) is called.
   */
  private static boolean enabled = false;

  public static boolean isEnabled() {
    return enabled;
  }

  /**
   * Prints the stack trace only when the tag is loggable and the throwable has a null message.
   */
  public static void logThrowable(String tag, Throwable throwable) {
    if (isLoggable(tag)) {
      if (throwable.getMessage() == null) {
        throwable.printStackTrace();
      }
    }
  }

  public static void logChunked(String tag, String message, boolean preferLogFile) {
    if (isLoggable(tag)) {
      String tagToUse = buildTag(tag);
      // Keeps the full text, because message is reassigned to ever-shorter tails in the loop
      // below.
      String wholeMessage = message;
      int counter;
      if (message == null) {
        return;
      } else if (message.length() > CHUNK_SIZE) {
        // Steps through the message in CHUNK_SIZE pieces, at most MAX_CHUNKS times
        for (counter = 0; message.length() > CHUNK_SIZE && counter < MAX_CHUNKS; counter++) {
          message.substring(0, CHUNK_SIZE);
          message = message.substring(CHUNK_SIZE);
        }
      }
      // The file line holds the whole original message, not a chunk.
      if (preferLogFile) {
        StringBuilder fileChunk = new StringBuilder();
        fileChunk.append(StringDecryptor.decrypt(""));
        fileChunk.append(tagToUse);
        fileChunk.append(StringDecryptor.decrypt(""));
        fileChunk.append(wholeMessage);
        // The CRLF terminator keeps each call on its own line in the file.
        fileChunk.append("\r\n");
        ByteCompressor.writeLog(((AppConfig.LogConfig) null).logFile, fileChunk.toString());
      }
    }
  }

  public static void setEnabled(boolean enabled) {
    Logger4.enabled = enabled;
  }

  /**
   * TextUtils.isEmpty treats null and "" alike, so both get the decrypted default tag instead of a
   * prefixed one.
   */
  private static String buildTag(String tag) {
    if (TextUtils.isEmpty(tag)) {
      return StringDecryptor.decrypt("");
    } else if(tag.startsWith(tagPrefix))
      return tag;
    StringBuilder tagSb = new StringBuilder();
    tagSb.append(StringDecryptor.decrypt(""));
    tagSb.append(tag);

    return tagSb.toString();
  }

  public static void logVerbose(String tag, String message) {
    if (isLoggable(tag)) {
      String tagToUse = buildTag(tag);
    }
  }

  public static void logNotice(String tag, String message) {
  }

  /**
   * Same null check and chunk walk as logChunked, with no file output.
   */
  public static void logInfo(String tag, String message) {
    if (isLoggable(tag)) {
      String tagToUse = buildTag(tag);
      int counter;
      if (message == null) {
        return;
      } else if (message.length() > CHUNK_SIZE) {
        // Steps through the message in CHUNK_SIZE pieces, at most MAX_CHUNKS times
        for (counter = 0; message.length() > CHUNK_SIZE && counter < MAX_CHUNKS; counter++) {
          message.substring(0, CHUNK_SIZE);
          message = message.substring(CHUNK_SIZE);
        }
      }
    }
  }

  public static void logChunkedInfo(String tag, String message) {
    if (isLoggable(tag)) {
      String tagToUse = buildTag(tag);
      int counter;
      if (message == null) {
        return;
      } else if (message.length() > CHUNK_SIZE) {
        // Steps through the message in CHUNK_SIZE pieces, at most MAX_CHUNKS times
        for (counter = 0; message.length() > CHUNK_SIZE && counter < MAX_CHUNKS; counter++) {
          message.substring(0, CHUNK_SIZE);
          message = message.substring(CHUNK_SIZE);
        }
      }
    }
  }

  /**
   * Runs no isLoggable check; string concatenation turns a null message into "null" rather than
   * throwing.
   */
  public static void logWarning(String tag, String message) {
    StringDecryptor.decrypt("");
    StringDecryptor.decrypt("");
    String wrappedMessage = StringDecryptor.decrypt("") + message;
    StringDecryptor.decrypt("");
    StringDecryptor.decrypt("");
  }

  public static void logDebug(String tag, String message) {
    StringDecryptor.decrypt("");
    StringDecryptor.decrypt("");
    String wrappedMessage = StringDecryptor.decrypt("") + message;
    StringDecryptor.decrypt("");
    StringDecryptor.decrypt("");
  }

  public static void logError(String tag, String message, Throwable throwable) {
      if (isLoggable(tag)) {
        String tagToUse = buildTag(tag);
      }
  }

  /**
   * The bound counter <= MAX_CHUNKS * 2 allows nine steps, so a 40000-character message ends with
   * a 4000-character tail.
   */
  public static void logWarningChunked(String tag, String message) {
      if (isLoggable(tag)) {
        String tagToUse = buildTag(tag);

        int counter;
        if (message == null) {
          return;
        } else if (message.length() > CHUNK_SIZE) {
          // Steps through the message in CHUNK_SIZE pieces, up to MAX_CHUNKS * 2 + 1 times
          for (counter = 0; message.length() > CHUNK_SIZE && counter <= MAX_CHUNKS * 2; counter++) {
            message.substring(0, CHUNK_SIZE);
            message = message.substring(CHUNK_SIZE);
          }
        }
      }
  }

  /**
   * Unlike logChunked, it never walks chunks, and it returns before any file write when message is
   * null.
   */
  public static void logFlagged(String tag, String message, boolean preferLogFile) {
      if (isLoggable(tag)) {
          String tagToUse = buildTag(tag);

          if (message == null) {
            return;
          }

          if (preferLogFile) {
            StringBuilder fileChunk = new StringBuilder();
            fileChunk.append(StringDecryptor.decrypt(""));
            fileChunk.append(tagToUse);
            fileChunk.append(StringDecryptor.decrypt(""));
            fileChunk.append(message);
            fileChunk.append("\r\n");
            ByteCompressor.writeLog(((AppConfig.LogConfig) null).logFile, fileChunk.toString());
          }
      }
  }

  /**
   * Both conditions must hold; a tag excluded by LogFilters is skipped even while logging is
   * enabled.
   */
  private static boolean isLoggable(String tag) {
    return enabled && !LogFilters.getInstance().isExcluded(tag);
  }

  public static void logFatal(String tag, String message) {
  }

  /**
   * The tag may be null, as the annotation allows.
   */
  public static TagLogger newLogger(@Nullable String tag) {
    return new TagLogger(tag);
  }
}
