/*
 * Builds the home screen. It wires buttons and text views to navigation, then loads a news list
 * and an infographics list in one background task. The task fetches two JSON strings in order.
 * onPostExecute stores them in the two string fields, then calls show5Berita and show5Infografis,
 * which parse them and fill two horizontal RecyclerViews. show5Berita also fills the headline
 * views from the item flagged as the main story. The headline's id is kept in tvIdHolder so the
 * read button can open it later.
 */
package com.bravazo.sadapmilenial;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.bravazo.sadapmilenial.Adapter.BeritaAdapter;
import com.bravazo.sadapmilenial.Adapter.InfografisAdapter;
import com.bravazo.sadapmilenial.Model.BeritaModel;
import com.bravazo.sadapmilenial.Model.InfografisModel;
import com.bravazo.sadapmilenial.Utility.RequestHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Beranda extends Fragment implements View.OnClickListener{

    private RecyclerView RecyclerViewBerita;
    private RecyclerView RecyclerViewInfografis;
    private Button buttonberitaLengkap;
    private Button buttoninfogragisLengkap;
    private Button buttonBacaBeritaUtama;
    private ImageView ImageViewBeritaUtama;
    private TextView tvjudulbreakingnewsutama;
    private TextView tvSosial;
    private TextView tvPertanian;
    private TextView tvEkonomi;
    /**
     * Holds the id of the current headline. The read button sends its text as the "berita_id"
     * extra.
     */
    private TextView tvIdHolder;
    private BeritaAdapter AdapterBerita;
    private InfografisAdapter AdapterInfografis;
    private RecyclerView.LayoutManager LayoutManagerBerita;
    private RecyclerView.LayoutManager LayoutManagerInfografis;
    /**
     * Both JSON fields are written only in onPostExecute, just before the matching show method
     * reads them.
     */
    private String JSON_STRING;
    private String JSON_STRING_INFOG;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_beranda, container, false);

        //Memanggil UI
        ImageViewBeritaUtama = v.findViewById(R.id.ImageViewBeritaUtama);
        buttonberitaLengkap = v.findViewById(R.id.lihatberita);
        buttoninfogragisLengkap = v.findViewById(R.id.lihatinfografis);
        buttonBacaBeritaUtama = v.findViewById(R.id.lihatberitaUtama);
        buttonberitaLengkap.setOnClickListener(this);
        buttoninfogragisLengkap.setOnClickListener(this);
        buttonBacaBeritaUtama.setOnClickListener(this);
        tvEkonomi = v.findViewById(R.id.beranda_datapokok_ekonomi);
        tvSosial = v.findViewById(R.id.beranda_datapokok_sosial);
        tvPertanian = v.findViewById(R.id.beranda_datapokok_pertanian);
        tvIdHolder = v.findViewById(R.id.idHolder);
        tvEkonomi.setOnClickListener(this);
        tvPertanian.setOnClickListener(this);
        tvSosial.setOnClickListener(this);

        //proses ambil json dari server
        getJSON();
        return v;
    }

    @Override
    public void onClick(View v) {
        // Listeners are compared by identity with the fields set in onCreateView. Each branch
        // except the headline one swaps the content of fragment_container, and none of those swaps
        // is added to the back stack.
        if(v == buttoninfogragisLengkap){
            Fragment_TampilSemuaInfografis fragmentSemuaInfografis = new Fragment_TampilSemuaInfografis();
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragmentSemuaInfografis).commit();
        }
        if(v == buttonberitaLengkap){
            Fragment_TampilSemuaBerita fragmentSemuaBerita = new Fragment_TampilSemuaBerita();
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragmentSemuaBerita).commit();

        }
        if(v == buttonBacaBeritaUtama){
            Intent intent = new Intent(getActivity(), TampilBerita.class);
            // The extra is the CharSequence shown in tvIdHolder. If no item was flagged as
            // headline, it is whatever text the layout gave that view.
            intent.putExtra("berita_id", tvIdHolder.getText());
            startActivity(intent);

        }
        if(v == tvEkonomi){
            // The three data text views open the same fragment and differ only in the code passed:
            // "01", "02" or "03".
            Fragment_TampilSemuaDataPokok fragmentSemuaDataPokok = new Fragment_TampilSemuaDataPokok("01");
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragmentSemuaDataPokok).commit();

        }
        if(v == tvSosial){
            Fragment_TampilSemuaDataPokok fragmentSemuaDataPokok = new Fragment_TampilSemuaDataPokok("02");
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragmentSemuaDataPokok).commit();
        }
        if(v == tvPertanian){
            Fragment_TampilSemuaDataPokok fragmentSemuaDataPokok = new Fragment_TampilSemuaDataPokok("03");
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragmentSemuaDataPokok).commit();
        }
    }

    private void show5Berita() {
        //inisialisasi array
        ArrayList<BeritaModel> list = new ArrayList<BeritaModel>();
        try {
            //Konversi satu-satu JSON sesuai Array-Index
            JSONObject request = new JSONObject(JSON_STRING);
            JSONArray result = request.getJSONArray("berita");
            for (int i = 0; i < result.length(); i++) {
                JSONObject jo = result.getJSONObject(i);
                String id = jo.getString("id");
                String JUDUL = jo.getString("judul");
                String IMGURL = jo.getString("urlimage");
                // The thumbnail URL is the full-image URL with "imageHD" replaced by "thumbnails".
                String THUMBURL = IMGURL.replace("imageHD", "thumbnails");
                String BERITAUTAMA = jo.getString("beritautama");
                BeritaModel beritaModel = new BeritaModel(id, THUMBURL, JUDUL, "", "", 0, "", BERITAUTAMA);
                list.add(beritaModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Gagal Mengambil Data", Toast.LENGTH_LONG).show();
        }
        //Fungsi set text untuk berita utama (breaking news)
        for (int i=0; i<list.size(); i++){
            if(list.get(i).getBeritautama().equals("1")){
                tvjudulbreakingnewsutama = getActivity().findViewById(R.id.judulbreakingnewsutama);
                tvjudulbreakingnewsutama.setText(list.get(i).getTitle());
                tvIdHolder.setText(list.get(i).getId());
                Picasso.get().load(list.get(i).getImage()).into(ImageViewBeritaUtama);
            }
        }
        //inisialisasi recycle view untuk berita unggulan
        RecyclerViewBerita = getActivity().findViewById(R.id.recycle_beranda_breakingnews);
        RecyclerViewBerita.setHasFixedSize(true);
        LayoutManagerBerita = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager) LayoutManagerBerita).setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerViewBerita.setLayoutManager(LayoutManagerBerita);
        AdapterBerita = new BeritaAdapter(list);
        RecyclerViewBerita.setAdapter(AdapterBerita);
        // The click position indexes the same list the adapter was built from, so it maps straight
        // to that item's id.
        AdapterBerita.setOnItemClickListener(new BeritaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(),TampilBerita.class);
                intent.putExtra("berita_id", list.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void show5Infografis(){
        ArrayList<InfografisModel> list = new ArrayList<InfografisModel>();
        try{
            //konversi JSON, mengambil array satu-satu sesuai Array-Index
            JSONObject request = new JSONObject(JSON_STRING_INFOG);
            // Failure handling matches show5Berita: a partial or empty list still reaches the
            // adapter, after a toast.
            JSONArray result = request.getJSONArray("infografis");
            for (int i = 0; i < result.length(); i++) {
                JSONObject jo = result.getJSONObject(i);
                String id = jo.getString("id");
                String JUDUL = jo.getString("judul");
                String IMGURL = jo.getString("urlimage");
                String THUMBURL = IMGURL.replace("imageHD", "thumbnails");
                InfografisModel infografisModel = new InfografisModel(id, JUDUL, THUMBURL, "");
                list.add(infografisModel);
            }
        } catch (JSONException e){
            e.printStackTrace();
            Toast.makeText(getActivity(), "Gagal Mengambil Data", Toast.LENGTH_LONG).show();
        }

        //tampilkan infografis
        RecyclerViewInfografis = getActivity().findViewById(R.id.recycle_beranda_infografis);
        RecyclerViewInfografis.setHasFixedSize(true);
        LayoutManagerInfografis = new LinearLayoutManager(getActivity());

        ((LinearLayoutManager) LayoutManagerInfografis).setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerViewInfografis.setLayoutManager(LayoutManagerInfografis);
        AdapterInfografis = new InfografisAdapter(list);
        RecyclerViewInfografis.setAdapter(AdapterInfografis);
        AdapterInfografis.setOnItemClickListener(new InfografisAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), TampilInfografis.class);
                intent.putExtra("infografis_id", list.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void getJSON(){
        // Result index 0 holds the news JSON and index 1 holds the infographics JSON, because
        // doInBackground adds them in that order.
        class GetJSON extends AsyncTask<Void,Void,List<String>> {

            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                //proses loading, menungggu proses sampai selesai
                loading = ProgressDialog.show(getActivity(), "Mengambil Data", "Mohon Tunggu...", false, false);
            }

            @Override
            protected void onPostExecute(List<String> strings) {
                super.onPostExecute(strings);
                // A fragment detached meanwhile, as by a rotation, has no activity to show the result
                // in, and its dialog went with the old window.
                if (!isAdded()) return;
                loading.dismiss();
                // Each JSON field is set immediately before the method that parses it.
                JSON_STRING = strings.get(0);
                show5Berita();
                JSON_STRING_INFOG = strings.get(1);
                show5Infografis();
            }

            @Override
            protected List<String> doInBackground(Void... voids) {
                RequestHandler rh = new RequestHandler();
                List<String> jsonStrings = new ArrayList<String>();
                // The two requests run one after the other on the background thread, and the
                // second starts only when the first returns.
                jsonStrings.add(rh.sendGetRequest("http://portal.example/sadapmilenial/get_5beritautama.php"));
                jsonStrings.add(rh.sendGetRequest("http://portal.example/sadapmilenial/get_5infografisutama.php"));
                return jsonStrings;
            }
        }

        new GetJSON().execute();
    }
}
