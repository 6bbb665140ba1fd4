/*
 * Contract with state queries, pause, resume and clear calls, and an equivalence test against
 * another instance.
 */
package unnamed;

public interface MediaTransport {
    boolean isReady();

    boolean isEquivalentTo(MediaTransport mediaTransport);

    void clear();

    boolean isStopped();

    void pause();

    boolean isRunning();

    void resume();

    boolean isFinished();
}
