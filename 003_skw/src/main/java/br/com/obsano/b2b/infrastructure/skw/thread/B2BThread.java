package br.com.obsano.b2b.infrastructure.skw.thread;

import com.sankhya.util.StringUtils;

public abstract class B2BThread extends Thread {

    /**
     * Captured once at construction; checkIfHasKilledExternally compares it with the current
     * global hash.
     */
    private final String hashVersion = B2BThreadControl.getThreadsHash();
    private final String b2bThreadId;
    private final String description;

    public B2BThread(String b2bThreadId, String description) {
        this.description = description;
        this.b2bThreadId = b2bThreadId;
        // Registering interrupts any earlier thread under the same id, so a new instance
        // supersedes the old one even before start().
        B2BThreadControl.registerThread(b2bThreadId, this);
        setName(description);
    }

    public String getHashVersion() {
        return hashVersion;
    }

    public String getDescription() {
        return description;
    }

    public String getB2bThreadId() {
        return b2bThreadId;
    }

    // A thread is considered killed when the global hash changed since its creation or it was interrupted
    protected final boolean checkIfHasKilledExternally() {
        final String currentHash = StringUtils.getNullAsEmpty(B2BThreadControl.getThreadsHash());
        return !currentHash.equals(StringUtils.getNullAsEmpty(getHashVersion())) || isInterrupted();
    }

    /**
     * Interruption while waiting doesn't end the wait: the caller's interrupt status is restored
     * once the thread has ended. Any other exception while waiting is swallowed.
     */
    public void joinThread() {
        try {
            this.join();
        } catch (InterruptedException e) {
            joinThread();
            Thread.currentThread().interrupt();
        } catch (Exception ignored) {
        }
    }
}
