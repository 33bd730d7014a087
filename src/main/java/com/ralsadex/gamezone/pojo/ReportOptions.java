/*
 * Serializable choice entry with a name, a problem id and a selected flag. isSelected starts false
 * and only setSelected changes it, so it can track a toggle. Fields are package-private.
 */
package com.ralsadex.gamezone.pojo;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ReportOptions implements Serializable {

    String name;
    int problemId;
    boolean isSelected;

    public String getName() {
        return name;
    }

    public int getProblemId() {
        return problemId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProblemId(int problemId) {
        this.problemId = problemId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
