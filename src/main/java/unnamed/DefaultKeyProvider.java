package unnamed;

import android.content.Context;

public final class DefaultKeyProvider extends BaseKeyProvider {

  private static final String KEY = StringDecryptor.decrypt("");

  public DefaultKeyProvider(Context context) {
    super(context);
  }

  @Override
  public String getKey() {
    return resolveKey(KEY);
  }

}
