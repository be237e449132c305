/*
 * Converts between Calendar objects and ISO 8601 text such as 2001-11-22T11:50:36.764-05:00,
 * optionally followed by ';' and a time zone ID. Parsing runs parseDate, then parseTime if a 'T'
 * follows, then either 'Z' for UTC or parseTZ, all advancing one shared ParsePosition. The private
 * parse turns any ParseException into a null result with index 0, which the public parse turns
 * back into an exception. Formatting picks a static MessageFormat by the calendar's total offset
 * and plugs a SimpleDateFormat into its first argument. These static formatters are shared and
 * mutated, so the helpers that use them synchronize on the class.
 */
package com.talvaria.common.jms.invoker.common;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class ISO8601CalendarFormat {
	// A calendar/date formatter for the ISO 8601 format.
    static final TimeZone UTC = TimeZone.getTimeZone("UTC");
	/**
	 * Parsing yields three numbers that parseDate reads as year, month and day.
	 */
	static final MessageFormat ISO8601DATE = new MessageFormat
		("{0,number,0000}-{1,number,00}-{2,number,00}");
	/**
	 * Digits after '.' are read as a whole number and used directly as milliseconds, so .764 gives
	 * 764.
	 */
	static final MessageFormat ISO8601TIME4 = new MessageFormat
		("{0,number,00}:{1,number,00}:{2,number,integer}.{3,number,integer}", 
		 Locale.ENGLISH);
	static final MessageFormat ISO8601TIME3 = new MessageFormat
		("{0,number,00}:{1,number,00}:{2,number,00}");
	static final MessageFormat ISO8601TIME2 = new MessageFormat
		("{0,number,00}:{1,number,00}");
	/**
	 * The choice pattern +00;-00 carries the sign, so -05:00 parses to hours -5 and minutes 0.
	 */
	static final MessageFormat ISO8601TZ = new MessageFormat
		("{0,number,+00;-00}:{1,number,00}");
	/**
	 * Builds a zone ID such as GMT-05:00 from parsed hours and minutes for TimeZone.getTimeZone.
	 */
	static final MessageFormat ISO8601GMT = new MessageFormat
		("GMT{0,number,+00;-00}:{1,number,00}");
	/**
	 * Argument 0 of this and the next two patterns is replaced by ISO8601DateFormat inside format
	 * before use.
	 */
	static MessageFormat ISO8601Z = new MessageFormat
		("{0,time}Z");
	static MessageFormat ISO8601 = new MessageFormat
		("{0,time}{1,number,+00;-00}:{2,number,00}");
	static MessageFormat ISO8601X = new MessageFormat
		("{0,time}{1,number,+00;-00}:{2,number,00};{3}");
    /**
     * format sets this instance's time zone on every call.
     */
    static DateFormat ISO8601DateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

    /**
     * A null or empty ID parses the text alone; otherwise the ID goes after ';' for parseTZ to
     * read, though text ending in 'Z' still yields UTC and ignores it.
     */
    public static Calendar parse(String c, String z) throws ParseException {
        if ((z == null) || (z.length() == 0)) {
            return parse(c);
        } else {
            return parse(c + ";" + z);
        }
    }
    
	/**
	 * Parses the given string representation of a calendar in 
	 * ISO 8601 format (ccyy-MM-ddThh:mm:ss.SSSZ) and constructs
	 * a Calendar instance representing that time.
	 */
	public static Calendar parse(String c) throws ParseException {
	    ParsePosition pp = new ParsePosition(0);
	    Calendar cal = parse(c, pp);
	    // Index 0 is the failure signal left by the private parse; the error index is whatever the
	    // failing step left in pp.
	    if (pp.getIndex() == 0) {
	        throw new ParseException ("Unparseable calendar: "+"\"" +c+"\"", pp.getErrorIndex());
	    }

	    return cal;
	}

	/**
	 * Parses date, optional time and optional time zone starting at the given
	 * position. On failure the position index is reset to 0 and null is returned.
	 */
    private static Calendar parse(String c, ParsePosition pp) {
	    int[] ymd = null;
	    int[] time = null;
	    TimeZone tz = null; 
	    try {
		ymd = parseDate(c, pp);

		// Time is optional and parsed only when 'T' directly follows the date.
		if (c.length() > pp.getIndex() && c.charAt(pp.getIndex()) == 'T') {
		    pp.setIndex(pp.getIndex() + 1);
		    time = parseTime(c, pp);
	        }

	        // Any remaining character starts a zone: 'Z' selects UTC without being consumed,
	        // anything else must be a numeric offset.
	        if (c.length() > pp.getIndex()) {
		    if (c.charAt(pp.getIndex()) == 'Z') {
		        tz = UTC;
		    } else {
		        tz = parseTZ(c, pp);
		    }
	        }
	
	        // With no zone in the text, the fields below are taken as local time in the JVM
	        // default zone.
	        Calendar cal = Calendar.getInstance(tz!=null ? tz : TimeZone.getDefault());
	
	        if (ymd == null) {
		    cal.clear();
	        } else {
		    if (time == null) {
		        // Month is one-based in the text but zero-based in Calendar, so 2001-11-22 sets
		        // month 10.
		        cal.set(ymd[0], ymd[1]-1, ymd[2], 0, 0, 0);
		        // getInstance starts from the current time, so milliseconds must be zeroed
		        // explicitly.
		        cal.set(Calendar.MILLISECOND, 0);
		    } else {
		        cal.set(ymd[0], ymd[1]-1, ymd[2],
			        time[0], time[1], time[2]);
		        cal.set (Calendar.MILLISECOND, time[3]);
		    }
	        }

	        return cal;
	    } catch (ParseException e) {
		// Partial progress is discarded so callers see index 0 as failure.
		pp.setIndex(0);
	    }

	    return null;
    }

    /**
     * Values are not range-checked; a default Calendar is lenient, so 2001-13-01 rolls over to
     * January 2002.
     */
    private synchronized static int[] parseDate(String c, ParsePosition pp)
	throws ParseException 
    {
        Object[] ymd = ISO8601DATE.parse(c, pp);
        if (ymd == null || ymd.length != 3) {
	        throw new ParseException("Unparseable date: " +"\"" + c.substring(pp.getIndex()) + "\"",
				       pp.getErrorIndex() - pp.getIndex());
        }

        return new int[] {((Number)ymd[0]).intValue(),
	                      ((Number)ymd[1]).intValue(),
	                      ((Number)ymd[2]).intValue()};
    }

    private synchronized static int[] parseTime(String c, ParsePosition pp)
	throws ParseException 
    {
	    Object[] hmsS = null;
	    // Lookahead picks the pattern: '.' at offset 8 (11:50:36.764) means seconds and fraction,
	    // ':' at offset 5 (11:50:36) means seconds only, otherwise hh:mm.
	    if (c.length() > pp.getIndex() + 8 && c.charAt(pp.getIndex() + 8) == '.') {
	        hmsS = ISO8601TIME4.parse(c, pp);
	    } else if (c.length() > pp.getIndex() + 5 && c.charAt(pp.getIndex() + 5) == ':') {
	        hmsS = ISO8601TIME3.parse(c, pp);
	    } else {
	        hmsS = ISO8601TIME2.parse(c, pp);
	    }

	    if (hmsS != null) {
            // Missing seconds and milliseconds are filled with 0, so every result has four
            // entries.
            switch (hmsS.length) {
	        case 2:
	            return new int[] { ((Number)hmsS[0]).intValue(),
			                   ((Number)hmsS[1]).intValue(),
			                   0,
			                   0 };
	        case 3:
	            return new int[] { ((Number)hmsS[0]).intValue(),
			                   ((Number)hmsS[1]).intValue(),
			                   ((Number)hmsS[2]).intValue(),
			                   0 };
	        case 4:
	            return new int[] { ((Number)hmsS[0]).intValue(),
			                   ((Number)hmsS[1]).intValue(),
			                   ((Number)hmsS[2]).intValue(),
			                   ((Number)hmsS[3]).intValue() };
            }
	    }

	    throw new ParseException("Unparseable time: " + "\""+ c.substring(pp.getIndex()) + "\"",
	        			       pp.getErrorIndex() - pp.getIndex());
    }

    private synchronized static TimeZone parseTZ(String c, ParsePosition pp)
	throws ParseException
    {
        Object[] hm = ISO8601TZ.parse(c, pp);
	   
        if (hm != null && hm.length == 2) {
            TimeZone tz = null;
            // The zone ID, if present, takes the whole rest of the string after ';'.
            if (c.length() > pp.getIndex() && c.charAt(pp.getIndex()) == ';') {
                // TimeZone.getTimeZone returns GMT for an ID it does not know, so an unrecognized
                // ID yields GMT and the numeric offset is not used.
                tz = TimeZone.getTimeZone(c.substring(pp.getIndex() + 1));
            }
	
            // If we don't have a time zone, try to create a suitable SimpleTimeZone instance
            if (tz == null) {
                int h = ((Number)hm[0]).intValue();
                int m = ((Number)hm[1]).intValue();
                // Example: -05:00 gives h = -5, m = 0 and the ID GMT-05:00.
                String gmtID = ISO8601GMT.format(new Object[] { new Integer(h), new Integer(m) });
                tz = TimeZone.getTimeZone(gmtID);
    
                if (tz == null) {
                    int offset = (Math.abs(h) * 60 + m) * 60 * 1000;
                    int sign = (h > 0? 1 : -1);
    
                    tz = new SimpleTimeZone(offset * sign, gmtID);
                }
            }

            return tz;
        }
	    
        throw new ParseException("Unparseable timezone: " + "\""+ c.substring(pp.getIndex()) + "\"",
                pp.getErrorIndex() - pp.getIndex());
    }

    public static String format(Calendar cal) {
        return format(cal, false);
    }
    
    /**
     * Format the given Calendar instance into a string represention
     * of it in ISO 8601 format (ccyy-MM-ddThh:mm:ss.SSSZ).
     * 
     * A calendar without offset is written with a trailing 'Z'. Otherwise the
     * offset is appended, followed by ";" and the time zone ID when
     * includeTimeZoneID is true, for example:
     *    2001-11-22T11:50:36.764-05:00;America/New_York
     */
    public synchronized static String format(Calendar cal,
            boolean includeTimeZoneID) {
        // A null calendar yields null rather than text.
        if (cal == null) {
            return null;
        }

        MessageFormat mf;
        Object[] args;
        // A zero total offset is written as 'Z' and drops the zone ID even when includeTimeZoneID
        // is true.
        if ( (cal.get(Calendar.ZONE_OFFSET) == 0) &&
                (cal.get(Calendar.DST_OFFSET) == 0) ) {
            mf = ISO8601Z;
            args = new Object[] { cal.getTime() };
        } else {
            mf = includeTimeZoneID ? ISO8601X : ISO8601;
            // Example: New York in summer has -18000000 plus 3600000 = -14400000 ms, so off_h =
            // -4, off_m = 0; India's 19800000 gives off_h = 5, off_m = 30.
            int offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
            int off_h = offset / (1000*60*60);
            int off_m = Math.abs((offset % (1000*60*60)) / (1000*60));

            args = new Object[] { cal.getTime(),
                    new Integer(off_h), new Integer(off_m),
                    cal.getTimeZone().getID() };
        }

        // Local fields must be shown in the calendar's own zone to match the appended offset; this
        // mutates the shared formatter, hence the synchronized method.
        ISO8601DateFormat.setTimeZone(cal.getTimeZone());
        // Replaces the default {0,time} format of argument 0 with the full date-time pattern.
        mf.setFormat(0, ISO8601DateFormat);
        return mf.format(args);
    }
}
