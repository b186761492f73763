/*
 * Plain holder for the notes document, with one list per section: chapters, word pairs, and four
 * lists of title/content entries. Every list starts empty, so a section missing from the JSON
 * stays an empty list.
 */
package app.content.core.data.model;

import app.items.ChapterItem;
import app.items.MoralItem;
import app.items.PairItem;

import java.util.ArrayList;

/**
 * The notes document that SplashActivity downloads; Gson fills each list by its field name.
 */
public class NoteData {
    private ArrayList<ChapterItem> chapters = new ArrayList<>();
    private ArrayList<PairItem> pairs = new ArrayList<>();
    private ArrayList<MoralItem> morals = new ArrayList<>();
    /**
     * extracts, pairOfWords and phrases reuse MoralItem, so their JSON entries carry title and
     * content.
     */
    private ArrayList<MoralItem> extracts = new ArrayList<>();
    private ArrayList<MoralItem> pairOfWords = new ArrayList<>();
    private ArrayList<MoralItem> phrases = new ArrayList<>();

    public ArrayList<ChapterItem> getChapters() {
        return chapters;
    }

    public ArrayList<PairItem> getPairs() {
        return pairs;
    }

    public ArrayList<MoralItem> getMorals() {
        return morals;
    }

    public ArrayList<MoralItem> getExtracts() {
        return extracts;
    }

    public ArrayList<MoralItem> getPairOfWords() {
        return pairOfWords;
    }

    public ArrayList<MoralItem> getPhrases() {
        return phrases;
    }
}
