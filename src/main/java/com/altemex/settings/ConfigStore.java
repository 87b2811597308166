/*
 * Holds one process-wide BaseConfig, built with the Context and sharedId of the first getInstance
 * call. Every override only forwards to the same BaseConfig method, so all callers read and write
 * one object's state exactly as BaseConfig does.
 */
package com.altemex.settings;

import android.content.Context;
import com.altemex.util.BaseConfig;

public class ConfigStore extends BaseConfig {
	/**
	 * Set once by getInstance and never reset here.
	 */
	private static ConfigStore instance;

	/**
	 * Private, so getInstance is the only way to get an instance.
	 */
	private ConfigStore(Context context, String sharedId) {		
		super(context, sharedId);		
	}
	
	public static ConfigStore getInstance(Context context, String sharedId) {
		// Only the first call builds the object; later calls ignore their arguments, so passing a
		// different sharedId still returns the first object.
		if(instance == null) {
			instance = new ConfigStore(context, sharedId);
		}
		return instance;
	}
	
	/**
	 * Like every override below, this only calls super; any change in behaviour belongs in
	 * BaseConfig or must replace that call.
	 */
	@Override
	public void setTimeout(int value) {
		super.setTimeout(value);
	}
	
	@Override
	public void setToken(String token) {
		super.setToken(token);
	}
	
	@Override
	public void setEnabled(boolean value) {
		super.setEnabled(value);
	}
	
	@Override
	public String getServerUrl() {
		return super.getServerUrl();
	}
	
	@Override
	public void setServerUrl(String url) {
		super.setServerUrl(url);
	}
	
	@Override
	public String getUserId() {
		return super.getUserId();
	}
	
	@Override
	public void setUserId(String userId) {
		super.setUserId(userId);
	}
	
	@Override
	public String getDeviceId() {
		return super.getDeviceId();
	}
	
	@Override
	public void setDeviceId(String value) {
		super.setDeviceId(value);
	}
	
	@Override
	public void setAppId(String value) {
		super.setAppId(value);
	}
	
	@Override
	public String getSecret() {
		return super.getSecret();
	}
	
	@Override
	public void setSecret(String value) {
		super.setSecret(value);
	}
	
	@Override
	public void setRegion(String value) {
		super.setRegion(value);
	}
	
	@Override
	public String getAccount() {
		return super.getAccount();
	}
	
	@Override
	public void setAccount(String value) {
		super.setAccount(value);
	}
	
	@Override
	public void setChannel(String value) {
		super.setChannel(value);
	}
	
	@Override
	public String getVersion() {
		return super.getVersion();
	}
	
	@Override
	public void setVersion(String value) {
		super.setVersion(value);
	}
	
	@Override
	public void setSession(String value) {
		super.setSession(value);
	}
	
	@Override
	public String getLanguage() {
		return super.getLanguage();
	}
	
	@Override
	public String getPassword() {
		return super.getPassword();
	}
	
	@Override
	public String getModel() {
		return super.getModel();
	}
	
	@Override
	public void setModel(String value) {
		super.setModel(value);
	}
	
	@Override
	public String getProfile() {
		return super.getProfile();
	}

	@Override
	public String getLocale() {
		return super.getLocale();
	}
	
	/**
	 * This, getLanguage, getPassword, getProfile and getLocale are getters with no matching setter
	 * overridden in this class.
	 */
	@Override
	public String getOsName() {
		return super.getOsName();
	}
}
