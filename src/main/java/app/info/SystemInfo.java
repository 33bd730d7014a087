/*
 * Takes a one-time snapshot of device values from app.device.DeviceInfo static helpers in the
 * constructor. The getters only return the stored values, so later changes on the device are not
 * reflected. Several fields are filled from helpers with different names, such as kernelVersion
 * from getBrand and screenResolution from getRomVersion. What a getter returns is set by its
 * assignment in loadDeviceInfo.
 */
package app.info;

import android.content.Context;

/**
 * @desc 系统通用基础数据
 */
public class SystemInfo {
  /**
   * The context is used only for the context-taking lookups during construction.
   */
  private final Context context;

  private String subscriberId;
  private String androidId;
  private String kernelVersion;
  private String networkType;
  private String deviceBrand;
  private String totalMemory;
  private boolean rooted;
  private String osVersion;  // android os 版本，10.0
  private String cpuModel;
  private String cpuAbi;
  private String locale;
  private String simOperator;
  private String macAddress;
  private String screenResolution;
  private String softwareVersionId;

  public SystemInfo(Context context) {
    this.context = context;
    this.loadDeviceInfo();
  }

  /**
   * 获取设备基础数据
   */
  private void loadDeviceInfo() {
    this.deviceBrand = app.device.DeviceInfo.getBrand();
    this.osVersion = app.device.DeviceInfo.getAndroidVersion();
    // Reads the system property with this key through DeviceInfo.getSystemProperty.
    this.softwareVersionId = app.device.DeviceInfo.getSystemProperty("ro.software.version_id");
    this.macAddress = app.device.DeviceInfo.getMacAddress();

    // networkType holds whatever getEmptyValue returns, not a live network reading.
    this.networkType = app.device.DeviceInfo.getEmptyValue();
    this.androidId = app.device.DeviceInfo.getAndroidId(this.context);
    // subscriberId stores DeviceInfo.getDeviceType, and simOperator below stores getMcc.
    this.subscriberId = app.device.DeviceInfo.getDeviceType(this.context);
    this.cpuModel = app.device.DeviceInfo.getCustomerRef();
    this.simOperator = app.device.DeviceInfo.getMcc(this.context);
    this.totalMemory = app.device.DeviceInfo.getEcid();
    this.kernelVersion = app.device.DeviceInfo.getBrand();

    this.screenResolution = app.device.DeviceInfo.getRomVersion();
    // rooted holds the boolean from isReportEnabled.
    this.rooted = app.device.DeviceInfo.isReportEnabled();
    this.locale = app.device.DeviceInfo.getProductName();
    this.cpuAbi = app.device.DeviceInfo.getDeviceName();
  }

  public String getAndroidId() {
    return androidId;
  }

  public String getKernelVersion() {
    return kernelVersion;
  }

  public String getNetworkType() {
    return networkType;
  }

  public String getCpuModel() {
    return cpuModel;
  }

  public String getCpuAbi() {
    return cpuAbi;
  }

  public String getDeviceBrand() {
    return deviceBrand;
  }

  public String getTotalMemory() {
    return totalMemory;
  }

  public String getSimOperator() {
    return simOperator;
  }

  public String getLocale() {
    return locale;
  }

  public String getSubscriberId() {
    return subscriberId;
  }

  public String getMacAddress() {
    return macAddress;
  }

  public String getScreenResolution() {
    return screenResolution;
  }

  public String getOsVersion() {
    return osVersion;
  }

  public String getSoftwareVersionId() {
    return softwareVersionId;
  }

  public boolean isRooted() {
    return rooted;
  }
}
