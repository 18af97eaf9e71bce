/*
 * Holds the two text views of one dictionary row and fills them from a KamusModel. The views are
 * looked up once when the holder is made, so bind can run again each time the list reuses the row.
 */
package com.bravazo.sadapmilenial.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravazo.sadapmilenial.Data.model.KamusModel;
import com.bravazo.sadapmilenial.R;

/**
 * One dictionary row; ButterKnife.bind fills the fields through SearchViewHolder_ViewBinding.
 */
public class SearchViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_word)
    TextView tv_word;
    @BindView(R.id.tv_translate)
    TextView tv_translate;

    public SearchViewHolder(View itemView) {
        super(itemView);
        // Must run before bind; until then both fields are null.
        ButterKnife.bind(this, itemView);
    }

    public void bind(KamusModel kamusModel) {
        tv_word.setText(kamusModel.getWord());
        tv_translate.setText(kamusModel.getTranslate());
    }
}
