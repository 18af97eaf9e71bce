/*
 * Holds one data item's id and title as the portal lists them; the id later goes into the
 * yearly-values URL.
 */
package com.bravazo.sadapmilenial.Data.model;

public class DataPokokModel {

    private String id;
    private String judul;

    public DataPokokModel(String id, String judul) {
        this.id = id;
        this.judul = judul;
    }

    public String getId() {
        return id;
    }

    public String getJudul() {
        return judul;
    }
}
