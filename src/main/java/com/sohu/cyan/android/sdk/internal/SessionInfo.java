/*
 * Holds one session's identifiers (client id, uuid, channel, extra) and a flag for whether the
 * usage stat has been reported. sendStat sends that report on a background thread.
 */
package com.sohu.cyan.android.sdk.internal;

public class SessionInfo {
	
	private String clientId;
	private String uuid;
	private String channel;
	private String extra;
	/**
	 * Changed only through setStatSent; sendStat does not update it.
	 */
	private boolean statSent;
	
	/**
	 * Starts a new StatThread on each call and returns at once, without waiting for the request.
	 */
	public static void sendStat(String clientId,String uuid) {
		
		StatThread statThread = new StatThread(clientId, uuid);
		statThread.start();
		
	}
	
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
	
	public void setStatSent(boolean statSent) {
		this.statSent = statSent;
	}
	
	public boolean isStatSent() {
		return statSent;
	}
	
	public String getClientId() {
		return clientId;
	}
	
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	public String getUuid() {
		return uuid;
	}
	
	public void setChannel(String channel) {
		this.channel = channel;
	}
	
	public String getChannel() {
		return channel;
	}
	
	public void setExtra(String extra) {
		this.extra = extra;
	}
	
	public String getExtra() {
		return extra;
	}
	
}
