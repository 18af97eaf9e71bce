/*
 * Holds one publication's title, number, release date and thumbnail, all kept as the strings the
 * portal sends for the list to show. None is parsed, so a date such as 2023-11-30 stays text.
 */
package com.bravazo.sadapmilenial.Model;

public class PublikasiModel {

    private String judul;
    private String nomor;
    private String tgl_rilis;
    private String thumbnail;

    public PublikasiModel(String judul, String nomor, String tgl_rilis, String thumbnail) {
        this.judul = judul;
        this.nomor = nomor;
        this.tgl_rilis = tgl_rilis;
        this.thumbnail = thumbnail;
    }

    public String getJudul() {
        return judul;
    }

    public String getNomor() {
        return nomor;
    }

    public String getTgl_rilis() {
        return tgl_rilis;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
