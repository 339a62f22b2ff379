package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;

public class CacheFiles
{
    public final File directory;
    public final FileNameGenerator nameGenerator;
    public final CacheLimiter limiter;
    public final ResourceCache resourceCache;
    public final ParamsParser paramsParser;

    public CacheFiles(File directory, FileNameGenerator nameGenerator, CacheLimiter limiter, ResourceCache resourceCache, ParamsParser paramsParser) {
        super();
        this.directory = directory;
        this.nameGenerator = nameGenerator;
        this.limiter = limiter;
        this.resourceCache = resourceCache;
        this.paramsParser = paramsParser;
    }

    public File getFile(String url)
    {
        String fileName = nameGenerator.generate(url);
        return new File(directory, fileName);
    }
}
