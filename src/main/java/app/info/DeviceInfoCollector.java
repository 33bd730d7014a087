/*
 * Fills the empty fields of a NetworkDataInfo with device, system, signature, network and locale
 * values as soon as it is constructed. fillDeviceInfo tests each field with TextUtils.isEmpty and
 * sets only those that are null or "", so anything the caller already set survives. Most values
 * come from DeviceInfo helpers; the rest come from Build, the locale, ConnectivityManager,
 * PackageManager and Settings. Each lookup catches its own failures and returns a default such as
 * "", "CN" or "Unconnected", so one failed value does not stop the rest.
 */
package app.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.security.MessageDigest;

import app.device.DeviceInfo;
import app.device.ParamUtils;

public class DeviceInfoCollector {
	private final Context context;
	/**
	 * The target object is mutated in place, so the caller sees the filled values through its own
	 * reference.
	 */
	private final NetworkDataInfo deviceInfo;

	/**
	 * Collection happens here, so info and context must be non-null before this constructor is
	 * called.
	 */
	public DeviceInfoCollector(NetworkDataInfo info, Context context) {
		this.deviceInfo = info;
		this.context = context;
		this.fillDeviceInfo();
	}

	private String getDeviceModel() {
		// Joins the devicemodel value and the MAC address with no separator, so "X" and "aa:bb"
		// give "Xaa:bb". The result becomes the record id.
		return DeviceInfo.getDeviceValue(this.context, "devicemodel") + DeviceInfo.getMacAddress();
	}

