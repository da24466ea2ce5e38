/*
 * View binding for an album list layout that holds a root ConstraintLayout and one RecyclerView.
 * inflate builds the view tree unattached, optionally adds it to the parent, and hands the root to
 * bind. bind looks up the RecyclerView by id and throws NullPointerException naming that id when
 * it is absent.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * A view binding class for the root layout 'fragment_album_list'.
 */
public final class FragmentAlbumListBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final RecyclerView recyclerView;

   private FragmentAlbumListBinding(@NonNull ConstraintLayout rootView,
       @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false makes inflate return the new root. Attaching happens separately and needs a
      // non-null parent when attachToParent is true.
      final View root = inflater.inflate(R.layout.fragment_album_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentAlbumListBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        // The root is cast to ConstraintLayout, so a root of any other type fails with
        // ClassCastException.
        return new FragmentAlbumListBinding((ConstraintLayout) rootView, recyclerView);
      }
      // id can only hold R.id.recyclerView here, so the message names that resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
