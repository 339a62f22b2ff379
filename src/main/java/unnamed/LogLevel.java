package unnamed;

public interface LogLevel {
    int LEVEL_ALL = 1;
    int VERBOSE = 2;
    int DEBUG = 3;
    int INFO = 4;
}
