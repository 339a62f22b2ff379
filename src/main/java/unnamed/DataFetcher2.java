package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface DataFetcher2<T> {

    void cleanup();

    @NonNull
    T loadData() throws IOException;

    interface DataFetcherFactory<T> {
        @NonNull
        Class<T> getDataClass();

        @NonNull
        DataFetcher2<T> buildFetcher(@NonNull T data);
    }
}
