/*
 * Shows, in a vertical list, the application-wide entries whose type is exactly "Chapter", each
 * with a question-count subtitle. onCreateView attaches a ChapterAdapter over the items field
 * before loadChapters refills that same list in place, so one notify is enough for the rows to
 * appear.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChapterAdapter;
import app.items.ChapterItem;

import com.qualefen.keybookenglishclass11ptb.Others.ArrayBank;
import com.qualefen.keybookenglishclass11ptb.R;

import java.util.ArrayList;

public class ChaptersFragment extends Fragment  {

    /**
     * The adapter holds this very list, so loaders clear and refill it rather than assign a new
     * one.
     */
    ArrayList<ChapterItem> items = new ArrayList<>();
    ProgressBar progressBar;
    RecyclerView recyclerView;
    ArrayBank arrayBank;
    ChapterAdapter adapter;
    View rootView;

    private void loadChapters() {

        items.clear();

        if(arrayBank.getData().getChapters() != null){

            for (int i = 0; i< arrayBank.getData().getChapters().size(); i++){

                ChapterItem item = arrayBank.getData().getChapters().get(i);
                String Id = item.getId();
                String Chapter_Id = item.getChapterId();
                String Counts = item.getCounts();
                String Type = item.getType();

                // The match is case-sensitive; an entry with Counts "12" becomes a row whose third
                // field reads "Chapter has 12 Q/A".
                if(Type.equals("Chapter"))
                    items.add(new ChapterItem(Id, Chapter_Id, "Chapter has " +Counts+" Q/A", Type));
            }
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Throws ClassCastException unless the app's Application class is ArrayBank.
        arrayBank = (ArrayBank) getActivity().getApplicationContext();

        //Inflate XML layout into a View Object
        rootView = inflater.inflate(R.layout.fragment_chapters, container, false);

        progressBar = rootView.findViewById(R.id.progressbar);
        recyclerView = rootView.findViewById(R.id.recyclerview);

        // Lets RecyclerView skip resizing itself when rows change, since its size does not depend
        // on its content.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


        adapter = new ChapterAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);

        loadChapters();
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
        return rootView;
    }
}
