/*
 * Shows the application-wide entries whose type is exactly "Poem" in a vertical list, each with a
 * question-count subtitle. onCreateView sets a ChapterAdapter over the items field and then calls
 * loadPoems, which refills that list in place, notifies the adapter and hides the progress bar.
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

public class PoemsFragment extends Fragment  {

    /**
     * The adapter reads this same list, so it is cleared and refilled rather than replaced.
     */
    ArrayList<ChapterItem> items = new ArrayList<>();
    ProgressBar progressBar;
    RecyclerView recyclerView;
    ChapterAdapter adapter;
    View rootView;
    ArrayBank arrayBank;

    private void loadPoems() {

        items.clear();

        if(arrayBank.getData().getChapters() != null){

            for (int i = 0; i< arrayBank.getData().getChapters().size(); i++){

                ChapterItem item = arrayBank.getData().getChapters().get(i);
                String Id = item.getId();
                String Chapter_Id = item.getChapterId();
                String Counts = item.getCounts();
                String Type = item.getType();

                // Case-sensitive; an entry with Counts "3" becomes a row whose third field reads
                // "Poem has 3 Q/A".
                if(Type.equals("Poem"))
                    items.add(new ChapterItem(Id, Chapter_Id, "Poem has " +Counts+" Q/A", Type));
            }
        }

        // Runs whether or not a chapter list exists, so the bar hides even when no rows are added.
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("WrongConstant")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        arrayBank = (ArrayBank) getActivity().getApplicationContext();

        //Inflate XML layout into a View Object
        rootView = inflater.inflate(R.layout.fragment_chapters, container, false);

        progressBar = rootView.findViewById(R.id.progressbar);
        recyclerView = rootView.findViewById(R.id.recyclerview);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


        // Set before loadPoems, which notifies this adapter.
        adapter = new ChapterAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);

        loadPoems();
        return rootView;
    }
}
