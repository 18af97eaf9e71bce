/*
 * Keeps the dictionary in a SQLite file, kamus.db, with one table of word and translate text
 * columns; onCreate makes that table the first time the file is opened. insertAll fills the table
 * from a stream of semicolon-separated lines, and search reads back the rows whose word contains a
 * given text, sorted by word. Each call to insertAll adds rows, so loading the same stream twice
 * stores every pair twice.
 */
package com.bravazo.sadapmilenial.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bravazo.sadapmilenial.Data.model.KamusModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The local dictionary: one table of words and their translations.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // Schema version 1; the null factory gives the default cursors.
        super(context, "kamus.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE kamus (word TEXT, translate TEXT)");
    }

    /**
     * Left empty, so raising the version would keep the old table and rows as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Adds every "word;translation" line of the stream.
     */
    public void insertAll(InputStream in) {
        // try-with-resources closes both the reader and the database when the loop ends or throws.
        try (SQLiteDatabase db = getWritableDatabase();
             BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            String line;
            while ((line = br.readLine()) != null) {
                // A line "a;b" gives word "a" and translate "b", and text after a second ';' is
                // dropped; a line with no ';' gives one element, so kata[1] throws
                // ArrayIndexOutOfBoundsException, which the IOException catch does not take.
                String[] kata = line.split(";");
                ContentValues values = new ContentValues();
                values.put("word", kata[0]);
                values.put("translate", kata[1]);
                db.insert("kamus", null, values);
            }
        } catch (IOException e) {
            // A read error ends the load; rows inserted before it stay.
            e.printStackTrace();
        }
    }

    /**
     * The words that hold the text, in alphabetical order.
     */
    public ArrayList<KamusModel> search(String text) {
        ArrayList<KamusModel> list = new ArrayList<>();
        // The text is bound as an argument inside % wildcards, so it matches anywhere in the word,
        // and LIKE ignores ASCII case; searching with no text matches every row.
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT word, translate FROM kamus WHERE word LIKE ? ORDER BY word", new String[]{"%" + text + "%"});
        while (cursor.moveToNext()) {
            list.add(new KamusModel(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return list;
    }
}
