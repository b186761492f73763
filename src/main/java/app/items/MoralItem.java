/*
 * Holds the title and content of one note entry; Gson fills the fields directly.
 */
package app.items;

public class MoralItem {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
