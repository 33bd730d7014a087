/*
 * Gathers the host app's package name, version name, version code and label from PackageManager,
 * and the userId, projectId and channel from DefaultConfig's static fields. A second BaseDataInfo2
 * can then override any of these with its non-empty values. init runs these three steps in that
 * order, so a merged value wins over both other sources. All fields stay null until init runs.
 * NetworkDataInfo.getSignedQuery reads the protected fields directly from the same package.
 */
package app.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.device.SdkInitializer;

/**
 * @description: 行为分析基础数据
 */
public class BaseDataInfo2 {

  /*
   * 分配ID
   */
  protected String userId;
  /*
   * 分区ID
   */
  protected String projectId;
  /*
   * 数据来源:频道ID
   */
  protected String channel;
  /*
   * 应用包名
   */
  protected String appPackage;
  /*
   * 应用名称
   */
  protected String appName;
  /*
   * 应用版本名称
   */
  protected String appVersionName;
  /*
   * 应用版本号
   */
  protected String appVersionCode;

  /*
   * 获取应用包名、版本与名称
   */
  private void loadAppInfo(Context context) {

    // Any exception stops the lookup partway through. If getApplicationInfo throws, for example,
    // package and version fields are already set but appName keeps its old value.
    try {
      PackageManager packageManager = context.getPackageManager();
      PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
      this.appPackage = packageInfo.packageName;
      // The int versionCode is stored as text, so 42 becomes "42".
      this.appVersionCode = String.valueOf(packageInfo.versionCode);
      this.appVersionName = packageInfo.versionName;

      ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.appPackage, 0);
      // getApplicationLabel returns a CharSequence. If the label is not a String, the cast throws
      // ClassCastException, which the catch below absorbs.
      this.appName = (String) packageManager.getApplicationLabel(applicationInfo);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Copies each field only when the source value is non-empty, so null or "" never clears an
   * existing value. For example, a source channel of "" keeps the channel taken from
   * DefaultConfig.
   */
  private void mergeFrom(BaseDataInfo2 dataInfo) {
    if (!TextUtils.isEmpty(dataInfo.userId)) {
      this.userId = dataInfo.userId;
    }
    if (!TextUtils.isEmpty(dataInfo.projectId)) {
      this.projectId = dataInfo.projectId;
    }
    if (!TextUtils.isEmpty(dataInfo.channel)) {
      this.channel = dataInfo.channel;
    }
    if (!TextUtils.isEmpty(dataInfo.appPackage)) {
      this.appPackage = dataInfo.appPackage;
    }
    if (!TextUtils.isEmpty(dataInfo.appName)) {
      this.appName = dataInfo.appName;
    }
    if (!TextUtils.isEmpty(dataInfo.appVersionName)) {
      this.appVersionName = dataInfo.appVersionName;
    }
    if (!TextUtils.isEmpty(dataInfo.appVersionCode)) {
      this.appVersionCode = dataInfo.appVersionCode;
    }
  }

  public String getAppName() {
    return appName;
  }

  public String getAppPackage() {
    return appPackage;
  }

  public String getAppVersionCode() {
    return appVersionCode;
  }

  public String getAppVersionName() {
    return appVersionName;
  }

  public String getChannel() {
    return channel;
  }

  public String getProjectId() {
    return projectId;
  }

  public String getUserId() {
    return userId;
  }

  /**
   * The argument is any BaseDataInfo2 whose non-empty fields should win. Values loaded from the
   * package and config are overwritten field by field.
   */
  public void init(Context context, BaseDataInfo2 networkDataInfo) {
    this.loadAppInfo(context);
    // SdkInitializer.init runs only when userId is null or empty. The copies below come after it,
    // so whatever DefaultConfig holds once that call returns is what gets stored.
    if (TextUtils.isEmpty(DefaultConfig.userId)) {
      SdkInitializer.init(context);
    }
    this.userId = DefaultConfig.userId;
    // projectId and channel are copied even when they are still null.
    this.projectId = DefaultConfig.projectId;
    this.channel = DefaultConfig.channel;
    if (networkDataInfo != null) this.mergeFrom(networkDataInfo); // 不为空才合并，否则无法默认使用
  }

  @Override
  public String toString() {
    return "BaseDataInfo{" +
      "userId='" + userId + '\'' +
      ", projectId='" + projectId + '\'' +
      ", channel='" + channel + '\'' +
      ", appPackage='" + appPackage + '\'' +
      ", appName='" + appName + '\'' +
      ", appVersionName='" + appVersionName + '\'' +
      ", appVersionCode='" + appVersionCode + '\'' +
      '}';
  }


}
