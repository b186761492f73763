/*
 * Holds a word pair, its meaning and an example sentence; Gson fills the fields directly.
 */
package app.items;

public class PairItem {
    private String words;
    private String meaning;
    private String sentence;

    public String getWords() {
        return words;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getSentence() {
        return sentence;
    }
}
