/*
 * Holds one dictionary pair, a word and its translation, as read from the kamus table and shown by
 * a dictionary row.
 */
package com.bravazo.sadapmilenial.Data.model;

public class KamusModel {

    private String word;
    private String translate;

    public KamusModel(String word, String translate) {
        this.word = word;
        this.translate = translate;
    }

    public String getWord() {
        return word;
    }

    public String getTranslate() {
        return translate;
    }
}
