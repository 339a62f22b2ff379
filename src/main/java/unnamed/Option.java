package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A single optional parameter identified by a key.
 *
 * <p>{@link #equals(Object)} and {@link #hashCode()} use only the key String.
 *
 * @param <T> The type of the object this option accepts as a value.
 */
public final class Option<T> {
  private static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
    @Override
    public void update(@NonNull byte[] keyBytes, @NonNull Object value,
                       @NonNull MessageDigest messageDigest) {
      // Do nothing.
    }
  };

  private final T defaultValue;
  private final String key;
  private final Updater<T> updater;
  private volatile byte[] keyBytes;

  private Option(@NonNull String key, @Nullable T defaultValue, @NonNull Updater<T> updater) {
    this.key = Preconditions.checkNotEmpty(key);
    this.defaultValue = defaultValue;
    this.updater = Preconditions.checkNotNull(updater);
  }

  @NonNull
  private static <T> Updater<T> emptyUpdater() {
    return (Updater<T>) EMPTY_UPDATER;
  }

  @NonNull
  public static <T> Option<T> withUpdater(@NonNull String key, @NonNull Updater<T> updater) {
    return new Option<>(key, null, updater);
  }

  @NonNull
  public static <T> Option<T> ofKey(@NonNull String key) {
    return new Option<>(key, null, Option.<T>emptyUpdater());
  }

  /**
   * Factory method for creating new {@link Option}s that have no {@link Updater}.
   *
   * @param key A non-null String unique identifier.
   * @param defaultValue The default value of this option.
   * @param <T> The type of the data this option is associated with.
   */
  @NonNull
  public static <T> Option<T> withDefault(@NonNull String key, @NonNull T defaultValue) {
    return new Option<>(key, defaultValue, Option.<T>emptyUpdater());
  }

  @NonNull
  private byte[] getKeyBytes() {
    if (keyBytes == null) {
      keyBytes = key.getBytes(Key.CHARSET);
    }
    return keyBytes;
  }

  /**
   * Factory method for creating new {@link Option}s.
   *
   * @param key A non-null String unique identifier.
   * @param defaultValue The default value of this option, or null.
   * @param updater A non-null {@link Updater} used to update message digests with a value.
   * @param <T> The type of the data this option is associated with.
   */
  @NonNull
  public static <T> Option<T> create(@NonNull String key, @Nullable T defaultValue,
                                     @NonNull Updater<T> updater) {
    return new Option<>(key, defaultValue, updater);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  public void updateDigest(@NonNull T newValue, @NonNull MessageDigest messageDigest) {
    updater.update(getKeyBytes(), newValue, messageDigest);
  }

  @Nullable
  public T getDefaultValue() {
    return defaultValue;
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }

  public interface Updater<T> {
    void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
  }
}
