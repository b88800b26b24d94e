package com.renrinex.pmc.model;

import java.util.List;

/**
 * This is a class used to hold debug trace loggers for sync.
 */
public class SyncDebugTraceLogger {
	/**
	 * Logger is a type in this package, since none is imported. The list is null until
	 * setDebugLogger is called.
	 */
	private List<Logger> debugLogger;

	public List<Logger> getDebugLogger() {
		return debugLogger;
	}

	public void setDebugLogger(List<Logger> debugLogger) {
		this.debugLogger = debugLogger;
	}

}
