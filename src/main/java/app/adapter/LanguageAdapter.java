/*
 * Shows a list of languages, each row with a name and a flag image, and narrows it by a search
 * text. Rows are bound from filteredItems, while the filter always searches allItems, a copy taken
 * at construction, then replaces the contents of filteredItems and redraws the whole list. Tapping
 * a row reads the name shown in that row, returns it to LanguageSelectionActivity as the
 * "language" result extra, hides its search and finishes it, so the adapter only works inside that
 * activity.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.language.model.Language;

import com.briverel.language.translator.translate.text.voice.learn.LanguageSelectionActivity;
import com.briverel.language.translator.translate.text.voice.learn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LanguageAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Snapshot of the full list copied in the constructor; every filter pass starts from it, so
     * narrowing and then widening the query brings rows back.
     */
    public List<Language> allItems ;
    /**
     * The list the RecyclerView shows; it is the same list object passed to the constructor, and
     * publishResults rewrites its contents in place.
     */
    public List<Language> filteredItems;
    public OnLanguageSelectedListener listener;

    public LanguageAdapter(Context context, List<Language> data) {
        this.filteredItems = data;
        this.allItems = new ArrayList<>(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.language_listview, null, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {

        LanguageViewHolder viewHolder = (LanguageViewHolder) recyclerViewHolder;
        // The position indexes filteredItems, so it follows the visible, filtered order rather
        // than allItems.
        viewHolder.titleView.setText(filteredItems.get(position).name);
        viewHolder.flagView.setImageResource(filteredItems.get(position).flagResId);
    }




    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView flagView;


        public LanguageViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.text);
            flagView = itemView.findViewById(R.id.image_view);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Return the tapped language name to the selection activity and close it
                    int position = getAdapterPosition();
                    // The row is inflated in the selection activity, so its context is that
                    // activity.
                    LanguageSelectionActivity selectionActivity =
                            (LanguageSelectionActivity) itemView.getContext();
                    RecyclerView.LayoutManager layoutManager = selectionActivity.recyclerView.getLayoutManager();
                    // Throws NullPointerException here if the activity's RecyclerView has no
                    // layout manager set.
                    Objects.requireNonNull(layoutManager);
                    // Reads the name from the row on screen at this position rather than from
                    // filteredItems; if no view is found there, language stays null and a null
                    // "language" extra is still returned with RESULT_OK.
                    View selectedView = layoutManager.findViewByPosition(position);
                    String language = null;
                    TextView textView = null;
                    if (selectedView != null) {
                        textView = selectedView.findViewById(R.id.text);
                    }
                    if (textView != null) {
                        language = textView.getText().toString();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("language", language);
                    selectionActivity.setResult(Activity.RESULT_OK, intent);
                    selectionActivity.hideSearch();
                    selectionActivity.finish();

                }
            });

        }
    }


    @Override
    public Filter getFilter() {
        return languageFilter;
    }

    /**
     * Under the android.widget.Filter contract, performFiltering runs on a worker thread and
     * publishResults on the main thread.
     */
    public Filter languageFilter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<Language> filteredList = new ArrayList<>();

            // A null or empty query keeps every item, in allItems order.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allItems);
            } else {
                // Matching is a case-insensitive substring test on name: the query " En " becomes
                // "en" and matches both "English" and "French".
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (Language item : allItems) {
                    if (item.name.toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Clears and refills filteredItems in place, then redraws every row, since no per-item
            // change is computed.
            filteredItems.clear();
            filteredItems.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    public interface OnLanguageSelectedListener {
        void onLanguageSelected(Language language);
    }
}
