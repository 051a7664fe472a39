/*
 * Getter-only view of one download's identity, source, byte counts, progress, status, error, retry
 * count and its paused, finished and resumable flags.
 */
package unnamed;

public interface DownloadInfo {
    String getFileName();

    boolean isResumable();

    int getProgress();

    int getId();

    String getUrl();

    long getTotalBytes();

    long getDownloadedBytes();

    int getTotalSize();

    byte getStatus();

    Throwable getError();

    boolean isPaused();

    boolean isFinished();

    int getRetryCount();
}
