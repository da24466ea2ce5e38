/*
 * Click listener for two adapters that forwards the click to a static onItemClick, with the
 * adapter, item and position it captured. The constructor used picks the handler and sets the
 * kind.
 */
package com.elsadex.instaxbo19.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.adapter.ECColorSelectorAdapter;
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.TEColorListModel;

/**
 * @noinspection ClassEscapesDefinedScope
 */
public final class AdapterItemClickListener implements View.OnClickListener {

    /**
     * The constructors set only 0 or 1; the switch treats any value other than 0 as the
     * colour-selector case.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final int position;

    public AdapterItemClickListener(int position,
                                     BaseSelectableAdapter baseSelectableAdapter, RecyclerView.ViewHolder viewHolder) {
        this.kind = 0;
        adapter = baseSelectableAdapter;
        this.position = position;
        // For kind 0 the item field holds the ViewHolder, not a data model; the cast on click
        // relies on this.
        item = viewHolder;
    }

    public AdapterItemClickListener(
            ECColorSelectorAdapter eCColorSelectorAdapter, TEColorListModel tEColorListModel,
            int i) {
        this.kind = 1;
        this.adapter = eCColorSelectorAdapter;
        this.item = tEColorListModel;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the selectable-adapter handler with arguments in the order position then
        // holder. The default branch serves kind 1 and passes item before position.
        switch (kind) {
            case 0:
                BaseSelectableAdapter.onItemClick((BaseSelectableAdapter) adapter, position,
                        (RecyclerView.ViewHolder) item, view);
                break;
            default:
                // These locals shadow the fields of the same name. They keep the values the
                // constructor captured, so the handler gets the position at bind time, not a later
                // one.
                TEColorListModel item = (TEColorListModel) this.item;
                int position = this.position;
                ECColorSelectorAdapter.onItemClick((ECColorSelectorAdapter) adapter, item,
                        position, view);
                break;
        }
    }
}
