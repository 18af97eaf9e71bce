/*
 * Holds one news item's fields as the portal sends them. Only id, image, title and beritautama
 * have getters; the other fields are set by the constructor and never read here.
 */
package com.bravazo.sadapmilenial.Model;

/**
 * One news item as the portal lists it; beritautama is "1" for the headline.
 */
public class BeritaModel {

    private String id;
    private String image;
    private String title;
    private String isi;
    private String tanggal;
    private int dibaca;
    private String penulis;
    private String beritautama;

    /**
     * All parameters but dibaca are Strings, so two swapped arguments still compile; callers must
     * keep this order.
     */
    public BeritaModel(String id, String image, String title, String isi, String tanggal, int dibaca,
                       String penulis, String beritautama) {
        this.id = id;
        this.image = image;
        this.title = title;
        this.isi = isi;
        this.tanggal = tanggal;
        this.dibaca = dibaca;
        this.penulis = penulis;
        this.beritautama = beritautama;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getBeritautama() {
        return beritautama;
    }
}
