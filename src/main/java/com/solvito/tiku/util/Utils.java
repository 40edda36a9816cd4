package com.solvito.tiku.util;

public class Utils {
	/** Sleeps on the calling thread; an interrupt ends the sleep early. */
	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Catching the interrupt clears the thread's interrupt flag; nothing sets it again.
			e.printStackTrace();
		}
	}
}
