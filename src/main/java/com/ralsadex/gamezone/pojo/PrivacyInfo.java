/*
 * Serializable pairing of a source name with its list of privacy URLs. The list is stored and
 * returned by reference, so edits made through getPrivacyUrls change this object.
 */
package com.ralsadex.gamezone.pojo;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class PrivacyInfo implements Serializable {

    private String sourceName;
    private ArrayList<String> privacyUrls;

    public ArrayList<String> getPrivacyUrls() {
        return privacyUrls;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setPrivacyUrls(ArrayList<String> privacyUrls) {
        this.privacyUrls = privacyUrls;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
