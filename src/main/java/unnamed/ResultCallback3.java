package unnamed;

public interface ResultCallback3 {
    void onResult(ResultInfo resultInfo);
}
