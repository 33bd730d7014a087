/*
 * Plain holder for a process's id, name, level and score; the id is fixed at construction and has
 * no getter, while the other fields stay null or zero until set.
 */
package processmodel;

public class ProcessInfo {
    private int id;
    private String name;
    private int level;
    private int score;

    public ProcessInfo(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public int getScore() {
        return score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
