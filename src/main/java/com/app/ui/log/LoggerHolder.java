/*
 * Holds one shared Logger, a LogcatLogger created when the class loads, and hands it out through
 * getInstance.
 */
package com.app.ui.log;

/**
 * <p>
 * Logging.
 * </p>
 */
public final class LoggerHolder {

	private static Logger instance = new LogcatLogger();

	public static Logger getInstance() {
		return instance;
	}
}
