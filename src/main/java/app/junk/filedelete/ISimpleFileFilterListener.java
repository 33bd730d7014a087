package app.junk.filedelete;

import com.ralrobex.spaceplus.junk.engine.bean.APKModel;

import java.io.File;

/** Told of each file analysed and what it was found to be. */
public interface ISimpleFileFilterListener {
    void accept(File file, APKModel model);
}