	private String getLauncherVersion() {
		PackageManager packageManager = this.context.getPackageManager();
		try {
			// Returns that package's versionName, or "" when the package is not installed, because
			// NameNotFoundException is caught.
			return packageManager.getPackageInfo("com.ralsadex.cyberui", 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	private String getBuildModel() {
		String deviceModel = Build.MODEL;
		// A null or empty Build.MODEL is returned as "".
		if (TextUtils.isEmpty(deviceModel)) {
			deviceModel = "";
		}
		return deviceModel;
	}

	private String getCountry() {
		String country = "";
		try {
			country = this.context.getResources().getConfiguration().locale.getCountry();
		} catch (Exception | Error e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(country)) {
			country = "CN";
		}
		return country;
	}

	private String getSysType() {
		return "Android";
	}

	private String getSystemVersion() {
		// For a release of "10" this returns "Android_10".
		return "Android_" + Build.VERSION.RELEASE;
	}

	private String getImei() {
		return "";
	}

	// The software version is queried through reflection but not returned
	private String readTdeviceSoftwareVersion() {
		try {
			// On devices without this class, ClassNotFoundException is printed. The Throwable
			// catch below silently swallows anything else, such as linkage errors.
			Class<?> strClass = Class.forName("com.ralsadex.deviceinfo.TDeviceInfo");
			Constructor[] constructors = strClass.getDeclaredConstructors();
			AccessibleObject.setAccessible(constructors, true);

			for (Constructor constructor : constructors) {
				// After setAccessible(true) every declared constructor passes this check, so each
				// is invoked with no arguments. A constructor that needs parameters throws, and
				// the exception leaves the loop through the outer catch.
				if (constructor.isAccessible()) {
					Object obj = constructor.newInstance();
					String methodName = "getSoftwareVersion";
					Method method = strClass.getMethod(methodName);
					String.valueOf(method.invoke(obj));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable e) {
		}
		return "";
	}

	/**
	 * 获取网络类型
	 */
	public String getNetworkType() {
		// If getSystemService returns null, the call below throws NullPointerException, which is
		// caught and leaves "Unconnected".
		ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		String strNetWorkType = "Unconnected";
		try {
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isAvailable()) {
				// Typical names are "WIFI" or "MOBILE". A network that is absent or unavailable
				// keeps "Unconnected".
				strNetWorkType = networkInfo.getTypeName();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
		return strNetWorkType;
	}


	private void fillDeviceInfo() {
		// deviceType must be filled first because the tclOsVersion branch below passes it to
		// ParamUtils.isSupportedDevice.
		if (TextUtils.isEmpty(this.deviceInfo.getDeviceType())) {
			this.deviceInfo.setDeviceType(DeviceInfo.getDeviceValue(this.context, "devicemodel"));
		}
		if (TextUtils.isEmpty(this.deviceInfo.getDeviceId())) {
			this.deviceInfo.setDeviceId(DeviceInfo.getDeviceValue(this.context, "deviceid"));
		}
		if (TextUtils.isEmpty(this.deviceInfo.getDeviceNum())) {
			this.deviceInfo.setDeviceNum(DeviceInfo.getDeviceValue(this.context, "dum"));
		}
		if (TextUtils.isEmpty(this.deviceInfo.getTclOsVersion())) {
			// Supported devices take the reflection-based reading; every other device takes
			// DeviceInfo.getAndroidVersion().
			if (ParamUtils.isSupportedDevice(this.deviceInfo.getDeviceType())) {
				this.deviceInfo.setTclOsVersion(readTdeviceSoftwareVersion());
			} else {
				this.deviceInfo.setTclOsVersion(DeviceInfo.getAndroidVersion());
			}
		}
		if (TextUtils.isEmpty(this.deviceInfo.getId())) {
			this.deviceInfo.setId(getDeviceModel());
		}
		if (TextUtils.isEmpty(this.deviceInfo.getMac())) {
			this.deviceInfo.setMac(DeviceInfo.getMacAddress());
		}
		if (TextUtils.isEmpty(this.deviceInfo.getSysType())) {
			this.deviceInfo.setSysType(getSysType());
		}
		if (TextUtils.isEmpty(this.deviceInfo.getSendTime())) {
			// This is the capture time in epoch milliseconds, set once when the collector runs.
			this.deviceInfo.setSendTime(String.valueOf(System.currentTimeMillis()));
		}
		if (TextUtils.isEmpty(this.deviceInfo.getSysVersion())) {
			this.deviceInfo.setSysVersion(getSystemVersion());
		}
		if (TextUtils.isEmpty(this.deviceInfo.getSignature())) {
			this.deviceInfo.setSignature(getAppSignature());
		}
		if (TextUtils.isEmpty(this.deviceInfo.getImei())) {
			this.deviceInfo.setImei(getImei());
		}
		if (TextUtils.isEmpty(this.deviceInfo.getPhoneType())) {
			this.deviceInfo.setPhoneType(getBuildModel());
		}
		if (TextUtils.isEmpty(this.deviceInfo.getRegion())) {
			this.deviceInfo.setRegion(getCountry());
		}
		if (TextUtils.isEmpty(this.deviceInfo.getAndroidId())) {
			this.deviceInfo.setAndroidId(readAndroidId(context));
		}
		if (TextUtils.isEmpty(this.deviceInfo.getNetWorkType())) {
			this.deviceInfo.setNetWorkType(getNetworkType());
		}
		if (TextUtils.isEmpty(this.deviceInfo.getLauncherVersionName())) {
			this.deviceInfo.setLauncherVersionName(getLauncherVersion());
		}
		if (TextUtils.isEmpty(this.deviceInfo.getPlatForm())) {
			this.deviceInfo.setPlatForm(DeviceInfo.getDeviceType(this.context));
		}
		if (TextUtils.isEmpty(this.deviceInfo.getMcc())) {
			this.deviceInfo.setMcc(DeviceInfo.getMcc(this.context));
		}
		if (TextUtils.isEmpty(this.deviceInfo.getEcid())) {
			this.deviceInfo.setEcid(DeviceInfo.getEcid());
		}
		if (TextUtils.isEmpty(this.deviceInfo.getConfirmGdpr())) {
			// Stores the text form of whatever getGdprUserAction returns.
			this.deviceInfo.setConfirmGdpr(String.valueOf(DeviceInfo.getGdprUserAction(this.context)));
		}
		if (TextUtils.isEmpty(this.deviceInfo.getBrand())) {
			this.deviceInfo.setBrand(DeviceInfo.getBrand());
		}
		if (TextUtils.isEmpty(this.deviceInfo.getRomVersion())) {
			this.deviceInfo.setRomVersion(DeviceInfo.getRomVersion());
		}
		if (TextUtils.isEmpty(this.deviceInfo.getRomDevice())) {
			// romDevice receives the boolean from isReportEnabled as "true" or "false".
			this.deviceInfo.setRomDevice(String.valueOf(DeviceInfo.isReportEnabled()));
		}
		if (TextUtils.isEmpty(this.deviceInfo.getModel())) {
			this.deviceInfo.setModel(DeviceInfo.getProductName());
		}
	}

	/**
	 * Lowercase lookup table indexed by a nibble value from 0 to 15.
	 */
	private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

	/**
	 * 转化为 md5 hex 值
	 *
	 * @return md5 hex 值
	 */
	public static final String md5Hex(byte[] in) {
		try {
			// An MD5 digest is 16 bytes, so the result is always 32 hex characters.
			MessageDigest digester = MessageDigest.getInstance("MD5");
			digester.update(in);
			byte[] bytes = digester.digest();
			final int nDigits = bytes.length;
			char[] result = new char[2 * nDigits];
			for (int i = 0, j = 0; i < nDigits; i++) {
				// The byte is sign-extended to int, and the mask keeps only the high nibble. For
				// 0xAB: -85 >>> 4 & 0x0f = 0xA gives 'a', and the line below turns the low nibble
				// 0xB into 'b'.
				result[j++] = HEX_DIGITS[(bytes[i] >>> 4) & 0x0f];
				result[j++] = HEX_DIGITS[bytes[i] & 0x0f];
			}
			return new String(result);
		} catch (Exception e) {
		}
		// Returns null only if hashing throws, for example when no MD5 provider exists. That null
		// then reaches signature through getAppSignature.
		return null;
	}

	/**
	 * 应用的签名
	 */
	public String getAppSignature() {
		try {
			PackageManager pm = this.context.getPackageManager();
			String packageName = this.context.getPackageName();
			PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			// Only the first signing certificate is hashed. An empty signatures array throws
			// ArrayIndexOutOfBoundsException, which is caught and gives "".
			return md5Hex(packageInfo.signatures[0].toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String readAndroidId(Context context) {
		String androidId = "";
		try {
			// Reads the ANDROID_ID key through Settings.System. Settings getString returns null
			// when the key is absent, so the result may be null as well as "".
			androidId = Settings.System.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return androidId;
	}
}
