/*
 * Plain holder for one residual language row: the row and directory ids plus language, name, alert
 * and description text, with a toString that lists every field.
 */
package app.junk.residual;

public class ResidualLangQuery {
    public int rowId;
    public int dirId;
    public String lang;
    public String name;
    public String alert;
    public String desc;

    @Override
    public String toString() {
        return "ResiducalLangQuery{" +
                "_id=" + rowId +
                ", dirid=" + dirId +
                ", lang='" + lang + '\'' +
                ", name='" + name + '\'' +
                ", alert='" + alert + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
