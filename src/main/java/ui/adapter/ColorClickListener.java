/*
 * Click listener that captures a list position, an adapter and a view holder when built, then
 * passes them with the clicked view to ColorListAdapter.handleItemClick.
 */
package ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsadex.backgroundeditor.adapter.ColorListAdapter;

public final class ColorClickListener implements View.OnClickListener {

  public final ColorListAdapter adapter;
  /**
   * Position is fixed when the listener is built and is not read again from the holder at click
   * time.
   */
  public final int position;

  public final RecyclerView.ViewHolder viewHolder;

  public ColorClickListener(final int position, final ColorListAdapter adapter, final RecyclerView.ViewHolder viewHolder) {
    this.adapter = adapter;
    this.position = position;
    this.viewHolder = viewHolder;
  }

  @Override
  public final void onClick(final View v) {
    ColorListAdapter.handleItemClick(this.adapter, this.position, this.viewHolder, v);
  }
}
