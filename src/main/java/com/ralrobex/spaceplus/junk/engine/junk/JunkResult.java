package com.ralrobex.spaceplus.junk.engine.junk;

import com.ralrobex.spaceplus.junk.engine.bean.BaseJunkBean;

import java.util.List;

/** The items a finished scan phase found. */
public interface JunkResult {
    List<BaseJunkBean> getJunkList();
}
