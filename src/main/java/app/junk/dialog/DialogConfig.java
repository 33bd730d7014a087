/*
 * Holds a dialog's kind, a level that defaults to 3, and prompt text that starts empty.
 */
package app.junk.dialog;

public class DialogConfig {

    /**
     * 种类
     */
    public int kind;

    /**
     * 级别
     */
    public int level = 3;

    /**
     * 提示语
     */
    public String text = "";

    public DialogConfig(int kind) {
        this.kind = kind;
    }
}
