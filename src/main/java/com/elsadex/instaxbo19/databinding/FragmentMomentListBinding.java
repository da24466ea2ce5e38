/*
 * Wraps the fragment_moment_list layout in a binding whose root is a ConstraintLayout holding a
 * RecyclerView. inflate builds the view tree, optionally adds it to a parent, and passes it to
 * bind. bind fills the fields, or throws a NullPointerException naming the id if the list is
 * absent.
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

public final class FragmentMomentListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout frameLayout4;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentMomentListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout frameLayout4, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.frameLayout4 = frameLayout4;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout's own root is returned; if attachToParent
        // is true, the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_moment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMomentListBinding bind(@NonNull View rootView) {
        // frameLayout4 and rootView are the same object, cast before the lookup, so a root that is
        // not a ConstraintLayout fails with a ClassCastException first.
        ConstraintLayout frameLayout4 = (ConstraintLayout) rootView;

        // The list is the only view that must be found; when it is absent, its id is turned into a
        // resource name for the exception message.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new FragmentMomentListBinding((ConstraintLayout) rootView, frameLayout4,
                recyclerView);
    }
}
