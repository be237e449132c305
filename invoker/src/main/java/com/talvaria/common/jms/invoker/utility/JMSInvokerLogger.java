package com.talvaria.common.jms.invoker.utility;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

/**
 * This class provides log service for jmsinvoker client/server.
 *
 */
//$JL-SYNC$
public class JMSInvokerLogger {
	
	/**
	 * Resolved on first use by getLogger, or replaced through setLogger.
	 */
	private static Logger logger = null;
	public static final String SOS_HOME_BIN = "rockwell.sos.home.bin";
	public static final String APPLICATION_SOS = "rockwell.shopops.server";
	public static final String APPLICATION_CLIENT = "datasweep.plantops.client";
	
	public static String formatDateTime() {
		return formatDateTime(Calendar.getInstance());
		
	}
	
	/**
	 * Fields are not zero-padded, so the output can look like "2001/11/22 9:5:7.64". The month is
	 * incremented because Calendar months are 0-based.
	 */
	public static String formatDateTime(Calendar cal) {
		String text = cal.get(Calendar.YEAR) +
					   "/" + (cal.get(Calendar.MONTH) + 1) +
					   "/" + cal.get(Calendar.DATE);
		
		text += " " + cal.get(Calendar.HOUR_OF_DAY) +
			    ":" + cal.get(Calendar.MINUTE) +
			    ":" + cal.get(Calendar.SECOND) +
			    "." + cal.get(Calendar.MILLISECOND);
		
		return text;
	}
	
	private static String formatMessage(Object object, String methodName, String message) {
		String message2 = null;
		String className = getClassName(object);
		
		message2 = formatDateTime() + " " + className + "." + methodName + ": " + message;
		
		return message2;
	}
	
	private static String formatMessage(Object object, String methodName, Throwable throwable) {
		String message = null;
		String className = getClassName(object);
		
		StringWriter writer = new StringWriter();
		throwable.printStackTrace(new PrintWriter(writer));

		message = formatDateTime() + " " + className + "." + methodName + ": " + writer.toString();
		
		return message;
	}
	
	/**
	 * Returns the class and method of the first stack frame outside this class, or null when no
	 * such frame exists.
	 */
	private static String[] getCallerInfo() {
		String[] info = null;

		try {
			Throwable throwable = new Throwable();
			
			StackTraceElement[] stackElements = throwable.getStackTrace();
			for (StackTraceElement element : stackElements) {
				// Frames of this class are skipped, so nested calls such as logMessage to write
				// still report the outside caller.
				if (!element.getClassName().equals(JMSInvokerLogger.class.getName())) {
					String className = stripClassName(element.getClassName());
					String methodName = element.getMethodName(); 
					
					info = new String[] {className, methodName};
					break;
				}
			}
		} catch(Throwable t) {
			// do nothing
		}

		return info;
	}
	
	/**
	 * A String is used as given. A Class or any other object is reduced to its simple class name,
	 * and null gives "".
	 */
	private static String getClassName(Object object) {
		String className = "";
		
		if (object instanceof String) {
			className = (String)object;
		} else if (object instanceof Class) {
			className = stripClassName(((Class)object).getName());
		} else if (object != null) {
			className = stripClassName(object.getClass().getName());
		}
		
		return className;
	}
	
	/**
	 * Determine which application should do the logging
	 */
	private static String getLogComponent() {
		String component = null;
		
		// An absent or empty property selects the client component name.
		String path = System.getProperty(SOS_HOME_BIN);
		if (path == null || path.length() == 0) {
			// This is a client jvm (i.e. SOG)
			component = APPLICATION_CLIENT;
		} else {
			// This is a SOS jvm
			component = APPLICATION_SOS;
		}

		return component;
	}
	
	protected static Logger getLogger() {
		if (logger == null) {
			// Only looks up a logger already registered under the component name. If none is
			// registered, it falls back to the root logger.
			logger = LogManager.getLogManager().getLogger(getLogComponent());
			if (logger == null) {
				logger = Logger.getLogger("");
			}
			setConsoleHandlerLogLevel();
		}

		return logger;
	}
	
	/**
	 * Return the current log level for this object's logger
	 * @return java.util.Level
	 */
	public static Level getLogLevel() {
		// getLevel returns null for a logger that inherits its level, and that result is returned
		// as is.
		Level level = Level.SEVERE;

		if (getLogger() != null) {
			level = getLogger().getLevel();
		}
		
		return level;
	}
	
	/**
	 * Return true if the current log level is FINE, FINER, or FINEST
	 * @return boolean
	 */
	public static boolean isDebugLogLevel() {
		// Only the exact FINE, FINER and FINEST levels count. A null level counts as not debug.
		return (getLogLevel() == Level.FINE ||
				getLogLevel() == Level.FINER  ||
				getLogLevel() == Level.FINEST);
	}
	
	public static void logDebug(String message, Object object, String methodName) {
		if (isDebugLogLevel()) {
			write(Level.FINE, message);
		}
	}
	
	public static void logError(Object message, Object object, String methodName) {
		write(Level.SEVERE, toString(message), object, methodName);
	}
	
