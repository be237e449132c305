// Stand-in for the FTPC host API: the host's event log, written to the console (debug lines only with
// -Dftpc.log.debug=true).
package com.datasweep.core.eventlog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EventLog {
	private static void write(String level, String message, Object source, String method) {
		String type = source == null ? "" : (source instanceof Class ? (Class<?>) source : source.getClass()).getName();
		String where = source == null ? "" : " (" + type.substring(type.lastIndexOf('.') + 1) + "." + method + ")";
		String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + " " + level + " " + message + where;
		(level.equals("ERROR") ? System.err : System.out).println(line);
	}

	public static boolean isDebugLogLevel() {
		return Boolean.getBoolean("ftpc.log.debug");
	}

	public static void writeDebug(String message) {
		if (isDebugLogLevel())
			write("DEBUG", message, null, null);
	}

	public static void writeDebug(String message, Object source, String method) {
		if (isDebugLogLevel())
			write("DEBUG", message, source, method);
	}

	public static void Write(String message) {
		write("INFO", message, null, null);
	}

	public static void Write(String message, Object source, String method) {
		write("INFO", message, source, method);
	}

	public static void writeError(String message) {
		write("ERROR", message, null, null);
	}

	public static void writeError(String message, Object source, String method) {
		write("ERROR", message, source, method);
	}

	public static void logException(Throwable e, Object source, String method) {
		write("ERROR", String.valueOf(e), source, method);
		e.printStackTrace();
	}
}
