package com.ralrobex.spaceplus.junk.whitelist.bean;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

import java.util.ArrayList;
import java.util.List;

/** One group of the whitelist screen: its title, its kind (0 service, 1 residual, 3 APK, 5 process) and its entries. */
public class WhiteListGroupTitle {
    public String groupName;
    public int type;
    private final List<ProcessModel> children = new ArrayList<>();

    public void setChildren(List<? extends ProcessModel> models) {
        children.clear();
        children.addAll(models);
    }

    public List<ProcessModel> getChildren() {
        return children;
    }
}
