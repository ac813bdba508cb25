package br.com.obsano.b2b.infrastructure.skw.thread;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class B2BThreadTest {

    /** A sync step stopped while it waits for its worker still waits for the end, then sees the stop. */
    @Test
    void interruptedJoinWaitsForTheEndAndKeepsTheInterrupt() {
        B2BThread worker = new B2BThread("B2BThreadTest", "B2BThreadTest") {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ignored) {
                }
            }
        };
        worker.start();
        Thread.currentThread().interrupt();
        worker.joinThread();
        boolean interrupted = Thread.interrupted();
        assertFalse(worker.isAlive(), "returned before the worker ended");
        assertTrue(interrupted, "the interrupt was lost");
    }
}
