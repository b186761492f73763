/*
 * Immutable chapter row. ChapterAdapter shows id as the row title and counts as its description,
 * while chapterId and type are only stored and returned.
 */
package app.items;

public class ChapterItem {
    private String id;
    private String chapterId;
    private String counts;
    private String type;

    public ChapterItem(String id, String chapterId, String counts, String type) {
        this.id = id;
        this.chapterId = chapterId;
        this.counts = counts;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getCounts() {
        return counts;
    }

    public String getType() {
        return type;
    }
}
