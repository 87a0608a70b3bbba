/*
 * Wraps the inflated activity_arrange layout and holds typed references to its reset and solve
 * buttons, puzzle grid, toolbar and instruction text. Both inflate overloads end in bind, which is
 * the only caller of the private constructor, so every instance it returns has all five child
 * views non-null. bind looks the views up in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names that view's resource entry instead of returning
 * a partial binding.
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

/**
 * Each field is final and set once in the constructor, so a binding stays tied to the views of the
 * one layout it was bound to.
 */
public final class ActivityArrangeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnSolve;

    @NonNull
    public final GridLayout puzzleGrid;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvInstructions;

    private ActivityArrangeBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnReset,
            @NonNull Button btnSolve, @NonNull GridLayout puzzleGrid, @NonNull MaterialToolbar toolbar,
            @NonNull TextView tvInstructions) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.btnSolve = btnSolve;
        this.puzzleGrid = puzzleGrid;
        this.toolbar = toolbar;
        this.tvInstructions = tvInstructions;
    }

    /**
     * Narrows the ViewBinding return type to CoordinatorLayout, matching the cast done in bind.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArrangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArrangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is done by hand below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_arrange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArrangeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Example: if btnSolve is absent, id still holds R.id.btnSolve when the break happens, so
        // the message names btnSolve, and puzzleGrid, toolbar and tvInstructions are never
        // searched.
        missingId: {
            id = R.id.btnReset;
            Button btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btnSolve;
            Button btnSolve = ViewBindings.findChildViewById(rootView, id);
            if (btnSolve == null) {
                break missingId;
            }

            id = R.id.puzzleGrid;
            GridLayout puzzleGrid = ViewBindings.findChildViewById(rootView, id);
            if (puzzleGrid == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvInstructions;
            TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
            if (tvInstructions == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a CoordinatorLayout; any other root type
            // throws ClassCastException here.
            return new ActivityArrangeBinding((CoordinatorLayout) rootView, btnReset, btnSolve, puzzleGrid, toolbar,
                    tvInstructions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