	/**
	 * Log an exception and the error's stack trace dump
	 * @param throwable java.lang.Throwable
	 */
	public static void logException(Throwable throwable, Object object, String methodName) {
		if (throwable != null) {
			// Get the class (short) name for logger.
			String name = getClassName(object);

			Logger logger = getLogger();

			if (logger == null) {
				System.out.println(formatMessage(object, methodName, throwable));
				throwable.printStackTrace(System.out);
			} else if (throwable != null) {
				// The short class name is passed as the source class, not the fully qualified one.
				logger.logp(Level.SEVERE, name, methodName, throwable.getMessage(), throwable);
			}
		}
	}
	
	public static void logInfo(Object message, Object object, String methodName) {
		write(Level.INFO, toString(message), object, methodName); 
	}
	
	public static void logMessage(String message) {
		write(Level.INFO, message);
	}
	
	/**
	 * Log a standard message regarding the entry to a Java method
	 *
	 * @param object class where the method is implemented
	 * @param methodName java method name
	 * @return java.util.Date log entry creation date
	 */
	public static Date logMethodEntry(Object object, String methodName) {
		Date date = new Date();
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe.
		String text = (new SimpleDateFormat("MM/dd/yyyy HH:mm:ss.SSSZ")).format(date);
		logDebug(text + " Enter: " + methodName, object, methodName );
		return date;
	}

	/**
	 * Log a standard message regarding the exit from a Java method
	 *
	 * @param object class where the method is implemented
	 * @param methodName java method name
	 * @param startDate java.util.Date log date/time method entered
	 */
	public static void logMethodExit(Object object, String methodName, Date startDate) {
		Date endDate = new Date();
		// Calculate method execution time.
		String duration = "enterDate is null";

		// Without a start date, the duration text reads "enterDate is null".
		if (startDate != null) {
			duration = String.valueOf(endDate.getTime() - startDate.getTime());
		}

		String text = (new SimpleDateFormat("MM/dd/yyyy HH:mm:ss.SSSZ")).format(endDate);

		logDebug(text + " Exit: " + methodName + ". Duration=" + duration, object, methodName);
	}
	
	private static void setConsoleHandlerLogLevel() {
		if (logger != null) {
			ConsoleHandler consoleHandler = null;
			
			Handler[] handlers = logger.getHandlers();
			// Only handlers attached directly to this logger are searched; parent handlers are
			// not.
			for (int idx = 0; handlers != null && idx < handlers.length; idx++) {
				Handler handler = handlers[idx];
				if (handler instanceof ConsoleHandler) {
					// The default log file is setup to be the console.  Make sure the current
					// logging level matches this logger level.
					consoleHandler = (ConsoleHandler)handler;
					break;
				}
			}
			if (consoleHandler == null) {
				consoleHandler = new ConsoleHandler();
				logger.addHandler(consoleHandler);
			}
			// a logger without a level of its own leaves the handler's level as it is
			if (logger.getLevel() != null) {
				consoleHandler.setLevel(logger.getLevel());
			}
		}
	}
	
	/**
	 * Replace the logger used by this class.
	 * @param _logger
	 */
	public static void setLogger(Logger _logger) {
		JMSInvokerLogger.logger = _logger;
		// Re-applies the console handler setup to the new logger.
		setConsoleHandlerLogLevel();
	}
	
	/**
	 * With no dot, lastIndexOf gives -1 and the whole string is kept. "a.b.C" gives "C", and
	 * "a.B$C" gives "B$C".
	 */
	public static String stripClassName(String className) {
		int idx = className.lastIndexOf('.');
		
		return className.substring(idx + 1);
	}
	
	/**
	 * A Throwable with a null or empty message falls back to its toString. A null object gives
	 * null, which write then drops.
	 */
	private static String toString(Object object) {
		String message = null;
		if (object instanceof String) {
			message = (String)object;
		} else if (object instanceof Throwable) {
			message = ((Throwable)object).getMessage();
			if (message == null || message.isEmpty()) {
				message = object.toString();
			}
		} else if (object != null) {
			message = object.toString();
		}
		
		return message;
	}
	
	private static void write(Level level, String message) {
		// A null message is not logged at all.
		if (message != null) {
			String[] callerInfo = JMSInvokerLogger.getCallerInfo();

			Logger logger = getLogger();
			
			if (logger == null) {
				System.out.println(formatMessage(callerInfo[0], callerInfo[1], message));
			} else {
				// When no caller frame was found, the message is logged without source class and
				// method.
				if (callerInfo != null && callerInfo.length == 2) {
					logger.logp(level, callerInfo[0], callerInfo[1], message);
				} else {
					logger.log(level, message);
				}
			}
		}
	}
	
	private static void write(Level level, String message, Object object, String methodName) {
		if (message != null) {
			Logger logger = getLogger();
			
			if (logger == null) {
				System.out.println(formatMessage(object, methodName, message));
			} else {
				// The class name without its package, to match LogRecord symantics.
				String className = getClassName(object);

				logger.logp(level, className, methodName, message);
			}
		}
	}
}
