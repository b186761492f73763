/*
 * Immutable question row made of seven strings in the same order as the wp_postt columns after
 * t_Id: id, chapterId, question, answer, type, counts and chapter. QuestionAdapter stores them
 * with db.insert, and SwipeActivity rebuilds items from cursor columns 1 to 7. The constructor's
 * argument order must therefore stay in step with the table.
 */
package app.items;

public class QuestionItem {
    private String id;
    private String chapterId;
    private String question;
    private String answer;
    private String type;
    private String counts;
    private String chapter;

    public QuestionItem(String id, String chapterId, String question, String answer, String type, String counts, String chapter) {
        this.id = id;
        this.chapterId = chapterId;
        this.question = question;
        this.answer = answer;
        this.type = type;
        this.counts = counts;
        this.chapter = chapter;
    }

    public String getId() {
        return id;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getType() {
        return type;
    }

    public String getCounts() {
        return counts;
    }

    public String getChapter() {
        return chapter;
    }
}
