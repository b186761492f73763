/*
 * Lists the pairs from the application-wide data through a PairAdapter in a single-column grid and
 * filters them by the search bar's text. onCreateView inflates the layout, secures the host
 * window, then calls initViews before loadData, because loadData needs the recycler view and
 * progress bar found there. Each text change schedules a filter run on the adapter field 300 ms
 * later.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PairAdapter;
import app.items.PairItem;

import com.qualefen.keybookenglishclass11ptb.Others.ArrayBank;
import com.qualefen.keybookenglishclass11ptb.R;

import java.util.ArrayList;

public class ProverbsFragment extends Fragment {

    ArrayList<PairItem> items = new ArrayList<>();
    ProgressBar progressBar;
    RecyclerView recyclerView;
    AutoCompleteTextView searchBar;
    View rootView;
    GridLayoutManager layoutManager;
    PairAdapter adapter;
    ArrayBank arrayBank;

    private void initViews() {

        progressBar = rootView.findViewById(R.id.progressbar);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        searchBar = rootView.findViewById(R.id.search_bar);

        layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);

        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change posts a filter, so a cleared box filters by "", which shows every
                // row.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The box is read when the delay ends, not when the key was typed, so
                        // typing "ab" quickly runs two filters that both use "ab".
                        if (adapter != null)
                            adapter.getFilter().filter(searchBar.getText().toString() + "");
                    }
                }, 300);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void loadData() {

        // Hidden before the data is fetched; nothing here waits on loading work.
        progressBar.setVisibility(View.GONE);

        items = arrayBank.getData().getPairs();

        adapter = new PairAdapter(items, getActivity());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint("WrongConstant")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        arrayBank = (ArrayBank) getActivity().getApplicationContext();

        rootView = inflater.inflate(R.layout.activity_pair_of_words, container, false);

        // FLAG_SECURE blocks screenshots and display on non-secure screens; nothing here clears
        // it, so it stays on the activity's window afterwards.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        initViews();

        loadData();

        // Swaps in a second PairAdapter over the same list; later filter runs act on this one
        // because the watcher reads the field.
        adapter = new PairAdapter(items, getActivity());
        recyclerView.setAdapter(adapter);

        return rootView;
    }
}
