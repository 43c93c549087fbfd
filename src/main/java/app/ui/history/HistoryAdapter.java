/*
 * Binds a list of translation history entries to rows that show the id, both languages, and source
 * and target text cut to 50 characters. Each row's options button opens a popup menu. Its clicks
 * go to a HistoryMenuListener built from the values shown in that row and from the adapter's
 * listener, which must be a HistoryItemListener. The listener field is public and read at click
 * time, so it can be assigned after construction.
 */
package app.ui.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lang.codes.HistoryMenuListener;
import app.language.data.LanguageData;

import com.briverel.language.translator.translate.text.voice.learn.HistoryItemListener;
import com.briverel.language.translator.translate.text.voice.learn.R;

import java.util.ArrayList;

public class HistoryAdapter extends
        RecyclerView.Adapter<HistoryAdapter.ViewHolder>
{
    /**
     * Held as passed, not copied; each row reads its entry by position, and an entry's source and
     * target text must not be null.
     */
    public ArrayList<LanguageData> items;
    public Listener listener;

    public HistoryAdapter(ArrayList<LanguageData> items)
    {
    this.items=items;
}
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // No parent is given, so the row root's layout width and height attributes are not
        // applied.
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.history_layout,null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position)
    {
        // Text over 50 characters is cut to its first 50: an 80-character entry shows characters 0
        // to 49, while a 50-character one is shown whole.
        if(items.get(position).sourceText.length() > 50)
            viewHolder.sourceText.setText(items.get(position).sourceText.substring(0,50));
        else
            viewHolder.sourceText.setText(items.get(position).sourceText);

        if(items.get(position).targetText.length() > 50)
            viewHolder.targetText.setText(items.get(position).targetText.substring(0,50));
        else
            viewHolder.targetText.setText(items.get(position).targetText);

        viewHolder.sourceLanguageText.setText(items.get(position).sourceLanguage);
        viewHolder.targetLanguageText.setText(items.get(position).targetLanguage);
        // The id is turned into text here and read back from this view when the options button is
        // clicked.
        viewHolder.noteId.setText(items.get(position).id+"");
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView noteId,sourceLanguageText,targetLanguageText,sourceText,targetText;
        public ImageButton optionsButton;

        public ViewHolder(View itemView)
        {
            super(itemView);

            noteId = itemView.findViewById(R.id.note_id);
            sourceLanguageText = itemView.findViewById(R.id.source_language_text);
            targetLanguageText = itemView.findViewById(R.id.target_language_text);
            optionsButton = itemView.findViewById(R.id.btn_option);
            sourceText = itemView.findViewById(R.id.source_text);
            targetText = itemView.findViewById(R.id.target_text);

            optionsButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v)
                {
                    // The listener is read at click time. It must be set before any click and must
                    // be a HistoryItemListener, or the cast below throws.
                    Listener l = getAdapter().listener;
                    // These values come from the bound views, so the menu listener gets the cut
                    // text of at most 50 characters and the id as a string.
                    String id = noteId.getText().toString();
                    String source = sourceText.getText().toString();
                    String target = targetText.getText().toString();
                    String sourceLanguage = sourceLanguageText.getText().toString();
                    String targetLanguage = targetLanguageText.getText().toString();

                    // Show the item's options menu anchored to the options button
                    HistoryItemListener historyListener = (HistoryItemListener) l;
                    // The listener's activity is the context the popup is built in.
                    PopupMenu popupMenu = new PopupMenu(historyListener.activity, optionsButton);
                    popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
                    popupMenu.show();
                    popupMenu.setOnMenuItemClickListener(new HistoryMenuListener(historyListener, source, target, sourceLanguage, targetLanguage, id));
                }
            });
        }

        /**
         * Gives the click handler the enclosing adapter, so it reads whatever listener is set at
         * that moment.
         */
        final HistoryAdapter getAdapter()
        {
            return HistoryAdapter.this;
        }
    }

    /**
     * Declares no methods; an instance is only used after the click handler casts it to
     * HistoryItemListener.
     */
    public interface Listener
    {
    }
}
