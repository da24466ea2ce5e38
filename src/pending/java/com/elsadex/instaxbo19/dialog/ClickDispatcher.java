/*
 * Click listener that passes a stored Context and the clicked view to one of two print-quality
 * handlers in DialogHelper.
 */
package com.elsadex.instaxbo19.dialog;

import android.content.Context;
import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
  public final int kind;

  public final Context context;

  @Override
  public final void onClick(View view) {
    // Kind 0 goes to onPrintQualityClick, and any other kind goes to onPrintGalleryQualityClick.
    switch (this.kind) {
      case 0:
          DialogHelper.onPrintQualityClick(this.context, view);
          return;
      default:
          DialogHelper.onPrintGalleryQualityClick(this.context, view);
          return;
    }
  }

  public ClickDispatcher(Context context, int i) {
    this.kind = i;
    this.context = context;
  }
}
