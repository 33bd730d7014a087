/*
 * Holds a shared process list; the field starts as null.
 */
package app.boost.clean;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

import java.util.List;

/**
 * 缓冲数据 临时存放的地方
 */
public class ProcessListHolder {
    public List<ProcessModel> processList;
}
