package unnamed;

public interface TimeSource2 {
    long elapsedMillis();

    interface TimeSourceProvider {
        TimeSource2 get();
    }
}
