/*
 * Wraps the inflated activity_solution layout with typed references to finish, next and previous
 * buttons, a solution GridLayout, a toolbar, a Chip for step info and a title TextView. The
 * inflate overloads inflate the layout and pass the root to bind, which is the sole caller of the
 * private constructor. bind looks up the seven views in declaration order and throws a
 * NullPointerException naming the first missing one, so every instance it yields has all its
 * fields non-null.
 */
package com.example.bdmpuzzlesolver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.bdmpuzzlesolver.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;

public final class ActivitySolutionBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnFinish;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnPrev;

    @NonNull
    public final GridLayout gridSolution;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Typed as Chip, so the layout's view with this id must be a Chip for the typed lookup in bind
     * to succeed.
     */
    @NonNull
    public final Chip tvStepInfo;

    @NonNull
    public final TextView tvTitle;

    private ActivitySolutionBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnFinish,
            @NonNull Button btnNext, @NonNull Button btnPrev, @NonNull GridLayout gridSolution,
            @NonNull MaterialToolbar toolbar, @NonNull Chip tvStepInfo, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.btnNext = btnNext;
        this.btnPrev = btnPrev;
        this.gridSolution = gridSolution;
        this.toolbar = toolbar;
        this.tvStepInfo = tvStepInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySolutionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false for attaching and adds the root itself when asked, so a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_solution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySolutionBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Lookup order is btnFinish, btnNext, btnPrev, gridSolution, toolbar, tvStepInfo, tvTitle;
        // for example, with gridSolution absent the three buttons are found, then the break leaves
        // id at R.id.gridSolution and that name is reported.
        missingId: {
            id = R.id.btnFinish;
            Button btnFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnPrev;
            Button btnPrev = ViewBindings.findChildViewById(rootView, id);
            if (btnPrev == null) {
                break missingId;
            }

            id = R.id.gridSolution;
            GridLayout gridSolution = ViewBindings.findChildViewById(rootView, id);
            if (gridSolution == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvStepInfo;
            Chip tvStepInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvStepInfo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is assumed to be a CoordinatorLayout; a different root type makes this cast
            // throw ClassCastException.
            return new ActivitySolutionBinding((CoordinatorLayout) rootView, btnFinish, btnNext, btnPrev, gridSolution,
                    toolbar, tvStepInfo, tvTitle);
        }
        // Only the first missing id ends up in the message, since later views are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
