/*
 * Gives a view its outline from a ShapeableImageView's shape appearance, so that shadows and
 * clipping follow the shape rather than a plain rectangle. The shadow drawable is created on first
 * use and then reused.
 */
package ui.outline;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class ShapeableImageOutlineProvider extends ViewOutlineProvider {
  public final ShapeableImageView view;

  public final Rect bounds;

  public ShapeableImageOutlineProvider(ShapeableImageView view) {
    super();
    this.view = view;
    this.bounds = new Rect();
  }

  @Override
  public void getOutline(View view, Outline outline) {
    // Without a shape model there is nothing to draw, so the outline is left as passed in.
    if(this.view.shapeAppearanceModel == null)
      return;

    if(this.view.shadowDrawable == null)
      this.view.shadowDrawable = new MaterialShapeDrawable(this.view.shapeAppearanceModel);

    // The view's destination area is rounded into one reused Rect, so no new Rect is allocated on
    // each outline pass.
    this.view.destination.round(this.bounds);

    this.view.shadowDrawable.setBounds(this.bounds);
    // The drawable computes the outline from its shape at these bounds.
    this.view.shadowDrawable.getOutline(outline);
  }
}
