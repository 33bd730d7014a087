/*
 * Holds the device and environment fields for one report and pairs them with the BaseDataInfo2
 * given at construction. Setters fill the fields, for example from DeviceInfoCollector, and every
 * field except biVersion starts as null. getSignedQuery reads baseInfo's protected fields directly
 * and the device fields, maps them to wire key names, and passes the map to ParamUtils.buildQuery.
 */
package app.info;

import java.util.HashMap;

import app.device.ParamUtils;

public class NetworkDataInfo {
	private String id;
	private String deviceType;
	private String mac;
	// get system version 10.0
	private String sysVersion;
	private String sysType;
	private String sendTime;
	private String signature;
	private String deviceId;
	private String deviceNum;
	private String imei;
	// 手机类型
	private String phoneType;
	// Region
	private String region;
	private String androidId;
	private String netWorkType;
	private String tclOsVersion;
	/**
	 * Starts as "" and becomes "2.7" on the first getSignedQuery call, so toString shows "" until
	 * a query has been built.
	 */
	private String biVersion = "";
	private String launcherVersionName;
	private String platForm;
	private String mcc;
	private String ecid;
	private String confirmGdpr;
	private String brand;
	private String romVersion;
	private String romDevice;
	private String model;

	/**
	 * There is no null check. A null baseInfo passes the constructor but throws
	 * NullPointerException inside getSignedQuery.
	 */
	private BaseDataInfo2 baseInfo;


	public NetworkDataInfo(BaseDataInfo2 baseDataInfo) {
		this.baseInfo = baseDataInfo;
	}

	public String getAndroidId() {
		return androidId;
	}

	public void setAndroidId(String androidId) {
		this.androidId = androidId;
	}


	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setConfirmGdpr(String confirmGdpr) {
		this.confirmGdpr = confirmGdpr;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceNum(String deviceNum) {
		this.deviceNum = deviceNum;
	}

	public void setEcid(String ecid) {
		this.ecid = ecid;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setLauncherVersionName(String launcherVersionName) {
		this.launcherVersionName = launcherVersionName;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setMcc(String mcc) {
		this.mcc = mcc;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setNetWorkType(String netWorkType) {
		this.netWorkType = netWorkType;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	public void setPlatForm(String platForm) {
		this.platForm = platForm;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setRomDevice(String romDevice) {
		this.romDevice = romDevice;
	}

	public void setRomVersion(String romVersion) {
		this.romVersion = romVersion;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setSysType(String sysType) {
		this.sysType = sysType;
	}

	public void setSysVersion(String sysVersion) {
		this.sysVersion = sysVersion;
	}

	public void setTclOsVersion(String tclOsVersion) {
		this.tclOsVersion = tclOsVersion;
	}

	public String getBrand() {
		return brand;
	}

	public String getConfirmGdpr() {
		return confirmGdpr;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getDeviceNum() {
		return deviceNum;
	}

	public String getEcid() {
		return ecid;
	}

	public String getSignedQuery() {


		// A HashMap keeps no insertion order and stores null values as given, so unset fields
		// reach buildQuery as nulls.
		HashMap<String, String> dataInfoList = new HashMap<>();

		dataInfoList.put("userId", baseInfo.userId);

		dataInfoList.put("projectId", baseInfo.projectId);

		// Wire keys can differ from field names: channel goes out as "datasource", appName as
		// "appNm" and appPackage as "packageNm".
		dataInfoList.put("datasource", baseInfo.channel);

		dataInfoList.put("appVersion", baseInfo.appVersionName);

		dataInfoList.put("appVersionCode", baseInfo.appVersionCode);

		dataInfoList.put("appNm", baseInfo.appName);

		dataInfoList.put("packageNm", baseInfo.appPackage);

		dataInfoList.put("id", id);

		dataInfoList.put("deviceType", deviceType);

		dataInfoList.put("mac", mac);

		dataInfoList.put("sysType", sysType);

		// The sendTime key carries this fixed string, not the sendTime field set by the collector.
		dataInfoList.put("sendTime", "bi_currentTimeOnly");

		dataInfoList.put("sysVersion", sysVersion);

		dataInfoList.put("signature", signature);

		dataInfoList.put("deviceId", deviceId);

		// deviceNum goes out as "dnum", androidId as "Android_ID" and confirmGdpr as
		// "confirm_gdpr".
		dataInfoList.put("dnum", deviceNum);

		dataInfoList.put("imei", imei);

		dataInfoList.put("phoneType", phoneType);

		dataInfoList.put("region", region);

		dataInfoList.put("Android_ID", androidId);

		dataInfoList.put("netWorkType", netWorkType);

		dataInfoList.put("tclOsVersion", tclOsVersion);

		dataInfoList.put("launcherVersionName", launcherVersionName);

		// Each call writes this field on the object, which is what later makes toString show the
		// value.
		biVersion = "2.7";
		dataInfoList.put("biVersion", biVersion);
		dataInfoList.put("platForm", platForm);
		dataInfoList.put("mcc", mcc);
		dataInfoList.put("ecid", ecid);
		dataInfoList.put("confirm_gdpr", confirmGdpr);
		dataInfoList.put("brand", brand);
		dataInfoList.put("romVersion", romVersion);
		dataInfoList.put("romDevice", romDevice);
		dataInfoList.put("model", model);

		// Produces the final query text from the map.
		return ParamUtils.buildQuery(dataInfoList);
	}

	public String getId() {
		return id;
	}

	public String getImei() {
		return imei;
	}

	public String getLauncherVersionName() {
		return launcherVersionName;
	}

	public String getMac() {
		return mac;
	}

	public String getMcc() {
		return mcc;
	}

	public String getModel() {
		return model;
	}

	public String getNetWorkType() {
		return netWorkType;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public String getPlatForm() {
		return platForm;
	}

	public String getRegion() {
		return region;
	}

	public String getRomDevice() {
		return romDevice;
	}

	public String getRomVersion() {
		return romVersion;
	}

	/**
	 * Prints the device fields up to platForm only. mcc, ecid, confirmGdpr, brand, romVersion,
	 * romDevice, model and baseInfo are left out.
	 */
	@Override
	public String toString() {
		return "NetworkDataInfo{" +
				"id='" + id + '\'' +
				", deviceType='" + deviceType + '\'' +
				", Mac='" + mac + '\'' +
				", sysVersion='" + sysVersion + '\'' +
				", sysType='" + sysType + '\'' +
				", sendTime='" + sendTime + '\'' +
				", signature='" + signature + '\'' +
				", device_id='" + deviceId + '\'' +
				", device_num='" + deviceNum + '\'' +
				", imei='" + imei + '\'' +
				", phoneType='" + phoneType + '\'' +
				", region='" + region + '\'' +
				", Android_ID='" + androidId + '\'' +
				", netWorkType='" + netWorkType + '\'' +
				", tclOsVersion='" + tclOsVersion + '\'' +
				", biVersion='" + biVersion + '\'' +
				", launcherVersionName='" + launcherVersionName + '\'' +
				", platForm='" + platForm + '\'' +
				'}';
	}

	public String getSendTime() {
		return sendTime;
	}

	public String getSignature() {
		return signature;
	}

	public String getSysType() {
		return sysType;
	}

	public String getSysVersion() {
		return sysVersion;
	}

	public String getTclOsVersion() {
		return tclOsVersion;
	}
}
