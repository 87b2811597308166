/*
 * Gives the app a lasting device identifier (the UDID) and reports device, network and app facts.
 * getUdid first makes sure prefsName holds the device key, a 40-character hex SHA-1 of a device id
 * plus the CPU serial. That key names both the SharedPreferences file and the UDID file on
 * external storage. The UDID is read from the file first, then from the preferences, and whichever
 * copy is found is written to the other. When neither exists, or a given serial does not match,
 * createNewUdid makes one and stores it in both. getAllUdidJson collects UDIDs kept under other
 * 40-character names, writes them back to both places and returns them as JSON.
 */
package com.altemex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Xml;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DeviceInfoUtil {
	/**
	 * Marker for "no usable id": getDeviceId2 rejects any candidate equal to it, and it is
	 * returned when no other source gives a value.
	 */
	private final static String emptyDeviceId = "000000000000000";
	/**
	 * Device key shared by all the UDID methods; the empty value means "not computed yet", and
	 * getDeviceKey fills it in on first use. It is public and mutable, so callers can also set it
	 * directly.
	 */
	public static String prefsName = "";

	/**
	 * Resolves the UDID by source priority: external file, then preferences, then a newly created
	 * value. A found copy is mirrored into the other store unless deviceSn is non-empty and the
	 * copy was not built from it; in that case a serial-based UDID replaces it.
	 */
	public static String getUdid(Context context, String deviceSn) {
		// Must run first, because prefsName, set here, names both the preferences opened below and
		// the file readUdidFromFile reads.
		getDeviceKey(context);
		SharedPreferences prefs = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		String udid = readUdidFromFile();
		if (udid != null && !udid.equals("")) {
			LogUtil.debug("DeviceInfoUtil getUDID from sdcard= " + udid);
			// With an empty serial any stored UDID is accepted; with a serial, only the exact
			// value buildUdidFromSn would produce is kept.
			if (!TextUtils.isEmpty(deviceSn) && !isUdidMatchDeviceSn(udid, deviceSn)) {
				udid = createNewUdid(context, deviceSn);
			} else {
				// Copies the file value into preferences so that the two stores agree.
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("UDID", udid);
				editor.commit();
			}
			return udid;
		}
		udid = prefs.getString("UDID", "");
		if (udid != null && !udid.equals("")) {
			LogUtil.debug("DeviceInfoUtil getUDID from sharedPreferences= " + udid);
			if (!TextUtils.isEmpty(deviceSn) && !isUdidMatchDeviceSn(udid, deviceSn)) {
				udid = createNewUdid(context, deviceSn);
			} else {
				// Recreates the external file from the preferences copy, for example after the
				// storage was cleared.
				writeUdidFile(prefsName, udid);
			}
			return udid;
		}
		return createNewUdid(context, deviceSn);
	}

	/**
	 * Derives a UDID from the serial with URL-safe Base64, so the same serial always gives the
	 * same UDID. For example, "AB" encodes to "QUI=" plus a trailing newline, which becomes
	 * "QUI_". An empty or null serial gives an empty string.
	 */
	public static String buildUdidFromSn(String deviceSn) {
		String udid = "";
		if (!TextUtils.isEmpty(deviceSn)) {
			udid = Base64.encodeToString(deviceSn.getBytes(), Base64.URL_SAFE);
		}
		// Padding '=' becomes '_', so the value never holds '=', which the file readers use as the
		// key/value split. The whitespace removal drops the line breaks the encoder adds.
		udid = udid.replaceAll("=", "_").replaceAll("\\s", "");
		LogUtil.info("build udid by deviceSn, udid = " + udid);
		return udid;
	}

	/**
	 * True only when the stored UDID equals the Base64 form of this serial, as built by
	 * buildUdidFromSn.
	 */
	private static boolean isUdidMatchDeviceSn(String udid, String deviceSn) {
		String udid_by_deviceSn = buildUdidFromSn(deviceSn);
		boolean is_udid_match = udid.equals(udid_by_deviceSn);
		LogUtil.debug("DeviceInfoUtil isUdidMatchDeviceSn = " + is_udid_match);
		return is_udid_match;
	}

	/**
	 * Builds a serial-based UDID when a serial is given, otherwise a random UUID. It stores the
	 * result both in preferences under "UDID" and in the external file, and then returns it. It
	 * expects prefsName to be set already.
	 */
	public static String createNewUdid(Context context, String deviceSn) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		String new_udid = "";
		if (!TextUtils.isEmpty(deviceSn)) {
			new_udid = buildUdidFromSn(deviceSn);
		} else {
			new_udid = UUID.randomUUID().toString();
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("UDID", new_udid);
		editor.commit();
		writeUdidFile(prefsName, new_udid);
		LogUtil.debug("DeviceInfoUtil createNewUDID UDID= " + new_udid);
		return new_udid;
	}

	/**
	 * Computes the key once and caches it in prefsName. If sha1 fails it returns an empty string,
	 * which leaves prefsName unset, so the next call tries again.
	 */
	protected static String getDeviceKey(Context context) {
		if (prefsName.equals("")) {
			// SHA-1 of the device id and the CPU serial
			prefsName = sha1(getDeviceId2(context) + getCpuSerial());
		}
		return prefsName;
	}
	
	/**
	 * Picks the first usable id in this order: telephony device id, ANDROID_ID, then the Wi-Fi MAC
	 * address. A null or empty value, or one equal to emptyDeviceId, moves on to the next source.
	 * The MAC is returned without those checks, and the marker is returned only when there is no
	 * Wi-Fi connection info.
	 */
	public static String getDeviceId2(Context context){
		String deviceId = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		boolean matchIMEI = deviceId != null && !"".equals(deviceId) && !deviceId.equals(emptyDeviceId);
		if(matchIMEI){
			return deviceId;
		}else{
			String androidID = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			boolean matchAndroidID = androidID != null && !"".equals(androidID) && !androidID.equals(emptyDeviceId);
			if(matchAndroidID){
				return androidID;
			}else{
				WifiManager wifiMan = (WifiManager)context.getSystemService(context.WIFI_SERVICE);
				WifiInfo wifiInfo = wifiMan.getConnectionInfo();
				if(wifiInfo != null){
					return wifiInfo.getMacAddress();
				}else{
					return emptyDeviceId;
				}
			}
		}
	}

	/**
	 * Hashes the UTF-8 bytes and returns 40 uppercase hex characters (20 digest bytes). Any
	 * exception gives an empty string.
	 */
	private static String sha1(String s) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			byte[] bytes = digest.digest(s.getBytes("UTF-8"));
			return bytesToHex(bytes);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Writes each byte as two uppercase hex digits. For example, -1 masks to 255, giving "FF", and
	 * 10 gives "a", which is padded to "0A".
	 */
	private static String bytesToHex(byte[] bytes) {
		StringBuilder buffer = new StringBuilder();
		for (int i = 0; i < bytes.length; ++i) {
			String s = Integer.toHexString((bytes[i] & 0xFF));
			if (s.length() == 1) {
				buffer.append("0");
			}
			buffer.append(s.toUpperCase());
		}
		return buffer.toString();
	}

	/**
	 * Reads /proc/cpuinfo through a shell process and returns the value of the first line that
	 * contains "Serial". If no such line exists or the command fails, it returns the all-zero
	 * default.
	 */
	private static String getCpuSerial() {
		// 获取CPU序列号
		String defaultCpuSerial = "00000000000000000000000000000000";
		String cpuSerial = defaultCpuSerial;

		String cmd = "cat /proc/cpuinfo";
		Process process = null;
		InputStream inputStream = null;
		BufferedReader reader = null;
		try {
			process = Runtime.getRuntime().exec(cmd);
			if (process != null) {
				inputStream = process.getInputStream();
				if (inputStream != null) {
					reader = new BufferedReader(new InputStreamReader(
							inputStream));
					String lineStr, regex;
					while ((lineStr = reader.readLine()) != null) {
						regex = "Serial";
						// For a line like "Serial\t: 12ab", the text after the first colon,
						// trimmed, gives "12ab".
						if (lineStr.indexOf(regex) > -1) {
							cpuSerial = lineStr.substring(
									lineStr.indexOf(":") + 1,
									lineStr.length()).trim();
							break;
						}
					}
				}
			}
		} catch (IOException e) {
			cpuSerial = defaultCpuSerial;
		} finally {
			try {
				if (reader != null)
					reader.close();
				if (inputStream != null)
					inputStream.close();
			} catch (IOException e1) {

			}
			if (process != null) {
				// Frees the child process even after an early break or an IOException.
				process.destroy();
			}
		}
		if (cpuSerial == null) {
			return defaultCpuSerial;
		}
		return cpuSerial;
	}

	/**
	 * Returns 20 lowercase letters, each drawn from 26 choices. The generator is seeded with the
	 * current millisecond, so calls made in the same millisecond return the same key.
	 */
	public static String generateRandomKey() {
		int keyLength = 20;
		char[] randomKey = new char[keyLength];
		Random random = new Random(System.currentTimeMillis());
		for (int i = 0; i < keyLength; i++) {
			int randomCode = random.nextInt(26);
			randomKey[i] = (char) ('a' + randomCode);
		}
		String key = new String(randomKey);
		LogUtil.debug("DeviceUtil featurn= " + key);
		return key;
	}

	/**
	 * Replaces the file of this name in the UDID directory with the single line "UDID=<udid>",
	 * creating the directory when it is absent. Any failure is swallowed, so callers cannot tell
	 * whether the write happened.
	 */
	protected static void writeUdidFile(String filename, String udid) {
		RandomAccessFile app_file = null;
		File file;
		try {
			String udidDirectory = getUdidDirectory();
			file = new File(udidDirectory);

			if (!file.exists()) {
				file.mkdirs();
			}

			File conf = new File(udidDirectory + File.separator + filename);
			// Deleting first is needed because opening with "rw" does not truncate; a shorter UDID
			// would otherwise leave the old tail in place.
			if (conf.exists()) {
				conf.delete();
			}
			conf.createNewFile();
			app_file = new RandomAccessFile(udidDirectory + File.separator
					+ filename, "rw");
			StringBuilder sb = new StringBuilder();
			sb.append("UDID=");
			sb.append(udid);
			app_file.write(sb.toString().getBytes());
		} catch (Exception e) {
		} finally {
			try {
				if (app_file != null) {
					app_file.close();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * Scans every line of the named file. Lines containing "UDID" or "TIMESTAMP" set that field,
	 * and a later line overrides an earlier one. Any exception, such as a line with nothing after
	 * '=', stops the scan, and the values read so far are returned.
	 */
	private static UdidInfo readUdidFile(String fileName) {
		String udid = "";
		String timestamp = "";
		try {
			String udidDirectory = getUdidDirectory();
			RandomAccessFile app_file = new RandomAccessFile(udidDirectory
					+ File.separator + fileName, "rw");
			String str = null;
			while ((str = app_file.readLine()) != null) {
				if (str.contains("UDID")) {
					udid = str.split("=")[1];
				} else if (str.contains("TIMESTAMP")) {
					timestamp = str.split("=")[1];
				}
			}
			app_file.close();
		} catch (Exception e) {
		}
		return createUdidInfo(udid, timestamp, fileName);
	}

	/**
	 * Reads the file named by prefsName and returns the value from its last "UDID" line. It
	 * returns an empty string when the file or that line is absent.
	 */
	private static String readUdidFromFile() {
		String udid = "";
		RandomAccessFile app_file = null;
		try {
			String udidDirectory = getUdidDirectory();
			app_file = new RandomAccessFile(udidDirectory + File.separator
					+ prefsName, "rw");
			String str = null;
			while ((str = app_file.readLine()) != null) {
				if (str.contains("UDID")) {
					udid = str.split("=")[1];
				}
			}
		} catch (Exception e) {
		} finally {
			try {
				if (app_file != null) {
					app_file.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return udid;
	}

	/**
	 * Reads the UDID and timestamp from the named preferences file; missing keys come back as
	 * empty strings.
	 */
	public static UdidInfo getUdidInfo(Context context, String name) {
		SharedPreferences prefs = context.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		String udid = prefs.getString("UDID", "");
		String timestamp = prefs.getString("TIMESTAMP", "");
		return createUdidInfo(udid, timestamp, name);
	}

	private static UdidInfo createUdidInfo(String udid, String timestamp,
			String name) {
		UdidInfo info = new UdidInfo();
		info.setName(name);
		info.setUdid(udid);
		info.setTimestamp(timestamp);
		return info;
	}

	/**
	 * Maps the first five digits of the subscriber id to a fixed operator-name string. Other
	 * prefixes get a fallback string, and a null id (no SIM) gets a separate string.
	 */
	public static String getOperator(Context context) {
		String ProvidersName = "";
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String l_IMSI = telephonyManager.getSubscriberId();
		if (l_IMSI != null) {
			if (l_IMSI.startsWith("46000") || l_IMSI.startsWith("46002")) {
				ProvidersName = "中国移动";
			} else if (l_IMSI.startsWith("46001")) {
				ProvidersName = "中国联通";
			} else if (l_IMSI.startsWith("46003")) {
				ProvidersName = "中国电信";
			} else {
				ProvidersName = "未找到对应运营商";
			}
		} else {
			ProvidersName = "没有手机卡";
		}

		LogUtil.debug("DeviceUtil operator= " + ProvidersName);
		return ProvidersName;
	}
	
	
	/**
	 * Returns the connected network's SSID, or an empty string when there is no connection info,
	 * no quoted name, or a SecurityException.
	 */
	public static String getSSID(Context context){
        String ssid = "";  
        try {  
            WifiManager wifiMgr = (WifiManager)context.getSystemService(context.WIFI_SERVICE);  
  
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo(); // 获取当前wifi名称  
            if(null != wifiInfo){  
            	String ssid_replace_begin = wifiInfo.getSSID();  
                if (ssid_replace_begin != null && ssid_replace_begin.startsWith("\"") && ssid_replace_begin.endsWith("\"")) {
				 // Drops the quotes the platform puts around the SSID. Its unquoted placeholder,
				 // given with no Wi-Fi or no location permission, leaves ssid empty.
				 ssid = ssid_replace_begin.substring(1,ssid_replace_begin.length() - 1);  // 获取去掉前后""之后的SSID
                }
            }  
        } catch (SecurityException e) {  
        	LogUtil.error(e.getMessage()+" add permission android.permission.ACCESS_WIFI_STATE");  
        }  
        if (ssid == null) {  
            ssid = "";  
        }  
        LogUtil.debug("DeviceUtil getWifiSSID= " + ssid);  
        return ssid;  
	}
	
	/**
	 * Returns the access point's BSSID, or an empty string when it is unavailable or the Wi-Fi
	 * permission is missing.
	 */
	public static String getBSSID(Context context){
		String bssid = "";  
        try {  
            WifiManager wifiMgr = (WifiManager)context.getSystemService(context.WIFI_SERVICE);  
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo(); // 获取当前wifi名称  
            if(null != wifiInfo){  
               bssid = wifiInfo.getBSSID();  
            }  
        } catch (SecurityException e) {  
        	LogUtil.error(e.getMessage()+" add permission android.permission.ACCESS_WIFI_STATE");  
        }  
        if (bssid == null) {  
            bssid = "";  
        }  
        LogUtil.debug("DeviceUtil getBSSID= " + bssid);  
        return bssid;  
	}

	/**
	 * Looks up this app's own versionName; a failed lookup or a null name gives an empty string.
	 */
	public static String getAppVersion(Context context) { // 版本号
		PackageInfo packageInfo;
		String version = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (version == null) {
			version = "";
		}
		LogUtil.debug("DeviceUtil getAppVersion= " + version);
		return version;
	}

	/**
	 * Returns the package name from this app's own PackageInfo, or an empty string on failure.
	 */
	public static String getAppPackageName(Context context) {
		PackageInfo packageInfo;
		String packageName = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			packageName = packageInfo.packageName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (packageName == null) {
			packageName = "";
		}
		LogUtil.debug("DeviceUtil getAppPackageName= " + packageName);
		return packageName;
	}

	/**
	 * Returns the Wi-Fi MAC address; a null context or missing connection info gives
	 * emptyDeviceId.
	 */
	public static String getMacAddress(Context context) {
		if(context == null){
			return emptyDeviceId;
		}
		WifiManager wifiMan = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiMan.getConnectionInfo();
		if (wifiInfo != null) {
			return wifiInfo.getMacAddress();
		} else {
			LogUtil.debug("DeviceUtil getMac= " + emptyDeviceId);
			return emptyDeviceId;
		}
	}

	public static String getManufacturer() {
		// 手机厂商
		return android.os.Build.MANUFACTURER;
	}

	public static String getModel() {
		// 手机型号
		return android.os.Build.MODEL;
	}

	public static String getDevice() {
		// 设备参数
		return android.os.Build.DEVICE;
	}

	public static String getProduct() {
		// 设备名字
		return android.os.Build.PRODUCT;
	}

	public static String getOsVersion() {
		// 系统
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * Merges UDIDs from external files and app preferences, removes the current device's entry,
	 * and writes every remaining entry back to both stores. It then returns the entries as a JSON
	 * array. This order matters: an entry found in only one store ends up in both.
	 */
	public static String getAllUdidJson(Context context) {
		Map<String, UdidInfo> udidList = new HashMap<String, UdidInfo>();
		loadUdidsFromFiles(udidList);
		loadUdidsFromPrefs(context, udidList);
		// Calling getDeviceKey here also makes sure prefsName is computed before the removal.
		removeUdid(getDeviceKey(context), udidList);
		saveAllUdids(context, udidList);
		return udidMapToJson(udidList);
	}

	/**
	 * Produces an array of {"udid","timestamp"} objects without the map keys. The order follows
	 * HashMap iteration, so it is not fixed.
	 */
	public static String udidMapToJson(Map<String, UdidInfo> udidMap) {
		JSONArray ja = new JSONArray();
		try {
			for (String key : udidMap.keySet()) {
				UdidInfo udidInfo = udidMap.get(key);
				JSONObject jo = new JSONObject();
				jo.put("udid", udidInfo.getUdid());
				jo.put("timestamp", udidInfo.getTimestamp());
				ja.put(jo);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return ja.toString();
	}

	/**
	 * For each entry, saves the UDID and timestamp into a preferences file named by the key and
	 * rewrites the external file of the same name. The external file gets only the UDID line.
	 */
	private static void saveAllUdids(Context context,
			Map<String, UdidInfo> udidMap) {
		for (String key : udidMap.keySet()) {
			UdidInfo udidInfo = udidMap.get(key);
			String udid = udidInfo.getUdid();
			saveUdid(context, key, udid, udidInfo.getTimestamp());
			writeUdidFile(key, udid);
		}
	}

	/**
	 * Uses "altemex/sdk" under external storage when it is mounted, otherwise a fixed sdcard path.
	 */
	private static String getUdidDirectory() {
		String state = Environment.getExternalStorageState();
		String udidDirectory = null;
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			udidDirectory = Environment.getExternalStorageDirectory().getPath()
					+ File.separator + "altemex/sdk";
		} else {
			udidDirectory = "/mnt/sdcard/altemex/sdk";
		}
		return udidDirectory;
	}

	private static String getSnFileName() {
		return "SN";
	}

	/**
	 * Adds one entry per UDID file in the UDID directory, keyed by file name without extension. It
	 * silently adds nothing when the directory is missing.
	 */
	public static void loadUdidsFromFiles(Map<String, UdidInfo> udidList) {
		String udidDirectory = getUdidDirectory();
		File ufile = new File(udidDirectory);
		if (!ufile.exists() || !ufile.isDirectory()) {
			return;
		}

		// A null listing, for example when the directory is unreadable, finds no files.
		File[] files = ufile.listFiles();
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			File f = files[i];
			if (f.isFile()) {
				String fileName = f.getName();
				if (isUdidFile(f)) {
					UdidInfo udidInfo = readUdidFile(fileName);
					if (udidInfo != null) {
						udidList.put(stripExtension(fileName), udidInfo);
					}
				}
			}
		}
	}

	/**
	 * Returns the first line of the "SN" file in the UDID directory. It returns an empty string
	 * when the file is absent, and null when the file is empty.
	 */
	public static String readSn() {
		String sn = "";
		String udidDirectory = getUdidDirectory();
		String snPath = udidDirectory + File.separator + getSnFileName();
		File file = new File(snPath);
		if (file.exists()) {
			try {
				RandomAccessFile raf = new RandomAccessFile(snPath, "rw");
				sn = raf.readLine();
				raf.close();
			} catch (Exception e) {
				LogUtil.error(e.getMessage() + "readSN error");
			}
		}
		return sn;
	}

	/**
	 * Accepts names whose stem is 40 characters long, the length of a SHA-1 hex key such as
	 * prefsName.
	 */
	private static boolean isUdidFile(File f) {
		String filename = f.getName();
		String cleanedFilename = stripExtension(filename);
		if (cleanedFilename.length() == 40) {
			return true;
		}
		return false;
	}

	/**
	 * Removes only the last extension, so "a.b.xml" becomes "a.b". A null or empty name gives an
	 * empty string.
	 */
	private static String stripExtension(String name) {
		if (name == null || name.equals("")) {
			return "";
		}
		String str = name;

		if (name.contains(".")) {
			str = name.substring(0, name.lastIndexOf("."));
		}

		return str;
	}

	/**
	 * Scans the app's shared_prefs directory, a sibling of the cache directory, for files with
	 * 40-character names and parses each one.
	 */
	public static void loadUdidsFromPrefs(Context context,
			Map<String, UdidInfo> udidList) {
		String root = context.getCacheDir().getParent();
		String preference_dir = root + "/shared_prefs/";
		File prefDir = new File(preference_dir);
		if (prefDir.isDirectory()) {
			File[] files = prefDir.listFiles();
			for (int i = 0; i < files.length; i++) {
				File f = files[i];
				if (f.isFile()) {
					String fileName = f.getName();
					String prefsName = stripExtension(fileName);
					if (isUdidFile(f)) {
						UdidInfo udidInfo = readUdidInfo(context, f, prefsName);
						if (udidInfo != null) {
							// Runs after loadUdidsFromFiles in getAllUdidJson, so a preferences
							// entry replaces a file entry with the same key.
							udidList.put(prefsName, udidInfo);
						}
					}
				}

			}
		}
	}

	/**
	 * Removes the entry for this key; if the key is absent, the map is left unchanged.
	 */
	private static void removeUdid(String prefsName,
			Map<String, UdidInfo> udidList) {
		boolean bContain = false;
		for (String key : udidList.keySet()) {
			if (key.equals(prefsName)) {
				bContain = true;
			}
		}

		if (bContain) {
			udidList.remove(prefsName);
		}
	}

	/**
	 * Writes both values into the named preferences file synchronously with commit.
	 */
	public static void saveUdid(Context context, String prefsName, String udid,
			String timestamp) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("UDID", udid);
		editor.putString("TIMESTAMP", timestamp);
		editor.commit();
	}

	/**
	 * Pulls the UDID and TIMESTAMP values out of a SharedPreferences XML file with a pull parser.
	 * Parse or I/O errors are printed, and the values found so far are returned.
	 */
	public static UdidInfo readUdidInfo(Context context, File file, String name) {
		FileInputStream fin;
		String udid = "";
		String timestamp = "";
		try {
			fin = new FileInputStream(file);
			XmlPullParser parser = Xml.newPullParser(); // 获取XmlPullParser的实例
			parser.setInput(fin, "UTF-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (parser.getName().equals("string")) {
						// Assumes the first attribute of a <string> element is its key name.
						String tag = parser.getAttributeValue(0);
						if (tag.equals("TIMESTAMP")) {
							// Steps to the text event that holds the element's value.
							eventType = parser.next();
							timestamp = parser.getText();
						} else if (tag.equals("UDID")) {
							eventType = parser.next();
							udid = parser.getText();
						}
					}
					break;
				}
				eventType = parser.next();
			}
			fin.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return createUdidInfo(udid, timestamp, name);
	}

}
