/*
 * Holds one infographic's id, title, image URL and category id as read from the portal. The grid
 * stores a thumbnail URL in urlimage, and the id is passed on to open the full infographic.
 */
package com.bravazo.sadapmilenial.Model;

public class InfografisModel {

    private String id;
    private String judul;
    private String urlimage;
    private String id_kategori;

    public InfografisModel(String id, String judul, String urlimage, String id_kategori) {
        this.id = id;
        this.judul = judul;
        this.urlimage = urlimage;
        this.id_kategori = id_kategori;
    }

    public String getId() {
        return id;
    }

    public String getJudul() {
        return judul;
    }

    public String getUrlimage() {
        return urlimage;
    }

    public String getId_kategori() {
        return id_kategori;
    }
}
