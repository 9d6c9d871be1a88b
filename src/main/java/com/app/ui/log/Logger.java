/*
 * Minimal logging contract with debug and info levels, each taking a tag and a message.
 */
package com.app.ui.log;

public interface Logger {

	int debug(String tag, String msg);

	int info(String tag, String msg);
}
