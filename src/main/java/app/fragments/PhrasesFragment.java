/*
 * Lists the phrases from the application-wide data through a MoralAdapter in a single-column grid,
 * and attaches a watcher that filters the adapter as text changes. onCreateView inflates the
 * layout, sets the window secure, then calls initViews before loadData. loadData relies on the
 * views that initViews finds, so reversing them would dereference null fields. The search bar
 * starts hidden, with its watcher still in place.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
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

import app.adapter.MoralAdapter;
import app.items.MoralItem;

import com.qualefen.keybookenglishclass11ptb.Others.ArrayBank;
import com.qualefen.keybookenglishclass11ptb.R;

import java.util.ArrayList;

public class PhrasesFragment extends Fragment {

    ArrayList<MoralItem> items = new ArrayList<>();
    ProgressBar progressBar;
    RecyclerView recyclerView;
    AutoCompleteTextView searchBar;
    View rootView;
    GridLayoutManager layoutManager;
    MoralAdapter adapter;
    ArrayBank arrayBank;

    private void initViews() {

        progressBar = rootView.findViewById(R.id.progressbar);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        searchBar = rootView.findViewById(R.id.search_bar);

        // With one span the grid lays rows out as a single column.
        layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);

        searchBar.setVisibility(View.GONE);

        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed-empty text posts no filter, so after the box is cleared the previous
                // filter stays in effect.
                if (!TextUtils.isEmpty(searchBar.getText().toString().trim()))
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The text is taken when the 300 ms delay expires, so quickly typing
                            // "ab" schedules two runs that both filter by "ab"; Android's Filter
                            // then works on a background thread.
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

        items = arrayBank.getData().getPhrases();

        adapter = new MoralAdapter(items, getActivity());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        progressBar.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("WrongConstant")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        arrayBank = (ArrayBank) getActivity().getApplicationContext();

        rootView = inflater.inflate(R.layout.activity_pair_of_words, container, false);

        // FLAG_SECURE stops screenshots and display on non-secure screens; it is set on the
        // activity's window, so it persists after this fragment leaves unless cleared elsewhere.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        initViews();

        loadData();

        // Swaps the adapter from loadData for a fresh one over the same list; the watcher reads
        // the adapter field when it runs, so it filters this one.
        adapter = new MoralAdapter(items, getActivity());
        recyclerView.setAdapter(adapter);

        return rootView;
    }
}
