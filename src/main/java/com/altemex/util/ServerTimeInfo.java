/*
 * Holds a server header time and the local system time in epoch milliseconds. Each setter also
 * stores the value formatted as "yyyy-MM-dd HH:mm:ss" in the default time zone and logs it. The
 * text fields have private setters, so they change only through the numeric setters.
 */
package com.altemex.util;

import java.text.SimpleDateFormat;

public class ServerTimeInfo {
	private String label = "";
	private long   headerTime;
	private String headerTimeText = "";
	private long   currentSystemTime;
	private String currentSystemTimeText = "";
	

	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public long getHeaderTime() {
		return headerTime;
	}
	public void setHeaderTime(long headerTime) {
		this.headerTime = headerTime;
		setHeaderTimeText(formatTime(headerTime));
		LogUtil.info("responseHeaderTime = " + headerTime);
	}
	public long getCurrentSystemTime() {
		return currentSystemTime;
	}
	public void setCurrentSystemTime(long currentSystemTime) {
		this.currentSystemTime = currentSystemTime;
		setCurrentSystemTimeText(formatTime(currentSystemTime));
		LogUtil.info("responseCurrentSystemTime = " + currentSystemTime);
	}
	public String getHeaderTimeText() {
		return headerTimeText;
	}
	private void setHeaderTimeText(String headerTimeText) {
		this.headerTimeText = headerTimeText;
	}
	public String getCurrentSystemTimeText() {
		return currentSystemTimeText;
	}
	private void setCurrentSystemTimeText(String currentSystemTimeText) {
		this.currentSystemTimeText = currentSystemTimeText;
	}
	/**
	 * Uses a new formatter on each call. In a UTC zone, 0 formats as "1970-01-01 00:00:00".
	 */
	private String formatTime(long time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String datetime = format.format(time);
		return datetime;
	}
}
