/*
 * Static helpers for an Android app: debug logging, alert and loading dialogs, MD5 hex digests,
 * AES encryption to and from Base64 text, file saving, device identifiers and phone number,
 * installed packages, opening URLs, and vibration. The only shared state is the loading-indicator
 * dialog. startIndicator replaces it and endIndicator dismisses and clears it. The other methods
 * are independent and work from the caller's Context.
 */
package me.callara.board.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.callara.board.CustomDialog;

public class BaseUtil
{
	/**
	 * The loading dialog currently tracked, or null when none is open.
	 */
	private static CustomDialog indicator;

	public static void log(final String _message)
	{
		Log.d("board", _message);
	}


	public static void showAlertDialog(final Context _context, final String _title, final String _message, final String _button)
	{
		new CustomDialog(_context, _title, _message, _button).show();
	}


	public static void showAlertDialog(final Context _context, final String _title, final String _message, final String _button, final Handler.Callback _callback)
	{
		new CustomDialog(_context, _title, _message, _button, _callback).show();
	}


	// 요청 중 표시되는 로딩 팝업
	public static void startIndicator(final Context _context)
	{
		// Closes any earlier indicator first, so repeated calls leave at most one on screen.
		endIndicator();
		indicator = new CustomDialog(_context, "", "잠시만 기다려 주세요.");
		// Not cancelable, so it stays up until endIndicator is called.
		indicator.setCancelable(false);
		indicator.show();
	}


	public static void endIndicator()
	{
		// Works even when no indicator exists; the field is nulled in every case.
		if (indicator != null && indicator.isShowing()) {
			indicator.dismiss();
		}
		indicator = null;
	}


	public static String getLanguageCode()
	{
		return Locale.getDefault().getLanguage();
	}


	public static String makeMD5(final String _rawString)
	{
		try
		{
			StringBuilder hex = new StringBuilder();
			// Hashes the UTF-8 bytes and writes each of the 16 digest bytes as two lowercase hex
			// digits, giving 32 characters. For example, byte -1 becomes "ff" and byte 10 becomes
			// "0a".
			for (byte b : MessageDigest.getInstance("MD5").digest(_rawString.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		}
		catch (NoSuchAlgorithmException | IOException e)
		{
			e.printStackTrace();
			return null;
		}
	}


	public static ArrayList<String> getListInstalledPackageName(final Context _context)
	{
		ArrayList<String> listPackageName = new ArrayList<String>();
		// Flag 0 asks only for basic package info; only the package names are kept.
		for (PackageInfo packageInfo : _context.getPackageManager().getInstalledPackages(0)) {
			listPackageName.add(packageInfo.packageName);
		}
		return listPackageName;
	}


	// 앱의 files 폴더 아래에 저장, 이름에 하위 폴더가 있으면 만든다
	public static void saveFile(final Context _context, final String _name, final byte[] _data)
	{
		File file = new File(_context.getFilesDir(), _name);
		// Creates any missing subfolders named in _name, since the parent always lies under the
		// files directory.
		file.getParentFile().mkdirs();
		// Overwrites an existing file; try-with-resources closes the stream, and write errors are
		// only printed, never reported to the caller.
		try (FileOutputStream outputStream = new FileOutputStream(file))
		{
			outputStream.write(_data);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}


	public static String makeCommaType(final int _value)
	{
		// Locale.US fixes the comma grouping whatever the device locale, so 1234567 becomes
		// "1,234,567".
		return String.format(Locale.US, "%,d", _value);
	}


	public static String encrypt(final String _rawString, final String _key)
	{
		// Null or empty input is returned unchanged rather than encrypted.
		if (_rawString == null || _rawString.length() == 0) {
			return _rawString;
		}

		SecretKeySpec key;
		try
		{
			// Key bytes use the platform default charset. AES accepts only 16, 24 or 32 bytes, so
			// another length fails at init and returns null.
			key = new SecretKeySpec(_key.getBytes(), "AES");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}

		try
		{
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byte[] encryptedBytes = cipher.doFinal(_rawString.getBytes("UTF-8"));
			// Encrypted bytes are returned as Base64 text, which decrypt expects as input.
			return biz.callara.util.etc.Base64.encode(encryptedBytes);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}


	public static String decrypt(final String _encryptedString, final String _key)
	{
		if (_encryptedString == null || _encryptedString.length() == 0) {
			return _encryptedString;
		}

		SecretKeySpec key;
		try
		{
			key = new SecretKeySpec(_key.getBytes(), "AES");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}

		byte[] encryptedBytes = null;
		byte[] decryptedBytes = null;
		try
		{
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);

			// A wrong key or altered text makes decode or doFinal throw, which returns null.
			encryptedBytes = biz.callara.util.etc.Base64.decode(_encryptedString);
			decryptedBytes = cipher.doFinal(encryptedBytes);
			return new String(decryptedBytes, "UTF-8");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
		finally
		{
			// Runs after the return value is built, so clearing the locals does not affect the
			// result.
			encryptedBytes = null;
			decryptedBytes = null;
		}
	}

	// Builds a UUID from the Android ID, device ID and SIM serial; null without READ_PHONE_STATE
	public static String getDeviceID(final Context context)
	{
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if(ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) return null;
		String tmDevice, tmSerial, androidId;
		// Concatenating with "" turns a null result into the text "null", so the hashCode calls
		// below cannot fail on null.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

		// The Android ID hash fills the high 64 bits; the device and SIM hashes are packed into
		// the low 64 bits. The same inputs always give the same UUID string.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		return deviceUuid.toString();
	}


	public static long getDeviceCtn(final Context context)
	{
		TelephonyManager systemService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		try
		{
			String phoneNumber = systemService.getLine1Number();
			// Strips the +82 prefix, so "+821012345678" parses to 1012345678.
			phoneNumber = phoneNumber.replaceAll("\\+82", "");
			if(phoneNumber.contains("\\+")) phoneNumber = phoneNumber.replaceAll("\\+", "");
			return Long.parseLong(phoneNumber);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Reached when the number is null, non-numeric, or otherwise unreadable.
		return -1;
	}

	public static String getDeviceModel()
	{
		return Build.MODEL;
	}


	public static String getOsVersion()
	{
		return Build.VERSION.RELEASE;
	}


	public static void loadURLOnDeviceBrowser(final Context _context, final String URL)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
		_context.startActivity(intent);
	}


	public static void vibrate(final Context _context, final long _milliseconds)
	{
		Vibrator vibrator = (Vibrator)_context.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(_milliseconds);
	}


	public static void vibrateWithPattern(final Context _context, final long[] _pattern, final int _repeat)
	{
		Vibrator vibrator = (Vibrator)_context.getSystemService(Context.VIBRATOR_SERVICE);
		// _repeat is the index in the pattern to loop from; -1 plays it once.
		vibrator.vibrate(_pattern, _repeat);
	}


	public static void cancelVibrate(final Context _context)
	{
		Vibrator vibrator = (Vibrator)_context.getSystemService(Context.VIBRATOR_SERVICE);
		// Also stops a repeating pattern started by vibrateWithPattern.
		vibrator.cancel();
	}
}
