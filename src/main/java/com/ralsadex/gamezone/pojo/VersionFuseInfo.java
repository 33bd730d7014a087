/*
 * Mutable holder for an action code, a remark, a version string and a version number, with plain
 * getters and setters.
 */
package com.ralsadex.gamezone.pojo;

import androidx.annotation.Keep;

@Keep
public class VersionFuseInfo {
    /**
     * action is a primitive int, so it reads as 0 when unset, while versionCode is a boxed Integer
     * that stays null until set.
     */
    int action;
    //备注
    String remark;
    //版本号
    String version;
    //版本号编号
    Integer versionCode;

    public int getAction() {
        return action;
    }

    public String getRemark() {
        return remark;
    }

    public String getVersion() {
        return version;
    }

    /**
     * May return null; unboxing the result into an int without a null check throws
     * NullPointerException.
     */
    public Integer getVersionCode() {
        return versionCode;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }
}
