/*
 * Keeps one thread per key in a static map, plus a global generation hash in a JVM system
 * property. Registering under a used key interrupts the older thread. unregisterAllThreads first
 * replaces the hash and then interrupts and removes every registered thread, so threads comparing
 * their stored hash see they are obsolete.
 */
package br.com.obsano.b2b.infrastructure.skw.thread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class B2BThreadControl {
	
	private static final HashMap<String, B2BThread> filaExecucao = new HashMap<>();

	
	public static synchronized void registerThread(String key, B2BThread t) {
		if (filaExecucao.get(key) != null)
			filaExecucao.get(key).interrupt();
		filaExecucao.put(key, t);
	}

	public static synchronized void unregisterThread(String key) {
		B2BThread t = filaExecucao.get(key);
		if (t != null) {
			filaExecucao.remove(key);
			t.interrupt();
		}
	}

	public static synchronized void unregisterAllThreads() {
		setThreadsAsObsolete();
		// Iterates over a copy of the keys because unregisterThread removes entries from the map
		// during the loop.
		for (String key : new ArrayList<>(filaExecucao.keySet())) {
			unregisterThread(key);
		}
	}

	private static synchronized void setThreadsAsObsolete() {
		final String hash = UUID.randomUUID().toString();
		System.setProperty("obsano.b2b.thread.hash", hash);
	}

	public static synchronized String getThreadsHash() {
		String threadKey = System.getProperty("obsano.b2b.thread.hash");
		return threadKey;
	}
}
