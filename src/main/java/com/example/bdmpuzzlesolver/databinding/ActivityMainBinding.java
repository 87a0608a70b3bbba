/*
 * Wraps the inflated activity_main layout, exposing typed references to a retry button, an
 * extended floating action button, an empty-state LinearLayout with a title TextView, a circular
 * progress indicator, a RecyclerView and a toolbar. Callers obtain it through one of the inflate
 * overloads or through bind on an existing view; every route ends in bind, the only code that
 * calls the private constructor. bind resolves the seven views one at a time and throws a
 * NullPointerException naming the first id it cannot find, so any binding it returns has every
 * field non-null.
 */
package com.example.bdmpuzzlesolver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.bdmpuzzlesolver.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Fields are final and assigned once, so the binding keeps pointing at the same views for its
 * whole life.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnRetry;

    @NonNull
    public final ExtendedFloatingActionButton fabUpload;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvEmptyTitle;

    private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnRetry,
            @NonNull ExtendedFloatingActionButton fabUpload, @NonNull LinearLayout layoutEmpty,
            @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
            @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmptyTitle) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.fabUpload = fabUpload;
        this.layoutEmpty = layoutEmpty;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvEmptyTitle = tvEmptyTitle;
    }

    /**
     * Returns the same root that bind cast to CoordinatorLayout, so callers can use it where a
     * CoordinatorLayout is required.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root gets no layout params from a container and is
        // not attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by hand rather than through the inflater; passing true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Searching stops at the first null: if layoutEmpty is missing, progressBar, recyclerView,
        // toolbar and tvEmptyTitle are not looked up and the exception names layoutEmpty.
        missingId: {
            id = R.id.btnRetry;
            Button btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.fabUpload;
            ExtendedFloatingActionButton fabUpload = ViewBindings.findChildViewById(rootView, id);
            if (fabUpload == null) {
                break missingId;
            }

            id = R.id.layoutEmpty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvEmptyTitle;
            TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }

            return new ActivityMainBinding((CoordinatorLayout) rootView, btnRetry, fabUpload, layoutEmpty, progressBar,
                    recyclerView, toolbar, tvEmptyTitle);
        }
        // Turns the numeric id into its resource name so the error message shows a view name
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
