/*
 * Shows rows stored in the local wp_postt table as questions in a vertical list, newest first,
 * with a no-data view when the table is empty. onCreateView opens the database helper, creates the
 * table if absent, attaches a QuestionAdapter to the items field and schedules loadPosts 500 ms
 * later. loadPosts also runs whenever the fragment is reported visible. Each load clears and
 * refills the shared list in place, then notifies the adapter.
 */
package app.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuestionAdapter;
import app.items.QuestionItem;

import com.qualefen.keybookenglishclass11ptb.Others.DbHelper;
import com.qualefen.keybookenglishclass11ptb.R;

import java.util.ArrayList;

public class SavedPostsFragment extends Fragment {

    View rootView;

    /**
     * Static, so every instance shares one helper, and each onCreateView replaces it with a new
     * one.
     */
    public static DbHelper database;

    ArrayList<QuestionItem> items = new ArrayList<>();

    ProgressBar progressBar;
    QuestionAdapter adapter;
    RecyclerView recyclerView;
    TextView emptyView;

    private void loadPosts() {

        try {

            // t_Id rises with each insert, so rows inserted with t_Id 1, 2 and 3 appear as 3, 2,
            // 1.
            String selectQUERY = "SELECT * FROM wp_postt order by t_Id desc";

            Cursor cursor = database.query(selectQUERY);

            items.clear();

            while (cursor.moveToNext()) {

                // Index 0 is t_Id, so the seven fields start at index 1, following the column
                // order of the CREATE TABLE statement.
                String Id, Chapter_Id, Question, Ans, Type, Counts, Chapter;

                //Obtaining values
                Id = cursor.getString(1);
                Chapter_Id = cursor.getString(2);
                Question = cursor.getString(3);
                Ans = cursor.getString(4);
                Type = cursor.getString(5);
                Counts = cursor.getString(6);
                Chapter = cursor.getString(7);

                items.add(new QuestionItem(Id, Chapter_Id, Question, Ans, Type, Counts, Chapter));
            }
            cursor.close();
        if (items.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);

        } else {
            emptyView.setVisibility(View.GONE);

        }

            adapter.notifyDataSetChanged();


            progressBar.setVisibility(View.GONE);

        }catch (Exception e){
            // Any failure, including a call before onCreateView has set the database and views, is
            // only printed; the list and the other views keep their previous state.
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        database = new DbHelper(getActivity());
        database.execute("CREATE TABLE IF NOT EXISTS wp_postt(t_Id INTEGER PRIMARY KEY AUTOINCREMENT,Id TEXT,Chapter_Id TEXT,Question TEXT,Ans TEXT,Type TEXT,Counts TEXT,Chapter TEXT)");

        //Inflate XML layout into a View Object
        rootView = inflater.inflate(R.layout.fragment_chapters, container, false);

        progressBar = rootView.findViewById(R.id.progressbar);
        emptyView = rootView.findViewById(R.id.noDataFound);
        recyclerView = rootView.findViewById(R.id.recyclerview);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        adapter = new QuestionAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadPosts();
            }
        }, 500);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the fragment becomes visible, the list is rebuilt from the table.
        if(isVisibleToUser){
            loadPosts();
        }
    }
}
