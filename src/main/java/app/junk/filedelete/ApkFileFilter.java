package app.junk.filedelete;

import com.ralrobex.spaceplus.junk.engine.bean.APKModel;

import java.io.File;

/**
 * Implementations decide per file whether it may be handled, given the APK model it belongs to.
 */
public interface ApkFileFilter {
    /**
     * 判断当前文件是否合法
     * @param file 文件
     * @param model APKModel
     * @return 文件是不是合法的,true 合法
     */
    boolean accept(File file, APKModel model);
}
