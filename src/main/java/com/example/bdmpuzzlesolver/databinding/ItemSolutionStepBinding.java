/*
 * Wraps the inflated item_solution_step layout, a LinearLayout root holding a step number TextView
 * and a step description TextView. Both inflate overloads end in bind, which finds
 * tvStepDescription first and tvStepNumber second and then calls the private constructor, so a
 * returned binding has both text views; if either is absent, a NullPointerException names its
 * resource.
 */
package com.example.bdmpuzzlesolver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.bdmpuzzlesolver.R;

public final class ItemSolutionStepBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvStepDescription;

    @NonNull
    public final TextView tvStepNumber;

    private ItemSolutionStepBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStepDescription,
            @NonNull TextView tvStepNumber) {
        this.rootView = rootView;
        this.tvStepDescription = tvStepDescription;
        this.tvStepNumber = tvStepNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSolutionStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSolutionStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and only added to parent when attachToParent is true,
        // which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_solution_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSolutionStepBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // If both views are missing, only tvStepDescription is reported, since it is checked first
        // and the break happens before tvStepNumber is looked up.
        missingId: {
            id = R.id.tvStepDescription;
            TextView tvStepDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvStepDescription == null) {
                break missingId;
            }

            id = R.id.tvStepNumber;
            TextView tvStepNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvStepNumber == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemSolutionStepBinding((LinearLayout) rootView, tvStepDescription, tvStepNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
