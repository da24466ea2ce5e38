/*
 * Binds the section text layout, whose root view is itself the TextView. No child lookup happens,
 * so bind only checks for null and uses the root for both fields.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsadex.instaxbo19.R;

public final class SectionTextMomentsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView sectionText;

  private SectionTextMomentsBinding(@NonNull TextView rootView, @NonNull TextView sectionText) {
    this.rootView = rootView;
    this.sectionText = sectionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTextMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTextMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, because attach is false. Attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.section_text_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTextMomentsBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since there is no id lookup that would report a missing
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The section text is the root itself, so sectionText and getRoot() return the same object.
    TextView sectionText = (TextView) rootView;

    // Both casts throw ClassCastException if the layout's top element is not a TextView.
    return new SectionTextMomentsBinding((TextView) rootView, sectionText);
  }
}
