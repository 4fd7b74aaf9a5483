/*
 * Holds one RootClass that getInstance creates and initializes under the class lock on its first
 * call, and initialize does nothing.
 */
package org.telvino;

public final class RootClass {

	public static volatile RootClass instance;

	private RootClass() {

	}

	/*
	 * Lazily creates and initializes the single instance.
	 */
	public static synchronized RootClass getInstance() {
		if (instance == null) {
			instance = new RootClass();
			instance.initialize();
		}
		return instance;
	}

	public final void initialize() {
	}

}
