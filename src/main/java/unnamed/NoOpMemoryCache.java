package unnamed;

/**
 * Cache that keeps nothing: {@link #get(String)} always returns null.
 */
public class NoOpMemoryCache implements ResourceCache{
	public NoOpMemoryCache() {
	}

	@Override
	public void put(String key, SourceInfo value) {

	}

	@Override
	public SourceInfo get(String key) {
		return null;
	}

	@Override
	public void release() {

	}
}
